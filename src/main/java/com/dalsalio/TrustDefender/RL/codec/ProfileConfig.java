package com.dalsalio.TrustDefender.RL.codec;

import com.dalsalio.TrustDefender.RL.TMXProfilingConnectionsInterface;

import java.util.Map;

/**
 * {@link ProfileConfig} holds configuration fields applied from a map. Fields keep their defaults when a key is absent.
 */
public final class ProfileConfig {
	static {
		seedValue = 90;
		stepOne = 1;
		stepTwo = 2;
	}

	public static final String keyAlpha = StringDecoder.decodeExtended("", 'D', '@', '\u0002');
	public static final String keyBeta = StringDecoder.decode("", '3', '\0');
	public static final String keyGamma = StringDecoder.decode("", '6', '\u0002');
	public static final String keyDelta = StringDecoder.decodeExtended("", '4', 'Y', '\u0002');

	// Opaque predicate
	static {
		int seedValue = ProfileConfig.seedValue;
		if (seedValue * (ProfileConfig.stepOne + seedValue) % getDivisor() != 0) {
			ProfileConfig.seedValue = 0;
			checkValue = 55;
		}
	}

	public static final String keyEpsilon = StringDecoder.decode("", '\u00f8', '\u0004');
	public static final String keyZeta = StringDecoder.decode("", '\u00f0', '\0');
	public static final String keyEta = StringDecoder.decodeExtended("", '\u0006', '\u0099', '\u0002');
	public static final String keyTheta = StringDecoder.decode("", '{', '\u0003');
	public static final String keyIota = StringDecoder.decode("", '2', '\u0002');
	public static final String keyKappa = StringDecoder.decode("", ')', '\0');
	public static final String keyLambda = StringDecoder.decode("", '\u00cc', '\u0004');
	public static final String keyMu = StringDecoder.decode("", 'D', '\u0001');
	public static final String keyNu = StringDecoder.decode("", '6', '\0');
	public static final String keyXi = StringDecoder.decode("", 'N', '\u0001');
	public static final String sessionKeyName = StringDecoder.decodeExtended("", 'M', '\u001a', '\0');
	public static final String sessionValueName = StringDecoder.decode("", '\u00b2', '\0');
	public static final String keyOmicron = StringDecoder.decodeExtended("", '\'', '?', '\u0002');
	public static final String keyPi = StringDecoder.decodeExtended("", '\u0003', '1', '\u0003');
	public static final String keyRho = StringDecoder.decodeExtended("", '\u0011', 'D', '\u0002');
	public static final String keySigma = StringDecoder.decodeExtended("", '\u001a', '\u00a6', '\0');

	public long lastSeenTime = 0;

	public int flags = 0;

	public int timeoutSeconds = 60;

	public int batchSize = 500;

	public int threadCount = 6;

	public int maxPort = 65535;

	public int retryCount = 0;

	public int backoffMillis = 0;
	
	public int connectTimeout = 0;
	public int readTimeout = 0;
	public int writeLimit = 0;
	public int readLimit = 0;
	public int port = 0;
	public int bufferSize = 0;
	public int maxLength = 0;

	public String sessionTag = null;

	public Map<String, String> headers = null;

	public Map<String, String> params = null;

	public TMXProfilingConnectionsInterface connection = null;

	/**
	 * <pre>
	 * {@link ProfileConfig} checks that the session tag, connection, params and headers are set
	 * and that headers hold the required key.
	 * Return {@link Boolean} Value 
	 *     </pre>
	 */
	public boolean isConfigured()
	{
		boolean bIsConfigured = false;

		if(TextUtil.isNotEmpty(sessionTag) && connection != null && params != null && params.size() > 0 && headers != null && headers.size() > 0 && headers.containsKey(StringDecoder.decode("", 'K', '\0')))
		{
			int seedOffset = getSeedOffset();
			// Opaque predicate
			if (seedOffset * (getUnitStep() + seedOffset) % stepTwo != 0) {
				seedValue = 24;
				checkValue = getSeedOffset();
			}
			bIsConfigured = true;
		}

		return bIsConfigured;
	}
	
