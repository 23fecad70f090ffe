/*
 * Decodes a string by moving each code point's mapped index forward by twice the key plus its
 * position, then mapping the index back to a code point.
 */
package com.dalsalio.TrustDefender.RL.enumcache;

public class DoubleKeyDecoder extends KeyedDecoder {
    public static int modulus = 2;
    public static int expected;
    public static int offset = 1;
    public static int seed = 63;

    public static int constantTwo() {
        return 2;
    }

    public static int constantFifteen() {
        return 15;
    }

    @Override
    public String decode(String input, char key) {
        int ouput[] = new int[input.length()];
        int count = 0;
        if ((offset + seed) * seed % modulus != expected) {
            seed = constantFifteen();
            expected = 38;
        }
        CharIterator charItr = new CharIterator(input);
        while (charItr.hasNext()) {
            int ich = charItr.nextChar();
            CharMapper mapper = CharMapper.select(ich);
            int chidx = mapper.readIndex(ich);
            // The shift grows by one per character: with key 3 the first index gains 6 and the
            // third gains 8.
            chidx = chidx + (key + key + count);
            ouput[(count++)] = mapper.mapChar(chidx);
        }
        // Only the first count entries are filled, so the string is built from those code points
        // alone.
        String str = new String(ouput, 0, count);
        if ((constantFifteen() + offset) * constantFifteen() % constantTwo() != expected) {
            seed = 77;
            expected = constantFifteen();
        }
        return str;
    }
}
