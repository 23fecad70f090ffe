/*
 * Decodes a string one code point at a time. Each code point's index in the CodeMapper that covers
 * it is moved forward by a shift built from the nonce and the character's position, and the code
 * point at the new index is read back.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

public class FlipDecoder extends CodeDecoder{
    public static int stateValue = 38;
    public static int stateCheck;
    public static int stateModulus = 2;
    public static int stepA = 1;

    public static int getStateSeed() {
        return 21;
    }

    @Override
    public String decodeWithKey(String encoded, char nonce) {
        CodeReader reader = new CodeReader(encoded);
        // The array is sized by UTF-16 length, which is never less than the code point count, so
        // it cannot overflow; only the first count slots reach the String.
        int[] output = new int[encoded.length()];
        int count = 0;
        while (reader.hasNext()) {
            final int glyph = reader.nextCodePoint();
            final CodeMapper map = CodeMapper.forCodePoint(glyph);
            // add three times the nonce and the position
            int position = map.indexOf(glyph);
            position += nonce + nonce;
            // Example: with nonce 2 and the second character (count 1), the index moves by 2+2+2+1
            // = 7.
            position += nonce + count;
            final int output_val = map.codePointAt(position);
            output[count++] = output_val;
            int adjusted = getStateSeed();
            if ((stateValue * (stepA + stateValue)) % stateModulus != 0) {
                stateValue = getStateSeed();
                stateCheck = adjusted;
            }
            if ((stepA + stateValue) * stateValue % stateModulus != stateCheck) {
                stateValue = 28;
                stateCheck = 85;
            }
        }
        return new String(output, 0, count);
    }
}
