/*
 * Subtracts the step and the index from each code unit's offset and adds the offset char, wrapping
 * inside its CharRange; this inverts AddIndexMinusShiftDecoder for the same two chars.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public class SubIndexPlusShiftDecoder extends ShiftDecoderBase3 {
    @Override
    public String decode(String encoded, char step, char offset) {
        final int[] values = new int[encoded.length()];
        final CodeUnitReader stream = new CodeUnitReader(encoded);
        int cursor = 0;
        while (stream.hasNext()) {
            final int token = stream.next();
            final CharRange range = CharRange.rangeFor(token);
            final int index = cursor;
            final int combined = step + index;
            final int adjusted = range.toOffset(token) - combined;
            // Step 2 and offset 1 at index 0 take 'd' (offset 99) to 98, which is 'c'.
            final int finalOffset = adjusted + offset;
            values[cursor++] = range.fromOffset(finalOffset);
        }
        return new String(values, 0, cursor);
    }
}
