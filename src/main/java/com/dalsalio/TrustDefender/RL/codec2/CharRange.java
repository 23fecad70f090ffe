/*
 * Defines the offset ring that each decoder shifts within, and picks one of three shared instances
 * for a UTF-16 code unit by its high bits.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public abstract class CharRange {
    public static final CharRange PLAIN = new AsciiRange();
    public static final CharRange SMALL = new TwoByteRange();
    public static final CharRange LARGE = new ThreeByteRange();

    public abstract int toOffset(int c);

    public abstract boolean contains(int code);

    public abstract int fromOffset(int i);

    public abstract int span();

    public static CharRange rangeFor(int c) {
        // Zero goes to the two-byte ring, which reserves offset 0 for it, and not to the ASCII
        // ring, which starts at 1.
        if (c == 0) {
            return SMALL;
        }
        // A set bit in 0xF800 means the unit is 0x800 or above.
        if ((c & 0xF800) != 0) {
            return LARGE;
        }
        // Otherwise, a bit in 0x780 means 0x80 to 0x7FF; the values left over are 1 to 0x7F.
        if ((c & 0x780) != 0) {
            return SMALL;
        }
        return PLAIN;
    }
}
