/*
 * Maps 0 and 128 through 2047 to offsets and back, wrapping shifted offsets modulo 1921 so results
 * land back in that set.
 */
package com.dalsalio.TrustDefender.RL.enumcache;

/**
 * Maps from the range of non-mappable characters to mappable 'symbol' characters
 */
public final class SymbolCharMapper extends CharMapper {
    private static final int SYMBOL_OFFSET = 0x7f; // start of symbols range
    private static final int MODULUS = 1921;
    private static final int MAX_VALUE = 2048;

    @Override
    public boolean isMappable(int ch) {
        // Values 1 through 127 are rejected; 0 is accepted as a fixed point.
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
    public int mapChar(int ch) {
        ch = ch % MODULUS;
        // E.g. offset 1921 wraps to 0 and maps to 0, while 1922 wraps to 1 and maps to 128.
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
    public int unmapChar(int raw) {
        if (raw == 0) {
            return 0;
        }
        return raw - SYMBOL_OFFSET;
    }

    @Override
    public int getModulus() {
        return MODULUS;
    }
}
