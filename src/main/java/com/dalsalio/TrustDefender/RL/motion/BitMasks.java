package com.dalsalio.TrustDefender.RL.motion;

public final class BitMasks {

    private BitMasks() {

    }

    /**
     * Six consecutive bits, 36 to 41, so this equals BIT_36 through BIT_41 OR-ed together.
     */
    public static final long BITS_36_41  = 63L << 36;


    /**
     * The 1L literal keeps the shift in long; an int 1 << 33 would shift by only 1.
     */
    public static final long BIT_33 = 0x1L  << 33;
    public static final long BIT_34 = 0x1L  << 34;
    public static final long BIT_35 = 0x1L  << 35;
    public static final long BIT_36  = 0x1L  << 36;
    public static final long BIT_37  = 0x1L  << 37;
    public static final long BIT_38  = 0x1L  << 38;
    public static final long BIT_39  = 0x1L  << 39;
    public static final long BIT_40  = 0x1L  << 40;
    public static final long BIT_41  = 0x1L  << 41;

    public static final long BIT_42  = 0x1L  << 42;
    public static final long BIT_43  = 0x1L  << 43;

    public static final long BIT_48  = 0x1L << 48;
    /**
     * Bits 33 to 35, the same as BIT_33 | BIT_34 | BIT_35.
     */
    public static final long BITS_33_35 = (0x7L << 33);


}
