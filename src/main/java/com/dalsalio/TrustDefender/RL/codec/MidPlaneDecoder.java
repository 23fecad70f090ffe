package com.dalsalio.TrustDefender.RL.codec;

/**
 * Code point mapping for the range from U+0800 up to the end of
 * the Basic Multilingual Plane, accessed using an offset. The static
 * guard state is checked on each call but does not change the results.
 */
final class MidPlaneDecoder extends CodePointMapper {
	
	/**
	 * Guard statics are mutated by several methods but never read into a returned value.
	 */
	public static int guard = 18;
	public static int modulus = 2;
	public static int expected;
	public static int step = 1;
	
	public static int guardValue(){
		return 27;
	}
	
	public static int stepValue() {
		return 1;
	}
	
	/**
	 * Same layout as MidPlaneRange: U+0800 up to, but not including, U+10000.
	 */
	private static final int offset = 0x800;
	private static final int highMask = 63488;
	private static final int upperBound = 65536;

	private static int floorMod(int a, int b) {
		int modulus = a % b;
		return modulus < 0 ? modulus + b : modulus;
	}

	@Override
	public int rangeSize() {
		// With guard 18, 18*19 % 2 is 0, so this reset does not run initially.
		if ((guard * (guard + stepValue())) % modulus != 0){
			guard = guardValue();
			expected = guardValue();
		}
		if ((guard * (guard + step)) % modulus != 0){
			guard = guardValue();
			expected = 33; 
		} 
		// The return value is fixed regardless of the guard outcome.
		return highMask;
	}

	@Override
	public boolean contains(int codePoint) {
		// Below U+0800 returns false whether or not the guard block runs.
		if (codePoint < offset){
			if ((guard * (guard + step)) % modulus != 0){
				guard = guardValue();
				expected = 62;
			} 
			return false;
		}		
		else if (codePoint < upperBound)
			return true;
		else
			return false;
	}

	@Override
	public int unwrap(int codePoint) {
		// The result is computed before the guard checks, so they cannot change it.
		int result = codePoint - offset;
		// (27+1)*27 % 2 is 0; when expected is not 0, this resets guard and expected to 27.
		if (((guardValue() + step) * guardValue()) % modulus != expected){
			guard = guardValue();
			expected = guardValue();
			if ((guard * (step + guard)) % modulus != 0){
				guard = guardValue();
				expected = 72;
			}
		} 			
		return result;
	}

	@Override
	public int wrap(int codePoint) {
		// Computed first; the guard below changes statics only.
		int floodMod = floorMod(codePoint, highMask);
		if ((guard * (guard + step)) % modulus != expected){
			guard = 96;
			expected = guardValue();
		};
		return floodMod + offset;
	}

}
