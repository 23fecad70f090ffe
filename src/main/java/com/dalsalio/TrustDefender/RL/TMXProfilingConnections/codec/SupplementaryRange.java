/*
 * Maps code points U+10000 to U+10FFFF to indexes 0 to 0xFFFFF and back for use as a CodeMapper,
 * using the same arithmetic as FourByteRange. Every method also evaluates guard*(bias+guard) %
 * modulus and may reassign the shared static guard and state. The returned values, however, depend
 * only on the argument and the constants.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

public final class SupplementaryRange extends CodeMapper {
    public static int guard = 0x3F;
    public static int bias = 0x1;
    private static final int size = 0x10_0000;
    private static final int offset = 0x1_0000;
    public static int modulus = 0x2;
    public static int state;
    private static final int limit = 0x11_0000;

    public static int fallbackValue() {
        return 0x13;
    }

    public static int modulusValue() {
        return 0x2;
    }
    @Override
    public int fromIndex(int index) {

        // This local modulus hides the static field, which is why the checks below qualify that
        // field with the class name.
        int modulus = index % size;

        if (modulus < 0) {
            if ((guard * (bias + guard)) % SupplementaryRange.modulus != state) {
                guard = fallbackValue();
                state = 0x8;
            }
            // For example, index -2 stays -2; adding size gives 0xFFFFE, so the result is
            // U+10FFFE.
            modulus += size;
        }
        if ((guard * (bias + guard)) % SupplementaryRange.modulus != state) {
            guard = fallbackValue();
            state = fallbackValue();
        }
        return offset + modulus;
    }

    @Override
    public int toIndex(int index) {

        // With bias 1, guard*(guard+1) is a product of consecutive integers and therefore even, so
        // this is 0 when modulus is 2.
        if (guard * (bias + guard) % SupplementaryRange.modulus != 0) {
            guard = fallbackValue();
            if (guard * (bias + guard) % SupplementaryRange.modulus != 0) {
                guard = fallbackValue();
                state = 0xE;
            }
            state = fallbackValue();
        }
        // There is no range check here: 0x10000 maps to 0, while smaller inputs give negative
        // indexes.
        return index - offset;
    }

    @Override
    public boolean contains(int codePoint) {
        if (codePoint < offset)
            return false;

        if (guard * (bias + guard) % modulus != state) {
            guard = 0xF;
            state = 0x3F;
            if (15 * (15 + bias) % modulus != state) {
                guard = fallbackValue();
                state = fallbackValue();
            }
        }
        return codePoint < limit;
    }

    @Override
    public int rangeSize() {
        try {
            if ((guard * (bias + guard)) % modulus != state) {
                guard = 0x5F;
                state = fallbackValue();
            }
            if ((guard * (bias + guard)) % modulusValue() != state) {
                guard = fallbackValue();
                state = 0x47;
            }
        } catch (Exception e) {
            throw e;
        }
        return size;
    }
}
