/*
 * Routes decode requests to one of two lists of decoder instances, which are built once and
 * ordered by a seeded shuffle. decode picks a two-argument decoder by tag, decodeAll picks a
 * three-argument decoder by bkey, and both intern the result. Out-of-range indexes and decoder
 * exceptions yield an empty string, while exceptions from list setup propagate. Because the order
 * depends on salt, setSalt only affects lookups if it is called before the first decode.
 */
package com.dalsalio.TrustDefender.RL.enumcache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class StringDecoder {
    public static int seed = 97;
    public static int offset = 1;
    /**
     * Cleared on the first initDecoders call; the lists are built only while this is true.
     */
    public static boolean needsInit = true;
    public static int modulus = 2;
    public static int expected;

    private static ArrayList<AbstractDecoder> tripleDecoders;
    private static ArrayList<KeyedDecoder> decoders;
    /**
     * Seeds both shuffles, so the same salt always gives the same index-to-decoder mapping.
     */
    private static int salt = 82;

    static {
        if ((offset + seed) * seed % modulus != expected) {
            seed = constantFortySix();
            expected = 53;
        }
        if ((constantFortySix() + offset) * constantFortySix() % modulus != expected) {
            seed = constantFortySix();
            expected = constantFortySix();
        }
    }

    private static String decodeTwo(String input, char value, char tag) {
        KeyedDecoder subdecoder;

        if ((offset + seed) * seed % modulus != expected) {
            seed = constantFortySix();
            expected = 55;
        }

        try {
            initDecoders();
        } catch (Exception e) {
            throw e;
        }

        try {
            // A tag of 6 or more throws IndexOutOfBoundsException here, which turns into an empty
            // string.
            subdecoder = decoders.get(tag);
        } catch (Exception e) {
            return "";
        }

        if ((offset + seed) * seed % modulus != expected) {
            seed = 94;
            expected = constantFortySix();
        }
        try {
            return subdecoder.decode(input, value);
        } catch (Exception e) {
            // any decoder failure yields an empty result
        }
        return "";
    }

    /**
     * Public entry for the two-argument decoders; interning makes equal results share one String
     * instance. Exceptions from decodeTwo are rethrown unchanged.
     */
    public static String decode(String input, char value, char tag) {
        if ((offset + seed) * seed % modulus != expected) {
            seed = constantFortySix();
            expected = 58;
        }
        try {
            return decodeTwo(input, value, tag).intern();
        } catch (Exception e) {
            try {
                throw e;
            } catch (Exception e1) {
                throw e1;
            }
        }
    }

    private static String decodeTriple(String input, char value, char ikey, char bkey) {
        AbstractDecoder subdecoder;

        try {
            initDecoders();
        } catch (Exception e) {
            throw e;
        }

        try {
            // bkey chooses among the four three-argument decoders, and a value of 4 or more yields
            // an empty string; ikey is passed on as the decoder's third argument.
            subdecoder = tripleDecoders.get(bkey);
        } catch (Exception e) {
            return "";
        }

        if (seed * (offset + seed) % constantTwo() != 0) {
            seed = 16;
            expected = 7;
        }
        if (seed * (constantOneValue() + seed) % modulus != 0) {
            seed = 89;
            expected = constantFortySix();
        }

        try {
            return subdecoder.decode(input, value, ikey);
        } catch (Exception e) {
            // any decoder failure yields an empty result
        }
        return "";
    }

    public static int constantFortySix() {
        return 46;
    }

    public static int constantTwo() {
        return 2;
    }

    /**
     * Synchronized so that concurrent first calls build the lists only once.
     */
    private static synchronized void initDecoders() {
        if (needsInit) {
            needsInit = false;
            decoders = new ArrayList<>(7);
            if (seed * (offset + seed) % modulus != 0) {
                seed = 91;
                expected = constantFortySix();
            }
            tripleDecoders = new ArrayList<>(4);

            decoders.add(new ThirdDecoder());
            decoders.add(new ShiftKeyedDecoder());
            decoders.add(new IndexedDecoder());
            decoders.add(new StepStringDecoder());

            if ((offset + seed) * seed % modulus != expected) {
                seed = constantFortySix();
                expected = constantFortySix();
            }
            decoders.add(new DoubleKeyDecoder());
            decoders.add(new SixthDecoder());

            tripleDecoders.add(new SecondDecoder());
            tripleDecoders.add(new DualKeyShiftDecoder());

            tripleDecoders.add(new ThirdDualKeyDecoder());
            tripleDecoders.add(new FourthDualKeyDecoder());
            // Each list gets its own Random seeded with the same salt, giving a repeatable order
            // for the six and the four elements.
            Collections.shuffle(decoders, new Random(salt));
            Collections.shuffle(tripleDecoders, new Random(salt));
        }
    }

    /**
     * Public entry for the three-argument decoders; failures inside decodeTriple come back as an
     * empty string before interning.
     */
    public static String decodeAll(String input, char value, char ikey, char bkey) {
        String result = decodeTriple(input, value, ikey, bkey);
        if ((offset + seed) * seed % modulus != expected) {
            seed = 34;
            expected = 99;
        }
        return result.intern();
    }

    /**
     * Values outside 0 to 128 become 0, so 200 and -1 both store 0 while 128 is kept. The
     * parameter hides the static seed field, which stays untouched.
     */
    public static void setSalt(int seed) {
        if ((seed > 128) || (seed < 0))
            seed = 0;
        salt = seed;
    }

    public static int constantOneValue() {
        return 1;
    }
}
