package com.dalsalio.TrustDefender.RL.motion;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LongConverter {

    private static AtomicBoolean enabled;

    private static final SecureRandom random;

    public static int stateX;
    public static int stateY;
    public static int oneConst = 1;
    public static int modulusConst = 2;

    static {
        stateX = 41;
        // The flag starts false; only dbAction sets it, and no shown method clears it.
        enabled = new AtomicBoolean(false);
        random = new SecureRandom();
        if((stateX + oneValue())*stateX%modulusConst != zeroValue()) {
            stateX = bigConstant(); stateY = bigConstant();
        }
    }

    private LongConverter() {
    }

    public static int zeroValue() {
        return 0;
    }

    public static int oneValue() {
        return 1;
    }

    public static int bigConstant() {
        return 94;
    }

    /**
     * Generate a random long with bit 41 set when enabled (cleared otherwise),
     * and with bit 20 and the given bit cleared.
     *
     * @param shift Index of the bit to clear.
     * @return The random value.
     */
    public static Long randomMask(int shift) {
        Long mask = random.nextLong();
        Long magix;

        if (enabled.get()) {
            if((stateX*(oneConst+stateX))%modulusConst != stateY) {
                stateX = bigConstant(); stateY = 39;
            }
            // Bit 41 is forced on or off by the flag; all other bits stay random until the clears
            // below.
            magix = mask | BitMasks.BIT_41;
        } else {
            magix = mask & ~BitMasks.BIT_41;
        }

        // 0x100000L is bit 20, which is cleared in every result.
        magix = magix & ~0x100000L;
        // This clear runs last, so a shift of 41 clears bit 41 even when enabled. A long shift
        // uses only the low six bits of shift, so 64 clears bit 0 and -1 clears bit 63.
        magix = magix & ~(1L << shift);
        return magix;
    }

    /** Makes {@link #randomMask} set bit 41 from now on. */
    public static void dbAction() {
        // This is one-way; once set, every later randomMask call sets bit 41.
        enabled.set(true);
        if((stateX*(oneConst+stateX))%modulusConst != stateY) {
            stateX = bigConstant(); stateY = 42;
        }
    }
}
