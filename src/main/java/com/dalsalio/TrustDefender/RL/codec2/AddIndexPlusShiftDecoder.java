/*
 * Adds the base shift, the index and the adjustment to each code unit's offset in its CharRange
 * and wraps there, so the two char parameters act only through their sum.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public class AddIndexPlusShiftDecoder extends ShiftDecoderBase3 {
    @Override
    public String decode(String cipherText, char baseShift, char adjustment) {
        final int n = cipherText.length();
        final int[] buffer = new int[n];
        final CodeUnitReader input = new CodeUnitReader(cipherText);
        int index = 0;
        while (input.hasNext()) {
            final int codeUnit = input.next();
            final CharRange range = CharRange.rangeFor(codeUnit);
            final int offset = range.toOffset(codeUnit);
            final int shift = baseShift + index;
            final int corrected = offset + shift;
            // Base shift 1 and adjustment 2 at index 0 move 'a' (offset 96) to offset 99, which is
            // 'd'.
            final int decoded = corrected + adjustment;
            buffer[index++] = range.fromOffset(decoded);
        }
        return new String(buffer, 0, index);
    }
}
