/*
 * Shifts each code unit forward by the seed plus its index inside its CharRange. SubIndexDecoder
 * with the same seed undoes it, because fromOffset never leaves the range the unit came from.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public class AddIndexDecoder extends SeedDecoderBase {
    @Override
    public String decode(String input, char seed) {
        final int[] buffer = new int[input.length()];
        final CodeUnitReader reader = new CodeUnitReader(input);
        int cursor = 0;
        while (reader.hasNext()) {
            final int cur = reader.next();
            final CharRange range = CharRange.rangeFor(cur);
            final int base = range.toOffset(cur);
            // Seed 1 turns "ab" into "bd": offsets 96 and 97 grow by 1 and 2.
            final int adjusted = base + (seed + cursor);
            buffer[cursor] = range.fromOffset(adjusted);
            cursor++;
        }
        return new String(buffer, 0, cursor);
    }
}
