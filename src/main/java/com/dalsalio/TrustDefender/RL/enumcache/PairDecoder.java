package com.dalsalio.TrustDefender.RL.enumcache;

public abstract class PairDecoder {

    /**
     * c is the per-position base shift and c2 is a second constant that implementations combine
     * with it.
     */
    public abstract String decodePair(String str, char c, char c2);
}
