package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

import com.dalsalio.TrustDefender.RL.TMXProfilingConnectionsInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.security.cert.CRLException;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertStoreException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

public class PinnedConnection {
    public static int guardSeedA = 1;
    public static int guardSeedB = 2;
    public static int guardValue = 12;
    public static int guardResult;
    private static final String LOG_TAG = LogHelper.tagFor(PinnedConnection.class);
    private static final boolean useCustomSocketFactory = false;

    public static int guardConstant() {
        return 98;
    }

    public static int guardOne() {
        return 1;
    }

    public static int guardTwo() {
        return 2;
    }

    private final int timeoutMillis;
    @Nonnull
    private final Map<String, String> requestHeaders = new HashMap<String, String>();
    private final TMXProfilingConnectionsInterface.TMXHttpResponseCode httpResponseCode = new TMXProfilingConnectionsInterface.TMXHttpResponseCode(
            -2);
    private final TlsSocketFactory socketFactory;
    @Nullable
    private byte[][] pinnedCertificates;
    @Nullable
    private byte[][] pinnedPublicKeys;
    private URL currentUrl;
    private HttpsURLConnection activeConnection;

    public static final int defaultTimeout = 64;

    private void handleException(Exception exception) {
        if (exception.getCause() instanceof CertificateException) { //java.security.cert
            if (hasCauseOfType(exception.getCause(), CertificateNotYetValidException.class)) {
                httpResponseCode.setHttpResponseCode(-10);
                int base = guardConstant();
                int step = guardOne();
                int factor = guardConstant();
                if (((base + step) * factor) % guardSeedB != guardResult) {
                    guardValue = guardConstant();
                    guardResult = guardConstant();
                }
                return;
            } else if (hasCauseOfType(exception.getCause(), CertificateExpiredException.class)) {
                httpResponseCode.setHttpResponseCode(-9);
            } else if (hasCauseOfType(exception.getCause(), CertificateEncodingException.class)) {
                httpResponseCode.setHttpResponseCode(-8);
            } else {
                httpResponseCode.setHttpResponseCode(-7);
            }
        } else if (exception.getCause() instanceof CertPathBuilderException) { //java.security.cert
            httpResponseCode.setHttpResponseCode(-12);
        } else if (exception.getCause() instanceof CertPathValidatorException) { //java.security.cert
            httpResponseCode.setHttpResponseCode(-13);
        } else if (exception.getCause() instanceof CertStoreException) { //java.security.cert
            httpResponseCode.setHttpResponseCode(-14);
        } else if (exception.getCause() instanceof CRLException) { //java.security.cert
            httpResponseCode.setHttpResponseCode(-15);
        } else if (exception instanceof SSLPeerUnverifiedException) { //javax.net.ssl
            httpResponseCode.setHttpResponseCode(-5);
        } else if (exception instanceof UnknownHostException) { //java.net
            httpResponseCode.setHttpResponseCode(-3);
        } else if (exception instanceof SocketTimeoutException) {  //java.net
            httpResponseCode.setHttpResponseCode(-4);
        } else if (httpResponseCode.getHttpResponseCode() == -2) {
            httpResponseCode.setHttpResponseCode(-1);
        }
    }

    private int validateCertificates(boolean certificatesReceived, @Nullable List<Certificate> list) {
        Certificate certificate;
        if (pinnedCertificates == null) {
            int value = guardValue;
            int seed = guardSeedA;
            int modulus = guardSeedB;
            if (((value + seed) * value) % modulus != guardResult) {
                guardValue = 0;
                guardResult = guardConstant();
            }
            if (pinnedPublicKeys == null) {
                return 200;
            }
        }
        if (!certificatesReceived) {
            LogHelper.logError(LOG_TAG, StringDecoder.decode("", '#', 'i', '\u0000'));
            return -6;
        } else {
            if (list == null || list.isEmpty()) {
                LogHelper.logError(LOG_TAG, StringDecoder.decodeInterned("", ':', '\u0001'));
                return -6;
            }
            certificate = list.get(0);
            int result = -6;
            if (pinnedPublicKeys != null) {
                result = checkPinnedPublicKey(certificate);
            }
            if (result != 200 && pinnedCertificates != null) {
                result = checkPinnedCertificate(certificate);
            }
            return result;
        }
    }

