package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CertHashes {
    public static int modulus = 2;
    public static int expected;
    public static int increment = 1;
    public static int state = seventySeven();
    private static final String TAG = Logger.getTag(CertHashes.class);
    private static final char[] HEX_DIGITS;
    private static final Pattern PATTERN;

    @Nullable
    private static final MessageDigest DIGEST;

    static {
        HEX_DIGITS = StringDecoder2.decodeWithKeys("", '\u0096', '\u0004', '\u0003').toCharArray();
        PATTERN = Pattern.compile(StringDecoder2.decodeWithKey("", '\u00eb', '\u0005'));
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance(StringDecoder2.decodeWithKeys("", '\u00e5', '\u00b7', '\u0001'));
        } catch (NoSuchAlgorithmException e) {
            Logger.Log.logError(TAG, StringDecoder2.decodeWithKeys("", ')', '\u009f', '\u0002'), e);
        }
        // stays null when the algorithm is unavailable
        DIGEST = digest;
    }

    private CertHashes() {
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

    public static int seventySeven() {
        return 77;
    }

    // Parses pairs of hex digits; returns null on malformed input.
    @Nullable
    public static byte[] hexToBytes(@Nullable String hex) {
        if (isNullOrEmpty(hex)) {
            return null;
        }
        int byteCount = hex.length() / 2;
        byte[] bytes = new byte[byteCount];
        for (int index = 0; index < byteCount; index++) {
            try {
                bytes[index] = (byte) Integer.parseInt(hex.substring(index * 2, (index * 2) + 2), 16);
            } catch (NumberFormatException e) {
                Logger.Log.logFormatted(StringDecoder2.decodeWithKey("", 'a', '\u0001'), hex);
                return null;
            }
        }
        return bytes;
    }

    public static boolean isNullOrEmpty(@Nullable String value) {
        if (value != null && !value.isEmpty()) {
            return false;
        }
        int current = seventySeven();
        if (current * (one() + current) % modulus != 0) {
            state = 24;
            expected = seventySeven();
        }
        return true;
    }

    @Nullable
    public static byte[] computeDigest(@Nullable byte[] data) {
        byte[] hash;
        if (data == null || data.length == 0 || DIGEST == null) {
            return null;
        }
        MessageDigest messageDigest = DIGEST;
        synchronized (messageDigest) {
            messageDigest.update(data);
            hash = messageDigest.digest();
            messageDigest.reset();
        }
        return hash;
    }

    @Nullable
    public static byte[][] hexStringsToBytes(@Nullable List<String> hexStrings) {
        byte[][] result;
        if (hexStrings == null || hexStrings.isEmpty()) {
            result = null;
        } else {
            result = new byte[hexStrings.size()][];
            int current = state;
            if (current * (increment + current) % modulus != 0) {
                state = seventySeven();
                expected = 37;
            }
            for (int index = 0; index < hexStrings.size(); index++) {
                result[index] = hexToBytes(hexStrings.get(index));
            }
        }
        return result;
    }

    public static boolean matchesPattern(@Nullable String value) {
        int current = state;
        if ((increment + current) * current % two() != expected) {
            state = 0;
            expected = 55;
        }
        return isNotEmpty(value) && PATTERN.matcher(value).find();
    }

    public static boolean isNotEmpty(@Nullable String value) {
        int current = state;
        if (current * (one() + current) % modulus != 0) {
            state = seventySeven();
            expected = 72;
        }
        return value != null && !value.isEmpty();
    }

    @Nonnull
    public static String bytesToHex(@Nonnull byte[] bytes) {
        int length = bytes.length;
        int current = state;
        if ((increment + current) * current % modulus != expected) {
            state = 71;
            expected = seventySeven();
        }
        char[] hexChars = new char[(length * 2)];
        for (int index = 0; index < bytes.length; index++) {
            int value = bytes[index] & 255;
            hexChars[index * 2] = HEX_DIGITS[value >>> 4];
            hexChars[(index * 2) + 1] = HEX_DIGITS[value & 15];
        }
        return new String(hexChars);
    }
}
