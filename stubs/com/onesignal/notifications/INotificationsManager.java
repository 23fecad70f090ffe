// Stand-in for OneSignal's notifications manager.
package com.onesignal.notifications;

import java.util.function.Consumer;

public interface INotificationsManager {
  void requestPermission(boolean fallbackToSettings, Consumer<Boolean> continuation);
}
