/*
 * Decodes a string with one key by shifting each code point forward within its mapper's range by
 * the key plus its position; CharStringDecoder counts the key three times instead. The public
 * static fields are tested before and after each character and may be overwritten, and the output
 * comes only from the mappers.
 */
package com.dalsalio.TrustDefender.RL.enumcache;

public class StepStringDecoder
        extends KeyedDecoder {
    public static int checkValue;
    public static int modulus;
    public static int seedA;

    static {
        StepStringDecoder.seedA = 68;
        StepStringDecoder.modulus = 2;
        StepStringDecoder.checkValue = 0;
    }

    @Override
    public String decode(String input, char key) {
        int[] codePoints;
        try {
            // As in the other decoders, there is one slot per input char, trimmed to index on
            // return.
            codePoints = new int[input.length()];
            CharIterator iterator = new CharIterator(input);
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                // State updates only; the decoded text does not depend on them.
                if (StepStringDecoder.seedA * (StepStringDecoder.unitValue() + StepStringDecoder.seedA)
                        % StepStringDecoder.modulus != 0) {
                    StepStringDecoder.seedA = StepStringDecoder.seedValue29();
                    StepStringDecoder.checkValue = StepStringDecoder.seedValue29();
                }

                int codePoint = iterator.nextChar();
                CharMapper mapper = CharMapper.forValue(codePoint);
                // Example with ModularCodec and key 2: "aa" gives offsets 96 + 2 and 96 + 3, which
                // map to 99 and 100, so the result is "cd".
                int shifted = mapper.toOffset(codePoint) + (key + index);
                codePoints[index] = mapper.fromOffset(shifted);
                ++index;

                if ((StepStringDecoder.seedA + StepStringDecoder.unitValue()) * StepStringDecoder.seedA
                        % StepStringDecoder.modulus != StepStringDecoder.checkValue) {
                    StepStringDecoder.seedA = 65;
                    StepStringDecoder.checkValue = 7;
                }
            }

            return new String(codePoints, 0, index);
        } catch (Exception e) {
            // The exception is rethrown unchanged; a null input already fails at input.length().
            throw e;
        }
    }

    public static int seedValue29() {
        return 29;
    }

    public static int unitValue() {
        return 1;
    }
}
