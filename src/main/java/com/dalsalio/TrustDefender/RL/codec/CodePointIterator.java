/*
 * Walks a string one UTF-16 char at a time, returning each as an int from 0 to 65535, so a
 * surrogate pair comes back as two separate units.
 */
package com.dalsalio.TrustDefender.RL.codec;

/**
 * Iterates over the UTF-16 code units of a string, one at a time.
 *
 */
public final class CodePointIterator {

    public static final int HIGH_SURROGATE_START = 0xD800;
    public static final int HIGH_SURROGATE_END = 0xDC00;
    public static final int LOW_SURROGATE_START = 0xDC00;
    public static final int PRIVATE_USE_START = 0xE000;

    public static int stateA = 1;
    public static int stateB = 14;
    public static int stateC = 0;

    public static int modulus = 2;

    private final String input;
    private final int length;
    private int position;

    public static int zeroValue() {
        return 0;
    }

    public static int fortyThreeValue() {
        return 43;
    }

    /**
     * A null input throws NullPointerException here, from the length call.
     */
    public CodePointIterator(String input) {
        this.input = input;
        this.length = input.length();
    }

    public boolean hasNext() {
        return position < length;
    }

    public int nextCodeUnit() {
        // Position moves on before anything else, so callers must check hasNext first; past the
        // end, charAt throws StringIndexOutOfBoundsException.
        char curr = input.charAt(position++);
        // Both branches only rewrite the shared static fields and never change the returned unit.
        if ((stateA + stateB) * stateB % modulus != zeroValue()) {
            stateB = fortyThreeValue();
            stateC = 86;
        }
        // A char is already in 0..65535, so the mask keeps its value; for example 'A' gives 65.
        int codeUnit = curr & 0xFFFF;
        if ((stateA + stateB) * stateB % modulus != stateC) {
            stateB = 23;
            stateC = 96;
        }
        return codeUnit;
    }
}
