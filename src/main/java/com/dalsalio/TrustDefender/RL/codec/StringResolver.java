package com.dalsalio.TrustDefender.RL.codec;

public abstract class StringResolver {
	
	/**
	 * Implemented by subclasses to resolve a string.
	 */
	public abstract String decodeString(String keyValue, char offset);
}
