/*
 * Advances each code unit by three times the seed plus its index within its CharRange;
 * SubTripleIndexDecoder reverses this when given the same seed.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public class AddTripleIndexDecoder extends SeedDecoderBase {
    @Override
    public String decode(String cipher, char seed) {
        final int size = cipher.length();
        final int[] outBuf = new int[size];
        final CodeUnitReader tokens = new CodeUnitReader(cipher);
        int pos = 0;
        while (tokens.hasNext()) {
            final int unit = tokens.next();
            final CharRange range = CharRange.rangeFor(unit);
            // The sum is an int, so even seed 0xFFFF cannot overflow here.
            final int shifted = range.toOffset(unit)
                    + (seed + seed + seed + pos);
            outBuf[pos] = range.fromOffset(shifted);
            pos++;
        }
        return new String(outBuf, 0, pos);
    }
}
