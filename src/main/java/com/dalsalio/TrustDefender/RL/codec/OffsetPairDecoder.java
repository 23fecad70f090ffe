package com.dalsalio.TrustDefender.RL.codec;

public class OffsetPairDecoder extends PairKeyDecoder {
    @Override
    public String decodeWithOffsets(String input, char key, char key2) {
        final int[] result = new int[input.length()];

        int resultLength = 0;
        CodePointCursor cursor = new CodePointCursor(input);

        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();

            CodePointRange range = CodePointRange.forCodePoint(nextChar);

            // Decode
            int at = range.unwrap(nextChar);
            at -= key + resultLength;
            at += key2;
            int wrapped = range.wrap(at);

            result[(resultLength++)] = wrapped;
        }

        return new String(result, 0, resultLength);
    }
}
