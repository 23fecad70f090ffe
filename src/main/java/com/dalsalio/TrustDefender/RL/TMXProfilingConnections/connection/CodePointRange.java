package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

/**
 * Defines a range of code points that share the same UTF-8 encoded length.
 */
public abstract class CodePointRange {

    public static final CodePointRange ONE_BYTE_RANGE = new OneByteRange();
    public static final CodePointRange TWO_BYTE_RANGE = new TwoByteRange();
    public static final CodePointRange THREE_BYTE_RANGE = new ThreeByteRange();

    /**
     * Choose code point range for a given code point.
     *
     * @param codePoint code point to find the range for
     * @return code point range containing the given code point
     */
    public static CodePointRange forCodePoint(int codePoint) {
        if (codePoint == 0)
            return TWO_BYTE_RANGE;
        if ((codePoint & 0xF800) != 0)
            return THREE_BYTE_RANGE;
        if ((codePoint & 0x780) != 0)
            return TWO_BYTE_RANGE;
        return ONE_BYTE_RANGE;
    }

    public abstract boolean containsCodePoint(int codePoint);

    public abstract int toOffset(int codePoint);

    public abstract int getSize();

    /**
     * Maps an offset back to a code point, wrapping around at the ends of the range.
     */
    public abstract int fromOffset(int codeOffset);
}
