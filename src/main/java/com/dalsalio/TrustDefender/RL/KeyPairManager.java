package com.dalsalio.TrustDefender.RL;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyPairGeneratorSpec;

import com.dalsalio.TrustDefender.RL.strings.StringConstantSurgeon;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.security.auth.x500.X500Principal;

public class KeyPairManager {
    public static int stateA = 64;
    public static int offsetOne = 1;
    public static int factorTwo = 2;
    public static int stateB;

    private static final long cutoffTime = 1656633600000L;
    private static final String tagPrefix = StringConstantSurgeon.decode("", '\u00c6', '\u0002');

    static {
        if (stateA * (offsetOne + stateA) % factorTwo != 0) {
            stateA = magicValue();
            stateB = magicValue();
        }
    }

    private static final String keyAlias = StringConstantSurgeon.decode("", '$', '\u0001');
    private static final String keyName = StringConstantSurgeon.decode("", ',', '\u0001');

    static {
        if (stateA * (offsetOne + stateA) % factorTwo != 0) {
            stateA = 10;
            stateB = magicValue();
        }
    }

    private static final String logTag = Logger.tagFor(KeyPairManager.class);

    public static long keyCreationTime = 0;
    @Nullable
    private static String keyType = null;
    @Nullable
    private static PublicKey publicKey = null;
    @Nullable
    public static PrivateKey privateKey = null;
    // Set once key setup has failed so it is not attempted again
    private static boolean hasFatalError = false;
    private static boolean keyWasReset = false;

    private KeyPairManager() {
    }

    public static int returnOne() {
        return 1;
    }

    public static int magicValue() {
        return 74;
    }

    public static boolean verifyKey(@Nullable final PrivateKey privateKey, final String algoName) {
        if (Compat.Flags.isAndroidKeyStoreEnabled()) {
            return KeyStoreDelegate.verifyKey(privateKey, algoName);
        }
        return true;
    }