	/**
	 * <pre>
	 * {@link ProfileConfig} assigns the values found in the map to the fields. 
	 *     </pre>
	 * @param configValues 
	 */
	public void applyParams(Map<String, Object> configValues)
	{
		try {
			if (configValues == null) {
				return;
			}
			
			if (configValues.containsKey(StringDecoder.decode("", '\u00f2', '\u0002'))) {
				this.lastSeenTime = (Long) configValues.get(StringDecoder.decode("", 'L', '\0'));
			}
			
			if (configValues.containsKey(StringDecoder.decode("", '\u00b9', '\u0002'))) {
				// Opaque predicate
				if (getSeedOffset() * (stepOne + getSeedOffset()) % stepTwo != checkValue) {
					seedValue = getSeedOffset();
					checkValue = getSeedOffset();
				}
				this.timeoutSeconds = getIntValue(configValues, StringDecoder.decodeExtended("", '\u008c', '\u00b1', '\u0003'));
			}
				if(configValues.containsKey(StringDecoder.decodeExtended("", '\u001e', 'g', '\u0000'))) {
					this.batchSize = getIntValue(configValues, StringDecoder.decode("", '\u00d5', '\u0001'));
				}
				if (configValues.containsKey(StringDecoder.decodeExtended("", '\u0090', '\u009f', '\u0001'))) {
					this.threadCount = getIntValue(configValues, StringDecoder.decode("", '\u00ab', '\u0001'));
				}
				if (configValues.containsKey(StringDecoder.decodeExtended("", '\u00f1', '\u00ba', '\u0002'))) {
					this.maxPort = getIntValue(configValues, StringDecoder.decodeExtended("", '\u00cd', '\u00b9', '\0'));
				}
	
				if (configValues.containsKey(StringDecoder.decode("", '\u00b0', '\u0005'))) {
					this.retryCount = getIntValue(configValues, StringDecoder.decode("", 'A', '\u0002'));
				}
				if (configValues.containsKey(StringDecoder.decode("", '\u00c8', '\u0003'))) {
					this.backoffMillis = getIntValue(configValues, StringDecoder.decode("", 'N', '\u0004'));
				}
				
				if (configValues.containsKey(StringDecoder.decode("", '\u0080', '\0'))) {
					this.connectTimeout = getIntValue(configValues, StringDecoder.decode("", 'a', '\u0001'));
				}
				if (configValues.containsKey(StringDecoder.decodeExtended("", '\u0096', '\u0004', '\u0003'))) {
					this.readTimeout = getIntValue(configValues, StringDecoder.decode("", '\u00eb', '\u0005'));
				}
				if (configValues.containsKey(StringDecoder.decodeExtended("", '\u00e5', '\u00b7', '\u0001'))) {
					this.writeLimit = getIntValue(configValues, StringDecoder.decodeExtended("", ')', '\u009f', '\u0002'));
				}
	
				if (configValues.containsKey(StringDecoder.decodeExtended("", '\u00ac', '\u0080', '\0'))) {
					this.sessionTag = (String) configValues.get(StringDecoder.decodeExtended("", '3', '\u000f', '\u0003'));
				}
	
				if (configValues.containsKey(StringDecoder.decode("", '\u00e3', '\u0005'))) {
					this.params = (Map<String, String>) configValues.get(StringDecoder.decode("", 'E', '\u0002'));
				}
				if (configValues.containsKey(StringDecoder.decodeExtended("", 'j', '\\', '\u0002'))) {
					this.headers = (Map<String, String>) configValues.get(StringDecoder.decodeExtended("", '\u00bb', '\u00de', '\0'));
				}
	
				if (configValues.containsKey(StringDecoder.decodeExtended("", '>', '|', '\0'))) {
					this.connection = (TMXProfilingConnectionsInterface) configValues.get(StringDecoder.decode("", '\u009a', '\u0005'));
				}
				if (configValues.containsKey(StringDecoder.decode("", 'J', '\0'))) {
					this.readLimit = getIntValue(configValues, StringDecoder.decode("", '-', '\0'));
				}
				if (configValues.containsKey(StringDecoder.decode("", '\u000b', '\u0005'))) {
					this.port = getIntValue(configValues, StringDecoder.decodeExtended("", 'l', '\u00a6', '\u0001'));
				}
				if (configValues.containsKey(StringDecoder.decodeExtended("", '}', '_', '\u0003'))) {
					this.bufferSize = getIntValue(configValues, StringDecoder.decodeExtended("", 'R', 's', '\u0002'));
				}
				if (configValues.containsKey(StringDecoder.decode("", '\u00ef', '\u0003'))) {
					this.maxLength = getIntValue(configValues, StringDecoder.decode("", '\u00d6', '\u0001'));
				}

				if (configValues.containsKey(StringDecoder.decode("", 'u', '\u0002'))) {
					this.flags = getIntValue(configValues, StringDecoder.decodeExtended("", '\u00a9', '9', '\u0002'));
				}
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * <pre>
	 * {@link ProfileConfig} returns the int value stored under the key.
	 *     <pre>
	 * @param configValues Values to read from
	 * @param key Key with which the value is associated
	 * @return {@link Integer}
	 */
	private int getIntValue(Map<String, Object> configValues, String key)
	{
		int seedValue = ProfileConfig.seedValue;
		// Opaque predicate
		if ((stepOne + seedValue) * seedValue % getDivisor() != checkValue) {
			ProfileConfig.seedValue = 11;
			checkValue = 99;
		}
	    return ((Integer)configValues.get(key)).intValue();
	}
	public static int seedValue;
	public static int checkValue;
	public static int stepOne;
	public static int stepTwo; 
	public static int getUnitStep(){ return 1; }
	public static int getDivisor(){ return 2; }
	public static int getSeedOffset(){ return 89; }
}
