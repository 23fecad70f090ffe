package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

// Maps code points to the block they fall in, so ciphers can shift them without leaving that block.
public abstract class CharRange {

    public static CharRange forCodePoint(int codePoint) {
        if (codePoint == 0) {
            return twoByte;
        }

        if ((codePoint & 0xf800) != 0) {
            return threeByte;
        }

        if ((codePoint & 0x780) != 0) {
            return twoByte;
        }

        return oneByte;
    }

    public abstract int rangeSize();

    public abstract int fromIndex(int index);

    public abstract boolean contains(int codePoint);

    public abstract int toIndex(int codePoint);

    public static final CharRange oneByte = new OneByteRange();
    public static final CharRange twoByte = new TwoByteRange();
    public static final CharRange threeByte = new ThreeByteRange();
}