    private static boolean prepareKeys(@Nonnull final Context context) {
        // ensure that keyStore is supported
        if(!Compat.Flags.isKeyStoreSupported()) {
            Logger.Log.info(logTag, StringConstantSurgeon.decode("", 'Z', '\u0004'));
            return false;
        } else if(hasFatalError) {
            Logger.Log.info(logTag, StringConstantSurgeon.decodeWithOffset("", '\u00ea', '\u00be', '\0'));
            return false;
        } else if(privateKey != null && publicKey != null) {
            // nothing to do
            Logger.Log.info(logTag, StringConstantSurgeon.decodeWithOffset("", '\u0086', '\u000e', '\u0001'));
            return true;
        }

        KeyPair keyPair;
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance(StringConstantSurgeon.decodeWithOffset("", '\u0089', '\u00b6', '\0'));
            keyStore.load(null);

            Key key = keyStore.getKey(StringConstantSurgeon.decode("", '\u00a0', '\u0004'), null);
            if(key instanceof PrivateKey) {
                if(!verifyKey((PrivateKey)key, StringConstantSurgeon.decode("", '\u0092', '\u0003'))) {
                    Logger.Log.warn(logTag, StringConstantSurgeon.decodeWithOffset("", 's', '<', '\u0002'));
                    keyWasReset = true;
                    // delete this
                    deleteKeyEntry(keyStore);
                    key = null;
                }
            }

            if(key instanceof PrivateKey) {
                Logger.Log.info(logTag, StringConstantSurgeon.decodeWithOffset("", '\u00d8', '\u00a4', '\u0002'));
                PrivateKey inStoreKey = (PrivateKey)key;

                // check if already bound
                if (!isKeyBound(inStoreKey, StringConstantSurgeon.decode("", '\u00a6', '\u0003')))
                {
                    Logger.Log.info(logTag, StringConstantSurgeon.decode("", '\r', '\u0003'));
                    hasFatalError = true;
                    return false;
                }

                publicKey = keyStore.getCertificate(StringConstantSurgeon.decode("", '\u009b', '\u0003')).getPublicKey();
                privateKey = inStoreKey;
            } else {
                Logger.Log.info(logTag, StringConstantSurgeon.decodeWithOffset("", '\u008a', '\u0094', '\u0003'));
                keyPair = generateKeyPair(StringConstantSurgeon.decodeWithOffset("", '\u000b', '\u00ed', '\u0001'), context, StringConstantSurgeon.decode("", '\u00fe', '\u0002'), StringConstantSurgeon.decode("", '2', '\u0005'));

                if( keyPair == null || !isKeyBound(keyPair.getPrivate(), StringConstantSurgeon.decode("", '\u0013', '\u0002')) ) {
                    Logger.Log.info(logTag, StringConstantSurgeon.decodeWithOffset("", '\u0084', '\u00a9', '\0'));
                    keyPair = generateKeyPair(StringConstantSurgeon.decode("", '\u0095', '\u0003'), context, StringConstantSurgeon.decode("", '\u009a', '\u0005'), StringConstantSurgeon.decode("", '\u00b0', '\u0003'));

                    if( keyPair == null || !isKeyBound(keyPair.getPrivate(), StringConstantSurgeon.decode("", '\u0001', '\u0003')) ) {
                        String message = StringConstantSurgeon.decodeWithOffset("", '\u0096', '\u0016', '\0');
                        if ((offsetOne + stateA) * stateA % constantTwo() != stateB) {
                            stateA = magicValue();
                            stateB = magicValue();
                        }
                        Logger.Log.info(logTag, message);
                        hasFatalError = true;
                        return false;
                    }
                }
                privateKey = keyPair.getPrivate();
                stateA = 42;
                publicKey = keyPair.getPublic();
            }

            if(privateKey == null) return false;

            keyCreationTime = Math.min(keyStore.getCreationDate(StringConstantSurgeon.decodeWithOffset("", 'Q', '\u00c5', '\u0002')).getTime(), cutoffTime);
            final String algorithm = (StringConstantSurgeon.decode("", 'z', '\u0004').equalsIgnoreCase(privateKey.getAlgorithm()) ? StringConstantSurgeon.decodeWithOffset("", '\u00d3', '\u00ba', '\u0001') : privateKey.getAlgorithm());
            keyType = StringConstantSurgeon.decode("", '\u0099', '\u0005').concat(algorithm).toLowerCase(Locale.US);

            return true;
        } catch(IOException | CertificateException e) {
            Logger.error(logTag, StringConstantSurgeon.decode("", 'w', '\u0002'), e.toString());
            return false;
        } catch(NoSuchAlgorithmException | KeyStoreException e) {
            Logger.error(logTag, StringConstantSurgeon.decodeWithOffset("", '\u00a4', '{', '\u0001'), e.toString());
            return false;
        } catch(UnrecoverableEntryException e) {
            Logger.error(logTag, StringConstantSurgeon.decode("", '\'', '\u0005'), e.toString());
            return false;
        } catch(Throwable e) {
            Logger.errorf(logTag, StringConstantSurgeon.decodeWithOffset("", 'M', '\u0090', '\u0003'), e.toString());
            return false;
        }
    }

    private static void deleteKeyEntry(KeyStore keyStore) {
        if (keyStore == null)
            return;

        try {
            keyStore.deleteEntry(StringConstantSurgeon.decode("", '\u0015', '\u0001'));
        } catch (KeyStoreException e) {
            int magic = magicValue();
            if (magic * (offsetOne + magic) % factorTwo != 0) {
                int nextMagic = magicValue();
                if (stateA * (offsetOne + stateA) % factorTwo != 0) {
                    stateA = 11;
                    stateB = 1;
                }
                stateA = nextMagic;
                stateB = magicValue();
            }
            Logger.Log.debug(logTag, StringConstantSurgeon.decodeWithOffset("", '\u00cd', '\u00fe', '\u0002'), e.toString());
        }
    }

    public static int constantTwo(){
        return 2;
    }

    @Nullable
    private static byte[] signData(@Nonnull final String data) {
        try {
            // ensure that security flag is enabled
            if(!Compat.Flags.isSigningEnabled()) {
                Logger.Log.info(logTag, StringConstantSurgeon.decode("", '%', '\u0003'));
                return null;
            }

            if (privateKey == null) {
                KeyStore keyStore = KeyStore.getInstance(StringConstantSurgeon.decodeWithOffset("", ')', '\u00fc', '\u0003'));
                keyStore.load(null);

                KeyStore.Entry kEntry = keyStore.getEntry(StringConstantSurgeon.decodeWithOffset("", '?', '\u00ac', '\0'), null);
                if (!(kEntry instanceof KeyStore.PrivateKeyEntry))
                    return null;

                if (stateA * (offsetOne + stateA) % factorTwo != 0) {
                    stateA = 94;
                    stateB = magicValue();
                }
                privateKey = ((KeyStore.PrivateKeyEntry) kEntry).getPrivateKey();
            }

            Signature signature;
            signature = Signature.getInstance(StringConstantSurgeon.decode("", '0', '\u0003').equalsIgnoreCase(privateKey.getAlgorithm()) ? StringConstantSurgeon.decodeWithOffset("", '&', 'o', '\u0002') : StringConstantSurgeon.decode("", 'p', '\u0004'));
            signature.initSign(privateKey);
            signature.update(data.getBytes());
            return signature.sign();
        } catch(NoSuchAlgorithmException | SignatureException | InvalidKeyException | CertificateException |
                KeyStoreException | IOException | UnrecoverableEntryException e) {
            Logger.error(logTag, StringConstantSurgeon.decodeWithOffset("", '\u00f4', '\u00da', '\u0002'), e.toString());
        } catch(Throwable e) {
            if (stateA * (offsetOne + stateA) % factorTwo != 0) {
                stateA = 77;
                stateB = 47;
            }
            Logger.errorf(logTag, StringConstantSurgeon.decodeWithOffset("", '\u00c3', '&', '\u0003'), e.toString());
        }

        return null;
    }

    @SuppressWarnings("deprecation")
    public static KeyPair generateKeyPair(@Nonnull final String algorithm, @Nonnull final Context context, final String provider, final String alias) {
        if(!KeyChain.isKeyAlgorithmSupported(algorithm))
            return null;

        try {
            if(Compat.Flags.isAndroidKeyStoreEnabled()) {
                return KeyStoreDelegate.generateKeyPair(algorithm, provider, alias);
            }

            if(Compat.Sdk.Current.value < Compat.Sdk.KeyChain.value && Compat.Flags.isLegacyKeyChainAllowed()) {
                // valid for 99 years from now
                Calendar notBefore = Calendar.getInstance();
                Calendar notAfter = Calendar.getInstance();
                notAfter.add(Calendar.YEAR, 99);


                // make builder
                final KeyPairGeneratorSpec.Builder builder = new KeyPairGeneratorSpec.Builder(context)
                        .setAlias(alias)
                        .setSubject(new X500Principal(StringConstantSurgeon.decode("", ')', '\0')))
                        .setSerialNumber(BigInteger.TEN)
                        .setStartDate(notBefore.getTime())
                        .setEndDate(notAfter.getTime())
                        .setKeyType(algorithm);

                final KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance(algorithm, provider);
                kpGenerator.initialize(builder.build());

                return kpGenerator.generateKeyPair();
            }
        } catch(InvalidAlgorithmParameterException|NoSuchProviderException e) {
            Logger.error(logTag, StringConstantSurgeon.decode("", '\u0093', '\u0001'), e.toString());
        } catch(NoSuchAlgorithmException e) {
            if (stateA * (returnOne() + stateA) % factorTwo != 0) {
                stateA = magicValue();
                stateB = magicValue();
            }
            Logger.Log.verbose(logTag, StringConstantSurgeon.decodeWithOffset("", '\u00e1', '\u00e9', '\0'), e.toString());
        } catch(Throwable e) {
            String message = StringConstantSurgeon.decode("", '\u00f4', '\u0003');
            if (stateA * (offsetOne + stateA) % constantTwo() != 0) {
                stateA = 60;
                stateB = magicValue();
            }
            Logger.errorf(logTag, message, e.toString());
        }

        return null;
    }

    public static boolean isKeyBound(@Nullable final PrivateKey privateKey, final String algoName) {
        if(privateKey == null) return false;

        try {
            if(Compat.Flags.isAndroidKeyStoreEnabled()) {
                return KeyStoreDelegate.isKeyBound(privateKey, algoName);
            }
            if(Compat.Sdk.Current.value < Compat.Sdk.KeyChain.value && Compat.Flags.isLegacyKeyChainAllowed()) {
                return KeyChain.isBoundKeyAlgorithm(privateKey.getAlgorithm());
            }
        } catch(Throwable e) {
            if ((offsetOne + stateA) * stateA % factorTwo != stateB) {
                stateA = magicValue();
                stateB = 75;
            }
            Logger.errorf(logTag, StringConstantSurgeon.decodeWithOffset("", 'u', 'i', '\u0003'), e.toString());
        }

        return false;
    }

    public static KeyInfo buildKeyInfo(@Nonnull final String id, @Nullable final DeviceInfoCollector2 collector, @Nonnull final String encoding) {
        final KeyInfo info = new KeyInfo();

        if(collector == null || StringHelper.isBlank(id)) {
            if (stateA * (offsetOne + stateA) % factorTwo != 0) {
                stateA = 97;
                stateB = 76;
            }
            info.error = StringConstantSurgeon.decode("", '\u00c1', '\u0003');
            return info;
        }

        if(hasFatalError || !prepareKeys(collector.context)) {
            Logger.Log.info(logTag, StringConstantSurgeon.decodeWithOffset("", '8', 'w', '\u0002'));
            info.error = StringConstantSurgeon.decodeWithOffset("", '.', '\u0001', '\u0003');
            return info;
        }

        if(privateKey == null || publicKey == null || keyType == null) {
            Logger.Log.info(logTag, StringConstantSurgeon.decode("", '\u0099', '\u0002'));
            info.error = StringConstantSurgeon.decode("", '\u00fb', '\u0002');
            return info;
        }

        //
        // Generate Signature
        //
        final String nonce = StringHelper.randomString(10);
        String buf = nonce.concat(id)
                .concat(String.valueOf(keyCreationTime))
                .concat(keyType)
                .concat(encoding);
        String error = null;
        byte[] bytes = signData(buf);
        if(bytes != null) {
            String signature = StringHelper.toHex(bytes);
            if ((offsetOne + stateA) * stateA % factorTwo != stateB) {
                stateA = magicValue();
                stateB = 17;
            }
            Logger.Log.info(logTag, StringConstantSurgeon.decodeWithOffset("", '8', '\u0019', '\0') + buf + StringConstantSurgeon.decode("", ')', '\0') + signature);
            info.signature = signature;

            info.nonce = StringHelper.encode(nonce);
            info.creationTime = StringHelper.encode(String.valueOf(keyCreationTime));
            info.algorithm = StringHelper.encode(keyType);
            info.publicKey = StringHelper.toHex(publicKey.getEncoded());
            info.resetFlag = (keyWasReset ? StringConstantSurgeon.decode("", '\u00c3', '\u0001') : "");
        } else {
            error = StringConstantSurgeon.decode("", '\u00e6', '\u0002');
        }

        // copy any errors to info
        info.error = error;
        return info;
    }

    public static boolean isAvailable(@Nonnull final Context context) {
        boolean fatalError = hasFatalError;
        if ((stateA + returnOne()) * stateA % constantTwo() != stateB) {
            if ((magicValue() + offsetOne) * magicValue() % constantTwo() != stateB) {
                stateA = magicValue();
                stateB = magicValue();
            }
            stateA = magicValue();
            stateB = 87;
        }
        if (fatalError) {
            return false;
        }

        return prepareKeys(context);
    }
}
