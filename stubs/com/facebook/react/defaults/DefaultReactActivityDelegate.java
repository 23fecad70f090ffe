// Stand-in for React Native's DefaultReactActivityDelegate: a ReactActivityDelegate that
// logs whether the Fabric renderer was asked for.
package com.facebook.react.defaults;

import android.util.Log;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

public class DefaultReactActivityDelegate extends ReactActivityDelegate {
  public DefaultReactActivityDelegate(
      ReactActivity activity, String mainComponentName, boolean fabricEnabled) {
    super(activity, mainComponentName);
    Log.i("ReactNative", "Fabric renderer " + (fabricEnabled ? "on" : "off"));
  }
}
