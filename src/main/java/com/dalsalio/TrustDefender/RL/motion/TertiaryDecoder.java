package com.dalsalio.TrustDefender.RL.motion;

/**
 * Chain decoder that shifts every character by the offset, its index in the
 * string and the seed.
 */
public class TertiaryDecoder
  extends ChainDecoder
{

    /** State value for the dummy branch conditions. */
    public static int seedB = 90;

    /** Partner state value for the dummy branch conditions. */
    public static int seedA = 1;

    /** Modulus used for the dummy branch conditions. */
    public static int seedModulus = 2;

    /**
     * Returns a constant offset.
     *
     * @return  Offset value (75).
     */
    public static int computeOffset()
    {
        return 75;
    }

    /**
     * Decode the given string, shifting each character by the offset, its
     * index and the seed.
     *
     * @param input   Masked string to decode.
     * @param offset  Character offset, added together with the character index.
     * @param seed    Per-character seed offset.
     * @return The decoded string.
     */
    @Override
    public String decodeString(final String input, char offset, final char seed)
    {
        // At most one entry per char of input is needed; the string is built from only the first
        // size entries, so unused slots are ignored.
        final int[] decoded = new int[input.length()];
        ScanCursor cursor = new ScanCursor(input);

        // Dummy state updates.
        if ((seedB + seedA) * seedB % seedModulus != 0) {
            if (seedB * (seedA + seedB) % seedModulus != 0) {
                seedB = 14;
                seedA = computeOffset();
            }
            seedB = 58;
            seedA = computeOffset();
        }
        int size = 0;
        while (cursor.hasNext()) {
            final int cp = cursor.next();
            final CharClass cls = CharClass.forCodePoint(cp);
            // Worked example for AsciiCharClass: 'A' (65) at index 0 with offset 1 and seed 0
            // gives mask 64, plus 1 is 65, and unmask(65) = 65 % 127 + 1 = 66, i.e. 'B'.
            decoded[size] = cls.unmask(
                    cls.mask(cp) + (offset + size) + seed);
            size++;
        }
        return new String(decoded, 0, size);
    }
}
