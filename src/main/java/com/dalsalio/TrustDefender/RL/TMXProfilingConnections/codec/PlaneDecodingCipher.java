/*
 * Decodes by moving each code point within the range CodeMapper assigns to it: back by the key
 * plus its position, and forward by offsetCheck. The static fields are checked and reassigned
 * around the loop, but they never enter the computed characters.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

public class PlaneDecodingCipher extends PlaneCipher
{
    public static int bias = 0x1;
    public static int state = 0x60;
    public static int checkValue;
    public static int modulus = 0x2;

    public static int mixValue() {
        return 0x4E;
    }

    @Override
    public String decode(String encoded, char keyCheck, char offsetCheck) {
        int[] decoded = new int[encoded.length()];
        int index = 0;

        CodeReader identified = new CodeReader(encoded);

        // With the initial state 0x60, bias 1 and modulus 2, 96*97 is even, so nothing is
        // reassigned here.
        if ((state * (bias + state)) % modulus != 0) {
            state = mixValue();
            bias = mixValue();
        }

        while (identified.hasNext()) {
            int ich = identified.nextCodePoint();
            // The local variable hides the class name, so the static call needs the fully
            // qualified name.
            CodeMapper CodeMapper = com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec.CodeMapper.forCodePoint(ich);
            int offset = CodeMapper.toIndex(ich);

            decoded[index] = CodeMapper.fromIndex(offset - (keyCheck + index) + offsetCheck);

            if ((state * (bias + state)) % modulus != checkValue) {
                state = 0x5B;
                checkValue = mixValue();
            }

            index += 1;
        }

        return new String(decoded, 0, index);
    }
}
