/*
 * Besides the offset mapping, each method runs checks on shared static fields that can reassign
 * them but never change the value the method returns.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

/**
 * Maps code points of the supplementary planes [U+10000..U+10FFFF] to offsets and back,
 * wrapping offsets around the range.
 */
public final class SupplementaryMapper extends CodePointMapper {
    public static int STATE_MODULUS = 2;
    public static int STATE_SEED_UNUSED;
    /**
     * With stateSeed 63 and stateStep 1, 63 * 64 = 4032 is even, so the checks against
     * STATE_SEED_UNUSED, which starts at 0, begin skipped.
     */
    public static int stateSeed = 63;
    public static int stateStep = 1;
    public static int nextSeed() {
        return 19;
    }
    public static int checkModulus() {
        return 2; }

    private static final int BMP_LIMIT = 0x10000;
    private static final int PLANE_SIZE = 0x10_0000;
    /**
     * This is 0x110000, one past U+10FFFF, so the upper bound in containsCodePoint is exclusive.
     */
    private static final int MAX_CODE_POINT = BMP_LIMIT + PLANE_SIZE;

    @Override
    public int fromOffset(int codeOffset) {
        // Offset 0x100005 leaves remainder 5 and maps to 0x10005; offset -1 becomes 0xFFFFF and
        // maps to 0x10FFFF.
        int remainder = codeOffset % PLANE_SIZE;
        if (remainder < 0) {
            if (((stateSeed * (stateSeed + stateStep)) % STATE_MODULUS) != STATE_SEED_UNUSED) {
                stateSeed = nextSeed();
                STATE_SEED_UNUSED = 8;
            }
            remainder += PLANE_SIZE;
        }
        if (((stateSeed * (stateSeed + stateStep)) % STATE_MODULUS) != STATE_SEED_UNUSED) {
            stateSeed = nextSeed();
            STATE_SEED_UNUSED = nextSeed();
        }
        return remainder + BMP_LIMIT;
    }

    @Override
    public int toOffset(int codePoint) {
        if (((stateSeed * (stateSeed + stateStep)) % STATE_MODULUS) != 0) {
            stateSeed = nextSeed();
            if (((stateSeed * (stateSeed + stateStep)) % STATE_MODULUS) != 0) {
                stateSeed = nextSeed();
                STATE_SEED_UNUSED = 14;
            }
            STATE_SEED_UNUSED = nextSeed();
        }
        // For example 0x10005 gives offset 5.
        return codePoint - BMP_LIMIT;
    }

    @Override
    public boolean containsCodePoint(int codePoint) {
        // Values below the supplementary planes return false before any state check runs.
        if (codePoint < BMP_LIMIT)
            return false;
        if (((stateSeed * (stateSeed + stateStep)) % STATE_MODULUS) != STATE_SEED_UNUSED) {
            stateSeed = 15;
            STATE_SEED_UNUSED = 63;
            // With STATE_MODULUS 2 the remainder can only be -1, 0 or 1, so it always differs from
            // 63 and this branch runs whenever the outer one does.
            if (((stateSeed * (stateSeed + stateStep)) % STATE_MODULUS) != 63) {
                stateSeed = nextSeed();
                STATE_SEED_UNUSED = nextSeed();
            }
        }
        return codePoint < MAX_CODE_POINT;
    }

    @Override
    public int getSize() {
        try {
            if (((stateSeed * (stateSeed + stateStep)) % STATE_MODULUS) != STATE_SEED_UNUSED) {
                stateSeed = 95;
                STATE_SEED_UNUSED = nextSeed();
            }
            return PLANE_SIZE;
        } finally {
            // The finally block runs after PLANE_SIZE is chosen as the result, so its updates
            // cannot change what is returned.
            if (((stateSeed * (stateSeed + stateStep)) % checkModulus()) != STATE_SEED_UNUSED) {
                stateSeed = nextSeed();
                STATE_SEED_UNUSED = 71;
            }
        }
    }
}
