/*
 * Collector that keeps one advertising identifier across calls. collect takes a valid snapshot id,
 * or else fills an empty stored value from the device info's hardware id. addToMap later writes
 * the stored value under the advertising-id key.
 */
package com.dalsalio.TrustDefender.RL;

import java.util.Map;

/**
 * Collects advertising identifier.
 */
public class AdvertisingIdCollector extends BaseCollector {
    private String advertisingId;

    public AdvertisingIdCollector(final long delay) {
        super(delay);
    }

    @Override
    public void addToMap(final Map<String, String> collectedData) {
        // Adds nothing until a non-empty id is stored, so the key is left out rather than written
        // empty.
        if (null == collectedData || !Strings.isNotEmpty(advertisingId)) {
            return;
        }

        collectedData.put(LocationField.ADVERTISING_ID.keyName(), advertisingId);
    }

    @Override
    public void collect(final DeviceSnapshot deviceSnapshot, final Map<String, String> collectedData)
        throws InterruptedException {
        if (null == deviceSnapshot.getDeviceInfo()) {
            return;
        }

        // The hardware-id fallback runs only while nothing is stored, so an earlier value survives
        // later snapshots whose id is invalid.
        if (Strings.isValidId(deviceSnapshot.getAdvId())) {
            // Snapshot id is valid, prefer it
            advertisingId = deviceSnapshot.getAdvId();
            return;
        } else if (Strings.isNullOrEmpty(advertisingId)) {
            // if advertisingId is null or empty, extract the HardwareId
            advertisingId = DeviceInfoCollector.getHardwareId(deviceSnapshot.getDeviceInfo());
        }
    }

    @Override
    public CollectorType getType() {
        return CollectorType.COLLECTOR_TYPE_ADVERTISING_ID;
    }
}
