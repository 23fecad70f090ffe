// Stand-in for OneSignal's log levels: only the one the app sets.
package com.onesignal.debug;

public enum LogLevel {
  VERBOSE
}
