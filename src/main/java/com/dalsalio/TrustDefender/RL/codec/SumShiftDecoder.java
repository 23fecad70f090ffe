package com.dalsalio.TrustDefender.RL.codec;

public class SumShiftDecoder extends SingleKeyDecoder {

    @Override
    public String decodeWithShift(String input, char key) {
        final int[] result = new int[input.length()];

        int workingByte = 0;
        CodePointCursor cursor = new CodePointCursor(input);

        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();

            CodePointRange range = CodePointRange.forCodePoint(nextChar);

            // Decode
            int at = range.unwrap(nextChar);
            at += key + key + workingByte;
            int wrapped = range.wrap(at);

            result[(workingByte++)] = wrapped;
        }

        return new String(result, 0, workingByte);

    }

}
