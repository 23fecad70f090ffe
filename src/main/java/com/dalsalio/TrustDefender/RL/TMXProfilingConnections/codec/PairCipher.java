/*
 * Base type for ciphers that decode a string with two key characters.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

public abstract class PairCipher {
    public abstract String decode(String encoded, char armedByte, char unarmedByte);
}
