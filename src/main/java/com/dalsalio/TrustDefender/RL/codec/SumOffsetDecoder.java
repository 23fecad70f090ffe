/*
 * Decodes a string by shifting each code point, relative to its range, up by both keys plus its
 * position, then wrapping it back into that range.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class SumOffsetDecoder extends PairKeyDecoder {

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
			// Keys 'a' (97) and 'b' (98) at position 2 add 197 in total.
			codePoint += keyArray1;
			codePoint = range.wrap(codePoint);
			chars[j++] = codePoint;			
		}
		return new String(chars, 0, j);
		
		
	}

}
