/*
 * Base type for ciphers that decode a string using two character arguments.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

public abstract class PlaneCipher
{
    public abstract String decode(String encoded, char keyCheck, char offset);
}
