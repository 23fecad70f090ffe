/*
 * Holds string parameters in a HashMap. put stores a pair, so a repeated key replaces its earlier
 * value. getMap hands back the internal map itself, so changes through it show up in later reads.
 */
package com.dalsalio.TrustDefender.RL.codec;

import java.util.HashMap;

public class ParamMap {
    public static int stateG = 80;
    public static int stateH;
    public static int stateModulusD = 2;
    public static int stateOffsetD = 1;

    public static int guardZero() {
        return 0;
    }

    public static int guardValue4() {
        return 50;
    }

    private final HashMap<String, String> map = new HashMap<>();

    public void put(String str, String str2) {
        int i = stateG;
        if ((stateOffsetD + i) * i % stateModulusD != guardZero()) {
            stateG = 25;
            stateOffsetD = guardValue4();
        }
        this.map.put(str, str2);
    }

    /**
     * Returns the live map rather than a copy.
     */
    public HashMap<String, String> getMap() {
        int i = stateG;
        boolean z = i * (i + stateOffsetD) % stateModulusD != 0;
        if (z) {
            stateG = guardValue4();
            stateOffsetD = guardValue4();
        }
        return this.map;
    }
}
