/*
 * Decodes a string by shifting each code point, within the range chosen by CodePointMapper, down
 * by both keys plus its position, then wrapping it back; shared static fields feed checks that
 * leave the output unchanged.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class StatefulPairDecoder extends PairDecoder {

    public static int seed = 78;
    public static int modulus = 2;
    public static int expected = 0;
    public static int increment = 1;
    
	@Override
	public String decodePair(String str, final char keyArray0, final char keyArray1) {
		int[] chars = new int[str.length()];
		// Consistency check on the shared static state; does not affect the result
		if (((seed + increment) * seed) % modulus != expected){
			seed = defaultSeed();
			expected = 86;
		}
			

		int j = 0;
		CodePointIterator iter = new CodePointIterator(str);
		while (iter.hasNext()) {
			int codePoint = iter.next();
			CodePointMapper range = CodePointMapper.forCodePoint(codePoint);
			codePoint = range.unwrap(codePoint);
			// Keys 'a' (97) and 'b' (98) at position 1 subtract 196 in total.
			codePoint -= keyArray0 + j;
	        codePoint -= keyArray1;
	        
	        if (((seed + increment) * seed) % modulus != expected){
	        	seed = defaultSeed();
	        	expected = defaultSeed(); 
	        }
	        
			codePoint = range.wrap(codePoint);
			chars[j++] = codePoint;			
		}
		return new String(chars, 0, j);
		
	}
	
	public static int defaultSeed() {	
		return 39+10;
	}

}
