/*
 * Decodes a string by shifting each code point, relative to its range, up by three times the key
 * plus its position, then wrapping it back into that range.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class TripleOffsetDecoder extends SingleKeyDecoder {

	@Override
	public String decode(String str, final char keyArray0) {
		int[] chars = new int[str.length()];
		int j = 0;
		CodePointCursor iter = new CodePointCursor(str);
		while (iter.hasNext()) {
			int codePoint = iter.next();
			CodePointRange range = CodePointRange.forCodePoint(codePoint);
			codePoint = range.unwrap(codePoint);
			// Key 2 at position 4 adds 10 before wrapping.
			codePoint += keyArray0 + keyArray0 + keyArray0 + j;			
			codePoint = range.wrap(codePoint);
			chars[j++] = codePoint;			
		}
		
		return new String(chars, 0, j);
		
	}

}
