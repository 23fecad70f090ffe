package com.dalsalio.TrustDefender.RL.enumcache;

/**
 * Decoder for a simple two-character keyed shift cypher.
 */
public class DualKeyShiftDecoder extends DualKeyDecoder {
    /**
     * Decodes input value which has been shifted using a simple increasing shift,
     * where the shift depends on the difference of the keys.
     * <p/>
     * Shifts first char by (key1 - key2), second char by (key1 - key2) + 1, etc.
     *
     * @param input The original input string
     * @param key1   The first key character
     * @param key2 The second key character
     * @return decoded data.
     */
    @Override
    public String decode(String input, char key1, final char key2) {
        int tmp[] = new int[input.length()];
        int i = 0;
        // delta is negative when key2 is greater than key1. The remap step then wraps the sum back
        // into the unit's range.
        int delta = key1 - key2;
        for (CharIterator iterator = new CharIterator(input); iterator.hasNext(); i++) {
            int mapped = iterator.nextChar();
            CharMapper map = CharMapper.forChar(mapped);
            mapped = map.unmapChar(mapped);
            // This adds rather than subtracts. With delta 2, unit 0 moves forward by 2 and unit 1
            // by 3.
            mapped = mapped + (delta + i); // shift cipher
            tmp[i] = map.mapChar(mapped); // remap
        }
        return new String(tmp, 0, i);
    }
}
