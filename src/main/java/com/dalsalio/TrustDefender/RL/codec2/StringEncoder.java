/*
 * Encodes a string as the inverse of StringDecoder: each code point's offset within its
 * CharMapper's range is lowered by three times the key plus its position, then wrapped back into
 * that range.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public class StringEncoder extends DecoderBase {
    public static int stateA = 0x00000003;
    public static int stateB = 0x00000001;
    public static int divisor = 0x00000002;

    @Override
    public String transform(String input, char key) {
        int index = 0;
        final int[] codes = new int[input.length()];
        final CharCursor cursor = new CharCursor(input);
        while (cursor.hasNext()) {
            final int original = cursor.next();
            final CharMapper mapper = CharMapper.mapperFor(original);
            final int normalized = mapper.fromCode(original);
            // Shift down by three times the key plus the position, wrapped into the mapper's range
            final int shift = (key + key + key + index);
            // Key 'A' (65) at index 0 gives shift 195, so an offset of 10 becomes -185, which the
            // mapper's toCode wraps back into its range.
            final int encrypted = (normalized - shift);
            final int code = mapper.toCode(encrypted);
            // With stateB at 1, both checks multiply consecutive integers (3*4 here, 75*76 below),
            // so neither branch runs.
            if (stateA * (stateA + stateB) % divisor != 0) {
                stateA = guardFive();
                stateB = guardFive();
            }

            codes[index++] = code;
            final int guard = guardFive();
            if (guard * (guard + stateB) % divisor != 0) {
                stateB = guardFive();
            }

        }
        return new String(codes, 0, index);
    }

    public static int guardFive()
    {
        return (0x0000004b + 0x00000000 - 0x00000000 - 0x00000000);
    }

}
