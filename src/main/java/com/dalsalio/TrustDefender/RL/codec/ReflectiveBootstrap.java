package com.dalsalio.TrustDefender.RL.codec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveBootstrap {
    public static int baseSeed() {
        return 27;
    }

    public static int unitValue() {
        return 1;
    }

    public static int offset = 1;

    public static int stateCode = 67;

    public static int divisorB = 2;

    public static int expectedCode;

    private static void loadCheckA() throws Throwable {
        Class checkClass = Class.forName(ReflectionBridge.decodePair("", (char) 164, '\u0001'));
        Method checkMethod = checkClass.getMethod(ReflectionBridge.decodePair("", (char) 20, '\u0003'));
        invokeStatic(checkMethod);
        if ((offset + stateCode) * stateCode % divisorB != expectedCode) {
            Class stateClass = Class.forName(ReflectionBridge.decodeTriple("", (char) 68, (char) 59, '\u0002'));
            Method stateMethod = stateClass.getMethod(ReflectionBridge.decodeTriple("", (char) 51, (char) 71, '\u0000'));
            stateCode = ((Integer) invokeStatic(stateMethod)).intValue();
            Class expectedClass = Class.forName(ReflectionBridge.decodePair("", (char) 54, '\u0003'));
            Method expectedMethod = expectedClass.getMethod(ReflectionBridge.decodeTriple("", (char) 81, (char) 89, '\u0000'));
            expectedCode = ((Integer) invokeStatic(expectedMethod)).intValue();
        }
    }

    public static void runSelfCheck() {
        try {
            Class firstClass = Class.forName(ReflectionBridge.decodeTriple("", (char) 5, (char) 213, '\u0002'));
            Method firstMethod = firstClass.getMethod(ReflectionBridge.decodePair("", (char) 59, '\u0000'));
            if (((((Integer) invokeStatic(firstMethod)).intValue() + offset) * ((Integer) invokeStatic(Class.forName(ReflectionBridge.decodeTriple("", (char) 126, (char) 149, '\u0002')).getMethod(ReflectionBridge.decodeTriple("", (char) 53, (char) 64, '\u0001')))).intValue()) % divisorB != expectedCode) {
                stateCode = 67;
                Class expectedClass = Class.forName(ReflectionBridge.decodeTriple("", (char) 47, (char) 78, '\u0002'));
                Method expectedMethod = expectedClass.getMethod(ReflectionBridge.decodePair("", (char) 4, '\u0001'));
                expectedCode = ((Integer) invokeStatic(expectedMethod)).intValue();
                if ((stateCode + ((Integer) invokeStatic(Class.forName(ReflectionBridge.decodeTriple("", (char) 26, (char) 59, '\u0003')).getMethod(ReflectionBridge.decodePair("", (char) 133, '\u0000')))).intValue()) * stateCode % divisorB != expectedCode) {
                    stateCode = 43;
                    expectedCode = 98;
                }
            }
            if (!((Boolean) invokeStatic(Class.forName(ReflectionBridge.decodePair("", (char) 103, '\u0004')).getMethod(ReflectionBridge.decodePair("", (char) 195, '\u0002')))).booleanValue()) {
                Class fallbackClass = Class.forName(ReflectionBridge.decodePair("", (char) 41, '\u0000'));
                Method fallbackMethod = fallbackClass.getDeclaredMethod(ReflectionBridge.decodeTriple("", (char) 28, (char) 5, '\u0003'));
                invokeStatic(fallbackMethod);
            } else {
                Class primaryClass = Class.forName(ReflectionBridge.decodePair("", (char) 226, '\u0002'));
                Method primaryMethod = primaryClass.getDeclaredMethod(ReflectionBridge.decodeTriple("", (char) 247, (char) 123, '\u0002'));
                invokeStatic(primaryMethod);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static void idle() {

    }

    // Invokes a static no-argument method and rethrows whatever the target threw.
    private static Object invokeStatic(Method method) throws Throwable {
        try {
            return method.invoke((Object) null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
