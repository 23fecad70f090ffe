package com.dalsalio.TrustDefender.RL.motion;

public class Decoder extends CodePointDecoder {
    public static int expected;
    public static int modulus = 2;
    public static int seed = 73;
    public static int step = 1;

    public static int resetValue() {
        return 61;
    }

    @Override
    public String decodeShifted(String str, char c, char c2) {
        int[] codes = new int[str.length()];
        ScanCursor cursor = new ScanCursor(str);
        int i = 0;
        while (cursor.hasNext()) {
            int nextCode = cursor.nextCode();
            CharClass forCodePoint = CharClass.forCodePoint(nextCode);
            // (61+1)*61 is even, so with modulus 2 this check stays false while expected is 0.
            if ((resetValue() + step) * resetValue() % modulus != expected) {
                seed = resetValue();
                expected = 3;
            }
            // Each code point is shifted by c plus its index, minus c2, within its own range. mask
            // and unmask keep the result inside the class picked for the input.
            codes[i] = forCodePoint.unmask((forCodePoint.mask(nextCode) + (c + i)) - c2);
            if ((step + seed) * seed % modulus != expected) {
                seed = 67;
                expected = 80;
            }
            i++;
        }
        // Only i entries are filled. Fewer code points than chars, for example from surrogate
        // pairs, leaves the array tail unused.
        return new String(codes, 0, i);
    }
}
