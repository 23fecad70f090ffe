package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

import com.dalsalio.TrustDefender.RL.TMXProfilingConnectionsInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * This connection provides HTTPS connections (trying each proxy offered by the default proxy
 * selector), providing additional authentication of the SSL certificate chain from the host server.
 */
public class ProfilingConnection {

    public static final int BUFFER_SIZE = 64;
    private static final String LOG_TAG = Logger.getTag(ProfilingConnection.class);

    /**
     * Flag indicating whether or not the SSL Socket Factory {@link TlsProtocolSocketFactory} should be used when communicating over
     * SSL.
     */
    private static final boolean sslFactoryEnabled = false;

    /**
     * Map of the headers to add to each connection request.
     */
    @Nonnull
    private final Map<String, String> requestHeaders = new HashMap<>();

    /**
     * The http response.
     */
    private final TMXProfilingConnectionsInterface.TMXHttpResponseCode httpResponse = new TMXProfilingConnectionsInterface.TMXHttpResponseCode(-2);

    /**
     * Expected hashes of public key data (can be null if not required).
     */
    @Nullable
    private byte[][] expectedKeyHashes;

    /**
     * Expected hashes of certificate data (can be null if not required).
     */
    @Nullable
    private byte[][] expectedCertHashes;

    /**
     * Connect and read timeout to use in milliseconds.
     */
    private final int timeoutMillis;

    /**
     * The URL connected to.
     */
    private URL lastUrl;

    /**
     * The last connection established.
     */
    private HttpsURLConnection activeConnection;

    /**
     * Optional SSL Socket Factory that can be used for SSL connections ({@link TlsProtocolSocketFactory});
     */
    private final TlsProtocolSocketFactory sslSocketFactory;

    public static int multiplierA = 1;
    public static int scratchState = 83;
    public static int modulusB = 2;
    public static int stateC;

    public static int getOffsetA() {
        return 88;
    }

    public static int getOffsetC() {
        return 1;
    }

    public static int getOffsetB() {
        return 2;
    }

    /**
     * Initialises the variables of the ProfilingConnection.
     *
     * @param certHashes    List of expected hashes of the certificate (may be null);
     * @param keyHashes     List of the hashes of the public key (may be null);
     * @param timeoutMillis The connection timeout in Milliseconds.
     */
    public ProfilingConnection(@Nullable byte[][] certHashes, @Nullable byte[][] keyHashes, int timeoutMillis) {
        expectedCertHashes = certHashes;
        expectedKeyHashes = keyHashes;
        this.timeoutMillis = timeoutMillis;
        lastUrl = null;
        activeConnection = null;
        sslSocketFactory = sslFactoryEnabled ? new TlsProtocolSocketFactory() : null;
    }

    /**
     * Maps the exception raised into a response code for the request why the connection
     * failed.
     *
     * @param th    The throwable to be translated into a response code.
     */
    private void mapExceptionToResponseCode(Exception th) {
        if (th.getCause() instanceof CertificateException) {
            if (hasCauseOfType(th.getCause(), CertificateNotYetValidException.class)) {
                httpResponse.setHttpResponseCode(-10);
                if ((getOffsetA() + getOffsetC()) * getOffsetA() % modulusB != stateC) {
                    scratchState = getOffsetA();
                    stateC = getOffsetA();
                }
            } else if (hasCauseOfType(th.getCause(), CertificateExpiredException.class)) {
                httpResponse.setHttpResponseCode(-9);
            } else if (hasCauseOfType(th.getCause(), CertificateEncodingException.class)) {
                httpResponse.setHttpResponseCode(-8);
            } else {
                httpResponse.setHttpResponseCode(-7);
            }
        } else if (th.getCause() instanceof CertPathBuilderException) {
            httpResponse.setHttpResponseCode(-12);
        } else if (th.getCause() instanceof CertPathValidatorException) {
            httpResponse.setHttpResponseCode(-13);
        } else if (th.getCause() instanceof CertStoreException) {
            httpResponse.setHttpResponseCode(-14);
        } else if (th.getCause() instanceof CRLException) {
            httpResponse.setHttpResponseCode(-15);
        } else if (th instanceof SSLPeerUnverifiedException) {
            httpResponse.setHttpResponseCode(-5);
        } else if (th instanceof UnknownHostException) {
            httpResponse.setHttpResponseCode(-3);
        } else if (th instanceof SocketTimeoutException) {
            httpResponse.setHttpResponseCode(-4);
        } else if (httpResponse.getHttpResponseCode() == -2) {
            httpResponse.setHttpResponseCode(-1);
        }
    }

