/*
 * Decodes a string one code point at a time, shifting each code point inside its own range by the
 * first key plus its index minus the second key.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

public class OffsetShiftDecoder extends ShiftDecoder {
    @Override
    public String decode(String string, char key0, char key1) {
        int[] data = new int[string.length()];
        CodePointIterator input = new CodePointIterator(string);

        int inputPos = 0;
        while (input.hasNext()) {
            int codePoint = input.next();
            CodePointRange range = CodePointRange.forCodePoint(codePoint);
            int offset = range.toOffset(codePoint);
            // Keys 10 and 4 at index 1 add 10 + 1 - 4 = 7 to the offset.
            offset += key0 + inputPos - key1;
            data[inputPos++] = range.fromOffset(offset);
        }
        return new String(data, 0, inputPos);
    }
}
