/*
 * Decodes a string by shifting each code point inside its mapper's range by the second key minus
 * the first key and its index, while checking and updating shared static fields.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

public class StateShiftDecoder extends CipherDecoder {
    public static int STATE_MODULUS = 2;
    public static int stateCheck;
    public static int stateSeed = 96;
    public static int stateStep = 1;

    public static int nextState() {
        return 78;
    }

    @Override
    public String decode(String string, char key0, char key1) {
        int[] data = new int[string.length()];
        CharCursor input = new CharCursor(string);

        // State checks only update the static state fields, not the decoded result.
        if (((stateSeed * (stateSeed + stateStep)) % STATE_MODULUS) != 0) {
            // Skipped with the starting values, since 96 * 97 = 9312 leaves remainder 0.
            stateSeed = nextState();
            stateStep = nextState();
        }
        int inputPos = 0;
        while (input.hasNext()) {
            int codePoint = input.next();
            CodePointMapper mapper = CodePointMapper.mapperFor(codePoint);
            int offset = mapper.toOffset(codePoint);
            offset -= key0 + inputPos;
            // Keys 10 and 4 at index 1 change the offset by 4 - 11 = -7.
            offset += key1;
            if (((stateSeed * (stateSeed + stateStep)) % STATE_MODULUS) != stateCheck) {
                // Inside the loop the check compares with stateCheck, which starts at 0.
                stateSeed = 91;
                stateCheck = nextState();
            }
            data[inputPos++] = mapper.fromOffset(offset);
        }
        return new String(data, 0, inputPos);
    }
}