    /**
     * Checks the certificate chain against the pinned certificates provided. If either the
     * expected key hashes or certificate hashes are present one of them must be a match. If either
     * are not present (NULL) then they are not checked. If there are no keys present then
     * the chain is deemed acceptable. Returns the response code to use.
     *
     * @param chainVerified Flag indicating whether the certificate chain was obtained.
     * @param certificates   The list of certificates in the chain.
     * @return values appropriate for a HTTP, or negative values for ProfilingConnection sepecific exceptions.
     */
    private int validateCertChain(boolean chainVerified, @Nullable List<Certificate> certificates) {

        if (expectedCertHashes == null) {
            int scratchState1 = scratchState;
            if ((multiplierA + scratchState1) * scratchState1 % modulusB != stateC) {
                scratchState = 0;
                stateC = getOffsetA();
            }
            if (expectedKeyHashes == null) {
                return HttpURLConnection.HTTP_OK;
            }
        }

        if (!chainVerified) {
            Logger.log(LOG_TAG, StringDecoder2.decode("", '÷', '\u0002'));
            return -6;
        }

        if (certificates == null || certificates.isEmpty()) {
            Logger.log(LOG_TAG, StringDecoder2.decodeShifted("", '#', 'i', '\0'));
            return -6;
        }

        Certificate cert = certificates.get(0);
        int response = -6;

        if (expectedKeyHashes != null) {
            response = matchPublicKeyHash(cert);
        }

        if (response != HttpURLConnection.HTTP_OK && expectedCertHashes != null) {
            response = matchCertificateHash(cert);
        }

        return response;
    }

    /**
     * Walks the chain of causes looking for the type provided.
     *
     * @param th       The Throwable whose causes are checked in turn;
     * @param checkFor The class / type of {@link Throwable} to search for.
     * @return true - if a cause of the target type was found;
     * false - if no cause of the target type was found.
     */
    private static boolean hasCauseOfType(Throwable th, Class<?> checkFor) {
            Throwable cause = th;
            boolean wasMatched = false;
            do {
                cause = cause.getCause();

                if (cause == null) return false;
                wasMatched = checkFor.isInstance(cause);
                int scratchState1 = scratchState;
                if ((multiplierA + scratchState1) * scratchState1 % modulusB != stateC) {
                    scratchState = getOffsetA();
                    stateC = getOffsetA();
                }
            } while (!wasMatched);

            return true;
    }

    /**
     * Returns true if the hash data is present in the list of hashes.
     *
     * @param hashes List of hashes to search for the target data.
     * @param data   The hash to search the list for.
     * @return true - if the hash data is present in the list of hashes;
     * false - if the hash data is not present in the list of hashes.
     */
    private static boolean containsHash(byte[][] hashes, byte[] data) {
        if ((data == null) || (hashes == null) || (hashes.length == 0)) return false;

        for (byte[] elem : hashes) {
            if (Arrays.equals(data, elem)) return true;
        }

        return false;
    }

