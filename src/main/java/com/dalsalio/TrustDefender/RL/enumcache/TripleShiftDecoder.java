package com.dalsalio.TrustDefender.RL.enumcache;

/**
 * Decodes data that has been shifted by three times the key plus the character index.
 */
public class TripleShiftDecoder extends SingleKeyDecoder {
    @Override
    public String decode(String input, char key) {
        int tmp[] = new int[input.length()];
        int i = 0;
        for (SimpleCharIterator iterator = new SimpleCharIterator(input); iterator.hasNext(); i++) {
            int val = iterator.nextChar();
            RangeMapper map = RangeMapper.rangeFor(val);
            int direct = map.denormalize(val);
            // shift cipher
            direct = direct - ((key + key + key) + i);
            tmp[i] = map.normalize(direct); // remap
        }
        // Here i is the number of units read.
        return new String(tmp, 0, i);
    }
}
