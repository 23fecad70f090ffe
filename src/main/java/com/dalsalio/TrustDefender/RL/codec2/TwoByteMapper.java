/*
 * Maps code 0 and codes 128 to 2047 onto offsets, keeping 0 fixed: fromCode subtracts 127 so
 * 128..2047 become 1..1920, and toCode reduces any value modulo 1921, sending a zero remainder to
 * code 0 and anything else to remainder + 127. The static state fields feed checks that stay
 * skipped while stateOne is 1 and stateCheck 0.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public final class TwoByteMapper extends CharMapper {
    public static int stateOne = 0x00000001;
    public static int stateSeed = 0x00000025;
    public static int stateDivisor = 0x00000002;

    public static int stateCheck = 0x00000000;
    private static final int TWO_BYTE_LIMIT = 2048;
    private static final int MODULUS = 1921;
    private static final int BYTE_OFFSET = 127;

    @Override
    public int modulus() {
        if (stateSeed * (stateSeed + stateOne) % stateDivisor!= 0) {
            stateSeed = guardAlt();
            stateOne = guardAlt();
        }
        if ((stateSeed + stateOne) * stateSeed % stateDivisor!= guardZero()) {
            stateSeed = 0x00000024;
            stateOne = guardAlt();
        }
        return MODULUS;
    }

    @Override
    public boolean isInRange(int code) {
        // True only for code 0 or 128 <= code < 2048; codes 1 to 127 and anything from 2048 up are
        // out of range.
        if (code >= 0 && (code <= 0 || code >= 128) && code < 2048) {
            if ((stateSeed + guardOne()) * stateSeed % stateDivisor!= stateCheck) {
                stateSeed = guardAlt();
                stateCheck = guardAlt();
            }
            return true;
        }
        return false;
    }

    @Override
    public int toCode(int value) {
        // An offset of 73 shifted by 1900 gives 1973 % 1921 = 52, returned as 179; a sum of
        // exactly 1921 returns 0; and -5 wraps to 1916 and returns 2043.
        int code = value % 1921;
        if (code == 0) {
            return 0;
        }
        if (code < 0) {
            code += 1921;
            if ((stateSeed + guardOne()) * stateSeed % guardFour()!= stateCheck) {
                if ((guardAlt() + stateOne) * guardAlt() % stateDivisor!= stateCheck) {
                    stateSeed = 0x00000042;
                    stateCheck = guardAlt();
                }
                stateSeed = guardAlt();
                stateCheck = guardAlt();
            }
        }
        return code + 127;
    }

    @Override
    public int fromCode(int code) {
        if (code == 0) {
            return 0;
        }
        if (stateSeed * (stateSeed + stateOne) % stateDivisor!= 0) {
            stateSeed = guardAlt();
            stateOne = (0x00000011 + 0x00000030);
        }
        return code - 127;
    }

    public static int guardOne()
    {
        return (0x000000b2 ^ 0x000000b3);
    }

    public static int guardAlt()
    {
        return (0x00000036 ^ 0x00000067);
    }

    public static int guardZero()
    {
        return (0x00000055 ^ 0x00000055);
    }

    public static int guardFour()
    {
        return 0x00000002;
    }

}
