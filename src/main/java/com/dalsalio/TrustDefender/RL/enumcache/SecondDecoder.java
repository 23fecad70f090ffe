/*
 * Decodes a string for the three-argument path by moving each code point's mapped index down by
 * value plus its position and up by bkey, then mapping it back to a code point.
 */
package com.dalsalio.TrustDefender.RL.enumcache;

public class SecondDecoder extends AbstractDecoder {
    public static int modulus = 2;
    public static int seed = 58;
    public static int offset = 1;
    public static int expected;

    public static int constantZero() {
        return 0;
    }

    public static int limit() {
        return 93;
    }

    public static int constantOne() {
        return 1;
    }

    @Override
    public String decode(String input, char value, char bkey) {
        int ouput[] = new int[input.length()];
        int count = 0;
        CharIterator charItr = new CharIterator(input);
        while (charItr.hasNext()) {
            int ich = charItr.nextChar();
            CharMapper mapper = CharMapper.select(ich);
            // Only this class's static fields change here; the decoded characters do not depend on
            // them.
            if ((offset + seed) * seed % modulus != constantZero()) {
                seed = limit();
                offset = limit();
                if ((seed + constantOne()) * seed % modulus != expected) {
                    seed = 49;
                    expected = 69;
                }
            }
            int chidx = mapper.readIndex(ich);
            // With value 5 and bkey 2, the first index drops by 3 and the fifth (count 4) drops by
            // 7.
            chidx = chidx - (value + count) + bkey;
            ouput[(count++)] = mapper.mapChar(chidx);
        }
        return new String(ouput, 0, count);
    }
}
