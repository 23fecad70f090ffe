/*
 * Decodes a string with two keys by shifting each code point backward within its mapper's range by
 * key plus extraKey plus its position. This subtracts the same terms that KeyedStringDecoder adds.
 * Its public static fields only feed the tests in and before the loop.
 */
package com.dalsalio.TrustDefender.RL.enumcache;

public class PairedStringDecoder
        extends DualKeyDecoder {
    public static int checkValue;
    public static int modulus;
    public static int seedA;
    public static int unitValue;

    static {
        PairedStringDecoder.seedA = 44;
        PairedStringDecoder.modulus = 2;
        PairedStringDecoder.checkValue = 0;
        PairedStringDecoder.unitValue = 1;
    }

    public static int seedValue21() {
        return 21;
    }

    public static int seedValueOne() {
        return 1;
    }

    @Override
    public String decode(String input, char key, char extraKey) {
        int[] codePoints;
        try {
            // There is one slot per char of input, and the returned string keeps only the index
            // entries that were filled.
            codePoints = new int[input.length()];
            CharIterator iterator = new CharIterator(input);
            // State updates only; the decoded text does not depend on them.
            if (PairedStringDecoder.seedA * (PairedStringDecoder.unitValue + PairedStringDecoder.seedA)
                    % PairedStringDecoder.modulus != 0) {
                // Skipped while modulus is 2, since seedA * (seedA + 1) is always even; the start
                // value 44 gives 1980.
                PairedStringDecoder.seedA = 13;
                PairedStringDecoder.checkValue = 72;
            }

            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                int codePoint = iterator.nextChar();
                CharMapper mapper = CharMapper.forValue(codePoint);
                // The difference can be negative, so fromOffset has to wrap it back into range, as
                // ModularCodec's does. Example: 'a' at index 0 with key 1 and extraKey 2 gives 96
                // - 1 - 2 = 93, which maps to 94, '^'.
                int offset = mapper.toOffset(codePoint) - (key + index) - extraKey;
                if ((PairedStringDecoder.seedA + PairedStringDecoder.seedValueOne()) * PairedStringDecoder.seedA
                        % PairedStringDecoder.modulus != PairedStringDecoder.checkValue) {
                    PairedStringDecoder.seedA = PairedStringDecoder.seedValue21();
                    PairedStringDecoder.checkValue = 41;
                }

                codePoints[index] = mapper.fromOffset(offset);
                ++index;
            }

            return new String(codePoints, 0, index);
        } catch (Exception e) {
            throw e;
        }
    }
}
