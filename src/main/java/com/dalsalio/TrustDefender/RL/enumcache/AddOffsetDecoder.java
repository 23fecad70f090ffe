package com.dalsalio.TrustDefender.RL.enumcache;

public class AddOffsetDecoder extends SingleDecoder {
    @Override
    public String decode(String str, char c) {
        // The buffer is sized by chars. It is always large enough because each iteration consumes
        // at least one char.
        int[] codes = new int[str.length()];
        int i = 0;
        SimpleCharIterator iterator = new SimpleCharIterator(str);
        while (iterator.hasNext()) {
            int nextChar = iterator.nextChar();
            RangeMapper rangeFor = RangeMapper.rangeFor(nextChar);
            // Character i is shifted by c+i inside its range, so equal input chars decode
            // differently by position.
            codes[i] = rangeFor.normalize(rangeFor.denormalize(nextChar) + (c + i));
            i++;
        }
        return new String(codes, 0, i);
    }
}
