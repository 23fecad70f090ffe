package com.dalsalio.TrustDefender.RL.enumcache;

/**
 * This class resturns the data containing in the specified string as characters
 * and iterates over these characters
 * <p/>
 * Provides not much more than a foreach loop over a Char Sequence
 */
public final class SimpleCharIterator {
    public static final int HIGH_SURROGATE_START = 0xd800;
    public static final int LOW_SURROGATE_END = 0xe000;
    public static final int LOW_SURROGATE_BASE = 0xdc00;
    public static final int LOW_SURROGATE_START = 0xdc00;

    private final String source;
    private final int length;
    private int index;

    /**
     * Constructor for SimpleCharIterator
     *
     * @param str The String to read from
     */
    public SimpleCharIterator(String str) {
        this.source = str;
        this.length = str.length();
    }

    public int nextChar() {
        // The mask keeps each value in 0 to 65535. Surrogate pairs come out as two separate units
        // and are never joined into one code point.
        return source.charAt(index++) & 0xFFFF;
    }

    public boolean hasNext() {
        // Iteration ends after length units, so an empty string yields nothing.
        return index < length;
    }
}
