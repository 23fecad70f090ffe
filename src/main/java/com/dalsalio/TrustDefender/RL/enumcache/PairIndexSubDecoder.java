package com.dalsalio.TrustDefender.RL.enumcache;

/**
 * Decoder for String data that has been shifted by the first key plus an increasing index,
 * and by the second key.
 */
public class PairIndexSubDecoder extends PairDecoder {
    @Override
    public String decodePair(String input, char key1, final char key2) {
        int tmp[] = new int[input.length()];
        int i = 0;
        for (SimpleCharIterator iterator = new SimpleCharIterator(input); iterator.hasNext(); i++) {
            int val = iterator.nextChar();
            RangeMapper map = RangeMapper.rangeFor(val);
            int direct = map.denormalize(val);
            // shift cipher by our key and an increasing index
            direct = direct - (key1 + i) - key2;
            tmp[i] = map.normalize(direct); // remap
        }
        // Here i is the number of units read.
        return new String(tmp, 0, i);
    }
}
