package com.telvivo.food;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;

public class MainActivity extends ReactActivity {
  private static final String ONESIGNAL_APP_ID = "";

  /**
   * onCreate - perform initialization
   *
   */
  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate((Bundle)null);
    OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);
    OneSignal.initWithContext(this, ONESIGNAL_APP_ID);
    // Ask the user for permission to show notifications
    OneSignal.getNotifications().requestPermission(true, Continue.with(result -> {
            if (result.isSuccess()) {
                boolean allowed = result.getData();
            }
        }));
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "Telvivo";
  }

  /**
   * Returns the instance of the {@link ReactActivityDelegate}. Here we use a util class {@link
   * DefaultReactActivityDelegate} which allows you to easily enable Fabric with a boolean flag.
   */
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new DefaultReactActivityDelegate(
        this,
        getMainComponentName(),
        // If you opted-in for the New Architecture, we enable the Fabric Renderer.
        DefaultNewArchitectureEntryPoint.getFabricEnabled());
  }
}
