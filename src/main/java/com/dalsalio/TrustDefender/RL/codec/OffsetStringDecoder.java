/*
 * Decodes a string by passing each code unit through the mapper chosen for it and shifting it
 * forward by twice the selector plus the unit's index. The output depends only on the input and
 * selector, not on the static counters the loop changes. The result holds one code point per unit
 * read.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class OffsetStringDecoder extends StringResolver {
    public static int stateL = 1;
    public static int stateM = 0;
    public static int stateModulusF = 2;
    public static int stateN = 27;

    public static int guardValue6() {
        return 12;
    }

    public static int guardOne() {
        return 1;
    }

    public static int guardDivisor3() {
        return 2;
    }

    @Override
    public String decodeString(String encoded, char selector) {
        // Sized by the input length; only the first cnt entries are filled and used.
        int[] chars = new int[encoded.length()];
        CodePointIterator iter = new CodePointIterator(encoded);
        int cnt = 0;
        while (iter.hasNext()) {
            int sourceChar = iter.nextCodeUnit();
            CodePointMapper mapper = CodePointMapper.forCodePoint(sourceChar);
            // Each position is shifted forward by twice the selector plus its index.
            chars[cnt] = mapper.encode(mapper.decode(sourceChar) + selector + selector + cnt);
            int i = stateN;
            if (i * (guardOne() + i) % stateModulusF != 0) {
                stateN = guardValue6();
                stateModulusF = guardValue6();
            }
            int cnt2 = cnt + 1;
            cnt = cnt2;
            if ((guardValue6() + stateL) * guardValue6() % guardDivisor3() != stateM) {
                stateN = guardValue6();
                stateM = 8;
            }
        }
        // The count written, not the array length, bounds the string.
        return new String(chars, 0, cnt);
    }
}
