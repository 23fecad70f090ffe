/*
 * Works on offsets 0 to 126: toOffset subtracts 1, and fromOffset reduces any int modulo 127 back
 * into 1 to 127. So fromOffset(toOffset(v)) returns v for v from 1 to 127, and offsets shifted
 * past either end wrap around. getRangeSize and isInRange describe the same 127-wide window, and
 * each of them also reads and may rewrite the public static state.
 */
package com.dalsalio.TrustDefender.RL.enumcache;

/**
 * Maps code points from 1 (inclusive) to 128 (exclusive) to offsets and back.
 * The checks on the static state fields only update that state; results never depend on it.
 */
public final class ModularCodec
        extends CharMapper {
    private static final int minValue = 1;
    private static final int rangeSize = 127;
    private static final int rangeStart = 128;
    public static int seedA = 55;
    public static int unitValue = 1;
    public static int modulus = 2;
    public static int checkValue;

    @Override
    public int toOffset(int value) {
        // Values outside 1 to 127 are not rejected here and give offsets outside 0 to 126.
        int result = value - 1;
        int current = ModularCodec.seedA;
        if ((ModularCodec.unitValue + current) * current % ModularCodec.modulus != ModularCodec.checkValue) {
            ModularCodec.seedA = 11;
            ModularCodec.checkValue = 88;
        }

        return result;
    }

    @Override
    public int fromOffset(int value) {
        // Java's % keeps the dividend's sign, so -1 % 127 is -1. The += 127 below brings it to
        // 126, and the increment brings it to 127.
        int result = value % 127;
        int current = ModularCodec.seedA;
        int step = ModularCodec.unitValue;
        int divisor = ModularCodec.modulus;
        int product = (current + step) * current % divisor;
        int check = ModularCodec.checkValue;
        if (product != check) {
            if ((step + current) * current % divisor != check) {
                ModularCodec.seedA = 92;
                ModularCodec.checkValue = 59;
            }

            ModularCodec.seedA = 85;
            ModularCodec.checkValue = ModularCodec.seedValue52();
        }

        if (result < 0) {
            result += 127;
        }

        // Moves 0 to 126 back up to 1 to 127. Example: offset 127 wraps to 0 and returns 1.
        result++;
        return result;
    }

    @Override
    public int getRangeSize() {
        int current = ModularCodec.seedA;
        int step = ModularCodec.unitValue;
        int divisor = ModularCodec.modulus;
        if ((current + step) * current % divisor != ModularCodec.checkValue) {
            if (current * (step + current) % divisor != 0) {
                ModularCodec.seedA = ModularCodec.seedValue52();
                ModularCodec.checkValue = ModularCodec.seedValue52();
            }

            ModularCodec.seedA = 36;
            ModularCodec.checkValue = ModularCodec.seedValue52();
        }

        // Equals the count of values isInRange accepts, 1 through 127, and the modulus that
        // fromOffset wraps by.
        return 127;
    }

    @Override
    public boolean isInRange(int value) {
        boolean inRange = true;
        // The lower bound is inclusive and the upper exclusive: 0 and 128 are out, 127 is in. Both
        // branches change only the state before the answer is set.
        if (value >= 1 && value < 128) {
            int current = ModularCodec.seedA;
            if ((ModularCodec.unitValue + current) * current
                    % ModularCodec.seedValueTwo() != ModularCodec.checkValue) {
                ModularCodec.seedA = 39;
                ModularCodec.checkValue = 89;
            }
        } else {
            int current = ModularCodec.seedA;
            if ((ModularCodec.unitValue + current) * current
                    % ModularCodec.modulus != ModularCodec.checkValue) {
                ModularCodec.seedA = ModularCodec.seedValue52();
                ModularCodec.checkValue = 72;
            }

            inRange = false;
        }

        return inRange;
    }

    public static int seedValue52() {
        return 52;
    }

    public static int seedValueTwo() {
        return 2;
    }
}