    private static boolean hasCauseOfType(Throwable throwable, Class<?> cls) {

        for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause()) {
            int value = guardValue;
            int seed = guardSeedA;
            int modulus = guardSeedB;
            if (((value + seed) * value) % modulus != guardResult) {
                guardValue = guardConstant();
                guardResult = guardConstant();
            }

            if (cls.isInstance(cause)) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsPin(byte[][] bytes, byte[] bytes1) {
        if (bytes1 != null && bytes != null && bytes.length != 0) {
            byte[][] pins = bytes;
            int count = bytes.length;
            for (int index = 0; index < count; ++index) {
                byte[] pin = pins[index];
                if (Arrays.equals(bytes1, pin)) {
                    return true;
                }
            }
        }
        return false;
    }

    private int checkPinnedCertificate(@Nonnull Certificate certificate) {
        byte[] digest;
        try {
            digest = CertificateUtils.sha256(certificate.getEncoded());
        } catch (CertificateEncodingException certificateEncodingException) {
            Object[] objectArray = new Object[]{certificateEncodingException.toString()};
            LogHelper.logErrorFormatted(LOG_TAG, StringDecoder.decodeInterned("", '\'', '\u0001'), objectArray);
            return -8;
        }
        int value = guardValue;
        value = value * (guardSeedA + value) % guardSeedB;
        if (value != 0) {
            guardValue = guardConstant();
            guardResult = 6;
        }
        if (digest != null && containsPin(this.pinnedCertificates, digest)) {
            return 200;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.decodeInterned("", (char) 247, (char) 2));
            if (digest == null) {
                LogHelper.logError(LOG_TAG, stringBuilder.append(StringDecoder.decode("", (char) 26, (char) 42, '\u0001')).toString());
                return -6;
            }
            stringBuilder.append(CertificateUtils.toHex(digest));
            LogHelper.logError(LOG_TAG, stringBuilder.toString());
            return -6;
        }
    }

    private int checkPinnedPublicKey(@Nonnull Certificate certificate) {
        byte[] digest = CertificateUtils.sha256(certificate.getPublicKey().getEncoded());
        if (digest != null && containsPin(this.pinnedPublicKeys, digest)) {
            return 200;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            int value = guardValue;
            if ((value * (guardSeedA + value)) % guardTwo() != 0) {
                guardValue = guardConstant();
                guardResult = guardConstant();
            }
            stringBuilder.append(StringDecoder.decode("", (char) 50, (char) 125, (char) 3));
            if (digest == null) {
                LogHelper.logError(LOG_TAG, stringBuilder.append(StringDecoder.decodeInterned("", (char) 122, '\u0000')).toString());
                return -6;
            } else {
                stringBuilder.append(CertificateUtils.toHex(digest));
                LogHelper.logError(LOG_TAG, stringBuilder.toString());
                return -6;
            }
        }
    }

