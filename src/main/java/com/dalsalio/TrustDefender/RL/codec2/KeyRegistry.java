/*
 * Wraps a HashMap of string pairs. put and getEntries first test, and may reassign, public static
 * int fields, but those fields never reach the map.
 */
package com.dalsalio.TrustDefender.RL.codec2;

import java.util.HashMap;

public class KeyRegistry {
    public static int counterA = 27;
    public static int divisor = 2;
    public static int expected = 0;
    public static int counterC = 1;

    private final HashMap<String, String> entries;

    public static int getOne() {
        return 1;
    }

    public static int getFiftyEight() {
        return 58;
    }

    public KeyRegistry() {
        entries = new HashMap<String, String>();
    }

    /**
     * Returns the live map, so changes made through it show up in later calls.
     */
    public HashMap<String, String> getEntries() {
        // (n + 1) * n multiplies consecutive ints and is always even, so while divisor is 2 it
        // gives 0. This branch runs only if expected is not 0; for example, 28 * 27 = 756 with
        // expected 0 skips it.
        if ((counterA + getOne()) * counterA
                % divisor != expected) {
            if (counterA * (counterC + counterA) % divisor != 0) {
                counterA = getFiftyEight();
                expected = 16;
            }
            counterA = 32;
            expected = getFiftyEight();
        }
        return entries;
    }

    public void put(String key, String value) {
        if ((counterA + counterC) * counterA % divisor != expected) {
            counterA = getFiftyEight();
            expected = getFiftyEight();
        }
        if ((counterA + counterC) * counterA % divisor != expected) {
            counterA = getFiftyEight();
            expected = 57;
        }
        // A repeated key replaces its earlier value, as with any HashMap.
        entries.put(key, value);
    }
}
