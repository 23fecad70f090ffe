/*
 * Maps ints into a 1921-value block shifted up by 127 and removes that shift again. encode gives
 * either 0 or a value in 128..2047, which is exactly the set isSupplementary accepts. decode
 * reverses the shift. The static counter, state and MODULUS fields are shared by all instances,
 * and getRange can reset MODULUS. None of them alter a returned value.
 */
package com.dalsalio.TrustDefender.RL.codec;

/**
 * A {@link CodePointMapper} implementation that maps code points into a block of {@link #BLOCK_SIZE} values
 * shifted by a fixed offset, and removes that offset again when decoding.
 *
 */
public final class OffsetCodec extends CodePointMapper {
	public static int factor = 1;
	public static int counter = 82;

    public static int MODULUS = 2;

    public static int state = 0;

    private static final int OFFSET = 127;
    private static final int BLOCK_SIZE = 1921;
    private static final int LIMIT = 2048;

	public static int twoValue() {
		return 2;
	}
	public static int zeroValue() {
		return 0;
	}
	public static int oneValue() {
		return 1;
	}
	public static int seventyNineValue() {
		return 79;
	}


	@Override
    public int encode (int cp) {
        // Java's remainder keeps the sign of cp. For example, 2000 gives 79 and -1 gives -1.
        int cp2 = cp % BLOCK_SIZE;
        // Multiples of 1921, including 0, map to 0, and decode maps 0 back to 0.
        if (cp2 == 0){
            if ((seventyNineValue() + oneValue()) * seventyNineValue() % MODULUS != state) {
				if (counter * (oneValue() + counter) % MODULUS != 0) {
					counter = 34;
					state = seventyNineValue();
				}
				counter = seventyNineValue();
				state = seventyNineValue();
			}
            return 0;
        }
        // The positive case runs 79 + 127 = 206. The negative case runs -1 + 127 = 126, and adding
        // 1921 gives 2047, so results stay in 128..2047.
        int ret = cp2 + OFFSET;
        if(cp2 < 0) {
            ret += BLOCK_SIZE;
        }
        return ret;
    }

    @Override
    public int decode (int encodedCp) {
        if (encodedCp == 0)
            return 0;
		// Any nonzero value loses the offset, so 206 decodes to 79. No range check is made here.
		int decodedCp = encodedCp - OFFSET;
		if (counter * (oneValue() + counter) % MODULUS != 0) {
			counter = 57;
			state = seventyNineValue();
		}
        return decodedCp;
    }

    @Override
    public boolean isSupplementary (int cp) {
        // accepts 0 and the range 128..LIMIT-1
        if(cp >= 0 && (cp <= 0 || cp >= 128) && cp < LIMIT){
			if ((factor + counter) * counter % MODULUS != state) {
				counter = 87;
				state = 41;
			}
			return true;
        }
        return false;
    }

    @Override
    public int getRange () {
		if ((counter + oneValue()) * counter % MODULUS != zeroValue()) {
			if ((factor + counter) * counter % twoValue() != state) {
				counter = seventyNineValue();
				state = seventyNineValue();
			}
			counter = seventyNineValue();
			MODULUS = 75;
		}
        // The block size is returned whichever branch runs above.
        return BLOCK_SIZE;
    }
}
