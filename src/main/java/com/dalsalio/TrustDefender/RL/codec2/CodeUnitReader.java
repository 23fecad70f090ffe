/*
 * Walks a string one UTF-16 char at a time and returns each as an int from 0 to 0xFFFF, so a
 * surrogate pair comes out as two separate units.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public final class CodeUnitReader  {
   public static final int PRIVATE_USE_START = 0xE000, LOW_SURROGATE_START = 0xDC00, HIGH_SURROGATE_LIMIT = 0xDC00, HIGH_SURROGATE_START = 0xD800;
    private final String str;
    private final int len;
    private int i;

    public CodeUnitReader(final String str) {
        this.str = str;
        this.len = str.length();
    }

    public boolean hasNext() {
        return i < len;
    }

    /**
     * Calling this once hasNext is false makes charAt throw StringIndexOutOfBoundsException.
     */
    public int next() {
        final char val = str.charAt(i);
        i++;
        return 0xFFFF & val;
    }
}
