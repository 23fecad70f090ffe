/*
 * Looks up the Firebase instance id class and its getInstance and getToken methods once, at class
 * initialization. Later calls invoke them by reflection to read a token.
 */
package com.dalsalio.TrustDefender.RL;

import java.lang.reflect.Method;

import javax.annotation.Nullable;

public class FirebaseTokenReflector {
    /**
     * Null when the class or method is not found; isAvailable and getToken need both methods
     * present.
     */
    @Nullable
    private static final Method getInstanceMethod;
    @Nullable
    private static final Method getTokenMethod;

    static {
        Class cls = ReflectionHelper.findClass(ReflectionHelper.KnownClass.FIREBASE_INSTANCE_ID);
        getInstanceMethod = ReflectionHelper.findMethod(cls, "getInstance");
        getTokenMethod = ReflectionHelper.findMethod(cls, "getToken");
    }

    private FirebaseTokenReflector() {
    }

    public static boolean isAvailable() {
        return getInstanceMethod != null && getTokenMethod != null;
    }

    public static String getToken() {
        if (getInstanceMethod != null && getTokenMethod != null) {
            // A null receiver calls getInstance as a static method; its result becomes the
            // receiver for getToken, whose result is cast to String.
            Object instanceId = ReflectionHelper.invoke(null, getInstanceMethod);
            if (instanceId == null) {
                return null;
            } else {
                return (String) ReflectionHelper.invoke(instanceId, getTokenMethod);
            }
        } else {
            return null;
        }
    }
}
