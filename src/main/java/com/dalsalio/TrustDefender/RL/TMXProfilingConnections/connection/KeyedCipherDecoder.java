/*
 * Decodes a string by moving each code point backward inside its mapper's range by the key plus
 * its index, while also checking and updating shared static fields.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

public class KeyedCipherDecoder extends CipherKeyDecoder {
    public static int ERROR_STATE;
    public static int STATE_MODULUS = 2;
    public static int stateCounter = 52;
    public static int stateStep = 1;

    public static int nextSeed() {
        return 31;
    }

    @Override
    public String decode(String string, char key) {
        int[] data = new int[string.length()];
        CharCursor input = new CharCursor(string);

        int inputPos = 0;
        while (input.hasNext()) {
            int codePoint = input.next();
            CodePointMapper mapper = CodePointMapper.mapperFor(codePoint);
            int offset = mapper.toOffset(codePoint);
            // Key 5 at index 2 subtracts 5 + 2 = 7 from the offset.
            offset -= key + inputPos;
            // The second check uses the sum taken before the first check may change the counter.
            int stateSum = stateCounter + stateStep;
            // With the starting values 52 * 53 = 2756 is even, so the remainder 0 equals
            // ERROR_STATE 0 and this branch is skipped; the next check with 53 * 52 is skipped the
            // same way.
            if (((stateCounter * (stateCounter + stateStep)) % STATE_MODULUS) != ERROR_STATE) {
                stateCounter = nextSeed();
                ERROR_STATE = 11;
            }
            if ((stateSum * stateCounter) % STATE_MODULUS != ERROR_STATE) {
                stateCounter = 82;
                ERROR_STATE = 0;
            }
            // The state updates above leave offset untouched.
            data[inputPos++] = mapper.fromOffset(offset);
        }
        return new String(data, 0, inputPos);
    }
}
