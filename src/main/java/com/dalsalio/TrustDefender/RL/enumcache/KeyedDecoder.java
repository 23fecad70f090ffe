package com.dalsalio.TrustDefender.RL.enumcache;

/**
 * Base class for simply-keyed decoding algorithms of short strings.
 */
public abstract class KeyedDecoder {

    /**
     * Decodes the input text
     * @param input the encoded text
     * @param key the key character
     * @return decoded data
     */
    public abstract String decode(String input, char key);
}