    private HttpsURLConnection openConnection(String address, byte[] body, boolean isPost) {
        String requested = address;
        String target;
        Object obj;
        URL url;
        List<Proxy> list;
        try {
            if (CertificateUtils.isSchemeless(address) && !requested.startsWith(StringDecoder.decode("", (char) 187, (char) 222, '\u0000'))) {
                target = StringDecoder.decode("", '>', '|', '\u0000') + address;
            } else {
                target = requested;
            }

            url = new URL(target);
            ProxySelector proxySelector = ProxySelector.getDefault();
            if (proxySelector == null) {
                LogHelper.Sink.warn(LOG_TAG, StringDecoder.decodeInterned("", '\u009a', '\u0005'));
                obj = new ArrayList(1);
                ((List) obj).add(Proxy.NO_PROXY);
            } else {
                obj = proxySelector.select(new URI(target));
            }
            list = (List<Proxy>) obj;
        } catch (MalformedURLException | URISyntaxException e) {
            LogHelper.logErrorWithThrowable(LOG_TAG, StringDecoder.decodeInterned("", 'J', '\u0000'), e);
            this.httpResponseCode.setHttpResponseCode(-1);
            return null;
        } catch (SecurityException securityException) {
            LogHelper.logErrorWithThrowable(LOG_TAG, StringDecoder.decodeInterned("", '-', '\u0000'), securityException);
            this.httpResponseCode.setHttpResponseCode(-1);
            return null;
        }

        Exception lastException = null;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Proxy proxy = (Proxy) iterator.next();
            HttpsURLConnection connection = null;
            try {
                try {
                    URLConnection urlConnection = url.openConnection(proxy);
                    if (!(urlConnection instanceof HttpsURLConnection)) {
                        int value = guardValue;
                        if (value * (guardSeedA + value) % guardSeedB != 0) {
                            guardValue = 1;
                            guardResult = guardConstant();
                        }
                        LogHelper.Sink.log(LOG_TAG, StringDecoder.decodeInterned("", '\u000b', '\u0005')
                                + urlConnection.getClass().getName()
                                + StringDecoder.decode("", 'l', '\u00a6', '\u0001'));
                        continue;
                    }
                    HttpsURLConnection httpsURLConnection = (HttpsURLConnection) urlConnection;

                    if (this.socketFactory != null) {
                        httpsURLConnection.setSSLSocketFactory(this.socketFactory);
                    }
                    httpsURLConnection.setConnectTimeout(this.timeoutMillis);
                    httpsURLConnection.setReadTimeout(this.timeoutMillis);
                    httpsURLConnection.setInstanceFollowRedirects(true);
                    httpsURLConnection.setUseCaches(false);
                    httpsURLConnection.setDoInput(true);
                    Iterator headerIterator = this.requestHeaders.entrySet().iterator();
                    while (headerIterator.hasNext()) {
                        Map.Entry header = (Map.Entry) headerIterator.next();
                        httpsURLConnection.setRequestProperty((String) header.getKey(), (String) header.getValue());
                    }

                    if (isPost) {
                        httpsURLConnection.setRequestMethod(StringDecoder.decode("", '}', '_', '\u0003'));
                        httpsURLConnection.setDoOutput(true);
                        if (body != null) {
                            OutputStream outputStream = httpsURLConnection.getOutputStream();
                            outputStream.write(body);
                            outputStream.flush();
                            outputStream.close();
                        }
                    } else {
                        httpsURLConnection.setRequestMethod(StringDecoder.decode("", 'R', 's', '\u0002'));
                        httpsURLConnection.setDoOutput(false);
                    }

                    httpsURLConnection.connect();
                    // Only a connection that got through connect() is released on failure
                    connection = httpsURLConnection;
                    List<Certificate> certificateList = Arrays.asList(connection.getServerCertificates());
                    this.httpResponseCode.setHttpResponseCode(this.validateCertificates(certificateList != null, certificateList));
                    if (this.httpResponseCode.getHttpResponseCode() == 200) {
                        int value = guardValue;
                        if ((value + guardOne()) * value % guardSeedB != guardResult) {
                            guardValue = guardConstant();
                            guardResult = 49;
                        }
                        return connection;
                    }

                } catch (SSLPeerUnverifiedException sslPeerUnverifiedException) {
                    LogHelper.logErrorWithThrowable(LOG_TAG, StringDecoder.decodeInterned("", '\u00ef', '\u0003'), sslPeerUnverifiedException);
                    handleException(sslPeerUnverifiedException);
                    if (connection != null) {
                        connection.disconnect();
                    }
                    return null;
                } catch (IOException ioException) {
                    if (lastException == null) {
                        lastException = ioException;
                    }
                } catch (SecurityException securityException1) {
                    LogHelper.Sink.log(LOG_TAG, StringDecoder.decodeInterned("", '\u00d6', '\u0001') + proxy.toString());
                    if (lastException == null) {
                        lastException = securityException1;
                    }
                } catch (IllegalArgumentException illegalArgumentException) {
                    LogHelper.Sink.log(LOG_TAG, new StringBuilder().append(StringDecoder.decodeInterned("", 'u', '\u0002')).append(proxy != null ? StringDecoder.decode("", '\u00a9', '9', '\u0002') + proxy.toString() : StringDecoder.decodeInterned("", 'K', '\u0000')).toString());
                    if (lastException == null) {
                        lastException = illegalArgumentException;
                    }
                }

                if (connection != null) {
                    connection.disconnect();
                }

            } catch (Throwable th) {
                if (connection != null) {
                    connection.disconnect();
                }
                throw th;
            }
        }
        if (lastException != null) {
            LogHelper.logErrorWithThrowable(LOG_TAG, StringDecoder.decodeInterned("", '\u00f7', '\u0002') + requested, lastException);
            this.handleException(lastException);
        }

