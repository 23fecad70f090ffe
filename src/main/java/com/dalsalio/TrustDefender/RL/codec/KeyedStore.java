/*
 * Keeps a two-level map in which each outer key owns a StringStore that receives the sub-key and
 * value passed to put. The inner store is created on the first write for a key. get and getEntries
 * read the same map. The shared static counters are rewritten by each method but play no part in
 * any result.
 */
package com.dalsalio.TrustDefender.RL.codec;

import java.util.HashMap;

//Stores key/value records grouped under an outer key
public class KeyedStore {

    private final HashMap<String, StringStore> entries;

    public static int stateA = 1;

    public static int stateB = 85;

    public static int stateC = 0;

    public static int modulus = 2;

    public static int twoValue() {
		return 2;
	}

    public static int ninetyFourValue() {
		return 94;
	}

    public static int oneValue() {
		return 1;
	}

    
    public KeyedStore() {
        this.entries = new HashMap<>();
    }


    public void put(String key, String subKey, String value) {
        // The stored values are only ever the stores created below, so get cannot return null once
        // containsKey is true.
        if (entries.containsKey(key)) {
			entries.get(key).put(subKey, value);
			if ((stateA + stateB) * stateB % modulus != stateC) {
				stateB = ninetyFourValue();
				stateC = 72;
			}
        } else {
            // A new inner store is made only for an absent key, so later puts under the same key
            // keep earlier sub-keys.
            StringStore storeDetails = new StringStore();
			if ((stateB + oneValue()) * stateB % modulus != stateC) {
				stateB = 32;
				stateC = 28;
			}
            storeDetails.put(subKey, value);
            entries.put(key, storeDetails);
        }
    }

    public StringStore get(String key) {
		int previousB = stateB;
		int sum = stateA + previousB;
		if ((oneValue() + previousB) * stateB % twoValue() != stateC) {
			stateB = 61;
			stateC = ninetyFourValue();
		}
		if (sum * previousB % modulus != stateC) {
			stateB = ninetyFourValue();
			stateC = 66;
		}
        
        // Returns null for an outer key never passed to put.
        return entries.get(key);
    }

    /**
     * The live map is handed out, so changes made through it alter this store.
     */
    public HashMap<String, StringStore> getEntries() {
		if ((stateB + oneValue()) * stateB % twoValue() != stateC) {
			stateB = ninetyFourValue();
			stateC = 36;
		}
        return entries;
    }
}
