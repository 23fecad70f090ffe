/*
 * Walks a string one UTF-16 char at a time and returns each char as an int from 0 to 65535. A
 * surrogate pair comes out as two separate values.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

public final class CodePointIterator {
    public static final int LOW_SURROGATE_BEGIN = 56320;
    public static final int LOW_SURROGATE_START = LOW_SURROGATE_BEGIN;
    public static final int HIGH_SURROGATE_START = 55296;

    private final int length;

    private final String text;
    public static final int SURROGATE_END = 57344;

    private int position;

    public CodePointIterator(String text) {
        this.text = text;
        this.length = text.length();
    }

    public boolean hasNext() {
        return this.position < this.length;
    }

    /**
     * Callers must check hasNext first, because past the end charAt throws
     * StringIndexOutOfBoundsException.
     */
    public int nextChar() {
        char charAt = this.text.charAt(this.position);
        this.position++;
        return charAt & 65535;
    }
}
