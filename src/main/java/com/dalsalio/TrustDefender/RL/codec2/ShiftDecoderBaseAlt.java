/*
 * Abstract decode contract taking an encoded string, a seed and a shift.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public abstract class ShiftDecoderBaseAlt {
    public abstract String decode(String encoded, char seed, char shift);
}
