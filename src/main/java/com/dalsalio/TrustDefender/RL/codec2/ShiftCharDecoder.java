/*
 * Decodes a string by passing each code unit through CharMapper, moving its base value back by idx
 * plus the position and forward by offset. The static counters are tested and reset along the way,
 * but they never enter tmp or cnt.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public class ShiftCharDecoder extends ShiftDecoderBaseAlt{
    public static int counterA = 1;
    public static int counterB = 1;
    public static int divisor = 2;
    public static int expected = 0;
    
    public static int getNinetyFour() {
        return 94;
    }
    
    @Override
    public String decode(String src, char idx, char offset) {
        int[] tmp = new int[src.length()];
        CharCursor in = new CharCursor(src);
        int cnt = 0;
        while (in.hasNext()) {
            final int val = in.next();
            final CharMapper my = CharMapper.forCode(val);
            final int ncode = my.baseOf(val);
            // With the starting values, 1 * (1 + 1) % 2 is 0, so this branch is skipped.
            if (counterA * (counterB + counterA) % divisor != 0) {
                counterA = 52;
                expected = 79;
            }
            // the index expression increments cnt before the right side reads it
            tmp[cnt++] = my.encode(ncode - (idx + cnt - 1) + offset);
            // Starting values give 2 * 1 % 2 = 0, equal to expected, so no reset happens unless
            // other code has changed the public fields.
            if ((counterB + counterA)*counterA % divisor != expected) {
                counterA = getNinetyFour();
                expected = getNinetyFour();
            }
        }
        return new String(tmp, 0, cnt);
    }
}
