package com.dalsalio.TrustDefender.RL;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import com.dalsalio.TrustDefender.RL.strings.StringDecoder;

public class XmlConfigParser {

    public boolean enabled = false;
    public long startTime = 0;
    public long endTime = 0;
    public int retryCount = 0;
    public int port = 0;
    public int maxSize = 0;
    public int intervalSeconds = 0;
    public int batchSize = 0;
    public int threshold = 0;
    public int maxAttempts = 0;
    public int limit = 0;
    public int depth = 0;
    public int priority = 0;
    public int flags = 0;
    public int count = 0;
    public int level = 0;
    public int weight = 0;
    public int interval = 0;
    public int window = 0;
    public String version = "";
    public String name = "";
    public String id = "";
    public String key = "";
    public String mode = "";
    public final List<String> hostList = new ArrayList<>();
    public final List<String> ipList = new ArrayList<>();
    public final List<String> urlList = new ArrayList<>();

    @Nullable
    public HashSet<String> tagSet = null;

    private static final int NONE = -1;
    private static final int BUFFER_SIZE = 4096;
    private static final int MAX_BYTES = 1024 * 1024;
    private static final int SMALL_SIZE = 16;
    private static final String PREFIX = StringDecoder.decodeExtended("", '\u00ad', '\u0003', '\0');
    private static final String SUFFIX = StringDecoder.decodeExtended("", '\u00b8', 't', '\0');
    private static final String SEPARATOR = StringDecoder.decode("", '\u00bc', '\u0001');
    private static final String LOG_TAG = LogUtils.makeLogTag(XmlConfigParser.class);


    private void readTagSet(@Nonnull XmlPullParser xpp) throws XmlPullParserException, IOException {
        int eventType = xpp.next();
        tagSet = new HashSet<>();

        String element = "";
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    LogUtils.Safe.debug(LOG_TAG, StringDecoder.decode("", 'U', '\u0004'));
                    break;
                case XmlPullParser.START_TAG:
                    element = xpp.getName();
                    break;
                case XmlPullParser.TEXT:
                    if (element != null) {
                        if (element.equals(StringDecoder.decode("", '\u00b5', '\0'))) {
                            tagSet.add(xpp.getText());
                        } else {
                            LogUtils.Safe.debug(LOG_TAG, StringDecoder.decodeExtended("", '\u00d9', 'W', '\0') + element);
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (xpp.getName().equals(StringDecoder.decode("", '*', '\u0002'))) {
                        // Closing tag of this section
                        return;
                    }
                    break;
                default:
                    LogUtils.Safe.warning(LOG_TAG, StringDecoder.decode("", '\b', '\u0002') + eventType);
                    break;
            }
            eventType = xpp.next();
        }
    }

    @Nullable
    public static String readDecodedString(@Nullable InputStream inputStream,
                                           @Nullable String codeset, @Nullable String key) {
        if (inputStream == null) {
            return null;
        }

        byte[] readBytes = readAllBytes(inputStream);

        return PayloadDecoder.decode(readBytes, codeset, key);
    }

    private void readDomainList(@Nonnull XmlPullParser xpp) throws XmlPullParserException, IOException {
        int eventType = xpp.next();
        // Entries are collected locally only
        List<String> domainList = new ArrayList<>();

        String element = "";
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    LogUtils.Safe.debug(LOG_TAG, StringDecoder.decode("", '\u00dd', '\0'));
                    break;
                case XmlPullParser.START_TAG:
                    element = xpp.getName();
                    break;
                case XmlPullParser.TEXT:
                    if (element != null) {
                        if (element.equals(StringDecoder.decodeExtended("", '\u00b4', 't', '\0'))) {
                            String domainName = xpp.getText();
                            if (domainName.indexOf('.') < 0) {
                                domainName = StringDecoder.decode("", 'S', '\u0004') + domainName;
                            }
                            domainList.add(domainName);
                        } else {
                            LogUtils.Safe.warning(LOG_TAG, StringDecoder.decodeExtended("", '\u008c', '\u008d', '\u0002') + element);
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (xpp.getName().equals(StringDecoder.decodeExtended("", '\u0005', '\u00e9', '\u0003'))) {
                        // Closing tag of this section
                        return;
                    }
                    break;
                default:
                    LogUtils.warning(LOG_TAG, StringDecoder.decodeExtended("", '\u0013', 's', '\u0002') + eventType);
                    break;
            }
            eventType = xpp.next();
        }
    }

