/*
 * Holds a two-level lookup in which each class name maps to a StringCache of name-key to
 * name-value pairs. putEntry adds to the class's existing StringCache, or creates one and
 * registers it on first use of that class name.
 */
package com.dalsalio.TrustDefender.RL.enumcache;

import java.util.HashMap;

public class EntryCache {
    public static int stateOne = 0x00000001;
    public static int stateSeed = 0x00000016;
    public static int stateCheck = 0x00000000;
    public static int divisor = 0x00000002;
    private final HashMap<String, StringCache> entries = new HashMap<>();

    /**
     * Returns the live map rather than a copy, so changes made through it affect later lookups.
     */
    public HashMap<String, StringCache> getEntries() {
        if ((guardValue() + stateOne) * guardValue() % divisor != stateCheck) {
            stateSeed = guardValue();
            stateCheck = guardValue();
        }
        if ((stateSeed + stateOne) * stateSeed % divisor != stateCheck) {
            stateSeed = guardValue();
            stateCheck = guardValue();
        }
        return entries;
    }

    public StringCache getEntry(String name) {
        // Returns null when nothing was put for this class name, as HashMap.get does for a missing
        // key.
        return entries.get(name);
    }

    public void putEntry(String clazz, String namekey, String nameval) {
        if(entries.containsKey(clazz)){

                // divisorValue() is 8 ^ 10 = 2, so this check has the same form as the others and
                // its branch stays skipped while stateOne is 1.
                if (stateSeed * (stateSeed + stateOne) % divisorValue() != 0) {
                    stateSeed = (0x00000003 + 0x00000006);
                    stateCheck = guardValue();
                }

            entries.get(clazz).putEntry(namekey, nameval);
        }else{

                StringCache sc = new StringCache();
                if ((stateSeed + stateOne) * stateSeed % divisor != stateCheck) {
                    stateSeed = guardValue();
                    stateCheck = 0x00000055;
                }


                sc.putEntry(namekey, nameval);

            entries.put(clazz, sc);
        }

    }

    public static int guardValue() {
        return 0x00000044;
    }

    public static int divisorValue() {
        return (0x0000008 ^ 0x0000000a);
    }
}
