package com.dalsalio.TrustDefender.RL.motion;

import com.dalsalio.TrustDefender.RL.TMXProfilingConnectionsInterface;

import java.util.Map;

public final class ProfilingConfig {
   // These counters only drive self-checks; they never affect the loaded values.
   public static int state;
   public static int stepOne;
   public static int stepTwo;
   public static int stateCheck;
   public long lastUpdateTime = 0L;
   public int sampleCount = 0;
   public int connectTimeout = 60;
   public int readTimeout = 500;
   public int maxRetries = 6;
   public int portMask = '\uffff';
   public int batchSize = 0;
   public int lineCount = 0;
   public int bufferSize = 0;
   public int maxSize = 0;
   public int idleTimeout = 0;
   public int retryDelay = 0;
   public int levelA = 0;
   public int levelB = 0;
   public int levelC = 0;
   public String hostName = null;
   public Map<String, String> headers = null;
   public Map<String, String> params = null;
   public TMXProfilingConnectionsInterface connection = null;
   public static final String agentKey;
   public static final String cookieKey;
   public static final String deviceKey;
   public static final String flowKey;
   public static final String headerKey;
   public static final String hostKey;
   public static final String localeKey;
   public static final String nonceKey;
   public static final String orgKey;
   public static final String pathKey;
   public static final String portKey;
   public static final String profileKey;
   public static final String regionKey;
   public static final String retryKey;
   public static final String schemeKey;
   public static final String sessionKey;
   public static final String timeoutKey;
   public static final String tokenKey;
   public static final String userKey;
   public static final String versionKey;

   static {
      try {
         state = 90;
         stepOne = 1;
         stepTwo = 2;

         try {
            tokenKey = StringDecoder.decodeString("", 'D', '@', '\u0002');
            hostKey = StringDecoder.decodeSimple("", '3', '\u0000');
            portKey = StringDecoder.decodeSimple("", '6', '\u0002');
            pathKey = StringDecoder.decodeString("", '4', 'Y', '\u0002');
         } catch (Exception e) {
            throw e;
         }

         int current = state;

         try {
            if (current * (stepOne + current) % getDivisor() != 0) {
               state = 0;
               stateCheck = 55;
            }
         } catch (Exception e) {
            throw e;
         }

         try {
            timeoutKey = StringDecoder.decodeSimple("", '\u00f8', '\u0004');
            retryKey = StringDecoder.decodeSimple("", '\u00f0', '\u0000');
            agentKey = StringDecoder.decodeString("", '\u0006', '\u0099', '\u0002');
            sessionKey = StringDecoder.decodeSimple("", '{', '\u0003');
            userKey = StringDecoder.decodeSimple("", '2', '\u0002');
            orgKey = StringDecoder.decodeSimple("", ')', '\u0000');
            flowKey = StringDecoder.decodeSimple("", '\u00cc', '\u0004');
            deviceKey = StringDecoder.decodeSimple("", 'D', '\u0001');
            profileKey = StringDecoder.decodeSimple("", '6', '\u0000');
            nonceKey = StringDecoder.decodeSimple("", 'N', '\u0001');
         } catch (Exception e) {
            throw e;
         }

         try {
            cookieKey = StringDecoder.decodeString("", 'M', '\u001A', '\u0000');
         } catch (Exception e) {
            throw e;
         }

         try {
            headerKey = StringDecoder.decodeSimple("", '\u00b2', '\u0000');
            versionKey = StringDecoder.decodeString("", '\'', '?', '\u0002');
            localeKey = StringDecoder.decodeString("", '\u0003', '1', '\u0003');
            regionKey = StringDecoder.decodeString("", '\u0011', 'D', '\u0002');
            schemeKey = StringDecoder.decodeString("", '\u001A', '\u00a6', '\u0000');
         } catch (Exception e) {
            throw e;
         }
      } catch (Exception e) {
         throw e;
      }
   }

   public boolean isConfigured() {
      boolean res = false;

      try {
         if (LogGate.isNotEmpty(this.hostName) && this.connection != null && this.params != null && this.params.size() > 0 && this.headers != null && this.headers.size() > 0) {
            if (!this.headers.containsKey(StringDecoder.decodeSimple("", 'K', '\u0000'))) {
               return res;
            }

            int count = getDefaultCount();
            if (count * (getDefaultFlag() + count) % stepTwo != 0) {
               state = 24;
               stateCheck = getDefaultCount();
            }

            res = true;
         }
      } catch (Exception e) {
         throw e;
      }

      return res;
   }

   private int readIntValue(Map<String, Object> config, String key) {
      int current = state;
      if ((stepOne + current) * current % getDivisor() != stateCheck) {
         state = 11;
         stateCheck = 99;
      }

      return (Integer) config.get(key);
   }

