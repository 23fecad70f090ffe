/*
 * Base type for decoders that turn a string using two key characters.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

public abstract class ShiftDecoder {

    public abstract String decode(String string, char key0, char key1);
}
