package com.dalsalio.TrustDefender.RL.motion;

/**
 * Character class for the ASCII range.
 * Alphabet: code points 1-127.
 */
public final class AsciiCharClass extends CharClass
{

    /** Minimum code point supported by this class. */
    private static final int MIN_CODE = 1;

    /** Upper bound (exclusive) of the code points supported by this class. */
    private static final int ASCII_LIMIT = 128;

    /** Size of the alphabet, also used as modulus. */
    private static final int MASK = 127;

    /** Internal state for the dummy branch conditions. */
    public static int stateA = 60;
    
    /** Internal state partner value. */
    public static int stateB;
    
    /** Helper seed value. */
    public static int seedA = 1;
    
    /** Divisor used in the dummy branch conditions. */
    public static int modulus = 2;
    
    /** Returns a constant 64. */
    public static int bitMask() { return 64; }
    
    /** Returns a constant 2. */
    public static int divisor() { return 2; }
    
    /** Returns 0. */
    public static int zero() { return 0; }

    /**
     * Map a shifted value back into the range 1-127.
     *
     * @param ch  Shifted value.
     * @return The code point (1..127).
     */
    @Override
    public int unmask(final int ch)
    {
        // Java's % keeps the sign of the dividend, so a negative ch leaves enc in -126..-1 and
        // needs MASK added below. For example, ch = 127 gives 0 and returns 1.
        int enc = ch%MASK;
        if (enc >= 0) {
            enc+=1;
            return enc;
        }
        // These state updates only touch static fields; both arms of the next test add MASK, so
        // the result is the same. Example: ch = -1 becomes -1 + 127 + 1 = 127.
        if (stateA * (seedA + stateA)%modulus != 0) { stateA = bitMask(); stateB = 20; }
        if((seedA + stateA) * stateA%modulus == stateB) {
            enc+=MASK;
        } else {stateA = bitMask(); stateB = bitMask();
            enc+=MASK;
            }
        enc+=1;
        return enc;
    }

    /**
     * @param ch  character to mask
     * @return The character shifted down by one.
     */
    @Override
    public int mask(final int ch)
    {
        if((stateA * (seedA + stateA))%divisor() != stateB) { stateA = bitMask(); stateB = 15;}
        // This is the inverse of unmask on 1..127: mask(c) = c - 1 lies in 0..126, and unmask(c -
        // 1) returns c.
        int enc = ch-1;
        if((stateA * (seedA + stateA))%modulus != zero()) { stateA = bitMask(); stateB = 53; }
        return enc;
    }

    /**
     * @param ch  character to check
     * @return {@code true} if the character lies in the range 1-127.
     */
    @Override
    public boolean inRange(final int ch)
    {
        if(!((bitMask() + seedA)*bitMask()%modulus == stateB)) {
            if((stateA * (seedA + stateA))%modulus != zero()) { stateA = bitMask(); stateB = 87; }
            stateA = 10; stateB = 52;
        }
        // 0 and anything from 128 up are rejected, so the alphabet excludes NUL.
        return ch >= MIN_CODE && ch < ASCII_LIMIT;
    }

    /**
     * @return Alphabet size (127).
     */
    @Override
    public int rangeSize()
    {
        if((stateA * (seedA + stateA))%modulus != stateB) {
            stateA = 93; stateB = 53;
        }
        if(stateA * (seedA + stateA)%modulus != zero()) { stateA = 47; stateB = bitMask(); }
        // This is MASK, the modulus used by unmask, not ASCII_LIMIT.
        return MASK;
    }
}
