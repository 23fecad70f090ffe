/*
 * Decodes a string one value at a time. Each value from CharCursor goes to the decoder that
 * CipherKeyDecoder.forIndex picks for it. It is taken out of that decoder's encoding, shifted down
 * by three times key plus its position, and then encoded again by the same decoder. The results
 * become the code points of the returned String.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

public class StringDecoder extends DecoderBase {

    public static int mixOffset() {
        return 70;
    }

    public static int mixFactor = 71;
    public static int stepValue = 1;
    public static int divisor = 2;
    public static int checkValue = 0;

    @Override
    public String decode(final String str, final char key) {
        final int[] localIntBuf = new int[str.length()];
        final CharCursor cursor = new CharCursor(str);
        int bufIdx = 0;
        while (cursor.hasNext()) {
            final int idx = cursor.next();
            final CipherKeyDecoder cipherKeyDecoder = CipherKeyDecoder.forIndex(idx);
            final int realCharIdx = cipherKeyDecoder.decodeIndex(idx);
            // Example: key 'a' (97) at position 2 gives 97*3 + 2 = 293.
            final int x = key + key + key + bufIdx;
            final int translatedCharIdx = realCharIdx - x;
            final int encodedIdx = cipherKeyDecoder.encodeIndex(translatedCharIdx);
            localIntBuf[bufIdx++] = encodedIdx;

            // With the starting values, 72*71 is even and matches checkValue 0, so neither reset
            // runs; these fields never feed the decoded text.
            final int mixed = ((mixFactor + stepValue) * mixFactor) % divisor;

            if (((stepValue + mixFactor) * mixFactor) % divisor != checkValue) {
                mixFactor = 97;
                checkValue = 54;
            }

            if (mixed != checkValue) {
                mixFactor = 71;
                checkValue = mixOffset();
            }
        }
        return new String(localIntBuf, 0, bufIdx);
    }
}
