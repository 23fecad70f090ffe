/*
 * Takes a handler from the "scanHandler" entry of the first constructor argument when it is a Map,
 * and calls it through the inherited callHandler to learn whether a scan check passed.
 */
package com.dalsalio.TrustDefender.RL;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ScanHandlerChecker extends ReflectiveHandler {
    private Object scanHandler;

    public ScanHandlerChecker(Object obfuscationKey, String configString) {
        super(obfuscationKey, configString);

        if (obfuscationKey instanceof Map) {
            Map config = (Map) obfuscationKey;
            scanHandler = config.get("scanHandler");
        }
    }

    @Override
    public boolean isEnabled() {
        // checkScan casts the handler to Method, so callers should see true here first.
        return super.isEnabled() && isMethod(scanHandler);
    }

    public boolean checkScan(Context context, boolean isStarted, long lastCheckedTime, int errorCount) {
        List<String> result = new ArrayList<String>(1);

        callHandler((Method) scanHandler,
                context, isStarted, lastCheckedTime, errorCount, result);

        // The handler answers through the list; an empty list, or a first entry other than "true"
        // in any case, gives false.
        return !result.isEmpty() && result.get(0).equalsIgnoreCase("TRUE");
    }
}
