/*
 * Undoes AddIndexDecoder for the same key by subtracting the key plus the index from each code
 * unit's offset and wrapping within its CharRange.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public class SubIndexDecoder extends SeedDecoderBase {
    @Override
    public String decode(String encoded, char key) {
        final int length = encoded.length();
        final int[] buffer = new int[length];
        final CodeUnitReader reader = new CodeUnitReader(encoded);
        int count = 0;

        while (reader.hasNext()) {
            final int point = reader.next();
            final CharRange range = CharRange.rangeFor(point);
            final int baseOffset = range.toOffset(point);
            final int magnitude = key + count;
            // Key 1 at index 0 moves 'b' (offset 97) to 96, which is 'a'.
            final int shifted = baseOffset - magnitude;
            buffer[count] = range.fromOffset(shifted);
            count++;
        }
        return new String(buffer, 0, count);
    }
}
