/*
 * Maps supplementary code points to zero-based offsets and back, with fromOffset folding any int
 * into the range.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

/**
 * Defines 4 byte UTF8 or UTF16 code point range [U+10000..U+10FFFF].
 */
public final class FourByteRange extends CodePointRange {

    private static final int BMP_LIMIT = 0x10000;
    private static final int PLANE_SIZE = 0x10_0000;
    /**
     * This is 0x110000, one past U+10FFFF, so the upper bound in containsCodePoint is exclusive.
     */
    private static final int MAX_CODE_POINT = BMP_LIMIT + PLANE_SIZE;

    @Override
    public boolean containsCodePoint(int codePoint) {
        return (codePoint >= BMP_LIMIT) && (codePoint < MAX_CODE_POINT);
    }

    @Override
    public int toOffset(int codePoint) {
        return codePoint - BMP_LIMIT;
    }

    @Override
    public int getSize() {
        return PLANE_SIZE;
    }

    @Override
    public int fromOffset(int codeOffset) {
        // Java's % keeps the dividend's sign: offset -1 gives remainder -1, then 0xFFFFF after the
        // correction, then 0x10FFFF.
        int remainder = codeOffset % PLANE_SIZE;
        if (remainder < 0) {
            remainder += PLANE_SIZE;
        }
        return remainder + BMP_LIMIT;
    }
}
