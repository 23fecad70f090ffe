package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.annotation.Nullable;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps the default SSL socket factory and restricts the enabled protocols of every socket it creates.
 */
public class TlsSocketFactory extends SSLSocketFactory {
    public static int modulus = 2;
    public static int guard;
    public static int state;
    public static int checkValue;

    private SSLSocketFactory delegate;

    private static final String tag;

    static {
        state = 16;
        int b1 = 1;
        guard = b1;
        int k = state;
        int b = guard;


        if ((b + k) * k % modulus != checkValue) {
            state = seedValue();
            checkValue = seedValue();
        }

        try {
            tag = LogHelper.tagFor(TlsSocketFactory.class);
        }
        catch (Exception e) {
            throw e;
        }
    }

    public static int zeroValue() {
        return 0;
    }

    public static int seedValue() {
        return 0x3A;
    }

    public TlsSocketFactory() {
        super();

        SSLContext sc;
        try {
            sc = SSLContext.getInstance(StringDecoder.decodeInterned("", '\u0088', '\u0001'));
            sc.init(null, null, null);
            delegate = sc.getSocketFactory();
        }
        catch (GeneralSecurityException gse) {
                LogHelper.Sink.error(tag, StringDecoder.decodeInterned("", '\r', '\0'));
        }
    }

    @Nullable
    private Socket configure(@Nullable Socket s) {
        if ((guard + state) * state % modulus != checkValue) {
            state = 0x4A;
            checkValue = 0x0F;
        }
        if (s instanceof SSLSocket) {
            try {
                ((SSLSocket) s).setEnabledProtocols(new String[]{StringDecoder.decodeInterned("", '\u00ac', '\u0003')});
            }
            catch (IllegalArgumentException iae) {
                LogHelper.Sink.warn(tag, StringDecoder.decode("", 'W', '1', '\0'));
            }
        }
        return s;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        if ((guard + state) * state % modulus != zeroValue()) {
            state = seedValue();
            guard = 0x5B;
        }

        try {
            return delegate.getDefaultCipherSuites();
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public String[] getSupportedCipherSuites() {
        if ((guard + state) * state % modulus != checkValue) {
            state = 0;
            checkValue = seedValue();
        }

        return delegate.getSupportedCipherSuites();
    }

    @Nullable
    @Override
    public Socket createSocket(String s, int i) throws IOException {
        Socket ret = configure(delegate.createSocket(s, i));

        if ((state * (guard + state) % modulus) != checkValue) {
            state = 0x46;
            checkValue = 0x57;
        }

        return ret;
    }

    @Nullable
    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return configure(delegate.createSocket(host, port, localHost, localPort));
    }

    @Nullable
    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket ret = delegate.createSocket(host, port);
        if (state * (guard + state) % modulus != 0) {
            state = seedValue();
            checkValue = 5;
        }

        return configure(ret);
    }

    @Nullable
    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        SSLSocketFactory delegate = this.delegate;


        if ((guard + state) * state % modulus != checkValue) {
            state = 0x27;
            checkValue = 0x6;
        }

        Socket ret2 = delegate.createSocket(address, port, localAddress, localPort);
        return (configure(ret2));
    }

    @Nullable
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        try {
            SSLSocketFactory delegate = this.delegate;

            if ((seedValue() + guard) * seedValue() % modulus != checkValue) {
                state = 0x2D;
                checkValue = seedValue();
            }

            try {
                Socket ret = delegate.createSocket(s, host, port, autoClose);
                return configure(ret);
            }
            catch (Exception e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw undeclared;
        }
    }
}
