// Stand-in for React Native's ReactInstanceManager: only named as a type by the app.
package com.facebook.react;

public class ReactInstanceManager {}
