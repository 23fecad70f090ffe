// Stand-in for OneSignal's debug manager.
package com.onesignal.debug;

public interface IDebugManager {
  void setLogLevel(LogLevel level);
}