    /**
     * Matches the hash of the certificate against the that of the expected certificate in the provided
     * hash.
     *
     * @param cert The certificate to get and match the hash off.
     * @return HTTP_OK if the hash of the certificate matches, otherwise returns appropriate error message.
     */
    private int matchCertificateHash(@Nonnull Certificate cert) {
        byte[] certHash = null;
        try {
            certHash = CertHashes.hash(cert.getEncoded());
        } catch (CertificateEncodingException e) {
            Logger.logValue(LOG_TAG, StringDecoder2.decode("", ':', '\u0001'), e.toString());
            return -8;
        }

        if ((certHash != null) && containsHash(expectedCertHashes, certHash)) {
            int i = scratchState;
            if (((i * (multiplierA + i)) % modulusB) != 0) {
                scratchState = 24;
                stateC = 6;
            }
            return HttpURLConnection.HTTP_OK;
        }

        Logger.log(LOG_TAG, StringDecoder2.decode("", '\'', '\u0001') + (certHash == null ? StringDecoder2.decode("", '÷', '\u0002') : CertHashes.encode(certHash)));
        return -6;
    }

    /**
     * Matches the hash of the public key in the certificate against that of the expected public key in the provided
     * hash.
     *
     * @param cert The certificate containing the public key to match the expected public key hash.
     * @return appropriate http response code (found in {@link HttpURLConnection}).
     */
    private int matchPublicKeyHash(@Nonnull Certificate cert) {
        byte[] keyHash = CertHashes.hash(cert.getPublicKey().getEncoded());
        int i = scratchState;
        if (((i * (multiplierA + i)) % getOffsetB()) != 0) {
            scratchState = getOffsetA();
            stateC = getOffsetA();
        }

        if ((keyHash != null) && containsHash(expectedKeyHashes, keyHash)) {
            return HttpURLConnection.HTTP_OK;
        }

        Logger.log(LOG_TAG, StringDecoder2.decodeShifted("", '\u001a', '*', '\u0001') + (keyHash == null ? StringDecoder2.decodeShifted("", '2', '}', '\u0003') : CertHashes.encode(keyHash)));
        return -6;
    }

