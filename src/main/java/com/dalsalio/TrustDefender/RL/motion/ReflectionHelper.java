/*
 * On first use, builds a list of six one-key decoders and a list of four two-key decoders, and
 * shuffles each with a Random seeded from seed. A string is decoded by the decoder at the list
 * position given by the last char argument. A failure of any kind becomes an empty string, and the
 * public entry points intern the result.
 */
package com.dalsalio.TrustDefender.RL.motion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class ReflectionHelper {
    public static boolean needsInit = true;
    private static ArrayList<DualKeyDecoder> pairDecoders;
    private static int seed = 113;
    private static ArrayList<SingleKeyDecoder> singleDecoders;

    private static synchronized void ensureInitialized() {
        synchronized (ReflectionHelper.class) {
            // The flag is cleared inside the class lock, so concurrent first calls build the lists
            // only once.
            if (needsInit) {
                needsInit = false;
                singleDecoders = new ArrayList<>(7);
                pairDecoders = new ArrayList<>(4);
                singleDecoders.add(new ReverseShiftDecoder());
                singleDecoders.add(new DoubleKeyMinusDecoder());
                singleDecoders.add(new DoubleKeyPlusDecoder());
                singleDecoders.add(new ShiftedStringDecoder());
                singleDecoders.add(new TripleKeyMinusDecoder());
                singleDecoders.add(new TripleKeyPlusDecoder());
                pairDecoders.add(new ReverseShiftMinusDecoder());
                pairDecoders.add(new ShiftMinusStringDecoder());
                pairDecoders.add(new ReverseShiftPlusDecoder());
                pairDecoders.add(new ShiftPlusStringDecoder());
                // The seeded shuffle gives a fixed decoder order for a given seed.
                Collections.shuffle(singleDecoders, new Random(seed));
                Collections.shuffle(pairDecoders, new Random(seed));
            }
        }
    }

    public static String decodeSingleInterned(String str, char c, char c2) {
        return decodeSingleOrEmpty(str, c, c2).intern();
    }

    public static String decodePairInterned(String str, char c, char c2, char c3) {
        return decodePairOrEmpty(str, c, c2, c3).intern();
    }

    private static String decodePairOrEmpty(String str, char c, char c2, char c3) {
        ensureInitialized();
        try {
            // Valid positions are 0 to 3; a larger c3 throws, which returns the empty string.
            return pairDecoders.get(c3).decode(str, c, c2);
        } catch (Exception unused) {
            return "";
        }
    }

    private static String decodeSingleOrEmpty(String str, char c, char c2) {
        ensureInitialized();
        try {
            return singleDecoders.get(c2).decode(str, c);
        } catch (Exception unused) {
            return "";
        }
    }

    public static void setSeed(int i) {
        // Out-of-range seeds fall back to 0, so 129 and -1 both store 0, while 128 is kept.
        if (i > 128 || i < 0) {
            i = 0;
        }
        seed = i;
    }
}
