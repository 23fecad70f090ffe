/*
 * Turns an encoded string, key characters and a cipher number into plain text by picking a cipher
 * from one of two lists and returning the interned result. Both lists are built on first use and
 * shuffled by a Random seeded from seed, so a given cipher number selects the same cipher for a
 * given seed. The public entry points go through private helpers that call initialize first and
 * turn any failure into an empty string.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Decodes obfuscated strings with cipher tables shuffled by a fixed seed.
 */
public class CipherStrings {

    /**
     * This is only read inside initialize, so setSeed changes the cipher order only when it is
     * called while needsInit is still true.
     */
    private static int seed = 0x71;

    private static ArrayList<SingleKeyCipher> singleKeyCiphers;
    private static ArrayList<PairCipher> pairKeyCiphers;

    public static boolean needsInit = true;

    private static String decodeWithPair(String string, char armedByte, char unarmedByte, char pairCipherID) {
        String decoded = "";
        initialize();
        try {
            // pairCipherID widens to an int list index; a value of 4 or more throws, and the catch
            // leaves the empty result.
            decoded = pairKeyCiphers.get(pairCipherID).decode(string, armedByte, unarmedByte);
        }
        catch (Exception e) {
            // if there is an error don't process
        }
        return decoded;
    }

    public static void setSeed(int seedValue) {
        // Values outside 0..128 fall back to 0, while 128 itself is kept.
        seed = (seedValue > 128 || seedValue < 0) ? 0 : seedValue;
    }

    private static String decodeWithSingle(String string, char armedByte, char cipherID) {
        String decoded = "";
        initialize();
        try {
            decoded = singleKeyCiphers.get(cipherID).decode(string, armedByte);
        }
        catch (Exception e) {
            // if there is an error don't process
        }
        return decoded;
    }

    public static String decodePair(String string, char armedByte, char unarmedByte, char pairCipherID) {
        return decodeWithPair(string, armedByte, unarmedByte, pairCipherID).intern();
    }

    private static synchronized void initialize() {
        if (needsInit) {
            // The flag is cleared before the lists are filled; because the method is synchronized,
            // concurrent callers wait and then see false.
            needsInit = false;
            singleKeyCiphers = new ArrayList<>(7);
            pairKeyCiphers = new ArrayList<>(4);

            singleKeyCiphers.add(new SubtractKeyCipher());
            singleKeyCiphers.add(new SubtractDoubleKeyCipher());
            singleKeyCiphers.add(new ReverseAddCipher());
            singleKeyCiphers.add(new AddKeyCipher());
            singleKeyCiphers.add(new AddDoubleKeyCipher());
            singleKeyCiphers.add(new AddTripleKeyCipher());

            pairKeyCiphers.add(new OffsetPairCipher());
            pairKeyCiphers.add(new AddKeySubtractCipher());
            pairKeyCiphers.add(new SubtractPairCipher());
            pairKeyCiphers.add(new AddTwoKeyCipher());

            Collections.shuffle(singleKeyCiphers, new Random(seed));
            Collections.shuffle(pairKeyCiphers, new Random(seed));
        }
    }

    public static String decodeSingle(String string, char armedByte, char cipherID) {
        return decodeWithSingle(string, armedByte, cipherID).intern();
    }
}
