package com.dalsalio.TrustDefender.RL.codec;

/**
 * Represents a range of code points that can be wrapped.
 */
public abstract class CodePointRange {
    
    /**
     * Shared instances; forCodePoint hands out only these three, so ranges are compared and reused
     * by identity rather than created per call.
     */
    public static final CodePointRange basicRange = new BasicRange();
    public static final CodePointRange smallRange = new SmallRange();
    public static final CodePointRange midRange = new MidPlaneRange();
    
    /**
     * Returns the total size of the character range.
     * 
     * @return the size of the character range
     */
    public abstract int rangeSize();
    
    /**
     * Does this range contain the given code point?
     * 
     * @param codePoint the code point to check
     * @return true if the range contains the code point
     */
    public abstract boolean contains(int codePoint);
    
    /**
     * Removes the offset from a wrapped code point.
     * 
     * @param codePoint the code point to unwrap
     * @return the unrwapped code point.
     */
    public abstract int unwrap(int codePoint);
    
    /**
     * Wraps a raw code point to fit inside the range.
     * 
     * @param codePoint the code point to wrap
     * @return the wrapped code point
     */
    public abstract int wrap(int codePoint);
    
    /**
     * Returns the appropriate range to use for a code point.
     * 
     * @param codePoint the code point to be wrapped
     * @return the appropriate range
     */
    public static CodePointRange forCodePoint(int codePoint) {
        // Zero is routed to smallRange explicitly, ahead of the mask tests that would otherwise
        // send it to basicRange.
        if (codePoint == 0) {
            return CodePointRange.smallRange;
        } else if ((codePoint & 63488) != 0) {
            return CodePointRange.midRange;
        } else if ((codePoint & 1920) != 0) {
            return CodePointRange.smallRange;
        } else {
            return CodePointRange.basicRange;
        }
    }
}
