/*
 * Declares the decode operation taking an input string and two char parameters.
 */
package com.dalsalio.TrustDefender.RL.enumcache;

public abstract class AbstractDecoder {
    public abstract String decode(String input, char value, char tag);
}
