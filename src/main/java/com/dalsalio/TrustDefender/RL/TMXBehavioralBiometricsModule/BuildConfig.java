package com.dalsalio.TrustDefender.RL.TMXBehavioralBiometricsModule;

import com.dalsalio.TrustDefender.RL.codec.StringDecoder;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decode("", '\u0006', '\u0003');
    public static final String BUILD_TYPE = StringDecoder.decode("", 'Ç', '\u0003');
    public static final int BUILD_ID = 11;
    public static final String FULL_VERSION_NAME = StringDecoder.decode("", 'k', '\u0004');
    public static int stateCounter;
    public static int stage;
    public static int divisor;
    public static final String THIRDPARTY_CUSTOMER = StringDecoder.decode("", '¸', '\u0003');

    public static int getZeroValue() {
        return 0;
    }

    public static int getBaseValue(){
        return 38;
    }

    static {
        stage = 1;
        stateCounter = 93;
        divisor = 2;
        int i = stateCounter;
        // Arithmetic check over the counters; resets them when it fails
        if (((stage + i) * i)%divisor != getZeroValue()){
            stateCounter = getBaseValue();
            stage=23;
        }

    }
}
