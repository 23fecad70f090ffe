/*
 * Reverses AddTripleIndexDecoder: each code unit's offset drops by three times the key plus its
 * index, wrapping within its CharRange.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public class SubTripleIndexDecoder extends SeedDecoderBase {
    @Override
    public String decode(String encoded, char key) {
        final int length = encoded.length();
        final int[] codePoints = new int[length];
        final CodeUnitReader reader = new CodeUnitReader(encoded);
        int count = 0;
        while (reader.hasNext()) {
            final int cp = reader.next();
            final CharRange cr = CharRange.rangeFor(cp);
            final int raw = cr.toOffset(cp);
            final int offset = key + key + key + count;
            // Key 1 at index 0 takes 'd' (offset 99) to 96, which is 'a'; a large key simply wraps
            // several times.
            final int decoded = raw - offset;
            codePoints[count] = cr.fromOffset(decoded);
            count++;
        }
        return new String(codePoints, 0, count);
    }
}
