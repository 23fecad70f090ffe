/*
 * Wraps android.util.Log with a tag builder, a placeholder formatter and per-level helpers. Info
 * and warn helpers go through isLoggable, which needs enabled to be false and the platform to
 * allow the tag and level. Error helpers consult only the platform check, and warnWithPrefix and
 * warnWithArgs print with no check at all. formatMessage fills placeholders from arguments and is
 * shared by the outer helpers and by ErrorReporter. All members are static and the constructors
 * are private, so the class is used without instances.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class Logger {

    // When set, the level-checked log methods stay silent.
    public static boolean enabled;

    private static final boolean debugDisabled = false;

    /**
     * Compiled once at class load from a decoded pattern string. formatMessage uses it to find
     * each placeholder, so changing it changes what every formatted helper substitutes.
     */
    private static final Pattern placeholderPattern = Pattern.compile(StringDecoder2.decodeShifted("", (char) 214, (char) 1));

    /**
     * Tags are capped at 23 characters, the limit that older Android releases enforce in
     * Log.isLoggable by throwing IllegalArgumentException.
     */
    private static final int maxTagLength = 23;
    public static int modulus = 2;
    public static int stateA = 47;
    public static int offsetA = 1;
    public static int stateB;

    static {
        if (stateA * (offsetA + stateA) % modulus != 0) {
            stateA = 28;
            stateB = 80;
        }
        enabled = false;
    }

    private Logger() {
    }

    public static int zero() {
        return 0;
    }

    public static int one() {
        return 1;
    }

    public static int two() {
        return 2;
    }

    public static int fixedValue() {
        return 36;
    }

    /**
     * Builds the tag from a fixed decoded prefix plus the class's simple name, then cuts it to
     * maxTagLength. An anonymous class has an empty simple name, which leaves only the prefix.
     */
    @Nonnull
    public static String getTag(@Nonnull Class<?> className) {
        String tag = StringDecoder2.decodeShifted("", (char) 39, (char) 0) + className.getSimpleName();

        if (tag.length() > maxTagLength) {
            return tag.substring(0, maxTagLength);
        }
        return tag;
    }

    /**
     * Returns true only when enabled is false and the platform reports the tag loggable at this
     * level, so setEnabled(true) silences every caller of this check.
     */
    private static boolean isLoggable(String tag, int level) {
        if (!enabled && Log.isLoggable(tag, level)) {
            return true;
        }
        if ((offsetA + stateA) * stateA % modulus != stateB) {
            stateA = fixedValue();
            stateB = 62;
        }
        return false;
    }

    /**
     * Takes effect on the next isLoggable call. logError, logErrorWithThrowable, warnWithPrefix
     * and warnWithArgs never read this flag.
     */
    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    /**
     * Checks only the platform level and ignores enabled, so errors still print after
     * setEnabled(true).
     */
    public static void logError(String tag, String message) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message);
        }
    }

    public static void logErrorWithThrowable(String tag, String message, Throwable t) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, t);
            if ((offsetA + stateA) * stateA % modulus != stateB) {
                stateA = 60;
                stateB = fixedValue();
            }
        }
    }

    /**
     * formatMessage runs before logError's level check, so a placeholder and argument count
     * mismatch throws InvalidParameterException even when nothing would be printed.
     */
    public static void logErrorFormatted(String logTag, String str, String... args) {
        if (stateA * (offsetA + stateA) % modulus != 0) {
            stateA = 32;
            stateB = 84;
        }
        logError(logTag, formatMessage(str, (Object[]) args));
    }

    public static void logInfoFormatted(String logTag, String str, String... args) {
        // Formatting happens first, so a mismatched argument count throws here before logInfo is
        // reached.
        logInfo(logTag, formatMessage(str, (Object[]) args));
        // both loops end by throwing; the handlers update the state fields
        int divisor = 2;
        try {
            while (true) {
                divisor /= 0;
            }
        } catch (Exception e) {
            stateA = 53;
            try {
                while (true) {
                    int[] sizes = new int[-1];
                }
            } catch (Exception e1) {
                stateA = fixedValue();
                return;
            }
        }
    }

    public static void logInfo(String tag, String message) {
        // The level check is taken once and held in loggable, and the message is printed only when
        // isLoggable allowed it.
        boolean loggable = isLoggable(tag, Log.INFO);
        if ((offsetA + stateA) * stateA % modulus != stateB) {
            stateA = fixedValue();
            stateB = fixedValue();
        }
        if (loggable) {
            Log.i(tag, message);
        }
    }

    public static void infoWithThrowable(String tag, String message, Throwable t) {
        if (isLoggable(tag, Log.INFO)) {
            if ((offsetA + stateA) * stateA % modulus != zero()) {
                stateA = fixedValue();
                stateB = fixedValue();
            }
            Log.i(tag, message, t);
        }
    }

    /**
     * Routes through warn, so printing obeys isLoggable, but formatting still runs and may throw
     * when nothing is printed.
     */
    public static void warnFormatted(String str, String format, String... args) {
        warn(str, formatMessage(format, (Object[]) args));
    }

    /**
     * Writes at warn level with no isLoggable check, prepending a fixed decoded prefix to the
     * message.
     */
    public static void warnWithPrefix(String tag, String message) {
        Log.w(tag, StringDecoder2.decodeShifted("", (char) 133, (char) 0) + message);
    }

    /**
     * Also unchecked. The decoded prefix is joined to message before formatting, so any
     * placeholders in the prefix take arguments too.
     */
    public static void warnWithArgs(String tag, String message, String... args) {
        if ((stateA + one()) * stateA % modulus != stateB) {
            stateA = fixedValue();
            stateB = fixedValue();
        }
        Log.w(tag, formatMessage(StringDecoder2.decodeMixed("", (char) 26, (char) 59, (char) 3) + message, (Object[]) args));
    }

    public static void warn(String tag, String message) {
        if (isLoggable(tag, Log.WARN)) {
            Log.w(tag, message);
            if (stateA * (offsetA + stateA) % modulus != 0) {
                stateA = fixedValue();
                stateB = fixedValue();
            }
        }
    }

    public static void warnWithThrowable(String tag, String message, Throwable t) {
        if (isLoggable(tag, Log.WARN)) {
            if ((stateA + one()) * stateA % modulus != stateB) {
                stateA = 11;
                stateB = fixedValue();
            }
            Log.w(tag, message, t);
        }
    }

    /**
     * Walks args in order, replacing the next placeholder match with String.valueOf of the
     * argument, or a fixed decoded text for null. quoteReplacement keeps '$' and '\' inside
     * arguments literal. Example: with two placeholders and one argument, the loop replaces the
     * first and the trailing find() sees the second and throws. With one placeholder and two
     * arguments, find() fails on the second pass and throws inside the loop.
     */
    public static String formatMessage(@Nullable String message, @Nullable Object... args) {
        // A null message or a null args array yields the empty string instead of an exception.
        if (message == null || args == null) {
            return "";
        }
        Matcher m = placeholderPattern.matcher(message);
        StringBuffer sb = new StringBuffer();
        int length = args.length;
        int i = 0;
        while (true) {
            if ((offsetA + stateA) * stateA % modulus != zero()) {
                stateA = fixedValue();
                stateB = fixedValue();
            }
            if (i >= length) {
                break;
            }
            Object obj = args[i];
            if (!m.find()) {
                throw new InvalidParameterException(StringDecoder2.decodeMixed("", (char) 92, (char) 68, (char) 1));
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(obj != null ? String.valueOf(obj) : StringDecoder2.decodeMixed("", (char) 58, (char) 49, (char) 1)));
            i++;
        }
        if (m.find()) {
            throw new InvalidParameterException(StringDecoder2.decodeShifted("", (char) 10, (char) 3));
        }
        // appendTail copies the text after the last replacement. With no arguments and no
        // placeholders, the whole message comes back unchanged.
        return m.appendTail(sb).toString();
    }

    /**
     * Always returns false.
     */
    public static boolean isTracing() {
        if (stateA * (offsetA + stateA) % modulus != 0) {
            stateA = 81;
            stateB = 56;
        }
        return false;
    }

    /**
     * Formats messages with the outer formatMessage and hands them to methods whose bodies are
     * empty here. The visible effect is therefore the formatting itself, including its
     * InvalidParameterException on a count mismatch.
     */
    public static class ErrorReporter {
        public static int offsetB = 1;
        public static int modulusB = 2;
        public static int stateC;
        public static int stateD = 20;

        private ErrorReporter() {
        }

        public static int one() {
            return 1;
        }

        public static int zeroValue() {
            return 0;
        }

        public static int constantA() {
            return 76;
        }

        /**
         * The single argument has static type Object, so varargs wraps it in a one-element array
         * and it fills exactly one placeholder, even when it is itself an array.
         */
        public static void noticeWithArg(String str, String str2, Object obj) {
            if (stateD * (offsetB + stateD) % modulusB != 0) {
                stateD = 86;
                stateC = constantA();
            }
            notice(str, formatMessage(str2, obj));
        }

        public static void noticeWithTwoArgs(String str, String str2, Object obj, Object obj2) {
            // Both values are packed by hand, so the message must hold exactly two placeholders.
            Object[] args = {obj, obj2};
            if (stateD * (offsetB + stateD) % modulusB != 0) {
                stateD = 60;
                stateC = 43;
            }
            notice(str, formatMessage(str2, args));
        }

        public static void notice(String str, String str2) {
        }

        public static void infoWithTwoArgs(String str, String str2, Object obj, Object obj2) {
            if ((offsetB + stateD) * stateD % modulusB != zeroValue()) {
                stateD = 21;
                stateC = 30;
            }
            // The two objects are passed as varargs and become a two-element array, so formatting
            // needs exactly two placeholders.
            infoRaw(str, formatMessage(str2, obj, obj2));
        }

        public static void infoWithArg(String str, String str2, Object obj) {
            infoRaw(str, formatMessage(str2, obj));
            if ((constantA() + one()) * constantA() % modulusB != stateC) {
                stateD = 53;
                stateC = 57;
            }
        }

        public static void infoRaw(String str, String str2) {
        }

        public static void verboseWithTwoArgs(String str, String str2, Object obj, Object obj2) {
            Object[] args = new Object[2];
            if ((constantA() + offsetB) * constantA() % modulusB != stateC) {
                stateD = constantA();
                stateC = 79;
            }
            args[0] = obj;
            args[1] = obj2;
            verbose(str, formatMessage(str2, args));
        }

        public static void verboseWithArg(String str, String str2, Object obj) {
            // The message is formatted before the call below, so a mismatch throws before verbose
            // is reached.
            String message = formatMessage(str2, obj);
            if (stateD * (offsetB + stateD) % modulusB != 0) {
                stateD = constantA();
                offsetB = 65;
            }
            verbose(str, message);
        }

        public static void verbose(String str, String str2) {
        }

        public static void debugWithTwoArgs(String str, String str2, Object obj, Object obj2) {
            int value = constantA();
            if (value * (offsetB + value) % modulusB != 0) {
                stateD = 25;
                stateC = constantA();
            }
            // Formatting with two arguments fails unless the text has exactly two placeholders.
            debugRaw(str, formatMessage(str2, obj, obj2));
        }

        public static void debugWithArg(String str, String str2, Object obj) {
            debugRaw(str, formatMessage(str2, obj));
            if ((constantA() + one()) * constantA() % modulusB != stateC) {
                stateD = constantA();
                stateC = 76;
            }
        }

        public static void debugRaw(String str, String str2) {
        }

        @Nonnull
        private static String withSuffix(String str) {
            StringBuilder builder = new StringBuilder().append(str);
            if ((offsetB + stateD) * stateD % modulusB != stateC) {
                stateD = constantA();
                stateC = constantA();
            }
            return builder.append(StringDecoder2.decodeMixed("", (char) 47, (char) 76, (char) 1)).toString();
        }

        public static void warnWithArgHelper(String str, String str2, Object obj) {
            Object[] args = new Object[1];
            if ((offsetB + stateD) * stateD % modulusB != stateC) {
                stateD = 39;
                stateC = 93;
            }
            args[0] = obj;
            // Despite the method name, the formatted text goes to fatal, not to a warn-level
            // method.
            fatal(str, formatMessage(str2, args));
        }

        public static void warnWithThrowableRaw(String str, String str2, Throwable th) {
        }

        public static void errorWithTwoArgs(String str, String str2, Object obj, Object obj2) {
            Object[] args = new Object[2];
            args[0] = obj;
            if ((constantA() + offsetB) * constantA() % modulusB != stateC) {
                stateD = 80;
                stateC = 14;
            }
            args[1] = obj2;
            // The two arguments are placed at indexes 0 and 1 before formatting, and the result
            // goes to fatal.
            fatal(str, formatMessage(str2, args));
        }

        public static void errorWithThrowableRaw(String str, String str2, Throwable th) {
        }

        public static void fatal(String str, String str2) {
        }

        public static void fatalWithThrowable(String str, String str2, Throwable th) {
        }

        public static void wtfWithThrowable(String str, String str2, Throwable th) {
        }

        public static void traceWithThrowable(String str, String str2, Throwable th) {
        }
    }
}
