/*
 * Decodes a string one code point at a time, moving each code point backward inside its own range
 * by twice the key plus the code point's index.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

public class DiffShiftDecoder extends SingleShiftDecoder {
    @Override
    public String decode(String string, char key) {
        int[] data = new int[string.length()];
        CodePointIterator input = new CodePointIterator(string);

        int inputPos = 0;
        while (input.hasNext()) {
            int codePoint = input.next();
            CodePointRange range = CodePointRange.forCodePoint(codePoint);
            int offset = range.toOffset(codePoint);
            // Key 3 at index 1 subtracts 3 + 3 + 1 = 7 from the offset.
            offset -= key + key + inputPos;
            data[inputPos++] = range.fromOffset(offset);
        }
        return new String(data, 0, inputPos);
    }

}
