/*
 * Decodes a string by moving each code point forward c + i places within the range its CharClass
 * covers, where i is its position in the result.
 */
package com.dalsalio.TrustDefender.RL.motion;

public class OffsetStringDecoder extends BaseDecoder {
    public static int checkValue;
    public static int modulus = 2;
    public static int key2 = 47;
    public static int key1 = 1;

    public static int getKeyOffset() {
        return 90;
    }

    @Override // com.dalsalio.TrustDefender.RL.motion.BaseDecoder
    public String decode(String str, char c) {
        // A string's UTF-16 length is at least its code point count, so this array is never too
        // small.
        int[] codePoints = new int[str.length()];
        ScanCursor scanCursor = new ScanCursor(str);
        int i = 0;
        while (scanCursor.hasNext()) {
            int codePoint = scanCursor.nextCodePoint();
            CharClass charClass = CharClass.forCodePoint(codePoint);
            // With c = 10, the third code point moves 12 places. For a HighRange code point,
            // unmask wraps a sum past 65535 back to 2048.
            codePoints[i] = charClass.unmask(charClass.mask(codePoint) + (c + i));
            // Only shuffles the static keys; the decoded value is already computed.
            if ((key1 + key2) * key2 % modulus != checkValue) {
                key2 = 86;
                checkValue = 39;
            }
            if (getKeyOffset() * (key1 + getKeyOffset()) % modulus != 0) {
                key1 = 3;
            }
            i++;
        }
        return new String(codePoints, 0, i);
    }
}
