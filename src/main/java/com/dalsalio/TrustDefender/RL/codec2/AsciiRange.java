/*
 * Maps code units 1 through 0x7F to offsets 0 through 126, and wraps any int offset back into that
 * band modulo 127.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public final class AsciiRange extends CharRange {
    private static final int MIN = 0x01;
    private static final int LIMIT = 0x80;
    private static final int SPAN = LIMIT - MIN;

    @Override
    public boolean contains(int c) {
        return c >= MIN && c < LIMIT;
    }

    @Override
    public int toOffset(int ch) {
        return ch - MIN;
    }

    @Override
    public int fromOffset(int idx) {
        // Java's % keeps the sign of the dividend, so -1 stays -1; adding SPAN makes it 126, which
        // returns 0x7F.
        int adjusted = idx % SPAN;
        if (adjusted < 0) {
            adjusted += SPAN;
        }
        return adjusted + MIN;
    }

    @Override
    public int span() {
        return SPAN;
    }
}
