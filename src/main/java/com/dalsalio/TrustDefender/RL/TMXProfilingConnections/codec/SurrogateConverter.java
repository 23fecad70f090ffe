/*
 * Shifts code units within 0x0800..0xFFFF, with wrap-around, for the decoding loop. removeOffset
 * lowers a unit to a zero-based value, the caller subtracts its shift, and offsetCodeUnit folds
 * the possibly negative result back into the range. The stateB and stateC fields are rewritten by
 * arithmetic checks in these methods, but those writes never change a returned value.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

/**
 * Maps code units in the range 0x0800 to 0xFFFF by shifting them by 0x0800
 * with wrap-around.
 * 
 * 
 */
public final class SurrogateConverter extends CodeMapper {

    /**
     * One past the highest accepted unit, used as isInRange's upper bound.
     */
    private static final int PLANE_SIZE = 0x0001_0000;

    private static final int SURROGATE_SHIFT = 0x0800;

    /**
     * Width of the range 0x0800..0xFFFF, used as the wrap modulus.
     */
    private static final int SURROGATE_BASE = 0xF800;

    public static int stateB = 69;
    public static int stateC;

    public static int constantTwentyThree() {
        return 23;
    }

    /**
     * Java's % keeps the sign of the dividend, so a negative remainder is raised by mod; for
     * example, -5 mod 0xF800 gives 0xF7FB.
     */
    private static int positiveMod(final int value,
                                   final int mod) {
        if (stateB * (one + stateB) % modulusTwoValue != 0) {
            stateB = constantTwentyThree();
            stateC = constantTwentyThree();
        }
        if ((one + stateB) * stateB % modulusTwoValue != stateC) {
            stateB = constantTwentyThree();
            stateC = 94;
        }

        int retval = value % mod;

        if (retval < 0) {
            retval += mod;
        }

        return retval;
    }

    public static int constantOneValue() {
        return 1;
    }

    @Override
    public int offsetCodeUnit(final int codeUnit) {
        // Example: 0x0900 after removeOffset is 0x0100; lowered by 0x0200 it is -0x0100, which
        // wraps to 0xF700 and maps back to 0xFF00.
        final int removeRange = positiveMod(codeUnit,
                                            SURROGATE_BASE);
        if (stateB * (one + stateB) % modulusTwoValue != 0) {
            stateB = constantTwentyThree();
            stateC = 53;
        }
        final int remapped = removeRange + SURROGATE_SHIFT;
        if ((one + stateB) * stateB % modulusTwoValue != stateC) {
            stateB = 48;
            stateC = 7;
        }

        return remapped;
    }

    @Override
    public int removeOffset(final int codeUnit) {
        // Units accepted by isInRange come out as 0 to 0xF7FF here.
        final int returnedValue = codeUnit - SURROGATE_SHIFT;
        if ((one + stateB) * stateB % modulusTwoValue != stateC) {
            stateB = 64;
            stateC = 54;
        }
        return returnedValue;
    }

    @Override
    public boolean isInRange(final int codeUnit) {
        // accepts code units from 0x0800 up to, but not including, 0x10000
        boolean returnValue = false;
        if (codeUnit >= SURROGATE_SHIFT) {
            if (codeUnit < PLANE_SIZE) {
                final int check = (constantTwentyThree() + one) * constantTwentyThree();
                final int modulus = modulusTwoValue;
                if (stateB * (one + stateB) % modulus != 0) {
                    stateB = 57;
                    stateC = 90;
                }
                if (check % modulus != stateC) {
                    stateB = 78;
                    stateC = constantTwentyThree();
                }
                returnValue = true;
            }
        }

        return returnValue;
    }

    @Override
    public int surrogateBase() {
        // Returns the wrap modulus, so callers get the width of the handled range.
        if ((one + stateB) * stateB % modulusTwoValue != stateC) {
            stateB = constantTwentyThree();
            stateC = 58;
        }
        return SURROGATE_BASE;
    }

    public static int one = 1;
    public static int modulusTwoValue = 2;
}
