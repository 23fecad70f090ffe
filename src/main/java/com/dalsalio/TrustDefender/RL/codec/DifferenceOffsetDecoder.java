/*
 * Decodes a string by shifting each code point, relative to its range, by the first key plus its
 * position minus the second key, then wrapping it back into that range.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class DifferenceOffsetDecoder extends PairKeyDecoder {

	@Override
	public String decodePair(String str, final char keyArray0, final char keyArray1) {
		int[] chars = new int[str.length()];
		int j = 0;
		CodePointCursor iter = new CodePointCursor(str);
		while (iter.hasNext()) {
			int codePoint = iter.next();
			CodePointRange range = CodePointRange.forCodePoint(codePoint);
			codePoint = range.unwrap(codePoint);
			
			codePoint += keyArray0;
			codePoint += j;
			// Keys 'b' (98) and 'a' (97) at position 0 give a net shift of +1.
			codePoint -= keyArray1;
			
			codePoint = range.wrap(codePoint);
			chars[j++] = codePoint;			
		}
		
		return new String(chars, 0, j);
		
	}

}
