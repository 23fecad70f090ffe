/*
 * Decodes a string one code point at a time, shifting each one within the range of the mapper that
 * CharMapper.forValue picks for it, by three times the key plus its position. The public static
 * fields are shared state that decode tests and may overwrite, but the output never reads them.
 */
package com.dalsalio.TrustDefender.RL.enumcache;

public class CharStringDecoder
        extends KeyedDecoder {
    public static int checkValue;
    public static int modulus;
    public static int seedA;
    public static int unitValue;

    static {
        CharStringDecoder.seedA = 82;
        CharStringDecoder.modulus = 2;
        CharStringDecoder.checkValue = 0;
        CharStringDecoder.unitValue = 1;
    }

    @Override
    public String decode(String input, char key) {
        int[] codePoints;
        try {
            codePoints = new int[input.length()];
            CharIterator iterator = new CharIterator(input);
            int index = 0;
            while (true) {
                if (iterator.hasNext()) {
                    {
                        int codePoint = iterator.nextChar();
                        CharMapper mapper = CharMapper.forValue(codePoint);
                        int offset = mapper.toOffset(codePoint);
                        // key is a char, so this int sum stays below 196606 plus index. Example
                        // with ModularCodec, key 1 and 'a' (97) at index 0: offset 96 plus shift 3
                        // is 99, which fromOffset maps to 100, 'd'.
                        int shift = key + key + key + index;
                        // State updates only; the decoded text does not depend on them.
                        if ((CharStringDecoder.seedA + CharStringDecoder.seedValueOne()) * CharStringDecoder.seedA
                                % CharStringDecoder.modulus != CharStringDecoder.checkValue) {
                            // Reached only if checkValue is nonzero, because with modulus 2 the
                            // product (seedA + 1) * seedA of consecutive ints is even. 23 * 24 is
                            // even as well, so the inner branch is skipped.
                            int seed = CharStringDecoder.seedValueThree();
                            CharStringDecoder.seedA = seed;
                            CharStringDecoder.checkValue = 2;
                            if (seed * (CharStringDecoder.unitValue + seed)
                                    % CharStringDecoder.seedValueTwo() != 0) {
                                CharStringDecoder.seedA = CharStringDecoder.seedValueThree();
                                CharStringDecoder.checkValue = CharStringDecoder.seedValueThree();
                            }
                        }

                        codePoints[index] = mapper.fromOffset(offset + shift);
                        ++index;
                        continue;
                    }
                }

                // Only the index slots actually filled are used, so an iteration shorter than the
                // char count gives a shorter string.
                return new String(codePoints, 0, index);
            }
        } catch (Exception e) {
            // The exception is rethrown unchanged; a null input already fails at input.length()
            // with NullPointerException.
            throw e;
        }
    }

    public static int seedValueOne() {
        return 1;
    }

    public static int seedValueThree() {
        return 23;
    }

    public static int seedValueTwo() {
        return 2;
    }
}
