/*
 * Base type for decoders that rebuild text from an encoded string and one key char.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

public abstract class SingleShiftDecoder {
    public abstract String decode(String encoded, char key);
}
