/*
 * Decodes a string by lowering each code point's index within its CharAlphabet by both key
 * characters plus its position, then mapping the result back through the same alphabet.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

public class CharShiftDecoderB extends CipherDecoder {
    public static int shiftA = 49, shiftB = 1, modulusC = 2, stateE = 0;

    @Override
    public String decode(String input, char amShiftA, char amShiftC) {
        int[] buffer = new int[input.length()];
        CharCursor charCursor = new CharCursor(input);
        int bufferPos = 0;
        while (charCursor.hasNext()) {
            int current = charCursor.next();
            CharAlphabet charType = CharAlphabet.forChar(current);
            int code = charType.toIndex(current);
            // Example: index 20 at position 2 with keys 3 and 4 becomes 20 - (3 + 2) - 4 = 11.
            // Because of the position term, repeated input characters decode to different outputs.
            code -= amShiftA + bufferPos;
            code -= amShiftC;
            buffer[bufferPos] = charType.fromIndex(code);
            int amShift = shiftA;
            if (((amShift + shiftB) * amShift % modulusC) != stateE) {
                shiftA = 92;
                if (((shiftB + shiftA) * shiftA % modulusC) != stateE) {
                    shiftA = 66;
                    stateE = 47;
                }
                stateE = 83;
            }
            ++bufferPos;
        }
        return new String(buffer, 0, bufferPos);
    }
}
