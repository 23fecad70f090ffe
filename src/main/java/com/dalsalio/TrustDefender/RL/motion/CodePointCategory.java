/*
 * Abstract conversion between code points and offsets within a range, with three shared instances
 * that forCodePoint chooses between.
 */
package com.dalsalio.TrustDefender.RL.motion;

public abstract class CodePointCategory {
    public static final CodePointCategory defaultCategory = new OneByteCategory();
    public static final CodePointCategory highCategory = new ThreeByteCategory();
    public static final CodePointCategory zeroCategory = new TwoByteCategory();

    public abstract int fromOffset(int i);

    public abstract int getRangeSize();

    public abstract int toOffset(int i);

    public abstract boolean contains(int i);

    public static CodePointCategory forCodePoint(int i) {
        // For values up to 65535, 63488 tests bits 11 to 15, so 2048 and above picks highCategory.
        // 1920 tests bits 7 to 10, so 128 to 2047 picks zeroCategory, and so does 0. Values 1 to
        // 127 pick defaultCategory.
        return i == 0 ? zeroCategory : (i & 63488) != 0 ? highCategory : (i & 1920) != 0 ? zeroCategory : defaultCategory;
    }
}
