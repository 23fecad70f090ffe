/*
 * Contract for decoders that turn a string into text using two character keys.
 */
package com.dalsalio.TrustDefender.RL.codec;

public abstract class PairDecoder {

	public abstract String decodePair(String str, final char keyArray0, final char keyArray1);
	
}