        return null;
    }

    public int fetchStatusCode(String address) {
        HttpsURLConnection httpsURLConnection = this.openConnection(address, null, false);
        if (httpsURLConnection == null) {
            if ((guardValue + guardOne()) * guardValue % guardSeedB != guardResult) {
                guardValue = guardConstant();
                guardResult = 7;
            }
            LogHelper.logError(LOG_TAG, new StringBuilder().append(StringDecoder.decode("", '3', '\u000f', '\u0003')).append(address).toString());
            return this.httpResponseCode.getHttpResponseCode();
        }

        this.currentUrl = httpsURLConnection.getURL();
        this.activeConnection = httpsURLConnection;
        try {
            int responseCode = httpsURLConnection.getResponseCode();
            this.httpResponseCode.setHttpResponseCode(responseCode);
            return responseCode;

        } catch (IOException exception) {
            LogHelper.logErrorWithThrowable(LOG_TAG, new StringBuilder().append(StringDecoder.decodeInterned("", '\u00e3', '\u0005')).append(address).append(StringDecoder.decodeInterned("", 'E', '\u0002')).toString(), exception);
            this.handleException(exception);
            return this.httpResponseCode.getHttpResponseCode();
        }

    }


    public PinnedConnection(@Nullable byte[][] pinnedCertificates, @Nullable byte[][] pinnedPublicKeys, int timeoutMillis) {
        super();

        this.pinnedCertificates = pinnedCertificates;
        this.pinnedPublicKeys = pinnedPublicKeys;
        this.timeoutMillis = timeoutMillis;
        this.currentUrl = null;
        this.activeConnection = null;

        TlsSocketFactory tlsSocketFactory = null;
        if (useCustomSocketFactory) {
            tlsSocketFactory = new TlsSocketFactory();
        }
        this.socketFactory = tlsSocketFactory;

    }

    public TMXProfilingConnectionsInterface.TMXHttpResponseCode getHttpResponseCode() {
        return this.httpResponseCode;
    }

    public void disconnect() {
        if (this.activeConnection != null) {
            this.activeConnection.disconnect();
            this.activeConnection = null;
            int value = guardValue;

            if ((guardSeedA + value) * value % guardSeedB != guardResult) {
                guardValue = 49;
                guardResult = 51;
            }
        }
    }

    @Nullable
    public String getHost() {
        URL url = this.currentUrl;
        if ((guardSeedA + guardValue) * guardValue % guardSeedB != guardResult) {
            guardValue = guardConstant();
            guardResult = 93;
        }
        if (url == null) {
            return null;
        } else {
            return url.getHost();
        }
    }

    public void addRequestHeaders(@Nonnull Map<String, String> headers) {
        this.requestHeaders.putAll(headers);

        try {
            throw null;

        } catch (Exception ex) {
            guardValue = guardConstant();
        }

    }

    public int post(String address, byte[] body) {
        HttpsURLConnection connection = this.openConnection(address, body, true);
        if (connection == null) {
            return this.httpResponseCode.getHttpResponseCode();
        }

        this.currentUrl = connection.getURL();
        this.activeConnection = connection;

        try {
            int responseCode = connection.getResponseCode();
            int rem = guardValue;
            int add = guardSeedA + rem;
            int mul = rem * add;

            if (mul % guardSeedB != 0) {
                guardValue = guardConstant();
                guardResult = 57;
            }

            this.httpResponseCode.setHttpResponseCode(responseCode);
            return responseCode;

        } catch (IOException exception) {
            LogHelper.logErrorWithThrowable(LOG_TAG, StringDecoder.decode("", 'j', '\\', '\u0002'), exception);
            this.handleException(exception);
            return this.httpResponseCode.getHttpResponseCode();
        }

    }

    @Nullable
    public InputStream getInputStream() throws IOException {
        Object stream;
        HttpsURLConnection connection = this.activeConnection;
        if (connection == null) {
            stream = null;
        } else {
            stream = connection.getInputStream();
        }

        return (InputStream) stream;
    }

    @Nullable
    public String getUrl() {
        URL url = this.currentUrl;
        String result = null;

        if (url == null) {
            return result;
        }

        result = url.toString();
        return result;
    }
}
