/*
 * Converts code points in this range to offsets from 0x800 and back, with fromOffset wrapping any
 * int offset into the range.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

/**
 * Defines 3 byte UTF8 code point range [U+800 .. U+FFFF].
 */
public final class ThreeByteRange extends CodePointRange {

    private static final int LOW_LIMIT = 0x800;
    private static final int BMP_LIMIT_UNUSED = 0x10000;
    /**
     * 0x10000 - 0x800 = 0xF800 code points.
     */
    private static final int RANGE_SIZE = BMP_LIMIT_UNUSED - LOW_LIMIT;

    @Override
    public boolean containsCodePoint(int codePoint) {
        return (codePoint >= LOW_LIMIT) && (codePoint < BMP_LIMIT_UNUSED);
    }

    @Override
    public int toOffset(int codePoint) {
        return codePoint - LOW_LIMIT;
    }

    @Override
    public int getSize() {
        return RANGE_SIZE;
    }

    @Override
    public int fromOffset(int codeOffset) {
        // Offset -1 wraps to 0xF7FF and maps to 0xFFFF; offset 0xF800 wraps to 0 and maps to
        // 0x800.
        return positiveModulo(codeOffset, RANGE_SIZE) + LOW_LIMIT;
    }

    private static int positiveModulo(int index, int size) {
        int mod = index % size;
        if (mod < 0)
            mod += size;
        return mod;
    }
}
