/*
 * Checks under Robolectric that the app's launcher intent opens MainActivity, which starts the
 * React app and sets up push. The React and OneSignal classes used here write log lines, and the
 * test asserts on those lines.
 */
package com.telvivo.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * True when any log entry under the tag matches the message exactly, character for character.
   */
  private static boolean logged(String tag, String message) {
    return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
  }

  @Test
  public void launcherStartsTheReactAppAndPush() {
    Context app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.telvivo.food");
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    // setup() runs create, start and resume, so onCreate reaches the delegate's loadApp.
    Robolectric.buildActivity(MainActivity.class, launch).setup();

    assertTrue(logged("ReactNative", "Running \"Telvivo\" in com.telvivo.food.MainActivity"));
    // logLevel=VERBOSE shows the debug level was set before initWithContext logged it.
    assertTrue(logged("OneSignal", "initWithContext appId=\"\" logLevel=VERBOSE"));
    // The result false means the stub's POST_NOTIFICATIONS and notifications-enabled check did not
    // pass.
    assertTrue(logged("OneSignal", "requestPermission fallbackToSettings=true -> false"));
  }
}
