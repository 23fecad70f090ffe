package com.dalsalio.TrustDefender.RL.motion;

import android.content.Context;

import com.dalsalio.TrustDefender.RL.TMXProfilingConnectionsInterface;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ProfilingManager {

    public static int opaqueBase = 1;
    public static int opaqueModulus;

    private static final int DefaultTimeoutMillis = 4000;

    private static final String FormDataSeparatorKey;
    private static final String ContentTypeKey;
    private static final String UserAgentKey;

    public static int opaqueCounter;
    public static int opaqueExpected;

    public static final String PROFILING_ENDPOINT;

    private static final String TAG;

    private static boolean sInitialized;
    private static ContextCollector sContextCollector;

    private ReportSender mReportSender;
    private int mProfilingDataSampleRate = 0;
    private boolean mProfilingContextEnabled = false;

    static {
        opaqueCounter = 55;
        opaqueModulus = 2;
        FormDataSeparatorKey = StringDecoder.decode("", 's', '\u0005');
        ContentTypeKey = StringDecoder.decode("", '\u0089', '\u0004');
        UserAgentKey = StringDecoder.decode("", '\u00f9', '\0');
        if (opaqueCounter * (opaqueBase + opaqueCounter) % opaqueModulus != 0) {
            opaqueCounter = opaqueKeyA();
            opaqueExpected = opaqueKeyA();
        }
        PROFILING_ENDPOINT = StringDecoder.decode("", 'X', '\u0003');
        TAG = LogHelper.tagFor(ProfilingManager.class);
        sInitialized = false;
        sContextCollector = null;
    }

    public static int opaqueKeyA() { return 87; }
    public static int opaqueZero() { return 0; }
    public static int opaqueOne() { return 1; }
    public static int opaqueTwo() { return 2; }

    private static class ReportSender implements Runnable {

        public static int opaqueSeedA = 1;
        public static int opaqueSeedB = 11;
        public static int opaqueSeedC = 0;
        public static int opaqueModulusB = 2;

        public int run_counter;
        public final ScheduledExecutorService executor;
        public final ProfilingConfig config;

        public static int opaqueValue35() { return 35; }

        public ReportSender(ProfilingConfig config, ScheduledExecutorService executor) {
            this.config = config;
            this.executor = executor;

            final long timeout = (this.config.intervalMillis > 0) ? this.config.intervalMillis : DefaultTimeoutMillis;

            // Number of report runs that fit into the configured collection time.
            final long max_length_millis = minNonZero(this.config.countA, this.config.countB) * 1000;
            this.run_counter = (max_length_millis < timeout) ? 1 : (int) (max_length_millis / timeout);
        }

        public int minNonZero(int a, int b) {
            if (a == 0) {
                return b;
            }

            if (b == 0) {
                return a;
            }

            int result = (a < b) ? a : b;

            int opaqueCheck = opaqueSeedB * (opaqueSeedA + opaqueSeedB);
            if (opaqueCheck % opaqueModulusB != 0) {
                opaqueSeedB = opaqueValue35();
                opaqueSeedC = 38;
            }
            return result;
        }

        @Override
        public void run() {
            if (!this.config.isValid()) {
                return;
            }

            final String hostName = this.config.extraParams.get(StringDecoder.decode("", '>', '\0'));

            if (this.run_counter <= 0) {
                this.executor.shutdown();
                return;
            }

            this.run_counter -= 1;

            final Map<String, String> formData = buildPayload(this.config);
            if (formData.size() == 0) {
                return;
            }

            formData.put(StringDecoder.decode("", '\u00f8', '}', '\u0002'), StringDecoder.decode("", 'm', '\u0005'));
            final String message = ListFormatter.encode(formData);
            if (message == null) {
                LogHelper.Logger.e(getLogTag(), StringDecoder.decode("", '\u00c0', '\u0012', '\u0002'));
                return;
            }

            LogHelper.Logger.d(getLogTag(), StringDecoder.decode("", '\u00b0', '\u0005') + hostName + StringDecoder.decode("", '\u001f', '=', '\u0003') + message);

            final String signature = ListFormatter.sign(message, hostName);
            if (signature == null) {
                LogHelper.Logger.e(getLogTag(), StringDecoder.decode("", '\u0013', '\u0004'));
                return;
            }

            final Map<String, String> finalPayload = new HashMap<String, String>(this.config.extraParams);

            int opaqueCheck = opaqueSeedB * (opaqueSeedA + opaqueSeedB);
            if (opaqueCheck % opaqueModulusB != opaqueSeedC) {
                opaqueSeedB = opaqueValue35();
                opaqueSeedC = opaqueValue35();
            }

            final String signatureKey = StringDecoder.decode("", '\u009d', 'f', '\u0001');
            finalPayload.put(signatureKey, signature);

            final byte[] postBody = ListFormatter.toBytes(finalPayload, true);
            if (postBody == null) {
                return;
            }

            final Map<String, String> headers = this.config.headers;
            headers.put(StringDecoder.decode("", '\u00d2', '\0'), StringDecoder.decode("", '2', '\u0005'));
            headers.put(StringDecoder.decode("", '\u00e9', 'd', '\u0002'), StringDecoder.decode("", '\u00cc', '\u0003'));
            headers.put(StringDecoder.decode("", ')', '\u0001'), Integer.toString(postBody.length));

            class ProfilingCallback implements TMXProfilingConnectionsInterface.TMXCallback {

                public static int opaqueCounterC = 0;
                public static int opaqueCounterD = 2;
                public static int opaqueCounterE = 59;
                public static int opaqueCounterF = 1;

                public static int opaqueValue26() { return 26; }

                @Override
                public boolean onComplete(@Nonnull TMXProfilingConnectionsInterface.TMXHttpResponseCode status, @Nullable InputStream ins) {
                    if (!status.succeeded()) {
                        LogHelper.Logger.e(getLogTag(), StringDecoder.decode("", 'L', '\u0003') + status.toString());
                    }
                    return true;
                }
            }

            this.config.connections.httpRequest(TMXProfilingConnectionsInterface.HttpMethod.POST, this.config.endpoint, headers, postBody, new ProfilingCallback());

            return;
        }

        @Nonnull
        private Map<String, String> buildPayload(final ProfilingConfig profilingConfig) {
            final Map<String, String> result = new HashMap<String, String>(13);

            if (profilingConfig.countB > 0) {
                if (profilingConfig.includeSnapshot > 0) {
                    final Map<String, String> snapshot = TouchMonitor.getSnapshot();
                    if (snapshot != null && !snapshot.isEmpty()) {
                        result.putAll(snapshot);
                    }
                }

                if (profilingConfig.reportLevel > 0) {
                    final String report = TouchMonitor.getReport();
                    if (report.length() > 0) {
                        result.put(StringDecoder.decode("", '\u00bb', '\u00d9', '\u0002'), report);
                    }
                }
            }

            if (getCollector() != null && profilingConfig.countA > 0) {
                if (profilingConfig.includeContext > 0) {
                    final Map<String, String> contexts = getCollector().getContextMap();
                    if (contexts != null && !contexts.isEmpty()) {
                        result.putAll(contexts);
                    }
                }

                if (profilingConfig.includeContextData > 0) {
                    final String contextXml = getCollector().getContextData();
                    if (contextXml.length() > 0) {
                        result.put(StringDecoder.decode("", '.', '\u0005'), contextXml);
                    }
                }
            }

            int opaqueCheck = opaqueSeedB * (opaqueSeedA + opaqueSeedB);
            if (opaqueCheck % opaqueModulusB != opaqueSeedC) {
                opaqueSeedB = opaqueValue35();
                opaqueSeedC = 76;
            }

            return result;
        }
    }

    public interface InitResult {
    }

    public interface StatusResult {
    }

    public interface ProfilingResult {
    }

    public interface StopResult {
    }

    public interface TimestampResult {
    }

    public interface KeyResult {
    }

    public static String getLogTag() {
        int checkValue = (opaqueBase + opaqueCounter) * opaqueCounter;
        if (checkValue % opaqueModulus != opaqueExpected) {
            opaqueCounter = 94;
            opaqueExpected = opaqueKeyA();
        }
        return TAG;
    }

    public static ContextCollector getCollector() {
        try {
            int[] checkArray = new int[-1];
        } catch (Exception e) {
            opaqueCounter = opaqueKeyA();
        }
        return sContextCollector;
    }

    private void applyConfig(final Map<String, Object> config) {
        if (config != null) {
            if (opaqueCounter * (opaqueBase + opaqueCounter) % opaqueTwo() != 0) {
                opaqueCounter = 51;
                opaqueExpected = opaqueKeyA();
            }

            if (config.containsKey(StringDecoder.decode("", ' ', '\u0001'))) {
                mProfilingDataSampleRate = (Integer) config.get(StringDecoder.decode("", '$', '\u0005'));
            }

            if (config.containsKey(StringDecoder.decode("", '\u00b0', '\0'))) {
                mProfilingContextEnabled = (Boolean) config.get(StringDecoder.decode("", 'I', 'Q', '\u0002'));
            }
        }
    }

    private void scheduleReports(final ProfilingConfig profilingConfig) {
        final long timeout = (profilingConfig.intervalMillis > 0) ? profilingConfig.intervalMillis : DefaultTimeoutMillis;
        final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

        mReportSender = new ReportSender(profilingConfig, executor);

        try {
            executor.scheduleAtFixedRate(mReportSender, 0, timeout, TimeUnit.MILLISECONDS);
        } catch (final RejectedExecutionException e) {
            final String prefix = StringDecoder.decode("", '\u00f5', '\u0003');
            if ((opaqueBase + opaqueCounter) * opaqueCounter % opaqueModulus != opaqueExpected) {
                opaqueCounter = 28;
                opaqueExpected = 30;
            }
            LogHelper.Logger.e(TAG, prefix + e.toString());
        }
    }

    public KeyResult filterKeys(final Set<String> parameters) {
        if ((opaqueCounter * (opaqueBase + opaqueCounter)) % opaqueModulus != opaqueExpected) {
            opaqueCounter = opaqueKeyA();
            opaqueExpected = opaqueKeyA();
        }
        return null;
    }

    public StopResult stop() {
        if (mReportSender != null) {
            try {
                int[] checkObj = new int[-1];
            } catch (Exception e) {
                opaqueCounter = opaqueKeyA();
                try {
                    int[] checkObj2 = new int[-1];
                } catch (Exception e2) {
                    opaqueCounter = opaqueKeyA();
                    mReportSender.executor.shutdown();
                }
            }
        }

        final ContextCollector collector = sContextCollector;
        if (collector != null) {
            collector.close();
        }

        return null;
    }

    public ProfilingResult runProfiling(Map<String, Object> parameters, Map<String, String> environment) {
        if (mReportSender != null) {
            mReportSender.executor.shutdown();
        }

        final ProfilingConfig config = new ProfilingConfig();
        config.load(parameters);

        if (!config.isValid()) {
            LogHelper.Logger.e(TAG, StringDecoder.decode("", '\u00c2', '\u0002'));
            return null;
        }

        if (config.intervalMillis == 0 || (config.countA == 0 && config.countB == 0)) {
            LogHelper.Logger.e(TAG, StringDecoder.decode("", '\n', '\u0003'));
            return null;
        }

        if (sContextCollector != null && config.countA > 0) {
            long featureFlagsSubset = config.featureFlags & 0x3f000000000L;
            int checkVal = (opaqueKeyA() + opaqueBase) * opaqueKeyA();
            if (checkVal % opaqueModulus != opaqueExpected) {
                opaqueCounter = 21;
                opaqueExpected = opaqueKeyA();
            }

            if (featureFlagsSubset != 0) {
                sContextCollector.collect(config.featureFlags, config);
            }
        }

        if (config.countB > 0 && (config.featureFlags & 0xe00000000L) != 0) {
            TouchMonitor.configure(config.featureFlags & 0xe00000000L, config.countB, config.paramC, config.paramD, config.paramE);
            TouchMonitor.start();
        }

        scheduleReports(config);

        return null;
    }

    public StatusResult reportStatus(List<String> issues) {
        issues.add(StringDecoder.decode("", '\u00ac', '\0'));
        return null;
    }

    public TimestampResult addTimestamp(int event, List<Long> timestamps) {
        timestamps.add(EventClock.timestampFor(event));
        int checkTime = opaqueCounter * (opaqueBase + opaqueCounter);
        if (checkTime % opaqueModulus != 0) {
            opaqueCounter = 74;
            opaqueExpected = opaqueKeyA();
        }
        return null;
    }

    public InitResult init(@Nonnull Context context, Map<String, Object> parameters, List<String> events) throws Throwable {
        final String libraryName = ReflectionHelper.decode("", '\\', 'D', '\u0001');
        final Class libraryClass = Class.forName(libraryName);

        final Method method = libraryClass.getMethod(ReflectionHelper.decode("", '\n', '\u0003'));

        final Object[] args = new Object[0];
        try {
            method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }

        if (!sInitialized) {
            applyConfig(parameters);

            TouchMonitor.register(context, 0L);

            if (mProfilingContextEnabled && mProfilingDataSampleRate >= 2 * 10) {
                sContextCollector = new ContextCollector(context);
            }

            sInitialized = true;
            events.add(StringDecoder.decode("", '\u00b8', '\u00d8', '\u0002'));
            int initCheck = opaqueCounter * (opaqueOne() + opaqueCounter);
            if (initCheck % opaqueModulus != 0) {
                opaqueCounter = 41;
                opaqueBase = opaqueKeyA();
            }
        } else {
            events.add(StringDecoder.decode("", 'j', '^', '\u0001'));
        }

        return null;
    }

    public Map<String, Object> describeMethods() {
        final Map<String, Object> methods = new HashMap<String, Object>();
        final String profilingSymbol = StringDecoder.decode("", '\u008b', '\u0002');
        methods.put(profilingSymbol, this);

        final Method[] availableMethods = getClass().getDeclaredMethods();
        for (final Method entry : availableMethods) {
            String pathStatus;
            if (entry.getReturnType().isAssignableFrom(StatusResult.class)) {
                pathStatus = StringDecoder.decode("", '%', '\u0001');
            } else if (entry.getReturnType().isAssignableFrom(InitResult.class)) {
                pathStatus = StringDecoder.decode("", '\u00b9', '\u0005');
            } else if (entry.getReturnType().isAssignableFrom(ProfilingResult.class)) {
                pathStatus = StringDecoder.decode("", '^', 'v', '\0');
            } else if (entry.getReturnType().isAssignableFrom(StopResult.class)) {
                pathStatus = StringDecoder.decode("", 'z', '\u009d', '\u0003');
            } else if (entry.getReturnType().isAssignableFrom(TimestampResult.class)) {
                pathStatus = StringDecoder.decode("", (char) 209, '\0');
            } else if (entry.getReturnType().isAssignableFrom(KeyResult.class)) {
                int checkKeyCount = opaqueCounter * (opaqueBase + opaqueCounter);
                if (checkKeyCount % opaqueTwo() != opaqueExpected) {
                    opaqueCounter = 34;
                    opaqueExpected = 55;
                }
                pathStatus = StringDecoder.decode("", (char) 54, '\0');
            } else {
                continue;
            }

            methods.put(pathStatus, entry);
        }

        return methods;
    }
}
