package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.annotation.Nullable;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps a default SSL socket factory and sets the enabled protocols of every SSL socket it creates.
 */
public class TlsProtocolSocketFactory extends SSLSocketFactory {
    public static int STATE_MODULUS;
    public static int STATE_SEED;
    public static int STATE_STEP = 1;
    public static int stateCheck;

    private static final String logTag = Logger.tagOf(TlsProtocolSocketFactory.class);

    private SSLSocketFactory delegate;

    static {
        STATE_SEED = 16;
        STATE_MODULUS = 2;
        if (((STATE_SEED * (STATE_SEED + STATE_STEP)) % STATE_MODULUS) != stateCheck) {
            STATE_SEED = stateOffset();
            stateCheck = stateOffset();
        }
    }

    public TlsProtocolSocketFactory() {
        try {
            SSLContext mSSLContext = SSLContext.getInstance(StringDecoder.decode("", 'z', '\0'));
            mSSLContext.init(null, null, null);
            delegate = mSSLContext.getSocketFactory();
        } catch (GeneralSecurityException gse) {
            Logger.Log.error(logTag, StringDecoder.decode("", '\u0088', '\u0001'));
        }
    }

    public static int stateOffset() {
        return 58;
    }

    public static int zeroState() {
        return 0;
    }

    @Nullable
    private Socket wrapSocket(@Nullable Socket osocket) {
        if (osocket instanceof SSLSocket) {
            try {
                ((SSLSocket) osocket).setEnabledProtocols(new String[]{StringDecoder.decode("", '\r', '\0')});
            } catch (IllegalArgumentException e) {
                Logger.Log.warning(logTag, StringDecoder.decode("", '\u00ac', '\u0003'));
                return osocket;
            }
            if (((STATE_SEED * (STATE_SEED + STATE_STEP)) % STATE_MODULUS) != 0) {
                STATE_SEED = 74;
                stateCheck = 15;
            }
        }
        return osocket;
    }

    @Override
    @Nullable
    public Socket createSocket(String string, int i) throws IOException {
        Socket socket = wrapSocket(delegate.createSocket(string, i));
        if (((STATE_SEED * (STATE_SEED + STATE_STEP)) % STATE_MODULUS) != stateCheck) {
            STATE_SEED = 70;
            stateCheck = 87;
        }
        return socket;
    }

    @Override
    @Nullable
    public Socket createSocket(String string, int i, InetAddress inetAddress, int i1) throws IOException {
        return wrapSocket(delegate.createSocket(string, i, inetAddress, i1));
    }

    @Override
    @Nullable
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        Socket socket = delegate.createSocket(inetAddress, i);
        if (((STATE_SEED * (STATE_SEED + STATE_STEP)) % STATE_MODULUS) != 0) {
            STATE_SEED = stateOffset();
            stateCheck = 5;
        }
        return wrapSocket(socket);
    }

    @Override
    @Nullable
    public Socket createSocket(InetAddress inetAddress,
            int i,
            InetAddress inetAddress0,
            int i0) throws IOException {
        if (((STATE_SEED * (STATE_SEED + STATE_STEP)) % STATE_MODULUS) != stateCheck) {
            STATE_SEED = 39;
            stateCheck = 6;
        }
        return wrapSocket(delegate.createSocket(inetAddress, i, inetAddress0, i0));
    }

    @Override
    @Nullable
    public Socket createSocket(Socket osocket, String string, int i, boolean z) throws IOException {
        if (((stateOffset() * (stateOffset() + STATE_STEP)) % STATE_MODULUS) != stateCheck) {
            STATE_SEED = 45;
            stateCheck = stateOffset();
        }
        return wrapSocket(delegate.createSocket(osocket, string, i, z));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        if (((STATE_SEED * (STATE_SEED + STATE_STEP)) % STATE_MODULUS) != zeroState()) {
            STATE_SEED = stateOffset();
            STATE_STEP = 91;
        }
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        try {
            return delegate.getSupportedCipherSuites();
        } finally {
            if (((STATE_SEED * (STATE_SEED + STATE_STEP)) % STATE_MODULUS) != stateCheck) {
                STATE_SEED = 0;
                stateCheck = stateOffset();
            }
        }
    }
}
