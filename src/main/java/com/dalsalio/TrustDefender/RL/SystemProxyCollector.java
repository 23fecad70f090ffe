/*
 * Reads a value from the device snapshot's build properties in collect and writes it under the
 * system-proxy key in putInto, so collect must run first.
 */
package com.dalsalio.TrustDefender.RL;

import java.util.Map;

public class SystemProxyCollector extends BaseCollector {

	public SystemProxyCollector(long timedOutTime) {
		super(timedOutTime);
    }

    private String systemProxy;
	
	@Override
	public void putInto(Map<String, String> fields) {
		if(fields == null) {
			return;
		}
		// Puts null here if collect never ran or found no build properties.
		fields.put(LocationField.SYSTEM_PROXY.getKey(), systemProxy);
	}

	@Override
	public void collect(DeviceSnapshot deviceSnapshot, Map<String, String> globalFields)
			throws InterruptedException {
        // Returning early keeps any value set by an earlier collect.
        if(deviceSnapshot.getBuildProperties() == null) {
            return;
        }

        systemProxy = DeviceInfoCollector.getBuildProperties(deviceSnapshot.getBuildProperties());
	}

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_SYSTEM_PROXY;
    }
}
