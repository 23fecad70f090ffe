/*
 * Moves each code unit back by the seed, its index and the shift together inside its CharRange,
 * which reverses AddIndexPlusShiftDecoder when it is given the same two chars.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public class SubIndexMinusShiftDecoder extends ShiftDecoderBase3 {
    @Override
    public String decode(String encoded, char seed, char shift) {
        final int[] buffer = new int[encoded.length()];
        final CodeUnitReader cursor = new CodeUnitReader(encoded);
        int idx = 0;

        while (cursor.hasNext()) {
            final int nextVal = cursor.next();
            final CharRange range = CharRange.rangeFor(nextVal);

            final int base = range.toOffset(nextVal);
            final int index = idx;
            final int offset = seed + index;
            final int raw = base - offset;
            // A result below zero wraps; in the ASCII ring, offset -1 becomes 0x7F.
            final int adjusted = raw - shift;
            buffer[idx++] = range.fromOffset(adjusted);
        }
        return new String(buffer, 0, idx);
    }
}
