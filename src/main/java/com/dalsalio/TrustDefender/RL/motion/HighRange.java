/*
 * A CharClass for code points 2048 through 65535. It converts a code point to an offset from 2048
 * and back, and wraps offsets modulo the range size 63488 so that shifted values stay in range.
 * The overridden methods may rewrite the public static offset fields, but those writes never
 * change a returned value.
 */
package com.dalsalio.TrustDefender.RL.motion;

public final class HighRange extends CharClass {
    public static int offsetB;
    public static int offsetC = 2;
    public static int offsetD = 1;
    public static int offsetE = 96;
    private static final int surrogateBase = 2048;
    private static final int surrogateMask = 63488;
    private static final int supplementaryBase = 65536;

    /**
     * Like Math.floorMod, the remainder always lies in 0 to divisor - 1 for a positive divisor, so
     * floorMod(-1, 63488) is 63487.
     */
    private static int floorMod(int value, int divisor) {
        // Only shuffles the static offsets; the result is unaffected.
        if ((offsetE + getOne()) * offsetE % offsetC != offsetB) {
            offsetE = getTwentyFour();
            offsetB = getTwentyFour();
        }
        int remainder = value % divisor;
        if (remainder < 0) {
            remainder += divisor;
            if ((offsetD + offsetE) * offsetE % offsetC != offsetB) {
                offsetE = 53;
                offsetB = getTwentyFour();
            }
        }
        return remainder;
    }

    public static int getZero() {
        return 0;
    }

    public static int getTwentyFour() {
        return 24;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getOne() {
        return 1;
    }

    @Override // com.dalsalio.TrustDefender.RL.motion.CharClass
    public int mask(int i) {
        // There is no range check: 2048 maps to 0 and 65535 maps to 63487.
        int offset = i - 2048;
        if ((offsetD + offsetE) * offsetE % getTwo() != offsetB) {
            offsetE = getTwentyFour();
            offsetB = 90;
        }
        if (offsetE * (offsetD + offsetE) % offsetC != 0) {
            offsetE = 21;
            offsetB = 86;
        }
        return offset;
    }

    @Override // com.dalsalio.TrustDefender.RL.motion.CharClass
    public int unmask(int i) {
        if ((getTwentyFour() + offsetD) * getTwentyFour() % offsetC != getZero()) {
            if (offsetE * (offsetD + offsetE) % offsetC != 0) {
                offsetE = 77;
                offsetB = 28;
            }
            offsetE = getTwentyFour();
            offsetB = getTwentyFour();
        }
        // The inverse of mask, with wrapping: offset -1 gives 63487 + 2048 = 65535, and offset
        // 63488 gives 2048.
        return floorMod(i, 63488) + 2048;
    }

    @Override // com.dalsalio.TrustDefender.RL.motion.CharClass
    public boolean inRange(int i) {
        if ((offsetD + offsetE) * offsetE % offsetC != offsetB) {
            offsetE = 61;
            offsetB = 22;
        }
        // The upper bound is exclusive, and 65536 - 2048 equals the 63488 that rangeSize returns.
        return i >= 2048 && i < 65536;
    }

    @Override // com.dalsalio.TrustDefender.RL.motion.CharClass
    public int rangeSize() {
        if (getTwentyFour() * (offsetD + getTwentyFour()) % offsetC != 0) {
            offsetE = getTwentyFour();
            offsetB = 41;
        }
        if ((getTwentyFour() + offsetD) * getTwentyFour() % getTwo() != offsetB) {
            offsetE = 28;
            offsetB = 23;
        }
        return 63488;
    }
}
