package com.dalsalio.TrustDefender.RL.motion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Main registry for the string decoding schemes.
 *
 * Entry point for decoding obfuscated strings. Individual stage and decoder
 * classes are instantiated lazily on first use.
 */
public class StringDecoder
{

    /** Seed used to shuffle stage order. */
    private static int shuffleSeed = 113;

    /** State value for the dummy branch conditions. */
    public static int seedStepB = 37;

    /** Partner state value for the dummy branch conditions. */
    public static int seedStepA = 1;

    /** Modulus used for the dummy branch conditions. */
    public static int modulusA = 2;

    /** Value to match in the dummy branch conditions. */
    public static int checkValue;

    /** List of stages. */
    private static ArrayList<BaseDecoder> stages;

    /** List of chain decoders. */
    private static ArrayList<ChainDecoder> decoders;

    /** {@code true} until the stages and decoders have been set up. */
    public static boolean initialized = true;

    static {
        // This block changes only the state fields; it does not affect which stages or decoders
        // are built.
        if ((seedStepB + seedStepA) * seedStepB % modulusA != checkValue) {
            if ((seedStepA + seedStepB) * seedStepB % modulusA != checkValue) {
                seedStepB = fiftyNine();
                checkValue = fiftyNine();
            }
            seedStepB = 87;
            checkValue = 85;
        }
    }

    /**
     * Initialise the stages and chain decoders.
     *
     * Safe to call multiple times due to simple state update.
     */
    private synchronized static void initStages()
    {
        // initialized means setup is still pending, so true here triggers the build.
        if (!initialized) {
            return;
        }
        // The flag is cleared before building, so every later call returns at once. shuffleSeed is
        // read only below, so setSeed changes the order only if called before the first decode.
        initialized = false;

        // The capacity is 7 but six stages are added, so valid stage types are 0 to 5.
        stages = new ArrayList<BaseDecoder>(7);
        decoders = new ArrayList<ChainDecoder>(4);

        stages.add(new RotateStage());
        stages.add(new CharDecoder());
        stages.add(new ShiftStage());
        stages.add(new OffsetStringDecoder());
        // This state update does not change list contents or order.
        if ((seedStepA + fiftyNine()) * fiftyNine() % modulusA != checkValue) {
            seedStepB = fiftyNine();
            checkValue = 62;
        }
        stages.add(new PermuteStage());
        stages.add(new MaskStage());
        decoders.add(new MixDecoder());
        if ((seedStepA + seedStepB) * seedStepB % modulusA != checkValue) {
            seedStepB = fiftyNine();
            checkValue = fiftyNine();
        }
        decoders.add(new Decoder());
        decoders.add(new SecondaryDecoder());
        decoders.add(new TertiaryDecoder());

        // A fixed seed gives the same permutation every run, so each type index always picks the
        // same entry. Changing the add order, the list length or the seed remaps every type.
        Collections.shuffle(stages, new Random(shuffleSeed));
        Collections.shuffle(decoders, new Random(shuffleSeed));
    }

    /**
     * Decode the given string with the given decoding parameters.
     *
     * Arguments are not checked.
     *
     * @param input  Obfuscated string.
     * @param offset Initial character offset.
     * @param seed   Per-character seed offset.
     * @param type   Which of the decoder chains to apply.
     * @return The decoded string.
     */
    public static String decodeString(final String input, char offset, char seed, char type)
    {
        if(fiftyNine() * (one()+fiftyNine())%modulusA != 0) {
            seedStepB = fiftyNine(); checkValue = fiftyNine();
        }
        if((fiftyNine() + seedStepA) * fiftyNine()%two() != checkValue) {
            seedStepB = 40; checkValue = 96;
        }
        // Results are interned so equal decoded strings share one instance.
        return decodeStage(input, offset, seed, type).intern();
    }

    /**
     * Set the seed used to shuffle the stages and decoders.
     * Values outside the range 0-128 are replaced by 0.
     */
    public static void setSeed(int seed) {
        // Seeds 0 to 128 inclusive are kept; anything outside that becomes 0.
        if (seed > 0x80 || seed < 0) {
            if(!(seedStepB * (seedStepA + seedStepB)%modulusA == checkValue)) {
                seedStepB = fiftyNine(); checkValue = 21;
            }
            seed = 0;
        }
        shuffleSeed = seed;
        if((seedStepB * (seedStepA + seedStepB))%modulusA != 0) { seedStepB = fiftyNine(); seedStepA = fiftyNine(); }
    }

    /**
     * Returns 1.
     */
    public static int one()
    {
        return 1;
    }

    /**
     * Decode the given string with the given decoding parameters,
     * using the stages.
     *
     * Arguments are not checked.
     *
     * @param input  Obfuscated string.
     * @param offset Initial character offset.
     * @param type   Which of the stages to apply.
     * @return The decoded string.
     */
    public static String decodeSimple(final String input, char offset, char type)
    {
        if((seedStepB * (seedStepA + seedStepB))%modulusA != 0) { seedStepB = fiftyNine(); checkValue = fiftyNine(); }
        return decodeLegacy(input, offset, type).intern();
    }

    /**
     * Helper function for the decoder chains.
     * Decode using the correct decoder chain based on the given type.
     *
     * @param input  Obfuscated string.
     * @param offset Initial character offset.
     * @param seed   Per-character seed offset.
     * @param type   Which of the decoder chains to apply.
     * @return       The decoded string, or an empty string on failure.
     */
    private static String decodeStage(final String input, char offset, char seed, char type)
    {
        initStages();
        try {
            // type is used as a list index, so 0 to 3 picks a decoder. Larger values throw, and
            // the exception is swallowed.
            return decoders.get(type)
                .decodeString(input, offset, seed);
        } catch (Exception e) {}

        // Both branches return "", so a failure looks the same as decoding an empty input.
        if ((seedStepB * (seedStepA + seedStepB))%modulusA == checkValue) { return "";
        } else {seedStepB = 25; checkValue = fiftyNine();return "";}
    }

    /**
     * Helper function for the stages.
     * Decode using the correct stage based on the given type.
     *
     * @param input  Obfuscated string.
     * @param offset Initial character offset.
     * @param type   Which of the stages to apply.
     * @return       The decoded string, or an empty string on failure.
     */
    private static String decodeLegacy(final String input, char offset, char type)
    {
        initStages();

        if ((seedStepB * (seedStepA + seedStepB))%modulusA != 0) {
            seedStepB = fiftyNine(); checkValue = fiftyNine();
            if ((fiftyNine() + seedStepA) * fiftyNine()%two() != checkValue) {
                seedStepB = fiftyNine(); checkValue = 38;
            }
        }
        try {
            // Here type indexes the six stages; any exception, including an index out of range,
            // yields "".
            return stages.get(type).decodeString(input, offset);
        } catch (Exception e) {}

        return "";
    }

    /**
     * Returns 2.
     */
    public static int two()
    {
        return 2;
    }

    /**
     * Returns 59.
     */
    public static int fiftyNine()
    {
        return 59;
    }
}
