/*
 * Maps the supplementary code points U+10000 to U+10FFFF to indexes 0 to 0xFFFFF and back,
 * wrapping any index into that span.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

public final class FourByteRange extends CharRange
{
    private static final int size = 0x10_0000;
    private static final int offset = 0x1_0000;
    private static final int limit = 0x11_0000;

    @Override
    public int rangeSize() {
        return size;
    }

    @Override
    public int fromIndex(int index) {
        // Java's % keeps the sign, so -1 stays -1; adding size yields 0xFFFFF, which maps to
        // U+10FFFF.
        int modulus = index % size;
        return offset + ((modulus < 0) ? (modulus + size) : modulus);
    }

    @Override
    public boolean contains(int codePoint) {
        return (codePoint >= offset) && (codePoint < limit);
    }

    @Override
    public int toIndex(int codePoint) {
        return codePoint - offset;
    }
}
