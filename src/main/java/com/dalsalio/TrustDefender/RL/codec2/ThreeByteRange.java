/*
 * Offset ring for units 0x800 to 0xFFFF: 0xF800 slots that wrap, so a result for such a unit stays
 * in this band, surrogate values included.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public final class ThreeByteRange extends CharRange {
    private static final int RANGE_START = 0x800;
    private static final int SUPPLEMENTARY_START = 0x10000;
    private static final int SPAN = SUPPLEMENTARY_START - RANGE_START;

    @Override
    public int toOffset(int ch) {
        return ch - RANGE_START;
    }

    @Override
    public boolean contains(int ch) {
        return ch >= RANGE_START && ch < SUPPLEMENTARY_START;
    }

    @Override
    public int fromOffset(int idx) {
        return RANGE_START + floorMod(idx, SPAN);
    }

    private static int floorMod(int value, int base) {
        // Java % follows the dividend's sign, so -1 % 0xF800 is -1; adding base gives 0xF7FF,
        // which returns 0xFFFF.
        int r = value % base;
        return r >= 0 ? r : r + base;
    }

    @Override
    public int span() {
        return SPAN;
    }
}
