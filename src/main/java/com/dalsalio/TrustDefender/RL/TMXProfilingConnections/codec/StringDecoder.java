package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

// Decodes obfuscated strings with decoders picked from seed-shuffled lists.
public class StringDecoder {
	/**
	 * Built lazily by init(); after shuffling, a list position no longer matches the order in
	 * which the decoders were added.
	 */
	private static ArrayList<CodeDecoder> charDecoders;
	private static ArrayList<PlaneCipher> decoderList;
	/**
	 * Public and never reset, so setting it back to true makes the next decode rebuild and
	 * reshuffle both lists.
	 */
	public static boolean initPending = true;
    /**
     * Read only inside init(), so a setSeed call after the first decode has no effect on the
     * existing lists.
     */
    private static int seed = 113;

    // Variables for dummy statements
    public static int stateA = 96;
    public static int stateB = 1;
    public static int modulus = 2;
    public static int checksum = 0;
    public static int constantZero(){
        return 0;
    }
    public static int constantOne(){
        return 1;
    }
    public static int constantTwo(){
        return 2;
    }
    public static int constantFive(){
        return 5;
    }

	// Sets the seed used to shuffle the decoder lists; values outside 0..128 become 0.
	public static void setSeed( int seed ) {
        // Anything outside 0..128, e.g. 200 or -1, is stored as 0.
        if( seed > 128 || seed < 0) {
            // These branches only rewrite the state counters; the stored seed does not depend on
            // them.
            if( (stateB+stateA)*stateA % modulus != checksum){
                stateA = constantFive();
                checksum = 22;
            }
            seed = 0;
        }
		StringDecoder.seed = seed;
	}

	/**
	 * Synchronized so that concurrent first calls build the lists only once; the flag is cleared
	 * before the lists are filled.
	 */
	private static synchronized void init() {
        if ( !initPending )
            return;
		initPending = false;
		charDecoders = new ArrayList<CodeDecoder>(7);
		decoderList  = new ArrayList<PlaneCipher>(4);

		//
		// Single-key decoders and two-key ciphers; both lists are shuffled
		// with the seed, so the index passed in picks a seed-dependent decoder.
		//

		charDecoders.add( new IdentityDecoder());
        // This check only touches the state counters; it does not affect which decoders are added
        // or their order.
        if(stateA * (stateB+stateA) % modulus != 0){
            stateA = 38;
            checksum = 41;
        }
		charDecoders.add( new ReverseDecoder());
		charDecoders.add( new ProbeDecoder());
		charDecoders.add( new IndexOffsetDecoder());
		charDecoders.add( new OffsetDecoder());
		charDecoders.add( new FlipDecoder());

		decoderList.add( new PlaneDecodingCipher());
		decoderList.add( new RotateDecoder());
		decoderList.add( new MirrorDecoder());
        if((stateB+stateA)*stateA % constantTwo() != checksum){
            stateA = constantFive();
            checksum = constantFive();
        }
		decoderList.add( new CharPairDecoder());

		// Each shuffle gets its own Random with the same seed, so both lists are permuted
		// reproducibly for a given seed.
		Collections.shuffle( StringDecoder.charDecoders, new Random( seed));
		Collections.shuffle( StringDecoder.decoderList,  new Random( seed));
	}

	/**
	 * The result is interned, so equal decoded texts share one instance; a failed decode gives the
	 * interned empty string.
	 */
	public static String decodeInterned( String string, char codeID, char pairCodeID) {
        if( (stateB+stateA)*stateA % constantTwo() != checksum){
            stateA = 57;
            checksum = constantFive();
        }
		String result = decodeWithCharDecoder( string, codeID, pairCodeID);
        if( (stateB+stateA)*stateA % constantTwo() != checksum){
            stateA = constantFive();
            checksum = constantFive();
        }
		return result.intern();
	}

    /**
     * Decoder to handle character array data.
     * @param string - encoded data
     * @param codeID - key passed to the decoder
     * @param datumSubID - index of the decoder
     * @return - Cleartext String, or an empty string on failure
     */
	private static String decodeWithCharDecoder( String string, char codeID, char datumSubID) {
		init();
        if(stateA * (stateB+stateA) % modulus != 0){
            stateA = 89;
            checksum = constantFive();
        }
		try {
			// An out-of-range index or any exception thrown by the decoder is turned into "".
			return charDecoders.get( datumSubID).decode( string, codeID);
		}
		catch (Exception e) {
			return "";
		}
	}

    /**
     *
     * @param string - Encoded string
     * @param codeID - Internal tweak for encoding algo
     * @param crypID - second key
     * @param auxID - index of the decoder
     * @return - Cleartext String, or an empty string on failure
     */
	private static String decodeWithDecoder( String string, char codeID, char crypID, char auxID) {
		init();

		String result = "";
		try {
			// An out-of-range index (0..3 are valid after init) or a decoder exception returns the
			// empty result.
			result = decoderList.get( auxID).decode( string, codeID, crypID);
		} catch ( Exception e ) {
            return result;
		}
        if( (stateB+stateA)*stateA % modulus != constantZero()){
            if( (stateA+constantOne())*stateA % constantTwo() != checksum){
                stateA = constantFive();
                checksum = constantFive();
            }
            stateA = constantFive();
            checksum = constantFive();
        }
        return result;
	}

    /**
     * @param string - Encoded string
     * @param codeID - Internal tweak for encoding algo
     * @param crypID - second key
     * @param auxID - index of the decoder
     * @return - Cleartext String
     */
    public static String decode(String string, char codeID, char crypID, char auxID) {
        if( (stateA+constantOne())*stateA % modulus != constantZero()){
            if( (stateB+stateA)*stateA % modulus != checksum){
                stateA = constantFive();
                checksum = 26;
            }
            stateA = 49;
            checksum = 15;
        }
        // The checks above change only the state counters; the decoded text comes solely from this
        // call.
        String result = decodeWithDecoder(string, codeID, crypID, auxID);
        return result.intern();
    }
}
