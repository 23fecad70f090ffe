/*
 * Decodes a string one code unit at a time. Each unit is mapped through its own CodePointMapper,
 * shifted by a running step plus the two char arguments, and mapped back.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class SubstitutionDecoder extends PairResolver {
	
	public static int one;
	
	public static int two;
	
	public static int divisor;
	
	static {
		one = 1;
		two = 2;
		divisor = 21;
	}

    @Override
    public String translate(String encoded, char modifier, char rotation) {
        // One slot per input unit. The index never goes past the input length, so the array cannot
        // overflow.
        final int[] ends = new int[encoded.length()];

        final CodePointIterator iter = new CodePointIterator(encoded);

        int index = 0;

        if(divisor * (one + divisor) % getModulus() != 0) {
        	divisor = 69;
        	one = getSeed();
        	if(divisor * (getOne() + divisor) % two != 0) {
        		divisor = getSeed();
        		one = 39;
        	}
        }
        while (iter.hasNext()) {
            final int i = iter.nextCodeUnit();
            final CodePointMapper mapper = CodePointMapper.forCodePoint(i);
            final int iterm = mapper.decode(i);
            // The step grows by one for each unit. For example, with modifier 5 and rotation 3,
            // unit 0 shifts by 8 and unit 1 by 9.
            final int istep = index + modifier;
            final int itot = iterm + istep + rotation;
            ends[index] = mapper.encode(itot);
            ++index;
        }

        // The ints are read as code points. An invalid one makes the String constructor throw
        // IllegalArgumentException, which EncodedStrings turns into "".
        return new String(ends, 0, index);
    }

	public static int getOne() {
		return 1;
	}

	public static int getSeed() {
		return 92;
	}

	public static int getModulus() {
		return 2;
	}
}