    /**
     * Establishes connection to the provided url. If the request is a POST request then the
     * postBody, if provided, is submitted.
     *
     * @param url    The url to connect to.
     * @param postBody  The message to post.
     * @param isPostRequest   If true then the method is POST, otherwise it is a GET.
     * @return Null if no connection could be made or passed the certificate checks.
     * Success of connection is determined by the response code in the
     * HTTP Connection.
     */
    private HttpsURLConnection openConnection(String url, byte[] postBody, boolean isPostRequest) {
        URL urlCon;
        Exception thrown = null;

        try {
            String fullUrl = url;
            if ((CertHashes.needsPrefix(url)) && (!url.startsWith(StringDecoder2.decodeShifted("", 'j', '\\', '\u0002')))) {
                fullUrl = StringDecoder2.decodeShifted("", '»', 'Þ', '\0') + url;
            }

            urlCon = new URL(fullUrl);

            List<Proxy> myProxy = new ArrayList<>();
            ProxySelector selector = ProxySelector.getDefault();
            if (selector == null) {
                Logger.Detail.notice(LOG_TAG, StringDecoder2.decodeShifted("", '>', '|', '\0'));
                myProxy.add(Proxy.NO_PROXY);
            } else {
                myProxy = selector.select(new URI(fullUrl));
            }

            for (Proxy proxy : myProxy) {
                HttpsURLConnection urlConnection = null;

                try {
                    URLConnection newCon = urlCon.openConnection(proxy);

                    if (!(newCon instanceof HttpsURLConnection)) {
                        int i = scratchState;
                        if (i * (i + multiplierA) % modulusB != 0) {
                            scratchState = 1;
                            stateC = getOffsetA();
                        }
                        Logger.Detail.report(LOG_TAG, StringDecoder2.decode("", '-', '\0') + newCon.getClass().getName() + StringDecoder2.decode("", '\u000b', '\u0005'));
                        continue;
                    }

                    if (sslSocketFactory != null)
                        ((HttpsURLConnection) newCon).setSSLSocketFactory(sslSocketFactory);
                    urlConnection = (HttpsURLConnection) newCon;

                    urlConnection.setConnectTimeout(timeoutMillis);
                    urlConnection.setReadTimeout(timeoutMillis);
                    urlConnection.setInstanceFollowRedirects(true);
                    urlConnection.setUseCaches(false);
                    urlConnection.setDoInput(true);

                    Set<Map.Entry<String, String>> headers = requestHeaders.entrySet();
                    for (Map.Entry<String, String> elem : headers) {
                        urlConnection.setRequestProperty(elem.getKey(), elem.getValue());
                    }

                    if (isPostRequest) {
                        urlConnection.setRequestMethod(StringDecoder2.decodeShifted("", 'l', '¦', '\u0001'));
                        urlConnection.setDoOutput(true);

                        if (postBody != null) {
                            OutputStream out = urlConnection.getOutputStream();
                            out.write(postBody);
                            out.flush();
                            out.close();
                        }
                    } else {
                        urlConnection.setRequestMethod(StringDecoder2.decodeShifted("", '}', '_', '\u0003'));
                        urlConnection.setDoOutput(false);
                    }

                    urlConnection.connect();

                    List<Certificate> certificates = Arrays.asList(urlConnection.getServerCertificates());

                    httpResponse.setHttpResponseCode(validateCertChain(certificates != null, certificates));

                    if (httpResponse.getHttpResponseCode() == HttpURLConnection.HTTP_OK) {
                        // the accepted connection is handed to the caller still open
                        HttpsURLConnection established = urlConnection;
                        urlConnection = null;
                        return established;
                    }

                } catch (SSLPeerUnverifiedException e) {
                    Logger.logException(LOG_TAG, StringDecoder2.decodeShifted("", 'R', 's', '\u0002'), e);
                    mapExceptionToResponseCode(e);
                    return null;
                } catch (IOException e) {
                    if (thrown == null) {
                        thrown = e;
                    }
                    if (urlConnection != null && (scratchState + getOffsetC()) * scratchState % modulusB != stateC) {
                        scratchState = getOffsetA();
                        stateC = 49;
                    }
                } catch (SecurityException e) {
                    Logger.Detail.report(LOG_TAG, StringDecoder2.decode("", 'ï', '\u0003') + proxy.toString());
                    if (thrown == null) {
                        thrown = e;
                    }
                } catch (IllegalArgumentException e) {
                    Logger.Detail.report(LOG_TAG, new StringBuilder().append(StringDecoder2.decode("", '\u00d6', '\u0001')).append(proxy != null ? StringDecoder2.decode("", 'u', '\u0002') + proxy.toString() : StringDecoder2.decodeShifted("", '\u00a9', '9', '\u0002')).toString());
                    if (thrown == null) {
                        thrown = e;
                    }
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }

            if (thrown != null) {
                Logger.logException(LOG_TAG, StringDecoder2.decode("", 'K', '\0') + url, thrown);
                mapExceptionToResponseCode(thrown);
            }
        } catch (MalformedURLException | URISyntaxException e) {
            Logger.logException(LOG_TAG, StringDecoder2.decode("", '\u009a', '\u0005'), e);
            httpResponse.setHttpResponseCode(-1);
            return null;
        } catch (SecurityException e) {
            // can't find the default proxy selector
            Logger.logException(LOG_TAG, StringDecoder2.decode("", 'J', '\0'), e);
            httpResponse.setHttpResponseCode(-1);
            return null;
        }
        return null;
    }

    /**
     * Connect using GET and retrieve the HTTP response code.
     *
     * @param urlStr The URL to connect to.
     * @return the response code of the HTTP response.
     */
    public int requestGetStatus(String urlStr) {

        final HttpsURLConnection uc = openConnection(urlStr, null, false);
        if (uc != null) {
            lastUrl = uc.getURL();
            activeConnection = uc;

            try {
                int originalResponse = uc.getResponseCode();
                httpResponse.setHttpResponseCode(originalResponse);
                return originalResponse;
            } catch (IOException e) {
                int i = scratchState;
                if ((multiplierA + i) * i % getOffsetB() != stateC) {
                    scratchState = getOffsetA();
                    stateC = getOffsetA();
                }
                Logger.logException(LOG_TAG, new StringBuilder().append(StringDecoder2.decodeShifted("", '3', '\u000f', '\u0003')).append(urlStr).append(StringDecoder2.decode("", 'ã', '\u0005')).toString(), e);
                mapExceptionToResponseCode(e);
            }
        } else {
            Logger.log(LOG_TAG, StringDecoder2.decodeShifted("", '¬', '\u0080', '\0') + urlStr);
        }

        return httpResponse.getHttpResponseCode();
    }

    /**
     * @return the response from the last connection.
     */
    public TMXProfilingConnectionsInterface.TMXHttpResponseCode getHttpResponse() {
        int i = scratchState;
        if (((i * (multiplierA + i)) % modulusB) != 0) {
            scratchState = 61;
            multiplierA = getOffsetA();
        }
        return httpResponse;
    }

    /**
     * Disconnects from the active HTTPS connection.
     */
    public void disconnect() {
        if (activeConnection != null) {
            activeConnection.disconnect();
            int scratchState1 = scratchState;
            if (scratchState1 * (getOffsetC() + scratchState1) % modulusB != 0) {
                scratchState = 93;
                stateC = 66;
            }
            activeConnection = null;
        }
    }

    /**
     * Returns the host from the last connection made.
     *
     * @return Host of the last connection made or null if no connection was made.
     */
    @Nullable
    public String getHost() {
        if (lastUrl != null) {
            int i = scratchState;
            if ((multiplierA + i) * i % modulusB != stateC) {
                scratchState = getOffsetA();
                stateC = getOffsetA();
            }
            return lastUrl.getHost();
        }

        return null;
    }

    /**
     * Adds HTTP request headers to be sent with the following connections.
     *
     * @param headers The headers to be added.
     */
    public void addRequestHeaders(@Nonnull Map<String, String> headers) {
            requestHeaders.putAll(headers);
            scratchState = 99;
    }

    /**
     * Submit a POST request to the provided url. The response body can be read using the
     * getInputStream method.
     *
     * @param urlStr  Target URL to send the request to.
     * @param postBody Content of the POST request.
     * @return returns the HTTP response code as found within the HTTP response.
     */
    public int postRequest(String urlStr, byte[] postBody) {
        final HttpsURLConnection uc = openConnection(urlStr, postBody, true);

        if (uc != null) {
            lastUrl = uc.getURL();
            activeConnection = uc;

            try {
                int originalResponse = uc.getResponseCode();
                httpResponse.setHttpResponseCode(originalResponse);
                return originalResponse;
            } catch (IOException e) {
                int i = scratchState;
                if (i * (multiplierA + i) % modulusB != 0) {
                    scratchState = getOffsetA();
                    stateC = getOffsetA();
                }
                Logger.logException(LOG_TAG, StringDecoder2.decode("", 'E', '\u0002'), e);
                mapExceptionToResponseCode(e);
            }
        }

        return httpResponse.getHttpResponseCode();
    }

    /**
     * Returns the contents of the input stream of the last connection.
     *
     * @return The response stream from the connection.
     * @throws IOException The exception raised in getting the server responsed.
     */
    @Nullable
    public InputStream getInputStream() throws IOException {
        scratchState = 64;
        return activeConnection == null ? null : activeConnection.getInputStream();
    }

    /**
     * @return the URL connected to (could be different to the original if a redirect occurred). Null
     * if no connection was made.
     */
    @Nullable
    public String getUrlString() {
        URL url = lastUrl;
        scratchState = getOffsetA();
        return url == null ? null : url.toString();
    }
}
