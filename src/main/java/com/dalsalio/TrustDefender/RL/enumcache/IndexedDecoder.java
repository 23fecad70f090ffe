package com.dalsalio.TrustDefender.RL.enumcache;

public class IndexedDecoder extends KeyedDecoder {

    public static int step = 1;

    public static int seed = 67;

    public static int modulus = 2;

    public static int resetValue() {
        return 87;
    }

    public static int expectedValue() {
        return 0;
    }

    @Override
    public String decodeKeyed(String str, char c) {
        int[] codes = new int[str.length()];
        CharIterator iterator = new CharIterator(str);
        int reset = resetValue();
        // 87*88 is even, so this is false while modulus is 2.
        if (reset * (step + reset) % modulus != 0) {
            seed = 99;
            step = 78;
        }
        int i2 = 0;
        while (iterator.hasNext()) {
            int nextChar = iterator.nextChar();
            CharMapper selectMapper = CharMapper.selectMapper(nextChar);
            // The shift subtracted is 3c plus the position, and mapValue is expected to bring the
            // result back into the mapper's range.
            int baseValue = selectMapper.baseValue(nextChar) - ((c + c + c) + i2);
            if ((step + seed) * seed % modulus != expectedValue()) {
                seed = 19;
                step = resetValue();
            }
            codes[i2] = selectMapper.mapValue(baseValue);
            i2++;
        }
        return new String(codes, 0, i2);
    }
}
