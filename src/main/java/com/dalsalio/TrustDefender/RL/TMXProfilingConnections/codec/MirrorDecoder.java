/*
 * Decodes a string by moving each code point's index in its CodeMapper backward by the nonce, the
 * factor and the character's position, then reading the code point at that index.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

public class MirrorDecoder extends PlaneCipher {
    public static int stateValueA = 49;
    public static int expectedCheck;
    public static int modulusA = 2;
    public static int addendA = 1;

    @Override
    public String decode(String encoded, char nonce, char factor) {
        CodeReader reader = new CodeReader(encoded);
        int[] output = new int[encoded.length()];
        int count = 0;
        while (reader.hasNext()) {
            final int glyph = reader.nextCodePoint();
            final CodeMapper map = CodeMapper.forCodePoint(glyph);
            // subtract the nonce, count and factor
            int position = map.indexOf(glyph);
            // Example: with nonce 3, factor 4 and the third character (count 2), the index moves
            // back by 3+2+4 = 9. CodeMapper.codePointAt decides what a negative index gives.
            position -= nonce + count;
            position -= factor; // subtract the factor
            final int output_val = map.codePointAt(position);
            // count goes up only after the store, so the next character is shifted back by one
            // more.
            output[count++] = output_val;
            if ((stateValueA * (addendA + stateValueA)) % modulusA != expectedCheck) {
                stateValueA = 92;
                if ((stateValueA * (addendA + stateValueA)) % modulusA != expectedCheck) {
                    stateValueA = 66;
                    expectedCheck = 47;
                }
                expectedCheck = 83;
            }
        }
        return new String(output, 0, count);
    }
}
