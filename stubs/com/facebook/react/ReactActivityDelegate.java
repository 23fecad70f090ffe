// Stand-in for React Native's ReactActivityDelegate: no JavaScript runs here; loading the app
// logs the main component it was asked to render.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class ReactActivityDelegate {
  private final Activity activity;
  private final String mainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  public void onCreate(Bundle savedInstanceState) {
    if (mainComponentName != null) {
      loadApp(mainComponentName);
    }
  }

  protected void loadApp(String appKey) {
    Log.i("ReactNative", "Running \"" + appKey + "\" in " + activity.getClass().getName());
  }
}
