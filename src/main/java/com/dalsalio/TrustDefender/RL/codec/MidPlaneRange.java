package com.dalsalio.TrustDefender.RL.codec;

/**
 * Code point range from U+0800 up to the end of the
 * Basic Multilingual Plane, accessed using an offset.
 */
final class MidPlaneRange extends CodePointRange {
	
	
	/**
	 * Values from offset up to, but not including, upperBound belong here, giving 65536 - 2048 =
	 * 63488 slots.
	 */
	private static final int offset = 0x800;
	private static final int highMask = 63488;
	private static final int upperBound = 65536;

	/**
	 * Unlike %, the result is always in [0, b); for example, floorMod(-1, 63488) is 63487.
	 */
	private static int floorMod(int a, int b) {
		int modulus = a % b;
		return modulus < 0 ? modulus + b : modulus;
	}

	@Override
	public int rangeSize() {
		// highMask doubles as the slot count, since 0x10000 - 0x800 equals 0xF800.
		return highMask;
	}

	@Override
	public boolean contains(int codePoint) {
		if (codePoint < offset)
			return false;
		else if (codePoint < upperBound)
			return true;
		else
			return false;
	}

	@Override
	public int unwrap(int codePoint) {
		return codePoint - offset;
	}

	@Override
	public int wrap(int codePoint) {
		// For example, wrap(63490) is 2 + 0x800 = 0x802, so overflow past U+FFFF cycles back to
		// U+0800.
		return floorMod(codePoint, highMask) + offset;
	}

}
