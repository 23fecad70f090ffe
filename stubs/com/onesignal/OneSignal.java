// Stand-in for the OneSignal SDK: its packages are not served here and it needs its push server.
// It keeps the app's context and id and answers from the app's own notification permission.
package com.onesignal;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import com.onesignal.debug.IDebugManager;
import com.onesignal.debug.LogLevel;
import com.onesignal.notifications.INotificationsManager;

public final class OneSignal {
  private static final String TAG = "OneSignal";
  private static LogLevel logLevel;
  private static Context context;

  private OneSignal() {}

  public static IDebugManager getDebug() {
    return level -> logLevel = level;
  }

  public static void initWithContext(Context appContext, String appId) {
    context = appContext.getApplicationContext();
    Log.i(TAG, "initWithContext appId=\"" + appId + "\" logLevel=" + logLevel);
  }

  public static INotificationsManager getNotifications() {
    return (fallbackToSettings, continuation) -> {
      boolean allowed =
          context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                  == PackageManager.PERMISSION_GRANTED
              && context.getSystemService(NotificationManager.class).areNotificationsEnabled();
      Log.i(TAG, "requestPermission fallbackToSettings=" + fallbackToSettings + " -> " + allowed);
      continuation.accept(allowed);
    };
  }
}
