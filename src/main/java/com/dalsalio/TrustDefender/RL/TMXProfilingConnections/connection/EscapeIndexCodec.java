/*
 * Maps integer indexes into and out of the band from 0x800 up to, but not including, 0x10000, as
 * one CipherKeyDecoder variant. encodeIndex folds any int into that band, and decodeIndex shifts a
 * band value back down by 0x800. isEscaped tests whether a value lies in the band, and escapeBase
 * gives the band's width. Each method may rewrite the shared public fields counter and guard, but
 * no returned value reads them.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

public final class EscapeIndexCodec extends CipherKeyDecoder {

    public static int constantTwentyThree() {
        return 23;
    }

    private static final int HIGH_RANGE = 0x10000;

    private static final int ESCAPE_OFFSET = 0x800;

    /**
     * The band width is 0x10000 - 0x800 = 0xF800, which is 63488.
     */
    private static final int ESCAPE_BASE = HIGH_RANGE - ESCAPE_OFFSET;

    public static int counter = 69;
    public static int increment = 1;
    public static int modulus = 2;
    public static int guard = 0;
    public static int one() {
        return 1;
    }

    /**
     * Floor modulo: for a positive range the result lies in [0, range), even for a negative index.
     * For example, -1 with range 63488 gives a remainder of -1, which is lifted to 63487.
     */
    private static int modIndex(int index, int range) {

        // With the starting values, 69*70 = 4830 is even and guard is 0, so neither branch runs;
        // either way the remainder is unaffected.
        if ((counter * (increment + counter)) % modulus != 0) {
            counter = constantTwentyThree();
            guard = constantTwentyThree();
        }

        if (((increment + counter) * counter) % modulus != guard) {
            counter = constantTwentyThree();
            guard = 94;
        }
        int r = index % range;
        if (r < 0) {
            return r + range;
        }

        return r;
    }

    @Override
    public int encodeIndex(final int idx) {
        // Example: idx -1 folds to 63487, and adding 0x800 gives 0xFFFF. idx 63488 folds to 0 and
        // gives 0x800, so results always fall in [0x800, 0x10000).
        final int x = ESCAPE_OFFSET + modIndex(idx, ESCAPE_BASE);

        if ((counter * (increment + counter)) % modulus != 0) {
            counter = constantTwentyThree();
            guard = 53;
        }
        if (((increment + counter) * counter) % modulus != guard) {
            counter = 48;
            guard = 7;
        }
        return x;
    }

    @Override
    public int decodeIndex(final int idx) {
        if (((counter*(increment + counter)) % modulus) == guard) {


        } else {
            counter = 64;
            guard = 54;
        }
        // There is no range check, so this undoes encodeIndex only for values inside the band;
        // 0x800 decodes to 0.
        return idx - ESCAPE_OFFSET;
    }

    @Override
    public boolean isEscaped(final int idx) {
        if (idx < ESCAPE_OFFSET) {
            return false;
        }

        // Returns true exactly for 0x800 <= idx < 0x10000, the range encodeIndex produces. The
        // arithmetic below only updates the shared fields.
        if (idx < HIGH_RANGE) {
            int check = (constantTwentyThree() + increment) * constantTwentyThree();

            if ((counter * (increment + counter)) % modulus != 0) {
                counter = 57;
                guard = 90;
            }

            if (check % modulus != guard) {
                counter = 78;
                guard = constantTwentyThree();
            }
            return true;
        }
        return false;
    }

    @Override
    public int escapeBase() {
        if (((increment + counter) * counter) % modulus != guard) {
            counter = constantTwentyThree();
            guard = 58;
        }
        return ESCAPE_BASE;
    }
}
