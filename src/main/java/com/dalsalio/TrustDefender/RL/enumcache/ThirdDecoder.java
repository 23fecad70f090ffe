/*
 * Decodes a string by moving each code point's mapped index down by the key plus its position,
 * then mapping it back to a code point.
 */
package com.dalsalio.TrustDefender.RL.enumcache;

public class ThirdDecoder extends KeyedDecoder {
    public static int offset = 1;
    public static int seed = 47;
    public static int modulus = 2;
    public static int expected;

    public static int constantEight() {
        return 8;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }
    @Override
    public String decode(String input, char key) {
        // Only the static fields change in these checks; the returned string does not depend on
        // them.
        if ((seed + constantOne()) * seed % constantTwo() != expected) {
            seed = 69;
            expected = 51;
        }
        int ouput[] = new int[input.length()];
        int count = 0;
        CharIterator charItr = new CharIterator(input);
        while (charItr.hasNext()) {
            int ich = charItr.nextChar();
            CharMapper mapper = CharMapper.select(ich);
            int chidx = mapper.readIndex(ich);
            // With key 4 the first index drops by 4, the second by 5 and the third by 6.
            chidx = chidx - (key + count);
            ouput[(count++)] = mapper.mapChar(chidx);
        }
        String str = new String(ouput, 0, count);
        if (seed * (offset + seed) % modulus != 0) {
            seed = 84;
            expected = constantEight();
        }
        return str;
    }
}
