/*
 * Common type for decoders taking a string and two char keys.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public abstract class ShiftDecoderBase3 {
    public abstract String decode(String encoded, char b, char c);
}
