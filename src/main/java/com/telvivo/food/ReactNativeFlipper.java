/*
 * Offers a static Flipper setup hook whose empty body makes any call a no-op.
 */
package com.telvivo.food;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

public class ReactNativeFlipper {
  public static void initializeFlipper(Context context, ReactInstanceManager manager) {}
}
