/*
 * Decodes a string with two keys: each code point is shifted forward within its mapper's range by
 * key plus extraKey plus its position, so later characters move further. The public static fields
 * are shared counters that decode tests and sometimes overwrites, and they take no part in the
 * result.
 */
package com.dalsalio.TrustDefender.RL.enumcache;

public class KeyedStringDecoder
        extends DualKeyDecoder {
    public static int checkValue;
    public static int modulus;
    public static int seedA;
    public static int unitValue;

    static {
        KeyedStringDecoder.seedA = 9;
        KeyedStringDecoder.unitValue = 1;
        KeyedStringDecoder.modulus = 2;
        KeyedStringDecoder.checkValue = 0;
    }

    @Override
    public String decode(String input, char key, char extraKey) {
        int[] codePoints;
        try {
            codePoints = new int[input.length()];
            CharIterator iterator = new CharIterator(input);
            // State updates only; the decoded text does not depend on them.
            if (KeyedStringDecoder.seedA * (KeyedStringDecoder.unitValue + KeyedStringDecoder.seedA)
                    % KeyedStringDecoder.modulus != 0) {
                // Reached only when seedA * (seedA + 1) is odd, which a product of consecutive
                // ints never is while modulus is 2. The start value 9 gives 90, so this branch is
                // skipped.
                KeyedStringDecoder.seedA = 51;
                KeyedStringDecoder.checkValue = KeyedStringDecoder.seedValue57();
            }

            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                int codePoint = iterator.nextChar();
                CharMapper mapper = CharMapper.forValue(codePoint);
                int offset = mapper.toOffset(codePoint);
                if ((KeyedStringDecoder.unitValue + KeyedStringDecoder.seedA) * KeyedStringDecoder.seedA
                        % KeyedStringDecoder.modulus != KeyedStringDecoder.checkValue) {
                    KeyedStringDecoder.seedA = KeyedStringDecoder.seedValue57();
                    KeyedStringDecoder.checkValue = KeyedStringDecoder.seedValue57();
                }

                // Example with ModularCodec, key 1, extraKey 2 and 'a' at index 1: offset 96 plus
                // 1 + 1 + 2 gives 100, and fromOffset turns that into 101, 'e'.
                int shifted = offset + (key + index) + extraKey;
                codePoints[index] = mapper.fromOffset(shifted);
                ++index;
            }

            // The result keeps only the filled slots of the array, which is sized by char count.
            return new String(codePoints, 0, index);
        } catch (Exception e) {
            throw e;
        }
    }

    public static int seedValue57() {
        return 57;
    }
}
