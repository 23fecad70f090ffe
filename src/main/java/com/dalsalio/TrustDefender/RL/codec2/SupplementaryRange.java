/*
 * Offset ring for code points 0x10000 to 0x10FFFF: one band of 0x100000 values that wraps, so each
 * result stays a supplementary code point.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public final class SupplementaryRange extends CharRange {
    private static final int SUPPLEMENTARY_START = 0x10000;
    private static final int CODE_POINT_LIMIT = 0x0110000;
    private static final int SPAN = CODE_POINT_LIMIT - SUPPLEMENTARY_START;

    @Override
    public int toOffset(int c) {
        return c - SUPPLEMENTARY_START;
    }

    @Override
    public boolean contains(int point) {
        return point >= SUPPLEMENTARY_START && point < CODE_POINT_LIMIT;
    }

    @Override
    public int fromOffset(int offset) {
        int value = offset % SPAN;
        // Offset -1 is still -1 after %, then becomes 0xFFFFF, which returns 0x10FFFF.
        value = value < 0 ? value + SPAN : value;
        return value + SUPPLEMENTARY_START;
    }

    @Override
    public int span() {
        return SPAN;
    }
}
