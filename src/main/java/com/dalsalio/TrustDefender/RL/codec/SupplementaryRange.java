/*
 * Maps code points of the supplementary planes to zero-based indices and back, wrapping any
 * integer into U+10000 to U+10FFFF.
 */
package com.dalsalio.TrustDefender.RL.codec;

/**
 * Code point range for the supplementary planes (U+10000 to U+10FFFF).
 */
final class SupplementaryRange extends CodePointRange {

	
	private static final int offset = 0x10000;
	private static final int rangeLength = 0x100000;
	
	private static final int upperBound = 0x110000;
	
	
	@Override
	public int wrap(int codePoint) {
		int modulus = codePoint % rangeLength;
		// Negative remainders are lifted by the range length: wrap(-1) gives 0xFFFFF + 0x10000 =
		// 0x10FFFF.
		return (modulus < 0 ? modulus + rangeLength : modulus) + offset;
	}
	@Override
	public int rangeSize() {
		return rangeLength;
	}
	@Override
	public boolean contains(int codePoint) {
		if (codePoint < offset)
			return false;
		else if (codePoint < upperBound)
			return true;
		return false;
	}
	@Override
	public int unwrap(int codePoint) {
		// Turns U+10000 into index 0, the inverse of wrap for values inside the range.
		return codePoint - offset;
	}

}
