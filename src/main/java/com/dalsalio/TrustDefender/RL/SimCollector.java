/*
 * Collects the IMEI and SIM state for two SIM slots from a device snapshot and writes them into a
 * map of location fields. readData fills the public fields, and addData then copies only the
 * non-empty IMEIs and the nonzero states into the caller's map.
 */
package com.dalsalio.TrustDefender.RL;

import java.util.Map;

public class SimCollector extends BaseCollector
{
    public SimCollector(long collectionInterval) {
        super(collectionInterval);
    }

    public String imei1;
    public String imei2;
    public int simState1;
    public int simState2;

    @Override
    public void addData(Map<String, String> data) {

        if (data == null) {
            return;
        }

        if (StringUtils.isNotEmpty(imei1)) {
            data.put(LocationField.DEVICE_SIM_IMEI_1.key(), StringUtils.normalize(imei1));
        }

        if (StringUtils.isNotEmpty(imei2)) {
            data.put(LocationField.DEVICE_SIM_IMEI_2.key(), StringUtils.normalize(imei2));
        }

        // A zero state is left out, which matches the read guard, so an unread slot adds no state
        // key.
        if (simState1 != 0) {
            data.put(LocationField.DEVICE_SIM_STATE_1.key(), String.valueOf(simState1));
        }

        if (simState2 != 0) {
            data.put(LocationField.DEVICE_SIM_STATE_2.key(), String.valueOf(simState2));
        }
    }

    @Override
    public void readData(DeviceSnapshot deviceSnapshot, Map<String, String> data)
    {
        if (deviceSnapshot.getSimInfo() == null) {
            return;
        }

        // A zero first-slot state means the slots have not been read yet. Once it is nonzero,
        // later calls keep the stored values and skip the re-read.
        if (simState1 == 0) {

            imei1 = SimDataReader.getImei(deviceSnapshot.getSimInfo(), 0);
            simState1 = SimDataReader.getSimState(deviceSnapshot.getSimInfo(), 0);

            imei2 = SimDataReader.getImei(deviceSnapshot.getSimInfo(), 1);
            // A second slot reporting the same IMEI as the first is treated as absent
            if (StringUtils.isNotEmpty(imei2) && StringUtils.isNotEmpty(imei1) && imei2.equals(imei1)) {
                imei2 = "";
                // The state is cleared along with the IMEI, so addData writes neither slot-two
                // key.
                simState2 = 0;
            } else {
                simState2 = SimDataReader.getSimState(deviceSnapshot.getSimInfo(), 1);
            }
        }
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_SIM;
    }
}
