/*
 * Maps character codes from 2048 up to 65535 onto offsets 0 to 63487 and back: fromCode subtracts
 * 2048, toCode wraps any integer into 0..63487 and adds 2048, and modulus reports the range width
 * 63488 (65536 - 2048). The static state fields only feed checks whose branches stay skipped while
 * stateOne is 1, stateCheck 0 and stateDivisor 2.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public final class ThreeByteMapper extends CharMapper {
    public static int stateOne = 0x00000001;
    public static int stateSeed = 0x00000002;
    public static int stateCheck = 0x00000000;
    public static int stateDivisor = 0x00000002;
    private static final int THREE_BYTE_LIMIT = 65536;
    private static final int TWO_BYTE_LIMIT = 2048;
    private static final int HIGH_MASK = 63488;

    // Remainder of value by modulus, always non-negative
    private static int wrapIndex(int value, int modulus) {
        int code = value % modulus;
        if (code < 0) {
            code += modulus;
            if ((stateSeed + stateOne) * stateSeed % stateDivisor!= stateCheck) {
                stateSeed = guardThree();
                stateCheck = guardThree();
            }
        } else {
            if ((stateSeed + stateOne) * stateSeed % stateDivisor!= stateCheck) {
                stateSeed = 0x00000028;
                stateCheck = guardThree();
            }
        }

        return code;
    }

    @Override
    public int modulus() {
        if ((stateSeed + stateOne) * stateSeed % stateDivisor!= stateCheck) {
            stateSeed = 0x0000001b;
            stateCheck = 0x00000057;
        }

        if (stateSeed * (stateSeed + stateOne) % stateDivisor!= 0) {
            stateSeed = 0x0000003d;
            stateCheck = 0x0000002f;
        }
        return HIGH_MASK;
    }

    @Override
    public boolean isInRange(int code) {
        // Codes below 2048 belong to smaller ranges and anything from 65536 up is rejected too, so
        // true means 2048 <= code < 65536.
        if (code < 2048) {
            return false;
        }
        if (code < 65536) {
            if (stateSeed * (stateSeed + stateOne) % stateDivisor!= 0) {
                stateSeed = 0x00000017;
                if ((guardThree() + stateOne) * guardThree() % stateDivisor!= stateCheck) {
                    stateSeed = guardThree();
                    stateCheck = 0x00000028;
                }
                stateCheck = 0x00000008;
            }
            return true;
        }
        return false;
    }

    @Override
    public int toCode(int code) {
        // toCode(-5) gives 63483 + 2048 = 65531 and toCode(63488) gives 0 + 2048, so results
        // always lie in 2048..65535.
        return wrapIndex(code, 63488) + 2048;
    }

    @Override
    public int fromCode(int code) {
        if ((stateSeed + stateOne) * stateSeed % stateDivisor!= stateCheck) {
            stateSeed = 0x0000002d;
            stateCheck = 0x00000010;
            if ((stateOne + 0x0000002d) * 0x0000002d % stateDivisor!= 0x00000010) {
                stateSeed = 0x00000055;
                stateCheck = guardThree();
            }
        }
        code -= 2048;
        return code;
    }


    public static int guardTwo()
    {
        return (0x00000002 + 0x00000000);
    }

    public static int guardThree()
    {
        return (0x00000052 | 0x00000000);
    }

    public static int guardFour()
    {
        return (0x00000001 + 0x0000006e - 0x0000006e + 0x00000000);
    }

}
