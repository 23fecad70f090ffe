package com.dalsalio.TrustDefender.RL.enumcache;

public abstract class RangeMapper {

    public static final RangeMapper highRange = new HighRangeMapper();
    public static final RangeMapper midRange = new MidRangeMapper();
    public static final RangeMapper plainRange = new PlainRangeMapper();

    public abstract boolean contains(int i);

    public abstract int rangeLength();

    public abstract int normalize(int i);

    public abstract int denormalize(int i);

    /**
     * The bands are the same as CharClass: 2048-65535 high, 128-2047 mid, 1-127 plain. Zero maps
     * to mid.
     */
    public static RangeMapper rangeFor(int i) {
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
}
