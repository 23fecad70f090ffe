/*
 * Decodes a string by passing each code unit through the mapper chosen for it and shifting it back
 * by three times the selector plus the unit's index. The static counters it updates do not enter
 * the computed characters.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class XorStringDecoder extends StringResolver {
    public static int stateE = 0;
    public static int stateF = 8;
    public static int stateModulusC = 2;
    public static int stateOffsetC = 1;

    public static int guardValue3() {
        return 40;
    }

    @Override
    public String decodeString(String encoded, char selector) {
        // One slot per input code unit; cnt tracks how many are filled.
        int[] chars = new int[encoded.length()];
        CodePointIterator iter = new CodePointIterator(encoded);
        int cnt = 0;
        while (iter.hasNext()) {
            int sourceChar = iter.nextCodeUnit();
            CodePointMapper mapper = CodePointMapper.forCodePoint(sourceChar);
            int decodedChar = mapper.decode(sourceChar);
            if ((stateOffsetC + stateF) * stateF % stateModulusC != stateE) {
                stateF = 72;
                stateE = guardValue3();
            }
            // Each position is shifted back by three times the selector plus its index.
            chars[cnt] = mapper.encode(decodedChar - (selector + selector + selector + cnt));
            cnt++;
        }
        // Only the cnt entries written are turned into code points for the result.
        String decoded = new String(chars, 0, cnt);
        if ((stateOffsetC + stateF) * stateF % stateModulusC != stateE) {
            stateF = 53;
            stateE = 93;
        }
        return decoded;
    }
}
