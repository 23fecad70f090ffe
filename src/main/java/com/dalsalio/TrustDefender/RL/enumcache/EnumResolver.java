/*
 * Resolves enum constants by name with an alias fallback: resolveEnum first asks Enum.valueOf for
 * the declared constant, and only if that fails looks up the given name in the shared EntryCache
 * under the enum's class name, then retries with the mapped name. The cache is created once in the
 * static initializer and filled through putCacheEntry. translateChars forwards to StringTranslator
 * in a two- or three-character form.
 */
package com.dalsalio.TrustDefender.RL.enumcache;

public class EnumResolver {
    public static int stateOne = 0x00000001;
    public static int divisor = 0x00000002;
    public static int stateSeed = 0x00000063;
    public static int stateCheck = 0x00000000;
    private static final EntryCache cache;

    static {
        EnumResolver.divisor = 0x00000002;
        EntryCache entryCache = new EntryCache();
        if (EnumResolver.stateSeed * (EnumResolver.stateSeed + EnumResolver.stateOne) % EnumResolver.divisor != 0) {
            EnumResolver.stateSeed = 0x0000004f;
            EnumResolver.stateCheck = guardValue();
        }
        cache = entryCache;

        if ((EnumResolver.stateSeed + EnumResolver.stateOne) * EnumResolver.stateSeed % EnumResolver.divisor != EnumResolver.stateCheck) {
            EnumResolver.stateSeed = 0x00000049;
            EnumResolver.stateCheck = guardValue();
        }
    }

    public static <T extends Enum<T>> T resolveEnum(Class<T> clazz, String divident) {
        if ((EnumResolver.stateSeed + EnumResolver.stateOne) * EnumResolver.stateSeed % EnumResolver.divisor != EnumResolver.stateCheck) {
            EnumResolver.stateSeed = guardValue();
            EnumResolver.stateCheck = guardValue();
        }
        if (EnumResolver.stateSeed * (EnumResolver.stateSeed + EnumResolver.stateOne) % EnumResolver.divisor != 0) {
            EnumResolver.stateSeed = 0x00000011;
            EnumResolver.stateCheck = 0x00000010;
        }
        try {

            return Enum.valueOf(clazz, divident);

        } catch (IllegalArgumentException illegalArgumentException) {
            // Not a declared constant name: use the name registered for this enum class
            EntryCache cache3 = cache;
            // If nothing was registered for this enum class, getEntry returns null and this
            // chained call throws NullPointerException rather than the original exception.
            String value = cache3.getEntry(clazz.getName()).getEntries().get(divident);

            if (value == null) {
                // When the class has aliases but none for this name, the original exception from
                // valueOf is rethrown.
                throw illegalArgumentException;
            }
            // The mapped value must itself be a declared constant name, or this valueOf throws
            // IllegalArgumentException out of the method.
            return Enum.valueOf(clazz, value);
        }
    }

    private static void putCacheEntry(String className, String nameKey, String nameValue) {
        cache.putEntry(className, nameKey, nameValue);
    }

    public static int guardDivisor() {
        return (0x000000c ^ 0x0000000e);
    }

    public static int guardValue() {
        return 0x00000053;
    }

    public static String translateChars(String input, int first, int second, int third) {
        // A second value of -1 selects the two-character form
        if (second != -1) {
            // Casting int to char keeps only the low 16 bits of each argument.
            return StringTranslator.translateThree(input, (char) first,
                    (char) second, (char) third);
        } else {
            String translated = StringTranslator.translateTwo(input, (char) first, (char) third);
            if ((EnumResolver.stateSeed + EnumResolver.stateOne) * EnumResolver.stateSeed % guardDivisor() != EnumResolver.stateCheck) {
                EnumResolver.stateSeed = 0x0000002a;
                EnumResolver.stateCheck = (0x00000002 + 0x0000003c);
            }
            return translated;
        }
    }
}
