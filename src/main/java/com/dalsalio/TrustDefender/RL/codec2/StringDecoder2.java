/*
 * Moves each code unit's CharMapper base value forward by twice the seed plus its position and
 * encodes it back, returning a string of the collected values. The step fields only drive two
 * checks that leave the output alone.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public class StringDecoder2 extends DecoderBase {
    public static int stepOne = 1;
    public static int stepTwo = 0;
    public static int stepNineteen = 19;
    public static int stepThree = 2;

    public static int getSixty() {
        return 60;
    }

    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }
    
    @Override
    public String decodeChars(String source, final char seed) {
        final int n = source.length();
        final int[] data = new int[n];
        final CharCursor cursor = new CharCursor(source);
        int i = 0;
        while (cursor.hasNext()) {
            final int ch = cursor.next();
            final CharMapper mapping = CharMapper.forCode(ch);
            final int code = mapping.baseOf(ch);
            final int delta = seed + seed + i;
            // Initially (19 + 1) * 19 = 380, and 380 % 2 is 0, equal to stepTwo, so this reset is
            // skipped.
            if ((stepNineteen + getOne()) * stepNineteen % getTwo() != stepTwo) {
                stepNineteen = 0x4d;
                stepTwo = 20;
            }
            data[i++] = mapping.encode(code + delta);
            // 19 * (1 + 19) % 2 is also 0 at the start, so this reset is skipped too.
            if (stepNineteen * (stepOne + stepNineteen) % stepThree != 0) {
                stepNineteen = getSixty();
                stepOne = 69;
            }
        }
        return new String(data, 0, i);
    }
}
