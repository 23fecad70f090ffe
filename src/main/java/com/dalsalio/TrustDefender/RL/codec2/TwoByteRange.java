/*
 * Ring of 0x781 offsets: 0 stands for code unit 0, and 1 to 0x780 stand for 0x80 to 0x7FF, so a
 * one-step shift carries 0x7FF to 0 and 0 to 0x80.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public final class TwoByteRange extends CharRange {
    private static final int SPAN = 0x7F;
    private static final int CYCLE = 0x781;
    private static final int UPPER_LIMIT = 0x800;

    @Override
    public int toOffset(int c) {
        return c == 0 ? 0 : c - SPAN;
    }

    @Override
    public boolean contains(int ch) {
        return ch >= 0 && (ch == 0 || ch >= 0x80) && ch < UPPER_LIMIT;
    }

    @Override
    public int fromOffset(int offset) {
        int modded = offset % CYCLE;
        // Covers every multiple of 0x781, negative ones too, since -0x781 % 0x781 is 0.
        if (modded == 0) return 0;
        int val = modded + (modded < 0 ? CYCLE : 0);
        return val + SPAN;
    }

    @Override
    public int span() {
        return CYCLE;
    }
}
