/*
 * Shifts each UTF-16 code unit of the input forward by twice the key plus its index, wrapping
 * within the code unit's own CharRange, and builds the result string from the shifted values.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public class AddDoubleIndexDecoder extends SeedDecoderBase {
    @Override
    public String decode(String encodedString, char key) {
        final int size = encodedString.length();
        final int[] cp = new int[size];
        final CodeUnitReader reader = new CodeUnitReader(encodedString);
        int count = 0;
        while (reader.hasNext()) {
            final int codeUnit = reader.next();
            final CharRange segment = CharRange.rangeFor(codeUnit);
            final int offset = segment.toOffset(codeUnit);
            // Key value 3 at index 2 gives delta 8: 'A' has offset 64, and 72 maps back to 'I'.
            final int delta = key + key + count;
            final int adjusted = offset + delta;
            cp[count++] = segment.fromOffset(adjusted);
        }
        return new String(cp, 0, count);
    }
}
