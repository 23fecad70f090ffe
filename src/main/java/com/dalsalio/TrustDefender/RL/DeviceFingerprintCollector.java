/*
 * Computes the device fingerprint from the context on the first collect that has one and keeps it,
 * while fillReport writes the sanitized cached value.
 */
package com.dalsalio.TrustDefender.RL;

import java.util.Map;

/**
 * Collector to get {@link LocationField#DEVICE_FINGERPRINT}.
 */
public class DeviceFingerprintCollector extends BaseCollector {
    /**
     * Null until a collect with a context succeeds; a null result from the helper leaves it null,
     * so the next collect tries again.
     */
    private String deviceFingerprint;

    public DeviceFingerprintCollector(long runInterval) {
        super(runInterval);
    }

    @Override
    public BaseCollector.CollectorType getCollectorType() {
        return BaseCollector.CollectorType.COLLECTOR_TYPE_FINGERPRINT;
    }

    @Override
    public void fillReport(Map<String, String> report) {
        if (null == report) {
            return;
        }

        report.put(LocationField.DEVICE_FINGERPRINT.getKey(), ValueFormatter.sanitize(deviceFingerprint));
    }

    @Override
    public void collect(DeviceSnapshot snapshot, Map<String, String> report) throws InterruptedException {
        if (snapshot.getContext() == null) {
            return;
        }

        /*
            getting device fingerprint once is enough
         */
        if (null == deviceFingerprint) {
            deviceFingerprint = DeviceInfoCollector.getDeviceFingerprint(snapshot.getContext());
        }
    }
}
