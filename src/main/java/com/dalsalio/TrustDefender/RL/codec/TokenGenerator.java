/*
 * Builds random 64-bit masks from a shared SecureRandom. Bit 41 shows whether dbAction has been
 * called, and two further bits are always cleared: bit 20 and the bit picked by the caller's hash.
 */
package com.dalsalio.TrustDefender.RL.codec;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TokenGenerator {
    
	public static int scratchA;
	
	public static int scratchB;
	
	public static int MODULUS;
	
	public static int ONE;
	
	static {
		MODULUS = 2;
		ONE = 1;
		scratchA = 41;
        try {
			enabled = new AtomicBoolean(false);
		} catch (Exception e) {
			throw e;
		}
        try {
			random = new SecureRandom();
		} catch (Exception e) {
			throw e;
		}
        if(((scratchA + getOne()) * scratchA) % MODULUS != getZero()) {
        	scratchA = getNinetyFour();
        	scratchB = getNinetyFour();
        }
    }

    private TokenGenerator() {
    	
    }
    
    public static int getZero() {
		return 0;
	}
    
    public static int getOne() {
    	return 1;
    }

	private static final SecureRandom random;

    /**
     * Starts false and is only ever set true, by dbAction. Once set, every later mask has bit 41
     * set.
     */
    private static AtomicBoolean enabled;

    public static Long createMask(final int hash) {
        final Long puzzle = random.nextLong();
        long mask;
        if (enabled.get()) {
        	if(((scratchA + ONE) * scratchA) % MODULUS != scratchB) {
            	scratchA = getNinetyFour();
            	scratchB = 0x27;
        	}
        	mask = puzzle | BitMasks.BIT_41;
        } else {
            mask = puzzle & ~BitMasks.BIT_41;
        }
        // 0x100000L is 1L << 20, so bit 20 is always clear.
        mask &= ~0x100000L;
        // Java uses only the low six bits of a long shift count, so a hash of 65 clears bit 1 and
        // a negative hash still clears a bit from 0 to 63.
        mask &= ~(1L << hash);
        return mask;
    }

	public static int getNinetyFour() {
		return 94;
	}

    public static void dbAction() {
        enabled.set(true);
        if(((scratchA + ONE) * scratchA) % MODULUS != scratchB) {
        	scratchA = getNinetyFour();
        	scratchB = 0x2a;
    	}
    }




}
