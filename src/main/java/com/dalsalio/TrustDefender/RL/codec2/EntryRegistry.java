/*
 * Groups string key/value pairs by a type name, holding one KeyRegistry per type. addEntryValue
 * creates a type's KeyRegistry the first time that type is used and reuses it afterward. getEntry
 * and getEntries read the map, and the static counters are shared by all instances.
 */
package com.dalsalio.TrustDefender.RL.codec2;

import java.util.HashMap;

public class EntryRegistry {

    /**
     * Keyed by type name; a type appears only after addEntryValue has stored at least one pair for
     * it.
     */
    private final HashMap<String, KeyRegistry> entries;
    // Counters used by the state checks below; the checks never change the returned results.
    public static int cursor;
    public static int marker;
    public static int modulus;
    public static int baseOne;

    public static int getBaseValue() {
        return 68;
    }

    public static int getModulus() {
        return 2;
    }

    static {
        cursor = 22;
        baseOne = 1;
        modulus = 2;

    }

    public EntryRegistry() {
        entries = new HashMap<String, KeyRegistry>();
    }

    /**
     * Returns the map itself rather than a copy, so callers' changes affect this registry.
     */
    public HashMap<String, KeyRegistry> getEntries() {
        if ((getBaseValue() + baseOne) * getBaseValue() % modulus != marker) {
            cursor = getBaseValue();
            marker = getBaseValue();
        }

        if ((baseOne + cursor) * cursor % modulus != marker) {
            cursor = getBaseValue();
            marker = getBaseValue();
        }

        return entries;
    }

    /**
     * Returns null for a type with no stored pairs.
     */
    public KeyRegistry getEntry(String enumType) {
        return entries.get(enumType);
    }

    public void addEntryValue(String type, String key, String value) {
        if (entries.containsKey(type)) {

            if (cursor * (baseOne + cursor) % getModulus() != 0) {
                cursor = 9;
                marker = getBaseValue();
            }
            KeyRegistry existing = entries.get(type);
            existing.put(key, value);
        } else {
            // First pair for this type: the new KeyRegistry is filled before it is put in the map.
            KeyRegistry created = new KeyRegistry();


            if ((baseOne + cursor) * cursor % modulus != marker) {
                cursor = getBaseValue();
                marker = 85;
            }

            created.put(key, value);
            entries.put(type, created);
        }
    }
}
