package com.dalsalio.TrustDefender.RL.enumcache;

public class TripleAddDecoder extends SingleDecoder {
    @Override
    public String decode(String str, char c) {
        int[] codes = new int[str.length()];
        int i = 0;
        SimpleCharIterator iterator = new SimpleCharIterator(str);
        while (iterator.hasNext()) {
            int nextChar = iterator.nextChar();
            RangeMapper rangeFor = RangeMapper.rangeFor(nextChar);
            // The added shift is 3c+i, then wrapped into the range by normalize.
            codes[i] = rangeFor.normalize(rangeFor.denormalize(nextChar) + ((c + c + c) + i));
            i++;
        }
        return new String(codes, 0, i);
    }
}
