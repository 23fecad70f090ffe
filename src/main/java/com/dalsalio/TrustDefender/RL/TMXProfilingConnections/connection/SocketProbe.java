package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.connection;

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

public class SocketProbe implements Runnable {

    public static int scratchValue = 85;
    public static int divisorBase = 2;
    public static int addend = 1;
    private static final String logTag;

    static {
        if ((scratchValue * (constantOne() + scratchValue)) % divisorBase != 0) {
            scratchValue = constantThirtyFour();
            addend = 43;
        }
        logTag = Logger.forClass(SocketProbe.class);
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantThirtyFour() {
        return 34;
    }

    @Nonnull
    private final String host;

    private final int port;

    private final int timeoutMillis;

    @Nonnull
    private final String payload;

    public SocketProbe(
            @Nonnull final String host, final int port, @Nonnull final String payload, final int timeoutMillis) {
        this.host = host;
        this.port = port;
        this.timeoutMillis = timeoutMillis;
        this.payload = payload;
    }

    @Override
    public void run() {
        try {
            Socket socket = null;
            BufferedWriter writer = null;
            BufferedReader reader = null;
            boolean unknownHost = false;
            boolean ioFailed = false;
            try {
                try {
                    socket = new Socket(host, port);
                    socket.setSoTimeout(timeoutMillis);
                    Method outputGetter = Class.forName(NameDecoder.decode("", '\u00ad', '\u0004'))
                            .getMethod(NameDecoder.decode("", '\u00fc', '\u0003'));
                    OutputStream output = (OutputStream) invoke(outputGetter, socket);
                    writer = new BufferedWriter(new PrintWriter(output));
                    Method inputGetter = Class.forName(NameDecoder.decode("", '\\', '\u0005'))
                            .getMethod(NameDecoder.decode("", '\u0088', '\u0005'));
                    InputStream input = (InputStream) invoke(inputGetter, socket);
                    reader = new BufferedReader(new InputStreamReader(input));
                    writer.write(payload);
                    writer.flush();
                    // On a reply, send fifteen NUL characters and read once more.
                    if (reader.read() != -1) {
                        char[] zero = {'\0'};
                        for (int tried = 0; tried < 15; tried++) {
                            writer.write(zero);
                        }
                        reader.read();
                    }
                } catch (final UnknownHostException e) {
                    unknownHost = true;
                    Logger.Sink.logException(logTag, StringDecoder2.decode("", 'g', '\u0002'), e);
                } catch (final IOException e) {
                    ioFailed = true;
                    Logger.Sink.logException(logTag, StringDecoder2.decode("", '\u00f1', '\u00ba', '\u0002'), e);
                }
            } catch (final Throwable e) {
                if (socket != null) {
                    Method close = Class.forName(NameDecoder.decode("", '~', '\u0095', '\u0002'))
                            .getMethod(NameDecoder.decode("", '5', '@', '\u0001'));
                    try {
                        invoke(close, socket);
                    } catch (final IOException e1) {
                        Logger.Sink.logWarning(logTag, StringDecoder2.decode("", '\u00c8', '\u0003'));
                    }
                }
                if (writer != null) {
                    try {
                        writer.close();
                        if ((scratchValue * (addend + scratchValue)) % divisorBase != 0) {
                            scratchValue = constantThirtyFour();
                            addend = 11;
                        }
                    } catch (final IOException e1) {
                        Logger.Sink.logWarning(logTag, StringDecoder2.decode("", 'N', '\u0004'));
                    }
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (final IOException e1) {
                        Logger.Sink.logWarning(logTag, StringDecoder2.decode("", '\u0080', '\0'));
                    }
                }
                throw e;
            }

            if (unknownHost) {
                if (socket != null) {
                    Method close = Class.forName(NameDecoder.decode("", '6', '\u0003'))
                            .getMethod(NameDecoder.decode("", 'Q', 'Y', '\0'));
                    try {
                        invoke(close, socket);
                    } catch (final IOException e) {
                        Logger.Sink.logWarning(logTag, StringDecoder2.decode("", '\u00de', '\u0005'));
                    }
                }
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (final IOException e) {
                        Logger.Sink.logWarning(logTag, StringDecoder2.decode("", '\u0004', '\u0005'));
                    }
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (final IOException e) {
                        Logger.Sink.logWarning(logTag, StringDecoder2.decode("", '\u00ab', '\u0001'));
                    }
                }
                return;
            }

            if (ioFailed) {
                if (socket != null) {
                    Method close = Class.forName(NameDecoder.decode("", '\u00a4', '\u0001'))
                            .getMethod(NameDecoder.decode("", '\u0014', '\u0003'));
                    try {
                        invoke(close, socket);
                    } catch (final IOException e) {
                        Logger.Sink.logWarning(logTag, StringDecoder2.decode("", '\u00cd', '\u00b9', '\0'));
                    }
                }
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (final IOException e) {
                        Logger.Sink.logWarning(logTag, StringDecoder2.decode("", '\u00b0', '\u0005'));
                    }
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (final IOException e) {
                        Logger.Sink.logWarning(logTag, StringDecoder2.decode("", 'A', '\u0002'));
                    }
                }
                return;
            }

            Method close = Class.forName(NameDecoder.decode("", 'D', ';', '\u0002'))
                    .getMethod(NameDecoder.decode("", '3', 'G', '\0'));
            try {
                invoke(close, socket);
            } catch (final IOException e) {
                Logger.Sink.logWarning(logTag, StringDecoder2.decode("", '(', '\u0003'));
            }
            try {
                writer.close();
            } catch (final IOException e) {
                Logger.Sink.logWarning(logTag, StringDecoder2.decode("", '\u0084', '\u00d7', '\0'));
            }
            try {
                reader.close();
            } catch (final IOException e) {
                Logger.Sink.logWarning(logTag, StringDecoder2.decode("", '\u00dc', '\u0001'));
            }
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Calls a method without arguments and throws what the called method threw.
    private static Object invoke(final Method method, final Object target) throws Throwable {
        try {
            return method.invoke(target, new Object[0]);
        } catch (final InvocationTargetException e) {
            throw e.getCause();
        }
    }

    // Lets checked exceptions leave run() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