    private void readUrlList(@Nonnull XmlPullParser xpp) throws XmlPullParserException, IOException {
        int eventType = xpp.next();

        String element = "";

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    LogUtils.Safe.debug(LOG_TAG, StringDecoder.decode("", '\u009b', '\u0002'));
                    break;
                case XmlPullParser.START_TAG:
                    element = xpp.getName();
                    break;
                case XmlPullParser.TEXT:
                    if (element != null) {
                        if (element.equals(StringDecoder.decodeExtended("", '\u0089', 'O', '\u0003'))) {
                            urlList.add(xpp.getText());
                        } else {
                            LogUtils.Safe.debug(LOG_TAG, StringDecoder.decode("", '}', '\0') + element);
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (xpp.getName().equals(StringDecoder.decodeExtended("", '\u001b', '\u00da', '\u0003'))) {
                        // Closing tag of this section
                        return;
                    }
                    break;
                default:
                    LogUtils.Safe.warning(LOG_TAG, StringDecoder.decode("", '\u00ef', '\u0003') + eventType);
                    break;
            }
            eventType = xpp.next();
        }
    }

    private boolean handleStartTag(XmlPullParser xpp) throws IOException, XmlPullParserException {
        String name = xpp.getName();
        if (name.equals(StringDecoder.decode("", ':', '\0'))) {
            readUrlList(xpp);
            return true;
        }
        if (name.equals(StringDecoder.decode("", '\u009d', '\u0001'))) {
            readDomainList(xpp);
            return true;
        }
        if (name.equals(StringDecoder.decode("", '\u00c9', '\u0004'))) {
            readHostList(xpp);
            return true;
        }
        if (name.equals(StringDecoder.decode("", 'O', '\u0003'))) {
            readIpList(xpp);
            return true;
        }
        if (name.equals(StringDecoder.decode("", '(', '\u0002'))) {
            readTagSet(xpp);
            return true;
        }
        // Not handled.
        return false;
    }

    private void readHostList(@Nonnull XmlPullParser xpp) throws XmlPullParserException, IOException {
        int eventType = xpp.next();

        String element = "";
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    LogUtils.Safe.debug(LOG_TAG, StringDecoder.decodeExtended("", '\u00c2', '\u0087', '\u0002'));
                    break;
                case XmlPullParser.START_TAG:
                    element = xpp.getName();
                    break;
                case XmlPullParser.TEXT:
                    if (element != null) {
                        if (element.equals(StringDecoder.decode("", '\u00e1', '\u0003'))) {
                            hostList.add(xpp.getText());
                        } else {
                            LogUtils.Safe.debug(LOG_TAG, StringDecoder.decode("", '\u000f', '\u0002') + element);
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (xpp.getName().equals(StringDecoder.decode("", '\u00b8', '\u0003'))) {
                        // Closing tag of this section
                        return;
                    }
                    break;
                default:
                    LogUtils.Safe.warning(LOG_TAG, StringDecoder.decodeExtended("", '\u0091', 'G', '\u0001') + eventType);
                    break;
            }
            eventType = xpp.next();
        }
    }

    private void readIpList(@Nonnull XmlPullParser xpp) throws XmlPullParserException, IOException {
        int eventType = xpp.next();

        String element = "";
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    LogUtils.Safe.debug(LOG_TAG, StringDecoder.decode("", '{', '\u0005'));
                    break;
                case XmlPullParser.START_TAG:
                    element = xpp.getName();
                    break;
                case XmlPullParser.TEXT:
                    if (element != null) {
                        if (element.equals(StringDecoder.decodeExtended("", 'W', '\u00ee', '\u0003'))) {
                            ipList.add(xpp.getText());
                        } else {
                            LogUtils.Safe.debug(LOG_TAG, StringDecoder.decode("", 'W', '\u0001') + element);
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (xpp.getName().equals(StringDecoder.decodeExtended("", 'H', '\u0088', '\u0001'))) {
                        // Closing tag of this section
                        return;
                    }
                    break;
                default:
                    LogUtils.warning(LOG_TAG, StringDecoder.decode("", '\u0092', '\u0002') + eventType);
                    break;
            }
            eventType = xpp.next();
        }
    }

    public static byte[] readAllBytes(InputStream inputStream) {
        try (ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
            byte[] bytes = new byte[BUFFER_SIZE];
            int len;
            long count = 0;

            while ((len = inputStream.read(bytes)) != NONE) {
                buffer.write(bytes, 0, len);

                count += len;
                if (count >= MAX_BYTES) {
                    // Oversized input is discarded
                    LogUtils.Safe.warning(LOG_TAG, StringDecoder.decode("", '\u00f6', '\u0004'));
                    return null;
                }
            }

            return buffer.toByteArray();

        } catch (IOException ignored) {
        }
        return null;
    }

