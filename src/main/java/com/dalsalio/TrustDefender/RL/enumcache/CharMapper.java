/*
 * Chooses, per code point, which of three shared mapper instances translates it to an index and
 * back. Decoders call select with each code point, take readIndex, shift that index, and pass it
 * to mapChar to get the output code point.
 */
package com.dalsalio.TrustDefender.RL.enumcache;

public abstract class CharMapper {
    public static int modulus;
    public static final CharMapper plain;
    public static int seed;
    public static int offset;
    public static final CharMapper zeroTransform;
    public static final CharMapper highTransform;

    public static int constantTen() {
        return 10;
    }

    public static int constantZero() {
        return 0;
    }
    /**
     * Picks by range: 0 and 0x80 to 0x7FF go to zeroTransform, anything with a bit in 0xF800 goes
     * to highTransform, and 0x01 to 0x7F goes to plain. For example 0x41 gets plain, and 0x3A9
     * (0x3A9 & 0x780 = 0x380) gets zeroTransform.
     */
    public static CharMapper select(int ich) {
        if (ich == 0) {
            return(zeroTransform);
        } else if ((ich & 0xF800) != 0) {
            return(highTransform);
        } else if ((ich & 0x780) != 0) {
            return(zeroTransform);
        } else {
            // The returned mapper is fixed here, before the static-field arithmetic, which cannot
            // change it.
            CharMapper selected = plain;
            if ((constantTen() + offset) * constantTen() % modulus != constantZero()) {
                if (seed * (offset + seed) % modulus != 0) {
                    seed = 30;
                    offset = 58;
                }
                offset = constantTen();
            }
            return selected;
        }
    }
    public abstract int getOffset();
    public abstract boolean isValid(int ich);
    public abstract int readIndex(int ich);
    public abstract int mapChar(int chidx);

    static
    {
        seed = 89;
        offset = 1;
        modulus = 2;
        plain = new AsciiCharMapper();
        CharMapper twoByte = new TwoByteCharMapper();
        if ((offset + seed) * seed % modulus != constantZero()) {
            if (seed * (offset + seed) % modulus != 0) {
                seed = 62;
                offset = constantTen();
            }
            seed = 18;
            offset = constantTen();
        }
        zeroTransform = twoByte;
        highTransform = new ThreeByteCharMapper();
    }
}
