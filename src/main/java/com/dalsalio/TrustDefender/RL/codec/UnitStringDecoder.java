/*
 * Decodes a string by shifting each code point, within the range chosen by CodePointMapper, up by
 * three times the key plus its position; shared static fields feed per-code-point checks that
 * leave the output unchanged.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class UnitStringDecoder extends StringResolver {

    public static int unit = 1;
    public static int checkState;
    public static int factor = 64;
    public static int modulus = 2;
    
    public static int unitValue() {
    	return 1;
    }
    
    public static int maskValue() {
    	return 63;
    }
    
	@Override
	public String decodeString(String str, final char keyArray0) {
		int[] chars = new int[str.length()];
		int j = 0;
		CodePointIterator iter = new CodePointIterator(str);
		while (iter.hasNext()) {
			int codePoint = iter.next();
			// Consistency checks on the shared static state; they do not affect the result
			int currentFactor = factor;
			// The second check uses values read before the first check could reset factor;
			// initially both products (65*64 and 64*65) are even, so neither branch runs.
			int currentUnit = unit;
			if ((factor + unitValue())*(factor) % modulus != checkState ) {
				factor = 54;
				checkState = 37;
			}
			if ((currentFactor * (currentUnit + currentFactor)) % modulus != 0){
				factor = 54;
				unit = maskValue();
			}
			CodePointMapper range = CodePointMapper.forCodePoint(codePoint);
			codePoint = range.unwrap(codePoint);
			// Key 2 at position 4 adds 10 before wrapping.
			codePoint += keyArray0 + keyArray0 + keyArray0 + j;
			codePoint = range.wrap(codePoint);
			chars[j++] = codePoint;			
		}
		
		return new String(chars, 0, j);
				
	}

}
