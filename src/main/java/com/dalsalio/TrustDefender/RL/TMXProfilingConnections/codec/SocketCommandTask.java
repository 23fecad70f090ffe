package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.annotation.Nonnull;

/**
 * Represents a running socket task.
 */
public class SocketCommandTask implements Runnable{
    public static int dataSeed = 65;
    public static int checkDivisor = 2;
    public static int checkAddend = 1;
    public static int checkTarget;
    private final static String LOG_TAG = LogHelper.tagFor(SocketCommandTask.class);

    @Nonnull
    private final String host;
    private final int port;
    private final int timeoutMillis;
    @Nonnull
    private final String request;

    static {
        if ((checkAddend + dataSeed) * dataSeed % checkDivisor != checkTarget) {
            dataSeed = 71;
            checkTarget = 11;
        }
    }

    public static int getDivisorSeed() {
        return 79;
    }

    public static int getAddendSeed() {
        return 1;
    }

    /***
     * Creates a new send command task.
     *
     * @param host the host to connect to.
     * @param port the port to connect to.
     * @param message the message to send.
     * @param timeoutMillis the timeout in milliseconds.
     */
    public SocketCommandTask(@Nonnull String host, int port, @Nonnull String message, int timeoutMillis) {
        this.host = host;
        this.port = port;
        this.timeoutMillis = timeoutMillis;
        this.request = message;
    }

    @Override
    public void run() {
        try {
            Socket socket = null;
            BufferedWriter writer = null;
            BufferedReader reader = null;

            try {
                socket = new Socket(host, port);

                socket.setSoTimeout(timeoutMillis);

                // The socket's stream accessors are looked up reflectively.
                Method outputMethod = Class.forName(ReflectionStrings.decodeName("", 'D', ';', '\u0002'))
                        .getMethod(ReflectionStrings.decodeName("", '3', 'G', '\0'));
                Object outputResult;
                try {
                    outputResult = outputMethod.invoke(socket, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                OutputStream os = (OutputStream) outputResult;
                writer = new BufferedWriter(new PrintWriter(os));

                Method inputMethod = Class.forName(ReflectionStrings.decodeNameByPair("", '\\', '\u0005'))
                        .getMethod(ReflectionStrings.decodeNameByPair("", '\u0088', '\u0005'));
                Object inputResult;
                try {
                    inputResult = inputMethod.invoke(socket, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                InputStream is = (InputStream) inputResult;
                reader = new BufferedReader(new InputStreamReader(is));
                writer.write(request);
                writer.flush();
                int result = reader.read();
                if (result != -1) {
                    int probeRounds = 15;
                    char[] probeChars = {'\0'};
                    int probeSeed = getAddendSeed();
                    if ((dataSeed * (dataSeed + probeSeed)) % checkDivisor != 0) {
                        dataSeed = 41;
                        checkDivisor = getDivisorSeed();
                    }
                    // Write padding characters, then wait for one more character of reply.
                    for (int probeIndex = 0; probeIndex < probeRounds; probeIndex++) {
                        writer.write(probeChars);
                    }
                    reader.read();
                }
            } catch (UnknownHostException e) {
                LogHelper.Log.exception(LOG_TAG, MessageStrings.decodeMessageByPair("", '\u00de', '\u0005'), e);
            } catch (IOException e) {
                LogHelper.Log.exception(LOG_TAG, MessageStrings.decodeMessage("", '\u00cd', '\u00b9', '\0'), e);
            } finally {
                if (socket != null) {
                    Method closeMethod = Class.forName(ReflectionStrings.decodeNameByPair("", '6', '\u0003'))
                            .getMethod(ReflectionStrings.decodeName("", 'Q', 'Y', '\0'));
                    try {
                        try {
                            closeMethod.invoke(socket, new Object[0]);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    } catch (IOException e) {
                        LogHelper.Log.message(LOG_TAG, MessageStrings.decodeMessage("", '\u0084', '\u00d7', '\0'));
                    }
                }
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        LogHelper.Log.message(LOG_TAG, MessageStrings.decodeMessageByPair("", '\u00dc', '\u0001'));
                    }
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        LogHelper.Log.message(LOG_TAG, MessageStrings.decodeMessageByPair("", 'g', '\u0002'));
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
