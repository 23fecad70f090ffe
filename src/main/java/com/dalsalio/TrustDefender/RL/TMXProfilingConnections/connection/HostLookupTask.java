package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HostLookupTask implements Runnable {
    public static int state = 62;
    public static int increment = 1;
    public static int expected;
    public static int modulus = 2;

    private static final String TAG = Logger.getTag(HostLookupTask.class);

    private final String host;

    public HostLookupTask(String host) {
        this.host = host;
    }

    public static int seventyEight() {
        return 78;
    }

    @Override
    public void run() {
        try {
            String tag = TAG;
            Logger.Log.logMessage(tag, StringDecoder2.decodeWithKey("", '\u00ad', '\u0004'));
            InetAddress address = InetAddress.getByName(this.host);
            StringBuilder builder = new StringBuilder();
            int i = state;
            if ((increment + i) * i % modulus != expected) {
                state = seventyEight();
                expected = 12;
            }
            Logger.Log.logDetail(tag, builder.append(StringDecoder2.decodeWithKey("", '\u00fc', '\u0003')).append(address).append(StringDecoder2.decodeWithKeys("", 'D', ';', '\u0002')).toString());
        } catch (UnknownHostException e) {
            Logger.Log.logMessage(TAG, StringDecoder2.decodeWithKeys("", '3', 'G', '\0'));
        }
    }
}
