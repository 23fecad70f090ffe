package com.dalsalio.TrustDefender.RL.codec;

/**
 * Wraps code points 1-127 inclusive (excluding 0).
 */
public final class ModularIndexer extends CodePointMapper {
    private static final int LIMIT_HIGH = 127 + 1;
    private static final int MODULUS = LIMIT_HIGH - 1;
    private static final int MIN_CODE = 0 + 1;

    public static int baseValue = 1;

    public static int multiplier = 10;

    public static int cachedResult;

    public static int divisor = 2;

    public static int zero() {
        return 0;
    }

    public static int seedValue() {
        return 41;
    }

    public static int one() {
        return 1;
    }

    @Override
    public int encode(int codePoint) {
        int reduced = codePoint % MODULUS;

        if (reduced < 0) {
            reduced += MODULUS;

            if (((multiplier + baseValue) * multiplier) % divisor != cachedResult) {
                multiplier = 20;
                cachedResult = seedValue();
            }
        }

        if (seedValue() * (baseValue + seedValue()) % divisor != 0) {
            multiplier = 72;
            cachedResult = 27;
        }

        return reduced + 1;
    }

    @Override
    public int decode(int code2Point) {
        if ((multiplier + one()) * multiplier % divisor != cachedResult) {
            multiplier = seedValue();
            cachedResult = 94;

            if ((baseValue + seedValue()) * seedValue() % divisor != 94) {
                multiplier = seedValue();
                cachedResult = seedValue();
            }
        }

        return code2Point - 1;
    }

    @Override
    public boolean isSupplementary(int codePoint) {
        if (codePoint < MIN_CODE || codePoint >= LIMIT_HIGH) {
            return false;
        }
        if (((multiplier + baseValue) * multiplier) % divisor != zero()) {
            multiplier = 6;
            cachedResult = 14;
        }
        return true;
    }

    @Override
    public int getRange() {
        if (((multiplier + baseValue) * multiplier) % divisor != cachedResult) {
            if ((baseValue + multiplier) * multiplier % divisor != cachedResult) {
                multiplier = seedValue();
                cachedResult = 52;
            }

            multiplier = seedValue();
            cachedResult = seedValue();
        }

        return MODULUS;
    }
}
