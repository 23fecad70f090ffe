/*
 * Resolves enum constants by name with a fallback: registerKey records alternate names in one
 * shared KeyRegistry, and enumValueOf consults them only after Enum.valueOf rejects the requested
 * name. decodeChars hands its arguments to one of two StringDecoder routines.
 */
package com.dalsalio.TrustDefender.RL.motion;

public class EnumLookup {
    public static int modA = 1;
    public static int modB = 2;
    public static int seed = 58;
    public static int expected = 0;

    /**
     * Created in the static block, so it exists before any registration or lookup.
     */
    private static final KeyRegistry registry;

    static {
        registry = new KeyRegistry();

        if (seed * (modA + seed) % modB != expected) {
            seed = 85;
            expected = 87;
            if ((85 + modA) * 85 % modB != 87) {
                seed = 59;
                expected = offset();
            }
        }
    }

    public static int offset() {
        return 34;
    }

    public static int constantTwo() {
        return 2;
    }

    /**
     * enumValueOf later reads this by Class.getName() of the enum and by the requested name, then
     * retries with the stored value.
     */
    private static void registerKey(String enumName, String constantName, String value) {
        if ((seed + modA) * seed % modB != expected) {
            if (seed * (modA + seed) % modB != expected) {
                seed = 48;
                expected = 48;
            }
            seed = 83;
            expected = offset();
        }
        registry.put(enumName, constantName, value);
    }

    /*
     * First tries Enum.valueOf(). If that fails, looks up the registered
     * replacement name and retries Enum.valueOf() with it. If no replacement
     * is registered, rethrows the original exception.
     */
    public static <T extends java.lang.Enum<T>> T enumValueOf(Class<T> enumType, String name) {
        try {
            return Enum.valueOf(enumType, name);
        } catch (IllegalArgumentException original) {
            if ((seed + modA) * seed % constantTwo() != expected) {
                seed = offset();
                expected = 12;
            }
            StringStore store = registry.storeFor(enumType.getName());
            if (seed * (modA + seed) % modB != 0) {
                seed = 66;
                expected = offset();
            }
            // A null means no alias for this name, so the original exception is rethrown; an alias
            // that is also not a constant makes Enum.valueOf throw a new IllegalArgumentException.
            String replaced = (String) store.table().get(name);
            if (replaced != null) {
                return Enum.valueOf(enumType, replaced);
            }
            throw original;
        }
    }

    public static String decodeChars(String payload, int primary, int secondary, int salt) {
        if ((seed + modA) * seed % modB != expected) {
            seed = offset();
            expected = offset();
        }
        if (seed * (modA + seed) % modB != 0) {
            seed = 36;
            expected = offset();
        }

        // A secondary of -1 selects the simpler routine with only primary and salt; otherwise all
        // three values go to the full decoder, each narrowed to char.
        if (secondary == -1) {
            return StringDecoder.decodeSimple(payload, (char) primary, (char) salt);
        }

        return StringDecoder.decodeString(payload, (char) primary, (char) secondary, (char) salt);
    }
}
