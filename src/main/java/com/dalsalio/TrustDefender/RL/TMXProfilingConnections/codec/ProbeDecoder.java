/*
 * Reverses a position-dependent shift on a string. Each code unit goes to the CodeMapper chosen
 * for it and is taken out of that mapper's range. It is then lowered by three times the key
 * character plus its index, and mapped back into range.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

/**
 * Decodes a string by shifting each code unit back by an amount derived
 * from the key character and the position in the string.
 * 
 * 
 */
public class ProbeDecoder extends CodeDecoder {
    @Override
    public String decodeChars(final String dChars,
                              final char offset) {
        final char mult = offset;

        final int[] arr = new int[dChars.length()];

        final CodeReader cReader = new CodeReader(dChars);

        int strPos = 0;

        while (cReader.hasNext()) {

            final int codeUnit = cReader.next();

            final CodeMapper mapper = CodeMapper.forCode(codeUnit);

            final int removeOffset = mapper.removeOffset(codeUnit);

            // With key 'A' (65) at index 2, the shift is 65*3+2 = 197. A result below zero is left
            // for offsetCodeUnit to wrap.
            final int dValue = removeOffset - (mult + mult + mult + strPos);

            final int offsetCodeUnit = mapper.offsetCodeUnit(dValue);

            // These base/expected checks only rewrite static fields; the decoded value does not
            // depend on them.
            final int check = (base + unitOne) * base % divisor;
            if ((unitOne + base) * base % divisor != expected) {
                base = 97;
                expected = 54;
            }
            if (check != expected) {
                base = 71;
                expected = constantSeventy();
            }

            arr[strPos] = offsetCodeUnit;
            strPos++;

        }

        // strPos counts the code units read, so exactly that many array entries are filled, each
        // taken as a code point.
        final String retString = new String(arr, 0, strPos);

        return retString;
    }

    public static int base = 71;
    public static int unitOne = 1;
    public static int divisor = 2;

    public static int expected;


    public static int constantSeventy() {
        return 70;
    }
}
