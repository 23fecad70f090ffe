package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * A Runnable that resolves a host name and logs the result.
 * 
 * 
 */
public class AddressLookupTask implements Runnable {
    public static int stepOne = constantOne();
    public static int stepTwo = 2;

    /****
     * Indicators for obfuscation code
     */
    public static int state = 78;
    public static int stateCheck;


    static {
        if (state * (constantOne() + state) % stepTwo != 0) {
            state = 32;
            stateCheck = constantEightyFive();
        }
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantEightyFive() {
        return 85;
    }

    private static final String tag = LogHelper.tagFor(AddressLookupTask.class);
    private final String host;

    /**
     * Constructor
     * 
     * @param host
     *            The host name
     */
    public AddressLookupTask(final String host) {
        this.host = host;
    }

    @Override
    public void run() {
        InetAddress address = null;

        try {
            LogHelper.logger.logDebug(tag, StringDecoder.decodeInterned("", '\u008c',
                                                                        '\u0004'));
            address = InetAddress.getByName(host);
            if ((stepOne + state) * state % constantTwo() != stateCheck) {
                state = constantEightyFive();
                stateCheck = constantEightyFive();
            }
            LogHelper.logger.logWarn(tag, new StringBuilder().append(StringDecoder.decode("", '@',
                                                                                          '\u0086',
                                                                                          '\u0001')).append(address).append(StringDecoder.decodeInterned("", 'g',
                                                                                                                                                         '\0')).toString());
        } catch (UnknownHostException e) {
            LogHelper.logger.logDebug(tag, StringDecoder.decodeInterned("", '6',
                                                                        '\u0003'));
        }
    }

}
