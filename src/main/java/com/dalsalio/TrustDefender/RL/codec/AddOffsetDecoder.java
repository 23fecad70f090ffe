/*
 * Decodes a string by shifting each code point, relative to its range, up by the key plus its
 * position, then wrapping it back into that range.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class AddOffsetDecoder extends SingleKeyDecoder {

	@Override
	public String decode(String str, final char keyCode) {
		// Sized by char count, which is at least the code point count; j tracks how many slots are
		// actually filled.
		int[] chars = new int[str.length()];
		int j = 0;
		CodePointCursor iter = new CodePointCursor(str);
		while (iter.hasNext()) {
			int codePoint = iter.next();
			CodePointRange range = CodePointRange.forCodePoint(codePoint);
			codePoint = range.unwrap(codePoint);
			// Key 3 at position 2 adds 5 before wrapping.
			codePoint += keyCode + j;
			codePoint = range.wrap(codePoint);
			chars[j++] = codePoint;			
		}
		return new String(chars, 0, j);
		
	}

}
