/*
 * Maps code points 1..127 to offsets 0..126 and back, and wraps any offset so that shifted chars
 * stay in that range.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

public final class OneByteRange extends CodePointRange {
    private static final int MAX_CODE = 127;
    private static final int MIN_CODE = 1;
    private static final int MODULUS = 128;

    @Override
    public int fromOffset(int offset) {
        // wrap into 0..126, then move into the range 1..127
        int codePoint = offset % MAX_CODE;
        // Java's % keeps the sign of the dividend, so -3 % 127 = -3 is raised to 124, which gives
        // code point 125.
        if (codePoint < 0) {
            codePoint += MAX_CODE;
        }
        return codePoint + 1;
    }

    @Override
    public int toOffset(int codePoint) {
        return codePoint - 1;
    }

    @Override
    public int getSize() {
        return MAX_CODE;
    }

    @Override
    public boolean containsCodePoint(int codePoint) {
        // Code point 0 is outside this range.
        return codePoint >= 1 && codePoint < 128;
    }
}
