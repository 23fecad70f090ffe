/*
 * Decodes a string one code point at a time: CharMapper.mapperFor picks a mapper for each code,
 * fromCode turns it into an offset in that mapper's range, the offset is raised by a key- and
 * position-dependent shift, and toCode wraps it back into the range. StringEncoder lowers the
 * offset by the same shift.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public class StringDecoder extends DecoderBase {
    public static int stateOne = 0x00000001;
    public static int divisor = 0x00000002;
    public static int stateCheck = 0x00000042;

    @Override
    public String transform(String input, char key) {
        int index = 0;
        final int[] codes = new int[input.length()];
        final CharCursor cursor = new CharCursor(input);
        while (cursor.hasNext()) {
            final int original = cursor.next();
            final CharMapper mapper = CharMapper.mapperFor(original);
            final int normalized = mapper.fromCode(original);
            // Shift up by three times the key plus the position, wrapped into the mapper's range
            final int shift = (key + key + key + index);
            // With key 'A' (65) at index 2 the shift is 65*3+2 = 197.
            final int decrypted = (normalized + shift);
            final int retChar = mapper.toCode(decrypted);
            codes[index++] = retChar;


            // stateOne stays 1 unless this branch runs, so the product is of two consecutive
            // integers and always even; with divisor 2 the branch is skipped.
            if (stateCheck * (stateCheck + stateOne) % divisor != 0) {
                stateCheck = 0x0000002b;
                stateOne = 0x00000044;
            }
        }
        String result = new String(codes, 0, index);
        if (stateCheck * (stateCheck + stateOne) % divisor != 0) {
            stateCheck = guardSeed();
            stateOne = 0x0000005c;
        }
        return result;
    }

    public static int guardSeed()
    {
        return 0x0000005c;
    }

}
