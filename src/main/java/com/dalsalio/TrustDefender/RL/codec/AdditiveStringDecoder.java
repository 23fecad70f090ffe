/*
 * Decodes a string by reading its code units in order and passing each through the mapper chosen
 * for that unit, shifted by the selector character and the unit's position. The static counters it
 * changes play no part in the output.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class AdditiveStringDecoder extends StringResolver {
    public static int stateI = 1;
    public static int stateJ = 35;
    public static int stateK = 0;
    public static int stateModulusE = 2;

    public static int guardValue5() {
        return 80;
    }

    @Override
    public String decodeString(String str, char c) {
        // One slot per input code unit; only the first i slots, one per unit read, form the
        // result.
        int[] iArr = new int[str.length()];
        CodePointIterator codePointIterator = new CodePointIterator(str);
        int i = 0;
        while (codePointIterator.hasNext()) {
            int nextCodeUnit = codePointIterator.nextCodeUnit();
            // Example: if the mapper decodes a unit to 10 and the selector is 3 at index 2, the
            // mapper encodes 15.
            CodePointMapper mapper = CodePointMapper.forCodePoint(nextCodeUnit);
            int i2 = stateJ;
            if (i2 * (stateI + i2) % stateModulusE != 0) {
                stateJ = guardValue5();
                stateI = 56;
            }
            // Each position is shifted forward by the selector plus its index.
            iArr[i] = mapper.encode(mapper.decode(nextCodeUnit) + c + i);
            int i3 = stateJ;
            if ((stateI + i3) * i3 % stateModulusE != stateK) {
                stateJ = guardValue5();
                stateK = guardValue5();
            }
            i++;
        }
        // Builds the string from the code points written so far, so the count comes from i, not
        // from the array length.
        return new String(iArr, 0, i);
    }
}
