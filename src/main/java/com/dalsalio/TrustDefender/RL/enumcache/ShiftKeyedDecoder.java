package com.dalsalio.TrustDefender.RL.enumcache;

/**
 * Decoder for a simple single-character keyed shift cypher.
 */
public class ShiftKeyedDecoder extends KeyedDecoder {
    
    /**
     * Decodes input value which has been shifted using a simple increasing shift,
     * where the shift depends on the key.
     * <p/>
     * Shifts first char back by 2k, second char by 2k+1, next by 2k+2, etc.
     *
     * @param input The original input string
     * @param key   The key character
     * @return decoded data.
     */
    @Override
    public String decode(String input, final char key) {
        int tmp[] = new int[input.length()];
        int i = 0;
        for (CharIterator iterator = new CharIterator(input); iterator.hasNext(); i++) {
            int mapped = iterator.nextChar();
            // The mapper is picked for each unit, so every decoded unit stays in the same range as
            // its encoded unit.
            CharMapper map = CharMapper.forChar(mapped);
            mapped = map.unmapChar(mapped);
            // The shift is 2*key plus the position. With key 3, unit 0 moves back by 6, unit 1 by
            // 7, and so on. mapChar wraps any negative result.
            mapped = mapped - (2 * key + (i)); // shift cipher
            tmp[i] = map.mapChar(mapped); // remap
        }
        // Here i equals the number of units read, so an empty input gives an empty string.
        return new String(tmp, 0, i);
    }
}
