/*
 * Maps supplementary code points 0x10000 to 0x10FFFF onto offsets from zero and back, wrapping
 * shifted offsets modulo 0x100000 so they stay in that span.
 */
package com.dalsalio.TrustDefender.RL.enumcache;

/**
 * Maps from the range of non-mappable characters to mappable characters in the supplementary range.
 */
public final class SupplementaryCharMapper extends CharMapper {
    private static final int SUPPLEMENTARY_OFFSET = 0x100000;
    private static final int SUPPLEMENTARY_START = 0x010000;
    private static final int MAX_CODE_POINT = 1114112;


    @Override
    public boolean isMappable(int ch) {
        if (ch < SUPPLEMENTARY_START) {
            return false;
        }
        if (ch >= MAX_CODE_POINT) {
            return false;
        }
        return true;
    }

    @Override
    public int mapChar(int ch) {
        // E.g. offset -1 leaves remainder -1, becomes 0xFFFFF, and maps to 0x10FFFF, the last code
        // point.
        ch = ch % SUPPLEMENTARY_OFFSET;
        if (ch < 0) { // keep the remainder positive
            ch += SUPPLEMENTARY_OFFSET;
        }
        return ch + SUPPLEMENTARY_START;
    }

    @Override
    public int unmapChar(int raw) {
        // Inverse of mapChar for in-range values.
        return raw - SUPPLEMENTARY_START;
    }

    @Override
    public int getModulus() {
        return SUPPLEMENTARY_OFFSET;
    }

}
