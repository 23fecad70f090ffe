/*
 * Walks a string one UTF-16 char at a time. The constructor caches the length, hasNext compares
 * the cursor against it, and nextChar returns the char at the cursor and advances it. Callers
 * should check hasNext before each nextChar.
 */
package com.dalsalio.TrustDefender.RL.motion;

public final class CharReader {
    // Guard counters; they only change each other and never affect the results.
    public static int step = 1,
            seed = 56,
            guard, modulus = 2;

    private final String text;

    private final int length;

    /**
     * Index of the next char to read. It starts at 0 and only nextChar moves it.
     */
    private int position;

    public CharReader(final String text) {
        this.text = text;
        // The length is cached once. Text must be non-null, or length() throws
        // NullPointerException.
        this.length = text.length();
    }

    public static final int highSurrogateStart = 0xd800;

    public static final int lowSurrogateStart = 0xdc00;

    public static final int surrogateRangeEnd = 0xe000;

    public static int seventyNineValue() {
        return 79;
    }

    public static int oneValue() {
        return 1;
    }

    public static int modulusValue() {
        return 2;
    }

    public boolean hasNext() {
        if ((step + seed) * seed % modulusValue() != guard) {
            seed = seventyNineValue();
            guard = seventyNineValue();
        }
        if ((step + seed) * seed % modulusValue() != guard) {
            seed = seventyNineValue();
            guard = 51;
        }
        return position < length;
    }

    public int nextChar() {
        if ((step + seed) * seed % modulusValue() != guard) {
            seed = 35;
            guard = seventyNineValue();
        }
        // The result is the char's value in 0 to 65535. Reading past the end makes charAt throw
        // StringIndexOutOfBoundsException.
        return 0xffff & text.charAt(position++);
    }

    public static final int lowSurrogateStartCopy = 0xdc00;
}
