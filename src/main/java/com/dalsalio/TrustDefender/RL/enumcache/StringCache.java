package com.dalsalio.TrustDefender.RL.enumcache;

import java.util.HashMap;

public class StringCache {
    private final HashMap<String, String> entries = new HashMap<>();

    public static int seed = 27;

    public static int modulus = 2;

    public static int step = 1;

    public static int expected = 0;

    public static int stepValue() {
        return 1;
    }

    public static int resetValue() {
        return 58;
    }

    public HashMap<String, String> getEntries() {
        // seed*(seed+1) is even, so with modulus 2 and expected 0 these branches stay untaken
        // while the fields keep their starting values.
        if ((seed + stepValue()) * seed % modulus != expected) {
            if (seed * (step + seed) % modulus != 0) {
                seed = resetValue();
                expected = 16;
            }
            seed = 32;
            expected = resetValue();
        }
        try {
            return this.entries;
        } catch (Exception e) {
            throw e;
        }
    }

    public void putEntry(String str, String str2) {
        if ((seed + step) * seed % modulus != expected) {
            seed = resetValue();
            expected = resetValue();
        }
        if (seed * (step + seed) % modulus != expected) {
            seed = resetValue();
            expected = 57;
        }
        // Putting an existing key replaces its earlier value.
        this.entries.put(str, str2);
    }
}
