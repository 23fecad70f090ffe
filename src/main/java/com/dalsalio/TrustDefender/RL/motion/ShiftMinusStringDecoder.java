/*
 * Shifts each code point by c + i - c2 within its category, where i is its position in the result.
 */
package com.dalsalio.TrustDefender.RL.motion;

public class ShiftMinusStringDecoder extends DualKeyDecoder {
    @Override // com.dalsalio.TrustDefender.RL.motion.DualKeyDecoder
    public String decode(String str, char c, char c2) {
        int[] codePoints = new int[str.length()];
        CodePointIterator iterator = new CodePointIterator(str);
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CodePointCategory category = CodePointCategory.forCodePoint(codePoint);
            // With c = 5 and c2 = 2, position 0 moves forward 3 offsets and position 4 moves
            // forward 7.
            codePoints[i] = category.fromOffset(category.toOffset(codePoint) + (c + i) - c2);
            i++;
        }
        return new String(codePoints, 0, i);
    }
}
