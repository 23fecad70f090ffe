package com.dalsalio.TrustDefender.RL.enumcache;

public final class SupplementaryRangeMapper extends RangeMapper {
    private static final int OFF = 65536;
    private static final int RANGE = 1048576;
    private static final int RANGE_WITH_OFFS = 1114112;

    /**
     * This maps any int into [65536, 1114112). For example, -1 gives 1048575+65536 = 1114111.
     */
    public int normalize(int ch) {
        int retVal = ch % RANGE;
        if (retVal < 0) {
            retVal += RANGE;
        }
        return retVal + OFF;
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
