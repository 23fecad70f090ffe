/*
 * Decodes by shifting each code point forward within its CharRange block by three times the key
 * plus its zero-based position.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

public class AddTripleKeyCipher extends SingleKeyCipher
{
    @Override
    public String decode(String encoded, char key) {
        int[] decoded = new int[encoded.length()];
        int index = 0;

        CodePointReader oci = new CodePointReader(encoded);

        while (oci.hasNext()) {

            int ich = oci.nextCodePoint();
            CharRange range = CharRange.forCodePoint(ich);
            int baseOffset = range.toIndex(ich);


            // Key 2 at position 1 shifts by 2+2+2+1 = 7, so U+0800 becomes U+0807.
            decoded[index] = range.fromIndex(baseOffset + key + key + key + index);


            index += 1;
        }

        return new String(decoded, 0, index);
    }
}
