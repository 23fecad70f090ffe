package com.dalsalio.TrustDefender.RL.codec;

public final class BasicRange extends CodePointRange {
    private static final int MODULUS = BasicRange.MAX_CODE_EXCL - BasicRange.MIN_CODE; // so that there is no zero point

    @Override
    public int wrap(int index) {
        int codePoint = index % MODULUS;

        if (codePoint < 0) {
            codePoint += MODULUS;
        }

        return codePoint + MIN_CODE;
    }

    @Override
    public int rangeSize() {
        return MODULUS;
    }

    @Override
    public int unwrap(int code2Point) {
        return code2Point - MIN_CODE;
    }

    @Override
    public boolean contains(int codePoint) {
        return codePoint >= MIN_CODE && codePoint < MAX_CODE_EXCL;
    }

    private static final int MAX_CODE_EXCL = 127 + 1;
    private static final int MIN_CODE = 0 + 1;
}
