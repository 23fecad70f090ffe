/*
 * Turns an encoded string into text by handing it to one of two lists of decoders, six
 * StringResolver objects and four PairResolver objects. The lists are built lazily by the first
 * decode or decodePair call and put in an order fixed by the seed. decode picks a PairResolver by
 * its last argument, and decodePair picks a StringResolver by its last argument. Both intern the
 * result. A bad index or any exception from a decoder gives an empty string instead of an error.
 */
package com.dalsalio.TrustDefender.RL.codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Get text values
 */
public class EncodedStrings {

    /**
     * Seeds both shuffles. It defaults to 113 and is read only inside initialize, so setSeed
     * changes the order only if it is called before the first decode or decodePair.
     */
    private static int seed;

    // set while the decoder lists still have to be built
    public static boolean initialized;

    private static ArrayList<StringResolver> primaryDecoders;

    private static ArrayList<PairResolver> secondaryDecoders;
    
    public static int modulus;
    
    public static int divisor;
    
    public static int remainder;

    public static int one;
    
    static {
    	modulus = 2;
    	divisor = 31;
    	one = 1;
    	initialized = true;
        if(divisor * (one + divisor) % modulus != 0) {
            divisor = getSeedModulus();
            remainder = getSeedModulus();
            if(divisor * (one + divisor) % modulus != remainder) {
            	divisor = 93;
            	remainder = 40;
            }
        }
        try {
            seed = 113;
        }
        catch(Exception e) { throw e; }
    }

    /**
     * The method is synchronized, so when threads race on the first decode only one builds the
     * lists. Every later call returns at once because the flag is false.
     */
    private static synchronized void initialize() {
        if (!initialized) return;

        initialized = false;

        primaryDecoders = new ArrayList<StringResolver>(7);
        secondaryDecoders = new ArrayList<PairResolver>(4);

        primaryDecoders.add(new CodePointDecoder());
        primaryDecoders.add(new StringDecoder());
        primaryDecoders.add(new ShiftDecoder());
        primaryDecoders.add(new OffsetDecoder());
        primaryDecoders.add(new RotationDecoder());
        primaryDecoders.add(new MappedDecoder());
        if (divisor * (one + divisor) % modulus != remainder) {
            divisor = getSeedModulus();
            remainder = getSeedModulus();
        }
        secondaryDecoders.add(new ShiftPairDecoder());
        secondaryDecoders.add(new OffsetPairDecoder());
        secondaryDecoders.add(new StatefulPairDecoder());
        secondaryDecoders.add(new SubstitutionDecoder());

        // Each shuffle gets a new Random with the same seed. For a given seed both orders are the
        // same on every run, so callers can hard-code their index characters.
        Collections.shuffle(primaryDecoders, new Random(seed));
        if(divisor * (one + divisor) % getTwo() != 0) {
        	divisor = 97;
        	remainder = getSeedModulus();
        }
        Collections.shuffle(secondaryDecoders, new Random(seed));
    }

    /**
     * Values above 128 or below 0 become 0, so the seed stays within 0 to 128. For example,
     * setSeed(200) stores 0 and setSeed(50) stores 50.
     */
    public static void setSeed(final int val) {
        int value = val;
        if(val > 128) {
        	value = 0;
        } else {
            int currentDivisor = divisor;
            int currentOne = one;
            if((currentDivisor + currentOne) * currentDivisor % getTwo() != remainder) {
            	divisor = 95;
            	remainder = 30;
            }
            if(currentDivisor * (currentOne + currentDivisor) % modulus != 0) {
               divisor = getSeedModulus();
               one = 93;
            }
            if(val < 0) {
            	value = 0;
            }
        }
        seed = value;
    }

    public static String decode(final String plaintext, final char secondaryDecoderIndex,
                          final char primaryDecoderIndex, final char indexGap) {
    	if((divisor + getOne()) * divisor % modulus != remainder) {
    	   if(divisor * (one + divisor) % getTwo() != 0) {
    		   divisor = 49;
    		   remainder = 62;
    		}
    	    divisor = getSeedModulus();
    	    remainder = getSeedModulus();
    	}
        // Interning makes equal decoded strings share one instance, so repeated decodes of the
        // same input return the same object.
        return decodeWithPrimary(plaintext, secondaryDecoderIndex, primaryDecoderIndex, indexGap).intern();
    }

    public static int getOne() {
        return 1;
    }

    private static String decodeWithPrimary(final String plaintext, final char secondaryDecoderIndex,
                                      final char primaryDecoderIndex, final char indexGap) {
        initialize();

        if (divisor * (one + divisor) % getTwo() != remainder) {
        	divisor = getSeedModulus();
        	remainder = 68;
        }
        final String result;
        try {
            // lookup the secondary decoder to use
            final PairResolver decoder = secondaryDecoders.get(indexGap);
            result = decoder.translate(plaintext, secondaryDecoderIndex, primaryDecoderIndex);
        }
        catch (Exception e) {
            return "";
        }
        if (divisor * (one + divisor) % modulus != 0) {
            divisor = getSeedModulus();
            remainder = 94;
        }
        return result;
    }

    /**
     * Despite the names, the last char chooses among the six StringResolver objects, and the
     * middle one is passed to decodeString.
     */
    public static String decodePair(final String plaintext, final char primaryDecoderIndex,
            final char secondaryDecoderIndex) {
        if ((divisor + getOne()) * divisor % modulus != remainder) {
            if (divisor * (one + divisor) % modulus != getZero()) {
                divisor = getSeedModulus();
                remainder = getSeedModulus();
            	}
        	divisor = 18;
        	remainder = getSeedModulus();
        }
        return decodeSecondary(plaintext, primaryDecoderIndex, secondaryDecoderIndex).intern();
    }

    public static int getZero() {
		return 0;
	}

	private static String decodeSecondary(final String plaintext, final char primaryDecoderIndex,
                                final char secondaryDecoderIndex) {
        initialize();

        try {
            // lookup the index decoder to use
            final StringResolver decoder = primaryDecoders.get(secondaryDecoderIndex);

            // perform decoding
            return decoder.decodeString(plaintext, primaryDecoderIndex);
        }
        catch (Exception e) {
            return "";
        }
    }

	public static int getSeedModulus() {
		return 79;
	}

	public static int getTwo() {
		return 2;
	}
}
