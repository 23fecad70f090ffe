/*
 * Gathers four identity values: the hardware id, serial number, local storage cookie and flash
 * cookie. Each is cached once it is non-null, so later collects only retry the missing ones.
 * fillReport writes all four sanitized, including any still null. The flash cookie lookup reads
 * the cached hardware id and the shared local storage directory, so the hardware id must be
 * resolved earlier in collect.
 */
package com.dalsalio.TrustDefender.RL;

import java.util.Map;

/**
 * Collector to get
 * following fields:
 * <ol>
 * <li>{@link LocationField#DEVICE_HARDWARE_ID}</li>
 * <li>{@link LocationField#DEVICE_SERIAL}</li>
 * <li>{@link LocationField#DEVICE_LOCAL_STORAGE_COOKIE}</li>
 * <li>{@link LocationField#DEVICE_FLASH_COOKIE}</li>
 * </ol>
 */

public class DeviceIdentityCollector extends BaseCollector {

    private String hardwareId;
    private String serialNumber;
    private String localStorageCookie;
    private String flashCookie;

    public DeviceIdentityCollector(long runInterval) {
        super(runInterval);
    }

    @Override
    public BaseCollector.CollectorType getCollectorType() {
        return BaseCollector.CollectorType.COLLECTOR_TYPE_COOKIE;
    }

    @Override
    public void fillReport(Map<String, String> report) {
        if (null == report) {
            return;
        }

        report.put(LocationField.DEVICE_HARDWARE_ID.getKey(), ValueFormatter.sanitize(hardwareId));

        report.put(LocationField.DEVICE_SERIAL.getKey(), ValueFormatter.sanitize(serialNumber));

        report.put(LocationField.DEVICE_LOCAL_STORAGE_COOKIE.getKey(), ValueFormatter.sanitize(localStorageCookie));
        report.put(LocationField.DEVICE_FLASH_COOKIE.getKey(), ValueFormatter.sanitize(flashCookie));
    }

    @Override
    public void collect(DeviceSnapshot snapshot, Map<String, String> report) throws InterruptedException {
        if (snapshot.getContext() == null) {
            return;
        }

        // Hardware Id
        if (null == hardwareId) {
            // Fetched before the cookie block because getFlashCookie below receives hardwareId; if
            // this returns null, null is passed on.
            hardwareId = IdentityHelper.getHardwareId(snapshot.getContext());
        }

        // Serial Number
        if (null == serialNumber) {
            serialNumber = IdentityHelper.getSerialNumber(snapshot.getContext());
        }

        // Local Storage cookie and Flash cookie
        if (null == localStorageCookie || null == flashCookie) {
            // Looked up once per collect, and only when at least one cookie is still missing; both
            // cookie helpers then share the directory.
            String localStorageDir = IdentityHelper.getLocalStorageDir(snapshot.getContext());
            if (null == localStorageCookie) {
                localStorageCookie = IdentityHelper.getLocalStorageCookie(localStorageDir);
            }

            if (null == flashCookie) {
                // Also takes the snapshot options and the context besides the directory and
                // hardware id.
                flashCookie = IdentityHelper.getFlashCookie(snapshot.getOptions(),
                        localStorageDir, hardwareId,
                        snapshot.getContext());
            }
        }
    }
}
