package com.dalsalio.TrustDefender.RL.enumcache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class DecoderRegistry {
    private static ArrayList<SingleDecoder> decoders;
    private static ArrayList<PairDecoder> pairDecoders;
    public static boolean initialized = true;
    private static int seed = 82;

    private static String decodeSingle(String str, char c, char c2) {
        ensureInit();
        try {
            // c2 selects a shuffled decoder by index. An index outside the six entries, or any
            // decode failure, yields an empty string instead of throwing.
            return decoders.get(c2).decode(str, c);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The parameter shadows the field. Values outside 0-128 become 0 before storing.
     */
    public static void setSeed(int seed) {
        if (seed > 128 || seed < 0) {
            seed = 0;
        }
        DecoderRegistry.seed = seed;
    }

    private static String decodeDouble(String str, char c, char c2, char c3) {
        ensureInit();
        try {
            return pairDecoders.get(c3).decodePair(str, c, c2);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decodeText(String str, char c, char c2) {
        // Interning makes equal decoded texts share one instance.
        return decodeSingle(str, c, c2).intern();
    }

    /**
     * This runs its body only once. The shuffle uses the seed current at the first decode, so
     * setSeed afterwards does not change the order.
     */
    private static synchronized void ensureInit() {
        if (initialized) {
            initialized = false;
            decoders = new ArrayList<>(7);
            pairDecoders = new ArrayList<>(4);
            decoders.add(new BasicDecoder());
            decoders.add(new DoubleSubtractDecoder());
            decoders.add(new MixedDecoder());
            decoders.add(new AddOffsetDecoder());
            decoders.add(new StepDecoder());
            decoders.add(new TripleAddDecoder());
            pairDecoders.add(new BasicPairDecoder());
            pairDecoders.add(new SubtractPairDecoder());
            pairDecoders.add(new MixedPairDecoder());
            pairDecoders.add(new AddPairDecoder());
            // Each shuffle gets its own Random built from the same seed, so the order is
            // reproducible for a given seed and list size.
            Collections.shuffle(decoders, new Random(seed));
            Collections.shuffle(pairDecoders, new Random(seed));
        }
    }

    public static String decodeTextDouble(String str, char c, char c2, char c3) {
        return decodeDouble(str, c, c2, c3).intern();
    }
}
