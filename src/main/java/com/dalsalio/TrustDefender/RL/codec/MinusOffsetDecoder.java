package com.dalsalio.TrustDefender.RL.codec;

public class MinusOffsetDecoder extends PairKeyDecoder {
    @Override
    public String decodeWithOffsets(String input, char key, char key2) {
        final int[] result = new int[input.length()];

        int workingByte = 0;
        CodePointCursor cursor = new CodePointCursor(input);

        while (cursor.hasNext()) {
            final int point;
            final int codePoint = cursor.nextChar();

            CodePointRange range = CodePointRange.forCodePoint(codePoint);

            // Decode
            final int codePointOffset = range.unwrap(codePoint);

            final int hashCode = key + workingByte;
            final int codePointOffsetHash = codePointOffset - hashCode;
            point = range.wrap(codePointOffsetHash - key2);

            result[(workingByte++)] = point;
        }

        return new String(result, 0, workingByte);
    }
}