    public void parse(@Nullable InputStream inputStream) throws InterruptedIOException {
        if (inputStream == null) {
            return;
        }
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new InputStreamReader(inputStream));
            int eventType = xpp.getEventType();
            String element = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (!handleStartTag(xpp)) {
                            element = xpp.getName();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        if (element != null) {
                            applyElementValue(element, xpp);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        element = null;
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }
        } catch (InterruptedIOException e) {
            throw new InterruptedIOException();
        } catch (IOException e) {
            LogUtils.Safe.error(LOG_TAG, StringDecoder.decode("", '\u008b', '\u0002'), e);
        } catch (XmlPullParserException e) {
            LogUtils.error(LOG_TAG, StringDecoder.decode("", 'W', '\u0001'), e);
        }
    }

    private void applyElementValue(String element, XmlPullParser xpp) {
        if (element == null) {
            return;
        }

        if (element.equals(StringDecoder.decode("", '\u00ef', '\u0002'))) {
            startTime = Long.parseLong(xpp.getText());
        } else if (element.equals(StringDecoder.decode("", '\u0088', '\u0001'))) {
            endTime = Long.parseLong(xpp.getText());
        } else if (element.equals(StringDecoder.decode("", '\u0091', '\u0001'))) {
            id = xpp.getText();
        } else if (element.equals(StringDecoder.decode("", '\u0088', '\u0003'))) {
            key = xpp.getText();
        } else if (element.equals(StringDecoder.decodeExtended("", '\u0016', '\u000e', '\0'))) {
            mode = xpp.getText();
        } else if (element.equals(StringDecoder.decodeExtended("", ')', 'Y', '\u0003'))) {
            enabled = (0 < Integer.parseInt(xpp.getText()));
        } else if (element.equals(StringDecoder.decode("", '\u001e', '\u0002'))) {
            name = xpp.getText();
        } else if (element.equals(StringDecoder.decode("", 'D', '\u0002'))) {
            port = Integer.parseInt(xpp.getText());
        } else if (element.equals(StringDecoder.decode("", '\u00d6', '\u0003'))) {
            version = xpp.getText();
        } else if (element.equals(StringDecoder.decodeExtended("", '\u000e', '\r', '\u0003'))) {
            retryCount = Integer.parseInt(xpp.getText());
        } else if (element.equals(StringDecoder.decode("", '#', '\u0004'))) {
            intervalSeconds = Integer.parseInt(xpp.getText());
        } else if (element.equals(StringDecoder.decodeExtended("", '\u0016', 'g', '\u0003'))) {
            maxSize = Integer.parseInt(xpp.getText());
        } else if (element.equals(StringDecoder.decode("", 'Q', '\u0005'))) {
            batchSize = Integer.parseInt(xpp.getText());
        } else if (element.equals(StringDecoder.decode("", '\u00a4', '\u0002'))) {
            threshold = Integer.parseInt(xpp.getText());
        } else if (element.equals(StringDecoder.decodeExtended("", '\u00e2', '\u001c', '\u0003'))) {
            maxAttempts = Integer.parseInt(xpp.getText());
        } else if (element.equals(StringDecoder.decode("", '\u00d0', '\u0003'))) {
            limit = Integer.parseInt(xpp.getText());
        } else if (element.equals(StringDecoder.decode("", '\u00ec', '\0'))) {
            depth = Integer.parseInt(xpp.getText());
        } else if (element.equals(StringDecoder.decodeExtended("", 'U', '\u00dd', '\0'))) {
            priority = Integer.parseInt(xpp.getText());
        } else if (element.equals(StringDecoder.decode("", ']', '\u0003'))) {
            flags = Integer.parseInt(xpp.getText());
        } else if (element.equals(StringDecoder.decode("", 'z', '\u0002'))) {
            count = Integer.parseInt(xpp.getText());
        } else if (element.equals(StringDecoder.decode("", '*', '\u0003'))) {
            level = Integer.parseInt(xpp.getText());
        } else if (element.equals(StringDecoder.decodeExtended("", ',', 'X', '\u0002'))) {
            weight = Integer.parseInt(xpp.getText());
        } else if (element.equals(StringDecoder.decode("", '\u00ee', '\u0001'))) {
            interval = Integer.parseInt(xpp.getText());
        } else if (element.equals(StringDecoder.decode("", '\u0084', '\u0001'))) {
            window = Integer.parseInt(xpp.getText());
        }
    }

    public boolean hasVersion() {
        return (version != null && !version.isEmpty());
    }

    public void load(@Nullable InputStream inputStream, @Nullable String codeset, @Nullable String key)
            throws InterruptedIOException {
        String xmlRegion = readDecodedString(inputStream, codeset, key);
        if (xmlRegion != null) {
            parse(new ByteArrayInputStream(xmlRegion.getBytes(StandardCharsets.UTF_8)));
        }
    }

}
