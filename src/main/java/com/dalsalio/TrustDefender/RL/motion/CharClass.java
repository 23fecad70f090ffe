package com.dalsalio.TrustDefender.RL.motion;

public abstract class CharClass {
    public static final CharClass highRange;
    public static final CharClass midRange;

    public static int modulus = 2;
    public static int seed = 12;
    public static int step = 1;
    public static int expected;
    public static final CharClass plainRange;

    public static int resetValue() {
        return 89;
    }

    /**
     * 63488 covers bits 11-15, so values 2048-65535 are high. 1920 covers bits 7-10, so 128-2047
     * are mid. Other nonzero values up to 127 are plain. Zero is treated as mid.
     */
    public static CharClass forCodePoint(int i) {
        if (i == 0) {
            return midRange;
        }
        if ((i & 63488) != 0) {
            return highRange;
        }
        if ((i & 1920) != 0) {
            return midRange;
        }
        return plainRange;
    }

    public abstract boolean inRange(int i);

    public abstract int mask(int i);

    public abstract int rangeSize();

    public abstract int unmask(int i);

    static {
        // The plain instance is built before the check so that plainRange is assigned only after
        // it. All three finals are set once when the class loads.
        CharClass plain = new PlainRange();
        int current = seed;
        if ((step + current) * current % modulus != expected) {
            seed = resetValue();
            expected = 69;
        }
        plainRange = plain;
        midRange = new MidRange();
        highRange = new HighRange();
    }
}