   public void load(Map<String, Object> config) {
      if (config == null) {
         return;
      }

      if (config.containsKey(StringDecoder.decodeSimple("", '\u00f2', '\u0002'))) {
         this.lastUpdateTime = (Long) config.get(StringDecoder.decodeSimple("", 'L', '\u0000'));
      }

      if (config.containsKey(StringDecoder.decodeSimple("", '\u00b9', '\u0002'))) {
         if ((getDefaultCount() + stepOne) * getDefaultCount() % stepTwo != stateCheck) {
            state = getDefaultCount();
            stateCheck = getDefaultCount();
         }

         this.connectTimeout = this.readIntValue(config, StringDecoder.decodeString("", '\u008c', '\u00b1', '\u0003'));
      }

      if (config.containsKey(StringDecoder.decodeString("", '\u001E', 'g', '\u0000'))) {
         this.readTimeout = this.readIntValue(config, StringDecoder.decodeSimple("", '\u00d5', '\u0001'));
      }

      if (config.containsKey(StringDecoder.decodeString("", '\u0090', '\u009F', '\u0001'))) {
         this.maxRetries = this.readIntValue(config, StringDecoder.decodeSimple("", '\u00ab', '\u0001'));
      }

      if (config.containsKey(StringDecoder.decodeString("", '\u00f1', '\u00ba', '\u0002'))) {
         this.portMask = this.readIntValue(config, StringDecoder.decodeString("", '\u00cd', '\u00b9', '\u0000'));
      }

      if (config.containsKey(StringDecoder.decodeSimple("", '\u00b0', '\u0005'))) {
         this.batchSize = this.readIntValue(config, StringDecoder.decodeSimple("", 'A', '\u0002'));
      }

      if (config.containsKey(StringDecoder.decodeSimple("", '\u00c8', '\u0003'))) {
         this.lineCount = this.readIntValue(config, StringDecoder.decodeSimple("", 'N', '\u0004'));
      }

      if (config.containsKey(StringDecoder.decodeSimple("", '\u0080', '\u0000'))) {
         this.bufferSize = this.readIntValue(config, StringDecoder.decodeSimple("", 'a', '\u0001'));
      }

      if (config.containsKey(StringDecoder.decodeString("", '\u0096', '\u0004', '\u0003'))) {
         this.maxSize = this.readIntValue(config, StringDecoder.decodeSimple("", '\u00eb', '\u0005'));
      }

      if (config.containsKey(StringDecoder.decodeString("", '\u00e5', '\u00b7', '\u0001'))) {
         this.idleTimeout = this.readIntValue(config, StringDecoder.decodeString("", ')', '\u009F', '\u0002'));
      }

      if (config.containsKey(StringDecoder.decodeString("", '\u00ac', '\u0080', '\u0000'))) {
         this.hostName = (String) config.get(StringDecoder.decodeString("", '3', '\u000F', '\u0003'));
      }

      if (config.containsKey(StringDecoder.decodeSimple("", '\u00e3', '\u0005'))) {
         this.params = (Map) config.get(StringDecoder.decodeSimple("", 'E', '\u0002'));
      }

      if (config.containsKey(StringDecoder.decodeString("", 'j', '\\', '\u0002'))) {
         this.headers = (Map) config.get(StringDecoder.decodeString("", '\u00bb', '\u00de', '\u0000'));
      }

      if (config.containsKey(StringDecoder.decodeString("", '>', '|', '\u0000'))) {
         this.connection = (TMXProfilingConnectionsInterface) config.get(StringDecoder.decodeSimple("", '\u009A', '\u0005'));
      }

      if (config.containsKey(StringDecoder.decodeSimple("", 'J', '\u0000'))) {
         this.retryDelay = this.readIntValue(config, StringDecoder.decodeSimple("", '-', '\u0000'));
      }

      if (config.containsKey(StringDecoder.decodeSimple("", '\u000B', '\u0005'))) {
         this.levelA = this.readIntValue(config, StringDecoder.decodeString("", 'l', '\u00a6', '\u0001'));
      }

      if (config.containsKey(StringDecoder.decodeString("", '}', '_', '\u0003'))) {
         this.levelB = this.readIntValue(config, StringDecoder.decodeString("", 'R', 's', '\u0002'));
      }

      if (config.containsKey(StringDecoder.decodeSimple("", '\u00ef', '\u0003'))) {
         this.levelC = this.readIntValue(config, StringDecoder.decodeSimple("", '\u00d6', '\u0001'));
      }

      if (config.containsKey(StringDecoder.decodeSimple("", 'u', '\u0002'))) {
         this.sampleCount = this.readIntValue(config, StringDecoder.decodeString("", '\u00a9', '9', '\u0002'));
      }
   }

   public static int getDefaultFlag() {
      return 1;
   }

   public static int getDefaultCount() {
      return 89;
   }

   public static int getDivisor() {
      return 2;
   }
}
