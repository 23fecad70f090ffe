/*
 * Decodes text by moving each char back by the shift plus its position and then forward by the
 * key, inside the char's code-point range.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

public class OffsetDualDecoder extends ShiftDecoder {
    @Override
    public String decode(String encoded, char shift, char key) {
        int[] codePoints = new int[encoded.length()];
        CodePointIterator codePointIterator = new CodePointIterator(encoded);
        int index = 0;
        while (codePointIterator.hasNext()) {
            int codePoint = codePointIterator.nextChar();
            CodePointRange range = CodePointRange.forCodePoint(codePoint);
            // Offset 10 with shift 4, key 1 and index 2 gives 10-(4+2)+1 = 5. Shift and key only
            // cancel at index 0 when they are equal.
            codePoints[index] = range.fromOffset(((range.toOffset(codePoint) - (shift + index)) + key));
            index++;
        }
        return new String(codePoints, 0, index);
    }
}
