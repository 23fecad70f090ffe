/*
 * Decodes a string by walking it with ScanCursor and, for each value, masking it through its
 * CharClass, subtracting twice the shift plus the value's position, then unmasking the result.
 */
package com.dalsalio.TrustDefender.RL.motion;

public class CharDecoder extends BaseDecoder {
    public static int seedA = 79;
    public static int seedB = 1;
    public static int modulus = 2;
    public static int checkValue = 0;

    public static int offsetOne() {
        return 1;
    }

    @Override
    public String decodeString(String payload, char shift) {
        int length = payload.length();
        int offset = offsetOne();
        int initialSeed = seedA;
        int initialCheck = checkValue;
        int mixed = (initialSeed + offset) * initialSeed % modulus;
        if ((seedB + initialSeed) * initialSeed % modulus != initialCheck) {
            seedA = 19;
            checkValue = 67;
        }
        if (mixed != initialCheck) {
            seedA = 64;
            checkValue = 61;
        }

        int[] values = new int[length];
        ScanCursor cursor = new ScanCursor(payload);
        int index = 0;
        while (cursor.hasNext()) {
            int charCode = cursor.next();
            CharClass charClass = CharClass.forCodePoint(charCode);
            int masked = charClass.mask(charCode);
            // The subtracted amount grows along the string: with shift 3, index 0 subtracts 6 and
            // index 2 subtracts 8.
            int transformed = masked - (shift + shift + index);
            int decoded = charClass.unmask(transformed);
            values[index] = decoded;
            index++;
        }

        // Only the first index entries were filled, so the string is built from that prefix alone.
        return new String(values, 0, index);
    }
}
