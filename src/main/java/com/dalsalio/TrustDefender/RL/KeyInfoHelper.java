package com.dalsalio.TrustDefender.RL;

import android.os.Build;
import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import com.dalsalio.TrustDefender.RL.decoding.StringDecoder;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Helper methods for encryption and Keystore/Keychain
 */
public class KeyInfoHelper {
    private static final String TAG = Logger.tagFor(KeyInfoHelper.class);

    private KeyInfoHelper() {}

    /**
     * Creates a {@link KeyPair KeyPair} using the specified {@code algorithm},
     * {@code provider} and a {@link KeyGenParameterSpec KeyGenParameterSpec}
     * built for {@code alias}
     *
     *
     * @return the newly generated {@code KeyPair}, or {@code null} on failure
     */
    public static KeyPair generateKeyPair(@Nonnull final String algorithm, final String provider,
        @Nonnull final String alias) {
        KeyPairGenerator keyPairGenerator;
        if (!Environment.support.isKeystoreAvailable()) {
            Logger.instance.info(TAG, StringDecoder.decodeFirst("", '\u00bf', '\u00c7', '\0'));
            return null;
        }

        if (!KeyChain.isKeyAlgorithmSupported(algorithm)) {
            return null;
        }
        try {
            keyPairGenerator = KeyPairGenerator.getInstance(algorithm, provider);

            final KeyGenParameterSpec.Builder builder =
                new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_SIGN)
                .setDigests(StringDecoder.decodeSecond("", '\\', '\u0004'));

            final KeyGenParameterSpec keyGenParameterSpec =
                (StringDecoder.decodeSecond("", '\u00d7', '\0').equals(algorithm))
                    ? builder
                    .setSignaturePaddings(StringDecoder.decodeFirst("", '%', '\u00fe', '\u0001'))
                    .build()
                        : builder.build();
            keyPairGenerator.initialize(keyGenParameterSpec);

            return keyPairGenerator.generateKeyPair();
        } catch (final InvalidAlgorithmParameterException
            | NoSuchProviderException
                pE) {
            Logger.warn(TAG, StringDecoder.decodeSecond("", '\u00e6', '\003'), pE.toString());
        } catch (final NoSuchAlgorithmException pE) {
            Logger.instance.error(TAG, StringDecoder.decodeFirst("", '`', 'M', '\001'), pE.toString());
        } catch (final Throwable pT) {
            Logger.logThrowable(TAG, StringDecoder.decodeFirst("", '\u00ac', '\021', '\003'), pT.toString());
        }

        return null;
    }


    /**
     * Check if the PrivateKey instance belongs to hardware<br>
     * <p>
     * This method first checks whether the Android version is Marshmallow or above before it try to get {@link KeyInfo
     * KeyInfo}
     * of the provided {@code privateKey}.
     * <p>
     * This method then returns {@code true} if the {@code KeyInfo#getOrigin() origin} of the key is from
     * {@link KeyProperties#ORIGIN_GENERATED ORIGIN_GENERATED}, and also when no {@code KeyInfo} can be obtained.
     *
     *
     * @param privateKey The {@code PrivateKey} instance that is to be checked for hardware origin
     * @param provider The keystore provider
     *
     * @return {@code true} if the {@code privateKey} corresponds to the hardware or has no {@code KeyInfo},
     * {@code false} otherwise
     */
    public static boolean isOriginHardware(@Nullable PrivateKey privateKey, final String provider) {
        final KeyInfo keyInfo = getKeyInfo(privateKey, provider);
        if (keyInfo == null) {
            Logger.instance.info(TAG, StringDecoder.decodeSecond("", 'n', '\0'));
            return true;
        } else {
            return keyInfo.getOrigin() == KeyProperties.ORIGIN_GENERATED;
        }
    }

    /**
     * Check if the PrivateKey instance is with a secured hardware
     * <P>
     * This method first checks whether the Android version is Marshmallow or above before it try to get {@link KeyInfo
     * KeyInfo}
     * of the provided {@code privateKey}.
     * <p>
     * This method then returns {@code true} if the {@code KeyInfo#isInsideSecureHardware()} returns {@code true},
     * {@code false} otherwise.
     *
     *
     * @param privateKey The {@code PrivateKey} instance that is to be checked for secured hardware
     * @param provider The keystore provider
     *
     * @return {@code true} if the {@code privateKey} corresponds to the hardware, {@code false} otherwise
     */
    public static boolean isInsideSecureHardware(@Nullable PrivateKey privateKey, final String provider) {
        final KeyInfo keyInfo = getKeyInfo(privateKey, provider);
        if (keyInfo == null) {
            Logger.instance.info(TAG, StringDecoder.decodeFirst("", '\u0007', 'h', '\001'));
            return false;
        }

        final boolean isSecureHardware = keyInfo.isInsideSecureHardware();
        Logger.instance.info(TAG, StringDecoder.decodeFirst("", '\f', '\u00f8', '\003') + isSecureHardware);
        return isSecureHardware;
    }

    @Nullable
    private static KeyInfo getKeyInfo(@Nullable PrivateKey privateKey, final String provider) {
        if (!Environment.support.isKeystoreAvailable()
            || Environment.build.version.SDK_INT < Build.VERSION_CODES.M
                || privateKey == null) {
            return null;
        }
        KeyFactory keyFactory = null;
        try {
            keyFactory = KeyFactory.getInstance(privateKey.getAlgorithm(), provider);
            return keyFactory.getKeySpec(privateKey, KeyInfo.class);
        } catch (final NoSuchAlgorithmException pE) {
            Logger.instance.error(TAG, StringDecoder.decodeSecond("", '\u00d8', '\004'), pE.toString());
        } catch (final NoSuchProviderException
            | InvalidKeySpecException pE) {
            Logger.warn(TAG, StringDecoder.decodeSecond("", 'q', '\003'), pE.toString());
        } catch (final Throwable pT) {
            Logger.logThrowable(TAG, StringDecoder.decodeFirst("", '\u0089', '\u00e7', '\003'), pT.toString());
        }

        return null;
    }
}
