package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

/**
 * Decodes a string using two key characters.
 */
public abstract class CipherDecoder {

    public abstract String decode(String input, char key0, char key1);

}
