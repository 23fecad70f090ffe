package com.dalsalio.TrustDefender.RL.enumcache;

public class DoubleSubtractDecoder extends SingleDecoder {
    @Override
    public String decode(String str, char c) {
        int[] codes = new int[str.length()];
        int i = 0;
        SimpleCharIterator iterator = new SimpleCharIterator(str);
        while (iterator.hasNext()) {
            int nextChar = iterator.nextChar();
            RangeMapper rangeFor = RangeMapper.rangeFor(nextChar);
            // The subtracted shift is 2c+i. The result can go negative, and normalize wraps it
            // back into the range.
            codes[i] = rangeFor.normalize(rangeFor.denormalize(nextChar) - ((c + c) + i));
            i++;
        }
        return new String(codes, 0, i);
    }
}
