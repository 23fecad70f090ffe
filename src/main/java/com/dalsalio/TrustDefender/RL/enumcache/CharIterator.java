package com.dalsalio.TrustDefender.RL.enumcache;

/**
 * Iterates over the UTF-16 units of a String.
 */
public final class CharIterator {
    public static final int HIGH_SURROGATE_START = 0xd800;
    public static final int LOW_SURROGATE_END = 0xe000;
    public static final int LOW_SURROGATE_BASE = 0xdc00;
    public static final int LOW_SURROGATE_START = 0xdc00;
    private final String source;
    private final int length;
    private int index;

    /**
     * Constructor for CharIterator iterates over a String
     *
     * @param seq The String to read from
     */
    public CharIterator(String seq) {
        this.source = seq;
        this.length = seq.length();
    }

    public int nextChar() {
        // The mask keeps the value in 0 to 65535. Surrogate pairs are returned as two separate
        // units and are not combined.
        return source.charAt(index++) & 0xFFFF;
    }

    public boolean hasNext() {
        // An empty string gives no units at all.
        return index < length;
    }
}
