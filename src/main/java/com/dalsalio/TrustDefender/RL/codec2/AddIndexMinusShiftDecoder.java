/*
 * Moves each code unit forward by the seed plus its index and back by the shift, wrapping inside
 * its CharRange, so the seed and shift act only through their difference.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public class AddIndexMinusShiftDecoder extends ShiftDecoderBase3 {
    @Override
    public String decode(String input, char seed, char shift) {
        final int[] buffer = new int[input.length()];
        final CodeUnitReader it = new CodeUnitReader(input);
        int idx = 0;
        while (it.hasNext()) {
            final int val = it.next();
            final CharRange seg = CharRange.rangeFor(val);
            final int base = seg.toOffset(val) + (seed + idx);
            // Char operands promote to int, so a shift larger than seed plus index just gives a
            // negative offset, which fromOffset wraps.
            final int adjusted = base - shift;
            buffer[idx++] = seg.fromOffset(adjusted);
        }
        return new String(buffer, 0, idx);
    }
}
