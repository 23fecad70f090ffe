package com.dalsalio.TrustDefender.RL.codec;

public final class SmallRange extends CodePointRange {
    private static final int MODULUS = SmallRange.MAX_CODE_EXCL - SmallRange.OFFSET;

    @Override
    public int wrap(int index) {
        int codePoint = index % MODULUS;

        if (codePoint == 0) {
            return 0;
        }

        if (codePoint < 0) {
            codePoint += MODULUS;
        }

        return codePoint + OFFSET;
    }

    @Override
    public int rangeSize() {
        return MODULUS;
    }

    @Override
    public int unwrap(int point) {
        if (point == 0) {
            return 0;
        } else {
            return point - OFFSET;
        }
    }

    @Override
    public boolean contains(int codePoint) {
        return (codePoint >= 0) &&
                (codePoint <= 0 || codePoint >= 128) &&
                (codePoint < MAX_CODE_EXCL);
    }

    private static final int MAX_CODE_EXCL = 2048;
    private static final int OFFSET = 127;
}
