/*
 * Bit constants for 64-bit long values, each BIT_n equal to 1L << n, for example BIT_33 =
 * 8589934592 = 2^33; the two masks OR together runs of these bits.
 */
package com.dalsalio.TrustDefender.RL.codec;

public final class BitMasks {

    private BitMasks() {}

    public static final long BIT_33 = 8589934592L;
    public static final long BIT_34 = 17179869184L;
    public static final long BIT_35 = 34359738368L;
    /**
     * Bits 33 to 35 set, 0xE00000000.
     */
    public static final long MASK_33_35 = BIT_33 | BIT_34 | BIT_35;
    public static final long BIT_36 = 68719476736L;
    public static final long BIT_37 = 137438953472L;
    public static final long BIT_38 = 274877906944L;
    public static final long BIT_39 = 549755813888L;
    public static final long BIT_40 = 1099511627776L;
    public static final long BIT_41 = 2199023255552L;
    public static final long BIT_42 = 4398046511104L;
    /**
     * Bits 36 to 41 set, 0x3F000000000; BIT_42, BIT_43 and BIT_48 are outside both masks.
     */
    public static final long MASK_36_41 = BIT_36 | BIT_37 | BIT_38 | BIT_39
                                        | BIT_40 | BIT_41;
    public static final long BIT_43 = 8796093022208L;
    public static final long BIT_48 = 281474976710656L;

}
