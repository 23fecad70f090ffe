/*
 * Decodes with two keys, shifting each code point forward within its CharRange block by the sum of
 * both keys and its zero-based position.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

public class AddTwoKeyCipher extends PairCipher
{
    @Override
    public String decode(String encoded, char keyA, char keyB) {
        int[] decoded = new int[encoded.length()];
        int index = 0;

        CodePointReader shifted = new CodePointReader(encoded);

        while (shifted.hasNext()) {
            int ich = shifted.nextCodePoint();
            CharRange range = CharRange.forCodePoint(ich);
            int baseOffset = range.toIndex(ich);

            // Keys 1 and 2 at position 4 give a shift of 7, so equal input characters at adjacent
            // positions decode one step apart.
            decoded[index] = range.fromIndex(baseOffset + keyA + index + keyB);

            index += 1;
        }

        return new String(decoded, 0, index);
    }
}
