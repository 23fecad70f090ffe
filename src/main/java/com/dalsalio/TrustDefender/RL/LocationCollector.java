/*
 * Gathers a device's location readings as strings and copies them into a details map. collectFrom
 * fills the four fields from a DeviceSnapshot, then addToMap writes them under LocationField keys;
 * if collectFrom has not run or returned early, addToMap passes null values.
 */
package com.dalsalio.TrustDefender.RL;

import java.util.Map;

public class LocationCollector extends BaseCollector
{
	private String latitude;
	private String longitude;
	private String accuracy;
	private String mockStatus;
	
	/**
	 * Each flag occupies its own bit, so they can be ORed together into mockStatus.
	 */
	public static final int FLAG_ENABLED = 1;
	public static final int FLAG_MOCK_PROVIDER = 2;
	public static final int FLAG_MOCK_STATUS = 4;
	
	public LocationCollector(long time, boolean partial, boolean timedOut)
	{
		super(time, partial, timedOut);
	}
	
	@Override
	public BaseCollector.CollectorType getCollectorType()
	{
		return BaseCollector.CollectorType.COLLECTOR_TYPE_LOCATION;
	}
	
	@Override
	public void addToMap(Map<String, String> details)
	{
		if (details == null)
		{
			return;
		}
		details.put(LocationField.LOCATION_LATITUDE.getKey(), latitude);
		details.put(LocationField.LOCATION_LONGITUDE.getKey(), longitude);
		details.put(LocationField.LOCATION_ACCURACY.getKey(), accuracy);
		details.put(LocationField.LOCATION_MOCK_STATUS.getKey(), mockStatus);
	}

	@Override
	public void collectFrom(DeviceSnapshot deviceSnapshot, Map<String, String> details) throws InterruptedException
	{
		// Both sources are needed, so collection is skipped unless both are present, leaving the
		// fields unchanged.
		if (deviceSnapshot.getSystemLocation() == null || deviceSnapshot.getLocation()== null)
        {
        	return;
        }
		
		latitude = String.valueOf(deviceSnapshot.getLocation().latitude);
		longitude = String.valueOf(deviceSnapshot.getLocation().longitude);
		// A null accuracy becomes an empty string rather than "null".
		accuracy =  (deviceSnapshot.getLocation().accuracy == null) ? "" : String.valueOf(deviceSnapshot.getLocation().accuracy);
		// The mock status is reported as a bit mask of the FLAG_* values
		int flag = 0;
		if (DeviceInfoCollector.isMockLocationEnabled(deviceSnapshot.getSystemLocation()))
		{
			flag |= FLAG_MOCK_PROVIDER;
		}
		if (deviceSnapshot.getLocation().enabled)
		{
			flag |= FLAG_ENABLED;
		}
		if (deviceSnapshot.getLocation().mockStatus)
		{
			flag |= FLAG_MOCK_STATUS;
		}
		// Example: a mock provider with location enabled gives 2 | 1 = 3, stored as "3".
		mockStatus = String.valueOf(flag);
		
	}
}
