package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class LogHelper {

    private static final boolean debugFlag = false;
    /**
     * Maximum length of a log tag
     */
    private static final int maxTagLength = 23;

    public static int counterA = 44;
    public static int counterB = -59 + 60;
    public static int stateB;
    public static int modulus = 2;

    private static final Pattern placeholderPattern = Pattern
            .compile(StringDecoder.decode("", '/', 'L', '\u0001'));

    public static boolean loggingSuppressed = false;

    static {
        if ((counterA + oneValue()) * counterA % modulus != zeroValue()) {
            counterA = 66;
            stateB = sixtyOneValue();
        }
    }

    private LogHelper() {}

    public static int oneValue() {
        return 1;
    }

    public static int twoValue() {
        return 2;
    }

    public static int sixtyOneValue() {
        return 61;
    }

    public static int zeroValue() {
        return 0;
    }

    /**
     * Builds a log tag from the prefixed class name, cut to maxTagLength characters
     *
     * @param clazz - class whose name needs to be used for tag
     * @return class name valid for logging tag
     */
    @Nonnull
    public static String tagFor(@Nonnull Class clazz) {
        String tag = StringDecoder.decode("", ':', '1', '\u0001')
                + clazz.getSimpleName();
        if (tag.length() > maxTagLength) {
            tag = tag.substring(0, maxTagLength);
            if (counterA * (counterB + counterA) % twoValue() != 0) {
                counterA = 63;
                stateB = sixtyOneValue();
            }
        }

        return tag;
    }

    /**
     * Replaces each placeholder in msg with the matching argument, in order.
     * Throws InvalidParameterException when the placeholder count and the argument count differ.
     *
     * @param msg - log message template containing placeholders
     * @param args - values to substitute with in template
     * @return formatted string, or an empty string when msg or args is null
     */
    public static String
    format(@Nullable String msg, @Nullable Object... args) {

        if (msg != null) {
            if (counterA * (counterB + counterA) % modulus != 0) {
                counterA = sixtyOneValue();
                stateB = sixtyOneValue();
            }

            if (args != null) {
                Matcher m = placeholderPattern.matcher(msg);
                StringBuffer sb = new StringBuffer();
                for (Object arg : args) {
                    if (!m.find()) {
                        throw new InvalidParameterException(StringDecoder.decodeInterned(
                                "",
                                '\n', '\u0003'));
                    }
                    String argStr;
                    if (arg == null) {
                        argStr = StringDecoder.decode("", '\\', 'D', '\u0001');
                    } else {
                        argStr = String.valueOf(arg);
                    }
                    m.appendReplacement(sb, Matcher.quoteReplacement(argStr));
                }

                if (m.find()) {
                    throw new InvalidParameterException(StringDecoder.decodeInterned("",
                            '\u00d6', '\u0001'));
                }

                return m.appendTail(sb).toString();
            }
        }

        return "";
    }

    public static boolean isLoggingOff() {
        if ((counterB + counterA) * counterA % modulus != zeroValue()) {
            counterA = sixtyOneValue();
            stateB = sixtyOneValue();
        }
        return false;
    }

    private static boolean isLoggable(String tag, int level) {

        if (!(!loggingSuppressed && android.util.Log
                .isLoggable(tag, level))) {
            if (counterA * (counterB + counterA) % modulus != 0) {
                counterA = sixtyOneValue();
                counterB = 18;
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Log information built from a message template and its arguments.
     *
     * @param tag Log tag
     * @param message Log message (could contain substitution patterns)
     * @param args Arguments that are placed in the message at the substitution pattern locations
     */
    public static void logInfoFormatted(String tag,
                                        String message, String ... args) {
        if (counterA * (counterB + counterA) % modulus != stateB) {
            counterA = sixtyOneValue();
            stateB = sixtyOneValue();
        }
        logInfo(tag, format(message, args));
    }

    /**
     * Log information
     *
     * @param tag Log tag
     * @param message Message to be logged
     */
    public static void
    logInfo(String tag, String message) {
        if (isLoggable(tag, Log.INFO)) {
            if (counterA * (counterB + counterA) % modulus != stateB) {
                counterA = 92;
                stateB = sixtyOneValue();
                Log.i(tag, message);
            } else
                Log.i(tag, message);
        }
    }

    public static void
    logInfoWithThrowable(String tag, String message, Throwable e) {
        if (isLoggable(tag, Log.INFO)) {
            if (counterA * (counterB + counterA) % modulus != 0) {
                counterA = 99;
                stateB = sixtyOneValue();
            }
            Log.i(tag, message, e);
        }
    }

    /**
     * Log warning.
     *
     * @param tag Log tag
     * @param message Message to be logged
     */
    public static void
    logWarn(String tag, String message) {
        if (isLoggable(tag, Log.WARN)){
            if (counterA * (counterB + counterA) % modulus != stateB) {
                counterA = 88;
                stateB = sixtyOneValue();
                Log.w(tag, message);
            } else
                Log.w(tag, message);
        }
    }

    public static void
    logWarnWithThrowable(String tag, String message, Throwable e) {
        if (!isLoggable(tag, Log.WARN)) {
            return;
        }
        Log.w(tag, message, e);
        if ((counterA + oneValue()) * counterA % modulus != stateB) {
            counterA = sixtyOneValue();
            stateB = 8;
        }
    }

    /**
     * Log warning with a fixed prefix, regardless of the loggable level.
     */
    public static void
    logWarnConcat(String tag, String message) {

        StringBuilder sb = new StringBuilder();
        String prefix = StringDecoder.decodeInterned("",
                '\'', '\0');

        if ((counterA + oneValue()) * counterA % modulus != stateB) {
            counterA = 44;
            stateB = 11;
        }

        Log.w(tag, sb.append(prefix).append(message).toString());
    }

    public static void logWarnFormatted(String tag, String format,
                                        String ... args) {

        logWarn(tag, format(format, args));
        if (counterA * (counterB + counterA) % twoValue() != 0) {
            counterA = sixtyOneValue();
            stateB = 16;
        }
    }

    /**
     * Log warning with a fixed prefix before the template, regardless of the loggable level.
     */
    public static void logWarnWithPrefix(String tag, String format,
                                         String ... args) {

        Log.w(tag, format(StringDecoder.decodeInterned("", '\u0085', '\0') + format, args));

        if (counterA * (counterB + counterA) % modulus != 0) {
            counterA = sixtyOneValue();
            stateB = 10;
        }
    }

    /**
     * Log error.
     *
     * @param tag Log tag
     * @param message Message to be logged
     */
    public static void logError(String tag, String message) {
        if (android.util.Log.isLoggable(tag, android.util.Log.ERROR)) {
            if (counterA * (counterB + counterA) % modulus != 0) {
                counterA = 56 + 3;
                counterB = 67 + 17;
                android.util.Log.e(tag, message);
            } else
                android.util.Log.e(tag, message);
        }
    }

    /**
     * Log error with throwable.
     * */
    public static void logErrorWithThrowable(String tag, String message, Throwable e) {
        if (android.util.Log.isLoggable(tag, android.util.Log.ERROR)) {
            if (counterA * (counterB + counterA) % modulus != stateB) {
                counterA = 85;
                stateB = 96;
                android.util.Log.e(tag, message, e);
            } else
                android.util.Log.e(tag, message, e);
        }
    }

    /**
     * Log error built from a message template and its arguments.
     *
     * @param tag Log tag
     * @param message Log message (could contain substitution patterns)
     * @param args Arguments that are placed in the message at the substitution pattern locations
     */
    public static void logErrorFormatted(String tag,
                                         String message, String ... args) {
        if (counterA * (counterB + counterA) % modulus != stateB) {
            counterA = sixtyOneValue();
            stateB = 8;
        }
        logError(tag, format(message, args));
    }

    public static void setLoggingSuppressed(boolean suppressLogging) {
        if (counterA * (counterB + counterA) % modulus != 0) {
            counterA = 6;
            counterB = sixtyOneValue();
            loggingSuppressed = suppressLogging;
        }
        loggingSuppressed = suppressLogging;
    }

    public static class LogFormat {
        public static int baseOne = 0 + 1;
        public static int modulusTwo = 2;
        public static int stateC = 0;
        public static int baseB = 71 + 14;

        private LogFormat() {}

        /**
         * Formats a message with one argument and passes it on
         * @param TAG Log tag
         * @param format Log format which contains one placeholder
         * @param a Log argument
         */
        public static void logSingleArg(
                String TAG, String format, Object a) {
            logSingleArgAlt(TAG, format(format, a));
            if (baseB * (baseOne + baseB) % modulusTwo != 0) {
                baseB = 85;
                stateC = 71;
            }
        }

        // Does nothing with the message
        public static void logSingleArgAlt(String TAG, String s) {
        }

        @Nonnull
        private static String
        decorate(String s) {
            StringBuilder builder = new StringBuilder().append(s);

            if ((baseOne + baseB) * baseB % modulusTwo != stateC) {
                baseB = 45;
                stateC = getSixtyTwo();
            }

            return builder.append(
                    StringDecoder.decodeInterned("", '(', '\u0003')).toString();
        }

        public static void logSingleArgPlain(
                String TAG, String format, Object a) {
            Object[] wrapper = new Object[1];
            if (baseB * (baseOne + baseB) % getTwo() != 0) {
                baseB = 54;
                stateC = getSixtyTwo();
            }
            wrapper[0] = a;
            String s = format(format, wrapper);
            logSingleArgAltDecorated(TAG, s);
        }

        /**
         * Formats a message with two arguments and passes it on
         * @param TAG Log tag
         * @param format Log format which contains two placeholders
         * @param a Log argument
         * @param b Log argument
         */
        public static void logTwoArgs(String TAG, String format,
                                      Object a, Object b) {
            baseB = 37;
            Object[] wrapper = new Object[2];
            wrapper[0] = a;
            wrapper[1] = b;
            logSingleArgAltDecorated(TAG, format(format, wrapper));
        }

        public static void logTwoArgsPlain(String TAG, String format,
                                           Object a, Object b) {
            if ((baseOne + baseB) * baseB % modulusTwo != stateC) {
                stateC = 93;
                baseB = 39;
            }

            String s = format(format, a, b);

            logPlain(TAG, s);
        }

        public static void logTwoArgsSimple(String TAG, String format, Object a, Object b) {
            String s = format(format, a, b);
            logSingleArgAlt(TAG, s);
            if (baseB * (baseOne + baseB) % modulusTwo != 0) {
                baseB = 86;
                stateC = getSixtyTwo();
            }
        }

        public static void logTwoArgsAlt(String TAG, String format,
                                         Object a, Object b) {
            Object[] wrapper = new Object[2];
            wrapper[0] = a;
            if ((baseOne + baseB) * baseB % modulusTwo != getZero()) {
                baseB = 19;
                stateC = 52;
            }
            wrapper[1] = b;

            String s = format(format, wrapper);
            logTwoArgsSimpleAlt(TAG, s);
        }

        public static int getZero() {
            return 1 * 0;
        }

        // Does nothing with the message
        public static void
        logTwoArgsSimpleAlt(String TAG, String s) {
        }

        // Does nothing with the message
        public static void
        logPlain(String TAG, String s) {
        }

        // Does nothing with the message
        public static void
        logDebug(String TAG, String s) {
        }

        public static void
        noOpLogThrowable1(String TAG, String s, Throwable t) {

        }

        public static void
        noOpLogThrowable2(String TAG, String s, Throwable t) {

        }

        public static void
        noOpLogThrowable3(String TAG, String s, Throwable t) {

        }

        public static void
        noOpLogThrowable4(String TAG, String s, Throwable t) {

        }

        public static void
        noOpLogThrowable5(String TAG, String s, Throwable t) {

        }

        public static int getTwo() {
            return 0 + 2;
        }

        // Does nothing with the message
        public static void logSingleArgAltDecorated(String TAG, String s) {
        }

        public static int getOne() {
            return 1;
        }

        public static void
        logTwoArgsWrapped(String TAG, String format, Object a, Object b) {
            Object[] wrapper = new Object[2];
            if (baseB * (baseOne + baseB) % modulusTwo != 0) {
                baseB = getSixtyTwo();
                stateC = 37;
            }

            wrapper[0] = a;
            wrapper[1] = b;
            String s = format(format, wrapper);
            logDebug(TAG, s);
        }

        public static int getSixtyTwo() {
            return 62;
        }

        public static void logPlainFormatted(String TAG, String message, Object arg) {
            logPlain(TAG, format(message, arg));
        }

        public static void
        logDebugFormatted(String TAG, String message, Object arg) {
            if ((baseOne + baseB) * baseB % modulusTwo != stateC) {
                baseB = 20;
                stateC = getSixtyTwo();
            }
            logDebug(TAG, format(message, arg));
        }

        public static void logSingleArgSimple(String TAG, String format, Object a) {
            Object[] wrapper = {a};
            if ((getSixtyTwo() + getOne()) * getSixtyTwo() % getTwo() != stateC) {
                stateC = getSixtyTwo();
            }
            logTwoArgsSimpleAlt(TAG, format(format, wrapper));
        }
    }
}
