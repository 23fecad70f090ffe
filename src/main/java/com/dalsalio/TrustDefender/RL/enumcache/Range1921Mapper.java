/*
 * Maps values onto 128 to 2047 and back, keeping 0 fixed; decoders denormalize a character, shift
 * it, then normalize the result into that span.
 */
package com.dalsalio.TrustDefender.RL.enumcache;

/**
 * Class used to map characters to the symbol range starting above 127 and back
 * using MOD method.
 */
public final class Range1921Mapper extends RangeMapper {
    private static final int SYMBOL_OFFSET = 0x7f; // start of symbols range
    private static final int MODULUS = 1921;
    private static final int MAX_VALUE = 2048;

    @Override
    public boolean isInRange(int ch) {
        // Accepts 0 and 128 through 2047; 1 through 127 are rejected.
        if (ch < 0) {
            return false;
        }
        if (ch > 0) {
            if (ch <= SYMBOL_OFFSET) {
                return false;
            }
        }
        if (ch >= MAX_VALUE) {
            return false;
        }
        return true;
    }

    @Override
    public int normalize(int ch) {
        ch = ch % MODULUS;
        // Zero remainders stay 0; e.g. -1 plus 1921 is 1920, plus 127 gives 2047.
        if (ch == 0) {
            return 0;
        }
        if (ch < 0) {
            ch += MODULUS;
        }
        ch += SYMBOL_OFFSET;
        return ch;
    }

    @Override
    public int rangeLength() {
        return MODULUS;
    }

    @Override
    public int denormalize(int ch) {
        // Undoes the zero case in normalize.
        if (ch == 0) {
            return 0;
        }
        return ch - SYMBOL_OFFSET;
    }
}
