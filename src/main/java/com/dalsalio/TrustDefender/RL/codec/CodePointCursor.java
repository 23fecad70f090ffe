package com.dalsalio.TrustDefender.RL.codec;

/**
 * Iterates through characters in a string.
 */
public final class CodePointCursor {
    public static final int LOW_SURROGATE_MIN = 0xDC00;
    public static final int LOW_SURROGATE_START = '\uDC00';
    public static final int HIGH_SURROGATE_MIN = 0xD800;
    public static final int PRIVATE_USE_START = '\uE000';

    private final int length;
    private final String input;
    private int position;


    public CodePointCursor(String input) {
        this.input = input;
        length = input.length();
    }

    public int nextChar() {
        final char ch = this.input.charAt(position); // get the next char
        position++;
        return ch & 0xFFFF;
    }

    public boolean hasNext() {
        return position < length;
    }

}
