/*
 * Works on offsets 0 to 63487: toOffset subtracts 2048, and fromOffset reduces any int modulo
 * 63488 through positiveModulo before adding 2048 back. Results therefore lie in 2048 to 65535,
 * and shifted offsets wrap around. getRangeSize returns that width, which is 65536 - 2048.
 * toOffset, fromOffset, positiveModulo and isInRange also read the public static state fields and
 * may overwrite them, but no returned value depends on them.
 */
package com.dalsalio.TrustDefender.RL.enumcache;

/**
 * Maps code points from 2048 (inclusive) to 65536 (exclusive) to offsets and back.
 * The checks on the static state fields only update that state; results never depend on it.
 */
public final class RangeMapper2
        extends CharMapper {
    public static int stateA;
    public static int stateB;
    public static int stateCheck;
    public static int stateModulus;
    private static final int blockSize;
    private static final int maskHigh;
    private static final int rangeLimit;

    static {
        blockSize = 2048;
        maskHigh = 63488;
        rangeLimit = 65536;
        RangeMapper2.stateA = 2;
        RangeMapper2.stateB = 1;
        RangeMapper2.stateModulus = 2;
        RangeMapper2.stateCheck = 0;
    }

    @Override
    public int toOffset(int value) {
        int current = RangeMapper2.stateA;
        // While stateB is 1, (stateB + stateA) * stateA is a product of consecutive ints and so
        // even, so with stateModulus 2 this branch is skipped.
        if (current * (RangeMapper2.stateB + current) % RangeMapper2.stateModulus != 0) {
            RangeMapper2.stateA = 8;
            int seed = RangeMapper2.seedA();
            int updated = RangeMapper2.stateA;
            if ((RangeMapper2.stateB + updated) * updated % RangeMapper2.stateModulus
                    != RangeMapper2.zeroValue()) {
                RangeMapper2.stateA = RangeMapper2.seedA();
                RangeMapper2.stateCheck = 42;
            }

            RangeMapper2.stateCheck = seed;
        }

        // There is no range check: 2048 maps to 0 and 65535 to 63487.
        return value - 2048;
    }

    public static int seedA() {
        return 95;
    }

    public static int unitValue() {
        return 1;
    }

    @Override
    public int fromOffset(int value) {
        // Any int, including the negative result of a backward shift, lands in 0 to 63487.
        // Example: -1 becomes 63487 and then 65535, and 63488 becomes 0 and then 2048.
        int result = RangeMapper2.positiveModulo(value, 63488);
        int sum = RangeMapper2.stateA + RangeMapper2.unitValue();
        int current = RangeMapper2.stateA;
        int modulus = RangeMapper2.stateModulus;
        // product is taken before the next block can change stateA, so the second test uses the
        // old value.
        int product = sum * current % modulus;
        int check = RangeMapper2.stateCheck;
        if ((RangeMapper2.stateB + current) * current % modulus != check) {
            RangeMapper2.stateA = RangeMapper2.seedA();
            RangeMapper2.stateCheck = 96;
        }

        if (product != check) {
            RangeMapper2.stateA = 52;
            RangeMapper2.stateCheck = RangeMapper2.seedA();
        }

        result += 2048;
        return result;
    }

    private static int positiveModulo(int value, int divisor) {
        int remainder = value % divisor;
        int current = RangeMapper2.stateA;
        if ((RangeMapper2.stateB + current) * current % RangeMapper2.stateModulus
                != RangeMapper2.stateCheck) {
            RangeMapper2.stateA = 35;
            int check = RangeMapper2.stateCheck = RangeMapper2.seedA();
            int updated = RangeMapper2.stateA;
            if ((RangeMapper2.stateB + updated) * updated % RangeMapper2.stateModulus != check) {
                RangeMapper2.stateA = 31;
                RangeMapper2.stateCheck = 5;
            }
        }

        // Java's % keeps the dividend's sign. Adding the divisor once gives 0 to divisor - 1 for a
        // positive divisor, such as the 63488 that fromOffset passes.
        if (remainder < 0) {
            remainder += divisor;
        }

        return remainder;
    }

    @Override
    public int getRangeSize() {
        return 63488;
    }

    @Override
    public boolean isInRange(int value) {
        boolean inRange = false;
        // Values below 2048 return before the state is touched. The bound 65536 below is
        // exclusive, so 65535 is in and 65536 is out.
        if (value < 2048) {
            return false;
        }

        int current = RangeMapper2.stateA;
        int step = RangeMapper2.stateB;
        if ((current + step) * current % RangeMapper2.stateModulus != RangeMapper2.stateCheck) {
            if ((step + current) * current % RangeMapper2.seedValueTwo() != RangeMapper2.stateCheck) {
                RangeMapper2.stateA = RangeMapper2.seedA();
                RangeMapper2.stateCheck = RangeMapper2.seedA();
            }

            RangeMapper2.stateA = RangeMapper2.seedA();
            RangeMapper2.stateCheck = RangeMapper2.seedA();
        }

        if (value < 65536) {
            inRange = true;
        }

        return inRange;
    }

    public static int seedValueTwo() {
        return 2;
    }

    public static int zeroValue() {
        return 0;
    }
}
