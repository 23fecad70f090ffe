package com.dalsalio.TrustDefender.RL.enumcache;

public class AddPairDecoder extends PairDecoder {
    @Override
    public String decodePair(String str, char c, char c2) {
        int[] codes = new int[str.length()];
        int i = 0;
        SimpleCharIterator iterator = new SimpleCharIterator(str);
        while (iterator.hasNext()) {
            int nextChar = iterator.nextChar();
            RangeMapper rangeFor = RangeMapper.rangeFor(nextChar);
            // c2 is added on top of the positional shift c+i, then wrapped back into the range.
            codes[i] = rangeFor.normalize((rangeFor.denormalize(nextChar) + (c + i)) + c2);
            i++;
        }
        return new String(codes, 0, i);
    }
}
