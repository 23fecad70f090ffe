package com.dalsalio.TrustDefender.RL.enumcache;

public final class HighRangeMapper extends RangeMapper {
    private static final int OFF = 2048;
    private static final int RANGE = 63488;
    private static final int RANGE_WITH_OFFS = 65536;

    /**
     * Java % keeps the sign of the dividend, so negatives are lifted into [0, cap). For example,
     * mod(-1, 63488) is 63487.
     */
    private static int mod(int no, int cap) {
        int retVal = no % cap;
        return retVal < 0 ? retVal + cap : retVal;
    }

    /**
     * The output always lies in [2048, 65536). For example, ch -1 gives 63487+2048 = 65535.
     */
    public int normalize(int ch) {
        return mod(ch, RANGE) + OFF;
    }

    public int denormalize(int val) {
        return val - OFF;
    }

    public int rangeLength() {
        return RANGE;
    }

    public boolean contains(int val) {
        if (val >= OFF && val < RANGE_WITH_OFFS) {
            return true;
        }
        return false;
    }
}
