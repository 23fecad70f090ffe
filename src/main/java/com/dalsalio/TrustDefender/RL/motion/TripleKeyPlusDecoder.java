/*
 * Shifts each code point forward by 3c + i within its category, where i is its position in the
 * result.
 */
package com.dalsalio.TrustDefender.RL.motion;

public class TripleKeyPlusDecoder extends SingleKeyDecoder {
    @Override // com.dalsalio.TrustDefender.RL.motion.SingleKeyDecoder
    public String decode(String str, char c) {
        int[] codePoints = new int[str.length()];
        CodePointIterator iterator = new CodePointIterator(str);
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CodePointCategory category = CodePointCategory.forCodePoint(codePoint);
            // With c = 2, position 0 moves forward 6 offsets and position 4 moves forward 10.
            codePoints[i] = category.fromOffset(category.toOffset(codePoint) + (c + c + c + i));
            i++;
        }
        return new String(codePoints, 0, i);
    }
}
