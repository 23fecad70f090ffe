// Stand-in for React Native's DefaultNewArchitectureEntryPoint: the new architecture is never
// loaded here, so Fabric stays off.
package com.facebook.react.defaults;

public final class DefaultNewArchitectureEntryPoint {
  private static boolean fabricEnabled;

  private DefaultNewArchitectureEntryPoint() {}

  public static boolean getFabricEnabled() {
    return fabricEnabled;
  }
}
