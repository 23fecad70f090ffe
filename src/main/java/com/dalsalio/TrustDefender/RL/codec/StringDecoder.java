/*
 * Undoes a position-dependent shift. Each code unit from CodePointIterator goes to the mapper
 * chosen for it, is decoded, is lowered by twice the key character plus its index, and is
 * re-encoded by that same mapper. This gives one code point per input unit, which become the
 * result string.
 */
package com.dalsalio.TrustDefender.RL.codec;

/**
 * Decodes a string by shifting each code unit back by an amount derived from a key character and its position.
 *
 */
public class StringDecoder extends StringResolver {

    public static int modulus = 2;

    public static int stateA = 0;

	public static int stepA = 1;

	public static int stateB = 21;

    public static int ninetyThreeValue() {
		return 93;
	}


    @Override
    public String decodeString(String input, char swizzle) {
        int[] codePoints = new int[input.length()];
        CodePointIterator iterator = new CodePointIterator(input);

        int previousB = stateB;
        int count = 0;
        int adj;
		// These checks only reset the shared static fields and do not affect the output.
		if ((previousB + stepA) * previousB % modulus != 0) {
			stateB = 93;
			stateA = 52;
		}
		if ((previousB + stepA) * stateB % modulus != stateA) {
			stateB = ninetyThreeValue();
			stateA = ninetyThreeValue();
		}
        while (iterator.hasNext()) {
            adj = iterator.nextCodeUnit();
            CodePointMapper mapper = CodePointMapper.forCodePoint(adj);
            // If the mapper is an OffsetCodec, unit 300 at index 0 with swizzle 'A' (65) decodes
            // to 173. Subtracting 130 leaves 43, which encodes to 170.
            adj = mapper.decode(adj) - (swizzle + swizzle + count);
            codePoints[count++] = mapper.encode(adj);
        }

        // count ends equal to the input length. An invalid code point in the array makes this
        // constructor throw IllegalArgumentException.
        return new String(codePoints, 0, count);
    }
}
