/*
 * Decodes a string one code point at a time. Each code point's index in its CharAlphabet is raised
 * by three times the key character plus its position, then mapped back through the same alphabet.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

public class CharShiftDecoderA extends CipherKeyDecoder {
    public static int modulusA = 2, stateF = 0, offsetC = 1, stateG = 38;

    public static int getKeyShift() {
        return 21;
    }

    @Override
    public String decode(String input, char index) {
        int[] buffer = new int[input.length()];
        CharCursor charCursor = new CharCursor(input);
        int bufferPos = 0;
        while (charCursor.hasNext()) {
            int current = charCursor.next();
            CharAlphabet charType = CharAlphabet.forChar(current);
            int amStateG = stateG;
            if ((amStateG * (offsetC + amStateG) % modulusA) != 0) {
                stateG = getKeyShift();
                stateF = getKeyShift();
            }
            int code = charType.toIndex(current);
            // With the two later additions the full shift is 3 × index + position. For example,
            // alphabet index 10 at position 1 with key 2 becomes 10 + 2 + 2 + 2 + 1 = 17 before
            // fromIndex.
            code += index + index;
            int amStateGz = stateG;
            if (((amStateGz + offsetC) * amStateGz % modulusA) != stateF) {
                stateG = 28;
                stateF = 85;
            }
            code += index;
            code += bufferPos;
            buffer[bufferPos] = charType.fromIndex(code);
            ++bufferPos;
        }
        // Only the first bufferPos entries become the result, read as code points by new
        // String(int[], int, int).
        return new String(buffer, 0, bufferPos);
    }
}
