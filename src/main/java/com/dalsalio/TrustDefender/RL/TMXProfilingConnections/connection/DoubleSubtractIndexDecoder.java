/*
 * Decodes text by moving each char back inside the range that CodePointMapper picks for it, by
 * twice the key plus the char's position. The loop also runs a check on the shared static counters
 * for every char.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

public class DoubleSubtractIndexDecoder extends CipherKeyDecoder {
    public static int increment = 1;
    public static int modulus = 2;
    public static int state = 30;
    public static int expected = 0;

    @Override
    public String decode(String encoded, char key) {
        int[] codePoints = new int[encoded.length()];
        CharCursor charCursor = new CharCursor(encoded);
        int index = 0;
        while (charCursor.hasNext()) {
            int codePoint = charCursor.nextChar();
            CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
            // shift back by twice the key plus the position
            codePoints[index] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + key + index));
            // With the starting values, (1+30)*30 = 930 is even and equals expected 0, so the
            // branch is skipped. The branch only writes the statics and never changes the decoded
            // text.
            int i = state;
            if ((increment + i) * i % modulus != expected) {
                state = ten();
                expected = ten();
            }
            index++;
        }
        return new String(codePoints, 0, index);
    }

    /**
     * Supplies the value 10 that the state check assigns.
     */
    public static int ten() {
        return 10;
    }
}
