/*
 * Reverses AddDoubleIndexDecoder: each code unit moves back by twice the seed plus its index,
 * wrapping inside its CharRange, so a result never crosses into another range.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public class SubDoubleIndexDecoder extends SeedDecoderBase {
    @Override
    public String decode(String input, char seed) {
        final int[] buffer = new int[input.length()];
        final CodeUnitReader stream = new CodeUnitReader(input);
        int index = 0;
        while (stream.hasNext()) {
            final int value = stream.next();
            final CharRange range = CharRange.rangeFor(value);
            final int base = range.toOffset(value);
            final int offset = seed + seed;
            // Seed 3 at index 2 takes 'I' (offset 72) back to offset 64, which is 'A'.
            final int adjust = base - (offset + index);
            buffer[index] = range.fromOffset(adjust);
            index++;
        }
        return new String(buffer, 0, index);
    }
}
