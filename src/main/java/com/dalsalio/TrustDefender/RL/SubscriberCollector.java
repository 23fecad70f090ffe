/*
 * Reads operator info and a cell identifier from the snapshot's SIM info, then writes both into
 * the field map. Each readData call overwrites the values, and addData always writes both keys.
 */
package com.dalsalio.TrustDefender.RL;

import java.util.Map;

public class SubscriberCollector extends BaseCollector
{
    private String cellInfo;
    private String cellId;

    public SubscriberCollector(long collectionInterval) {
        super(collectionInterval);
    }

    @Override
    public void addData(Map<String, String> data) {

        if (data == null) {
            return;
        }

        // Unread values become empty strings rather than missing keys. The operator info is passed
        // through truncate with a limit of 2048.
        data.put(LocationField.SUBSCRIBER_CELL_INFO.key(), cellInfo != null ? StringUtils.truncate(cellInfo, 2048) : "");
        data.put(LocationField.SUBSCRIBER_CELL_ID.key(), cellId != null ? cellId : "");
    }

    @Override
    public void readData(DeviceSnapshot deviceSnapshot, Map<String, String> data) throws InterruptedException {

        // Without SIM info the earlier values stay, so addData writes them again.
        if (deviceSnapshot.getSimInfo() == null) {
            return;
        }

        cellInfo = DeviceInfoCollector.getNetworkOperatorInfo(deviceSnapshot.getSimInfo());
        cellId = DeviceInfoCollector.getCellInfo(deviceSnapshot.getSimInfo());
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_SUBSCRIBER;
    }
}
