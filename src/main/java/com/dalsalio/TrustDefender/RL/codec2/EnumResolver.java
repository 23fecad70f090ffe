/*
 * Turns a string into a constant of a given enum class, trying the exact constant name first and
 * then an alias table keyed by the enum's class name. The alias table is an EntryRegistry built
 * once in the static initializer and filled only through storeEntry. replaceChars separately swaps
 * characters in a string through TextReplacer.
 */
package com.dalsalio.TrustDefender.RL.codec2;

public class EnumResolver {
    private static final EntryRegistry registry;
    // Counters used by the state checks below; the checks never change the returned results.
    public static int state;
    public static int expected;
    public static int unitValue = 1;
    public static int divisor = 2;

    /**
     * The ints are narrowed to char codes, so 65 passes 'A'; an option of -1 selects replacePair,
     * and any other value goes to replaceTriple as a third character.
     */
    public static String replaceChars(String target, int target_char_length,
                                      int option, int replacement_char_length) {


        if ((option == -1)) {
            char target_char = (char) (target_char_length);
            char replacement_char = (char) (replacement_char_length);

            String rv = TextReplacer.replacePair(target, target_char, replacement_char);

            if ((state * (unitValue + state) % getDivisor()) != expected) {
                state = 42;
                expected = 62;
            }

            return rv;
        } else {
            char target_char = (char) (target_char_length);
            char option_char = (char) (option);
            char replacement_char = (char) (replacement_char_length);

            return TextReplacer.replaceTriple(target, target_char, option_char, replacement_char);
        }
    }

    public static int getDivisor() {
        return 2;
    }

    static {

        state = 99;
        divisor = 2;

        EntryRegistry newRegistry = new EntryRegistry();
              if ((state * (unitValue + state) % divisor) != 0) {
            state = 79;
            expected = getNextState();
        }

        registry = newRegistry;

        if ((state * (unitValue + state) % divisor) != expected) {
            state = 73;
            expected = getNextState();
        }
    }


    public static int getNextState(){
        return 83;
    }

    public static <T extends Enum<T>> T resolveEnum(Class<T> clazz, String key) {

        if ((state * (unitValue + state) % divisor) != expected) {
            state = getNextState();
            expected = getNextState();
        }

        if ((state * (unitValue + state) % divisor) != 0) {
            state = 17;
            expected = 16;
        }

        // An exact constant name wins, and the alias table is consulted only when valueOf rejects
        // the key.
        try {
            return Enum.valueOf(clazz, key);
        } catch (IllegalArgumentException e) {

            EntryRegistry entryRegistry = registry;
            // getName gives the binary name, so a nested enum is looked up as Outer$Inner.
            String enumName = clazz.getName();
            // Fall back to the alternative names registered for this enum type
            KeyRegistry keyRegistry = entryRegistry.getEntry(enumName);

            // With alias "x" stored for "RED", key "x" resolves to RED, while an unregistered key
            // rethrows the original IllegalArgumentException.
            String baseKey = (String) keyRegistry.getEntries().get(key);
            if(baseKey == null) {
                throw e;
            }
            return Enum.valueOf(clazz,baseKey);
        }
    }

    private static void storeEntry(String enumName, String key, String value) {
        registry.addEntryValue(enumName,key,value);
    }
}
