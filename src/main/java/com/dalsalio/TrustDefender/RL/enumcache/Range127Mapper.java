package com.dalsalio.TrustDefender.RL.enumcache;

/**
 * Class used to map characters to the 1-127 range and back
 * using MOD method.
 */
public final class Range127Mapper extends RangeMapper {
    private static final int MODULUS = 127;
    private static final int LOWER_BOUND = 1;
    private static final int UPPER_BOUND = LOWER_BOUND + MODULUS;

    @Override
    public boolean isInRange(int ch) {
        // The range is 1 to 127 inclusive. Zero is not in this range.
        return ch >= LOWER_BOUND && ch < UPPER_BOUND;
    }

    @Override
    public int normalize(int ch) {
        // Java's % keeps the sign of the dividend, so the correction below makes the result 0 to
        // 126. For example, -1 becomes 126, which is returned as 127.
        final int m = ch % MODULUS;
        if (m < 0) { // ensure modulus is positive
            ch = m + MODULUS;
        } else {
            ch = m;
        }
        return ch + LOWER_BOUND;
    }

    @Override
    public int rangeLength() {
        return MODULUS;
    }

    @Override
    public int denormalize(int ch) {
        // For in-range input the result is 0 to 126, which is the form that normalize expects.
        ch = ch - LOWER_BOUND;
        return ch;
    }
}
