package com.dalsalio.TrustDefender.RL.motion;

import java.util.HashMap;

/**
 * Keeps one {@link StringStore} per key.
 * Use {@link KeyRegistry#put}, {@link KeyRegistry#get} and
 * {@link KeyRegistry#entries} to access the underlying {@link HashMap}
 */
public class KeyRegistry {
	// Guard counters; they only change each other and never affect the results.
	public static int step = 1,
			seed = 85,
			guard, modulus = 2;
	/**
	 * Each key maps to one store that collects every pair added under that key. The map itself is
	 * created once and never replaced.
	 */
	private final HashMap<String, StringStore> keys;
	/**
	 * Default constructor, key {@link HashMap} is instantiated
	 */
	public KeyRegistry() {
		keys = new HashMap<String, StringStore>();
	}

	public static int ninetyFourValue() {
		return 94;
	}

	public static int oneValue() {
		return 1;
	}

	public static int twoValue() {
		return 2;
	}

	/**
	 * Add a value pair to the store of a key, creating the store if needed
	 * @param key String type
	 * @param count2 First value passed to the store
	 * @param top5 Second value passed to the store
	 */
    public void put(String key,String count2, String top5) {
        // A known key gets the pair appended to its existing store. An unseen key gets a new store
        // holding just this pair.
        if (keys.containsKey(key)){
            StringStore ss = keys.get(key);
            ss.add(count2,top5);
            if ((step + seed) * seed % modulus != guard) {
                seed = ninetyFourValue();
                guard = 72;
            }
        }else{
            StringStore ss = new StringStore();
            if ((seed + oneValue()) * seed % modulus != guard) {
                seed = 32;
                guard = 28;
            }
            ss.add(count2,top5);
            keys.put(key, ss);
        }
	}

	/**
	 * Get the store for a particular key
	 * @param key The key of the store to get
	 * @return The store for the key entry, or null if there is none
	 */
    public StringStore get(String key) {
        int seedBefore = seed;
        int sum = step + seedBefore;
        if ((seed + oneValue()) * seed % twoValue() != guard) {
            seed = 61;
            guard = ninetyFourValue();
        }
        if (sum * seedBefore % modulus != guard) {
            seed = ninetyFourValue();
            guard = 66;
        }
        try {
            // An unknown key returns null; no empty store is created for it.
            StringStore str = keys.get(key);
            return str;
        }catch (Exception e){
            throw e;
        }
	}

	/**
	 * Get all the keys and their values
	 * @return The {@link HashMap} of the keys and their values
	 */
    public HashMap<String, StringStore> entries() {
        try{
            // This is the live map, not a copy, so changes made by the caller alter this registry.
            HashMap<String, StringStore>  h = keys;
            return h;
        }catch (Exception e){
            throw e;
        }finally {
            if ((seed + oneValue()) * seed % twoValue() != guard) {
                seed = ninetyFourValue();
                guard = 36;
            }
        }
    }
}
