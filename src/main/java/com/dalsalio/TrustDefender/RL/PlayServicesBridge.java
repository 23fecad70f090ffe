/*
 * Wraps optional Google Play Services features behind reflection: a fused location session, a
 * SafetyNet attestation request and the advertising ID. The app therefore has no compile-time
 * dependency on those libraries. The static block runs once at class load and builds a single
 * ReflectedApis holding every class, field, method and priority constant the bridge needs. If any
 * required piece is missing, reflectedApis stays null and each public entry point returns false,
 * null or nothing. Callers build a Google API client through buildApiClient, which chains builder
 * calls, connects and reports connection events to a ConnectionHandler proxy. Location and
 * attestation results are then delivered to caller-supplied InvocationHandlers wrapped as dynamic
 * proxies of the Play Services callback interfaces.
 */
package com.dalsalio.TrustDefender.RL;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class PlayServicesBridge {
    /**
     * Declared before the static block, so TAG is already assigned when that block logs a lookup
     * failure.
     */
    private static final String TAG = LogUtils.tag(PlayServicesBridge.class);
    private static final String IS_PLAY_SERVICES_AVAILABLE_METHOD = "isGooglePlayServicesAvailable";
    private static final String API_NAME = "API";
    private static final String BUILD_METHOD = "build";
    private static final String CONNECT_METHOD = "connect";
    private static final String IS_SUCCESS_METHOD = "isSuccess";
    private static final String DISCONNECT_METHOD = "disconnect";
    private static final String ADD_API_METHOD = "addApi";
    private static final String SET_PRIORITY_METHOD = "setPriority";
    private static final String SET_INTERVAL_METHOD = "setInterval";

    private static final String SET_FASTEST_INTERVAL_METHOD = "setFastestInterval";
    private static final String ADD_CONNECTION_CALLBACKS_METHOD = "addConnectionCallbacks";
    private static final String ADD_ON_CONNECTION_FAILED_LISTENER_METHOD = "addOnConnectionFailedListener";
    private static final String SET_RESULT_CALLBACK_METHOD = "setResultCallback";
    private static final String SET_HANDLER_METHOD = "setHandler";

    private static final String ON_CONNECTED_METHOD = "onConnected";
    private static final String ON_CONNECTION_SUSPENDED_METHOD = "onConnectionSuspended";
    private static final String ON_CONNECTION_FAILED_METHOD = "onConnectionFailed";
    private static final String PRIORITY_NO_POWER_NAME = "PRIORITY_NO_POWER";
    private static final String PRIORITY_LOW_POWER_NAME = "PRIORITY_LOW_POWER";
    private static final String PRIORITY_HIGH_ACCURACY_NAME = "PRIORITY_HIGH_ACCURACY";
    private static final String PRIORITY_BALANCED_POWER_ACCURACY_NAME = "PRIORITY_BALANCED_POWER_ACCURACY";

    private static final String FUSED_LOCATION_API_NAME = "FusedLocationApi";
    private static final String REQUEST_LOCATION_UPDATES_METHOD = "requestLocationUpdates";
    private static final String REMOVE_LOCATION_UPDATES_METHOD = "removeLocationUpdates";
    private static final String GET_LAST_LOCATION_METHOD = "getLastLocation";
    /**
     * Public so callers' InvocationHandlers can tell a location-listener callback apart from other
     * proxied calls by comparing method names.
     */
    public static final String ON_LOCATION_CHANGED_METHOD = "onLocationChanged";
    /**
     * Method name a result-callback proxy receives when a pending result completes; handlers can
     * pass its argument to isResultSuccess.
     */
    public static final String ON_RESULT_METHOD = "onResult";
    private static final String SAFETY_NET_API_NAME = "SafetyNetApi";
    private static final String ATTEST_METHOD = "attest";
    private static final String GET_STATUS_METHOD = "getStatus";
    private static final String GET_JWS_RESULT_METHOD = "getJwsResult";
    private static final String GET_ADVERTISING_ID_INFO_METHOD = "getAdvertisingIdInfo";
    private static final String GET_ID_METHOD = "getId";
    private static final String GET_INSTANCE_METHOD = "getInstance";

    /**
     * Assigned once in the static block; null means the lookup failed, and every method here reads
     * it into a local and checks that local before use.
     */
    @Nullable
    public static final ReflectedApis reflectedApis;

    /**
     * Holds the first non-null advertising ID found; a null lookup result is never stored, so
     * later calls try again.
     */
    @Nullable
    private static String advertisingIdCache = null;

    /**
     * Builds a fresh client without a connection listener or handler, then calls attest with that
     * client and the nonce. The caller's handler receives the callback the pending result
     * produces. It returns silently when the APIs are missing or the client could not be built.
     */
    public static void requestAttestation(Context context, byte[] nonce,
                                          InvocationHandler invocationHandler) {
        final ReflectedApis apis = reflectedApis;
        // The client is built before the null check on apis, but buildApiClient itself returns
        // null when reflectedApis is null, so both failure cases fall into the same early return.
        final Object apiClient = buildApiClient(context, null, null);
        if (apis == null || apiClient == null) {
            return;
        }

        // The SafetyNetApi field is read with a null target, treating it as a static field of the
        // SafetyNet class.
        final Object safetyNetApi = ReflectionHelper.getFieldValue(null, apis.safetyNetApiInstance);
        final Object pendingResult = ReflectionHelper.invoke(safetyNetApi, apis.attestMethod, apiClient, nonce);
        // The proxy is created with the callback interface's own class loader, so the Play
        // Services code sees a type it can load.
        final Object resultCallback = ReflectionHelper.newProxy(
                apis.resultCallbackClass.getClassLoader(),
                new Class[]{apis.resultCallbackClass},
                invocationHandler);

        // Registering the callback is the last step; the attestation outcome arrives
        // asynchronously through the proxy's result method.
        ReflectionHelper.invoke(pendingResult, apis.setResultCallbackMethod, resultCallback);
    }

    /**
     * Bundles a connected API client with the two location requests and the two listener proxies
     * built for them by createLocationSession. Its methods reach the fused location API through
     * the shared reflectedApis and do nothing when that is null.
     */
    public static class LocationSession {
        @Nonnull
        public final Object apiClient;

        @Nonnull
        public final Object locationRequest;

        /**
         * Same intervals as locationRequest but with the no-power priority read from the location
         * request class.
         */
        @Nonnull
        public final Object noPowerRequest;

        /**
         * Despite its name, this is a location-listener proxy, paired with locationRequest in
         * startUpdates and used alone in removeUpdates.
         */
        @Nullable
        public final Object connectionCallbacks;

        /**
         * Also a location-listener proxy, paired with noPowerRequest in startUpdates.
         */
        @Nullable
        public final Object connectionFailedListener;

        public LocationSession(@Nonnull Object apiClient,
                               @Nonnull Object locationRequest,
                               @Nonnull Object noPowerRequest,
                               @Nullable Object connectionCallbacks,
                               @Nullable Object connectionFailedListener) {
            this.apiClient = apiClient;
            this.locationRequest = locationRequest;
            this.noPowerRequest = noPowerRequest;
            this.connectionCallbacks = connectionCallbacks;
            this.connectionFailedListener = connectionFailedListener;
        }

        /**
         * Registers two update streams on the same looper: the caller's priority request with
         * connectionCallbacks, and the no-power request with connectionFailedListener. The one
         * handler receives the result callbacks of both registrations.
         */
        public void startUpdates(InvocationHandler invocationHandler, Looper looper) {
            requestUpdates(locationRequest, connectionCallbacks, invocationHandler, looper);
            requestUpdates(noPowerRequest, connectionFailedListener, invocationHandler, looper);
        }

        /**
         * Only disconnects the client; it does not remove registered location updates, so call
         * removeUpdates first if updates were started.
         */
        public void disconnect() {
            final ReflectedApis apis = reflectedApis;
            if (apis != null) {
                ReflectionHelper.invoke(apiClient, apis.disconnectMethod);
            }
        }

        /**
         * Removes updates for the connectionCallbacks listener only, then wraps the handler as a
         * result callback so the caller learns the outcome of the removal.
         */
        public void removeUpdates(InvocationHandler pendingResultInvocationHandler) {
            final ReflectedApis apis = reflectedApis;
            if (apis != null) {
                final Object fusedLocationApi = ReflectionHelper.getFieldValue(
                        null, apis.fusedLocationApi);

                // The argument order follows the removeLocationUpdates signature looked up in
                // ReflectedApis: the client, then the listener.
                final Object pendingResult = ReflectionHelper.invoke(fusedLocationApi,
                        apis.removeLocationUpdatesMethod,
                        apiClient, connectionCallbacks);

                // A null pending result skips callback registration, so the handler is never
                // called in that case.
                if (pendingResult != null) {
                    final Object resultCallback = ReflectionHelper.newProxy(
                            apis.resultCallbackClass.getClassLoader(),
                            new Class[]{apis.resultCallbackClass},
                            pendingResultInvocationHandler);

                    ReflectionHelper.invoke(pendingResult, apis.setResultCallbackMethod, resultCallback);
                }
            }
        }

        /**
         * Calls requestLocationUpdates with client, request, listener and looper, the same order
         * as the parameter types used to find that method. When a pending result comes back, the
         * caller's handler is attached to it as a result callback.
         */
        public void requestUpdates(Object request,
                                   Object listener,
                                   InvocationHandler pendingResultInvocationHandler,
                                   Looper looper) {
            final ReflectedApis apis = reflectedApis;
            if (apis != null) {
                final Object fusedLocationApi = ReflectionHelper.getFieldValue(
                        null, apis.fusedLocationApi);

                // The looper decides which thread the listener proxy's location callbacks run on.
                final Object pendingResult = ReflectionHelper.invoke(fusedLocationApi,
                        apis.requestLocationUpdatesMethod,
                        apiClient, request,
                        listener, looper);

                if (pendingResult != null) {
                    final Object resultCallback = ReflectionHelper.newProxy(apis.resultCallbackClass.getClassLoader(),
                            new Class[]{apis.resultCallbackClass},
                            pendingResultInvocationHandler);

                    ReflectionHelper.invoke(pendingResult, apis.setResultCallbackMethod, resultCallback);
                }
            }
        }
    }

    /**
     * Creates a location request with its no-argument constructor, then sets interval, fastest
     * interval and priority in that order. It returns null when the APIs are missing. The setter
     * calls are not checked, so the request is returned even if one of them fails.
     */
    private static Object createLocationRequest(long interval,
                                                long fastestInterval,
                                                int priority) {
        Object locationRequest = null;
        final ReflectedApis apis = reflectedApis;

        if (apis != null) {
            // The null class and argument arrays request the no-argument constructor.
            locationRequest = ReflectionHelper.newInstance(
                    apis.locationRequestClass, null, null);

            ReflectionHelper.invoke(locationRequest, apis.setIntervalMethod, interval);
            ReflectionHelper.invoke(locationRequest, apis.setFastestIntervalMethod, fastestInterval);
            ReflectionHelper.invoke(locationRequest, apis.setPriorityMethod, priority);
        }
        return locationRequest;
    }

    /**
     * Returns a session only when the client and both location requests could be created.
     * Otherwise it returns null, even though a client may already have been built and told to
     * connect. The caller's priority code passes through toPriority, and the two listener proxies
     * wrap the two handlers given here.
     */
    @Nullable
    public static LocationSession createLocationSession(Context context,
                                                        long interval,
                                                        long fastestInterval,
                                                        int priority,
                                                        ConnectionListener connectionListener,
                                                        InvocationHandler connectionCallbacksInvocationHandler,
                                                        InvocationHandler connectionFailedListenerInvocationHandler,
                                                        Handler callbackHandler) {
        final ReflectedApis apis = reflectedApis;
        if (apis != null) {
            // Here the caller's listener and handler are passed in, so connection events reach
            // connectionListener, delivered on callbackHandler when one is given.
            final Object apiClient = buildApiClient(context, connectionListener, callbackHandler);
            if (apiClient == null) {
                return null;
            }

            // toPriority maps the caller's code to a Play Services constant; for example 3 becomes
            // the high-accuracy value.
            final Object locationRequest = createLocationRequest(interval, fastestInterval,
                    toPriority(priority));

            // The cast requires the PRIORITY_NO_POWER static field to hold an int value.
            final Object noPowerRequest = createLocationRequest(interval, fastestInterval,
                    (Integer) apis.priorityNoPowerValue);

            if (locationRequest != null && noPowerRequest != null) {
                // Both listener proxies implement the location listener interface; only their
                // handlers differ, so each stream's location callbacks can be told apart by which
                // handler receives them.
                final Object connectionCallbacks = ReflectionHelper.newProxy(
                        apis.locationListenerClass.getClassLoader(),
                        new Class[]{apis.locationListenerClass},
                        connectionCallbacksInvocationHandler);

                final Object connectionFailedListener = ReflectionHelper.newProxy(
                        apis.locationListenerClass.getClassLoader(),
                        new Class[]{apis.locationListenerClass},
                        connectionFailedListenerInvocationHandler);

                return new LocationSession(apiClient,
                        locationRequest,
                        noPowerRequest,
                        connectionCallbacks,
                        connectionFailedListener);
            }
        }
        return null;
    }

    /**
     * True only when the static block built every reflected piece.
     */
    public static boolean isAvailable() {
        return reflectedApis != null;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Maps the caller's priority code to a Play Services constant. For example, 3 gives the
     * high-accuracy value, while 1, 2 or any other code such as 0 or 7 gives the balanced-power
     * value. When the APIs are missing, the literal 102 is returned instead.
     */
    private static int toPriority(int prioritySet) {
        final ReflectedApis apis = reflectedApis;
        // Fallback used when the Play Services classes could not be loaded
        Object priority = 102;

        if (apis != null) {
            // Cases 1 and 2 and the default branch all pick the balanced value; only 3 differs.
            switch (prioritySet) {
                case 1:
                case 2:
                    priority = apis.priorityBalancedValue;
                    break;

                case 3:
                    priority = apis.priorityHighAccuracyValue;
                    break;

                default:
                    priority = apis.priorityBalancedValue;
                    break;
            }
        }
        // The cast requires the reflected priority constants to hold int values.
        return (Integer) priority;
    }

    /**
     * Walks result to getStatus to isSuccess and returns true only when the last call yields a
     * Boolean true. A missing API set, a null status or a non-Boolean answer all give false.
     */
    public static boolean isResultSuccess(Object result) {
        boolean isSuccess = false;
        final ReflectedApis apis = reflectedApis;
        if (apis == null) {
            return false;
        }

        // getStatus was looked up on the attestation result class, so the result passed in should
        // be of that type, such as the argument of an onResult callback from requestAttestation.
        final Object status = ReflectionHelper.invoke(result, apis.getStatusMethod);
        if (status != null) {
            final Object loadedIsSuccess = ReflectionHelper.invoke(status,
                    apis.isSuccessMethod);
            // The instanceof check is what rejects a null or unexpected return; parsing its string
            // form then gives the Boolean's own value.
            if (loadedIsSuccess instanceof Boolean) {
                isSuccess = Boolean.parseBoolean(String.valueOf(loadedIsSuccess));
            }
        }
        return isSuccess;
    }

    /**
     * Returns a client that has been told to connect, or null if Play Services is unavailable or
     * any builder step returns null. Each builder call returns the builder used by the next step.
     * The order is connection callbacks, failure listener, location API, SafetyNet API, an
     * optional handler, then build and connect.
     */
    private static Object buildApiClient(Context context,
                                         @Nullable ConnectionListener listener,
                                         @Nullable Handler handler) {
        final ReflectedApis apis = reflectedApis;
        if (apis != null) {
            // Checking availability first keeps the builder from being touched on devices without
            // a usable Play Services install.
            if (!isPlayServicesAvailable(context)) {
                return null;
            }

            // One ConnectionHandler backs both the connection-callbacks proxy and the
            // failure-listener proxy and tells them apart by method name, so one listener hears
            // both kinds of event.
            final ConnectionHandler connectionHandler = new ConnectionHandler(listener);

            // The builder is created through its constructor that takes a Context.
            final Object builder = ReflectionHelper.newInstance(
                    apis.apiBuilderClass,
                    new Class[]{Context.class},
                    new Object[]{context});

            if (builder == null) {
                return null;
            }

            final Object connectionCallbacks = ReflectionHelper.newProxy(
                    apis.connectionCallbacksClass.getClassLoader(),
                    new Class[]{apis.connectionCallbacksClass},
                    connectionHandler);

            // Each builder call's return value is kept and used for the next call, rather than
            // reusing the original builder.
            final Object withConnectionCallbacks = ReflectionHelper.invoke(builder,
                    apis.addConnectionCallbacksMethod,
                    connectionCallbacks);

            if (withConnectionCallbacks == null) {
                return null;
            }

            final Object connectionFailedListener = ReflectionHelper.newProxy(
                    apis.connectionFailedClass.getClassLoader(),
                    new Class[]{apis.connectionFailedClass},
                    connectionHandler);

            final Object withConnectionFailedListener = ReflectionHelper.invoke(withConnectionCallbacks,
                    apis.addConnectionFailedListenerMethod,
                    connectionFailedListener);

            if (withConnectionFailedListener == null) {
                return null;
            }

            // Reads the location API constant with a null target, as a static field; the SafetyNet
            // API constant is read the same way below.
            final Object locationServices = ReflectionHelper.getFieldValue(
                    null, apis.locationApi);

            final Object withLocationServices = ReflectionHelper.invoke(withConnectionFailedListener,
                    apis.addApiMethod,
                    locationServices);

            if (withLocationServices == null) {
                return null;
            }

            final Object safetyNet = ReflectionHelper.getFieldValue(
                    null, apis.safetyNetApi);

            final Object api = ReflectionHelper.invoke(withLocationServices,
                    apis.addApiMethod,
                    safetyNet);

            if (api == null) {
                return null;
            }

            // Without a handler the builder's own default is kept; with one, connection callbacks
            // are delivered on that handler.
            Object apiWithHandler = api;
            if (handler != null) {
                apiWithHandler = ReflectionHelper.invoke(api, apis.setHandlerMethod, handler);
                if (apiWithHandler == null) {
                    return null;
                }
            }

            // Build produces the client object that every later reflected call in this class uses.
            final Object apiClient = ReflectionHelper.invoke(apiWithHandler, apis.buildMethod);
            if (apiClient == null) {
                return null;
            }

            // The result of connect is ignored; success or failure is reported later through the
            // ConnectionHandler proxies, so the client is returned before it is connected.
            ReflectionHelper.invoke(apiClient, apis.connectMethod);
            return apiClient;
        }

        return null;
    }

    /**
     * Answers java.lang.Object methods that reach a proxy's InvocationHandler. toString returns
     * the method name itself, and hashCode uses the object passed in. Every other method gets
     * null, so only methods with a reference or void return should reach that branch, since a null
     * return for a primitive return type makes the proxy throw NullPointerException.
     */
    @Nullable
    public static Object handleObjectMethod(@Nonnull Object proxy,
                                            @Nonnull Method method,
                                            @Nullable Object[] args) {
        if ("toString".equals(method.getName())) {
            return method.getName();
        } else if ("hashCode".equals(method.getName())) {
            // ConnectionHandler passes itself here rather than the proxy; calling hashCode on the
            // proxy itself would route straight back into its handler.
            return proxy.hashCode();
        } else if ("equals".equals(method.getName())) {
            return args == null || args.length != 2 || args[0].equals(args[1]);
        }
        return null;
    }

    /**
     * Tries the instance check first: it gets the availability singleton via getInstance, then
     * calls the availability method on it with the context. If that does not report 0, it retries
     * the same method as a static call with a null target. Only a result equal to Integer 0 counts
     * as available. A null context is logged and gives false.
     */
    public static boolean isPlayServicesAvailable(Context context) {
        if (context == null) {
            LogUtils.error(TAG, "Null context");
            return false;
        }

        boolean available = false;
        final ReflectedApis apis = reflectedApis;
        if (apis == null) {
            return available;
        }

        // getInstance is called with a null target because it is a static factory.
        final Object googleApiAvailability = ReflectionHelper.invoke(null,
                apis.getInstanceMethod);

        if (googleApiAvailability != null) {
            final Object result = ReflectionHelper.invoke(googleApiAvailability,
                    apis.isPlayServicesAvailableMethod, context);

            // equals(0) compares against a boxed Integer, so a Long or other numeric zero would
            // not match.
            if (result != null && result.equals(0)) {
                available = true;
            }
        }
        // This fallback matches the constructor's other path, where isPlayServicesAvailableMethod
        // was found on the play utils class as a static method.
        if (!available) {
            final Object result = ReflectionHelper.invoke(null,
                    apis.isPlayServicesAvailableMethod, context);

            available = (result != null
                    && result.equals(0));
        }

        return available;
    }

    /**
     * Returns the cached ID when one exists. Otherwise it checks Play Services, then calls the
     * static getAdvertisingIdInfo with the context and getId on the info object. Any missing class
     * or method, or a null return at either step, gives null and leaves the cache empty so the
     * next call retries.
     */
    @Nullable
    public static String getAdvertisingId(Context context) {
        if (advertisingIdCache != null) {
            return advertisingIdCache;
        }

        // At this point the cache is known to be null, so an unavailable Play Services install
        // returns null.
        if (!isPlayServicesAvailable(context)) {
            return advertisingIdCache;
        }

        String advertisingId = null;
        Class advertisingIdClientClass = ReflectionHelper.findClass(ReflectionHelper.KnownClass.GOOGLE_ADVERTISING_ID);
        Class advertisingInfoClass = ReflectionHelper.findClass(ReflectionHelper.KnownClass.GOOGLE_ADVERTISING_INFO);

        // These lookups run before the null checks on their classes, and the combined check below
        // guards every later use.
        Method getId = ReflectionHelper.findMethod(advertisingInfoClass,
                GET_ID_METHOD);

        Method getAdvertisingIdInfo = ReflectionHelper.findMethod(advertisingIdClientClass,
                GET_ADVERTISING_ID_INFO_METHOD, Context.class);

        if (advertisingIdClientClass != null && advertisingInfoClass !=
                null && getId != null && getAdvertisingIdInfo != null) {

            Object advertisingIdInfo = ReflectionHelper.invoke(null,
                    getAdvertisingIdInfo, context);
            if (advertisingIdInfo != null) {
                Object advertisingIdResult = ReflectionHelper.invoke(advertisingIdInfo, getId);
                if (advertisingIdResult != null) {
                    // Any non-null result is stored in its string form, so every later call
                    // returns it without reflection.
                    advertisingIdCache = String.valueOf(advertisingIdResult);
                    advertisingId = advertisingIdCache;
                }
            }
        }
        return advertisingId;
    }

    // Classes needed and their methods and fields
    public static class ReflectedApis {
        /**
         * Only one of playUtilsClass and availabilityClass has to be found, which is why these
         * two, alone among the classes, may be null.
         */
        @Nullable
        public final Class<?> playUtilsClass;
        @Nullable
        public final Class<?> availabilityClass;
        @Nonnull
        public final Class<?> apiBuilderClass;
        @Nonnull
        public final Class<?> connectionCallbacksClass;
        @Nonnull
        public final Class<?> connectionFailedClass;
        @Nonnull
        public final Class<?> locationServicesClass;
        @Nonnull
        public final Class<?> apiClass;
        @Nonnull
        public final Class<?> apiClientClass;
        @Nonnull
        public final Class<?> locationRequestClass;
        @Nonnull
        public final Class<?> locationListenerClass;
        @Nonnull
        public final Class<?> pendingResultClass;
        @Nonnull
        public final Class<?> statusClass;
        @Nonnull
        public final Class<?> resultCallbackClass;
        @Nonnull
        public final Class<?> safetyNetClass;
        @Nonnull
        public final Class<?> attestResultClass;

        /**
         * Static fields whose values are read at call time with a null target: the two Api
         * constants passed to addApi, and the SafetyNet and fused location API singletons.
         */
        @Nonnull
        public final Field safetyNetApi;
        @Nonnull
        public final Field safetyNetApiInstance;
        @Nonnull
        public final Field locationApi;
        @Nonnull
        public final Field fusedLocationApi;

        @Nonnull
        public final Field priorityNoPower;
        @Nonnull
        public final Field priorityLowPower;
        @Nonnull
        public final Field priorityHighAccuracy;
        @Nonnull
        public final Field priorityBalancedPowerAccuracy;

        @Nonnull
        public final Method buildMethod;
        @Nonnull
        public final Method connectMethod;
        @Nonnull
        public final Method isSuccessMethod;
        @Nonnull
        public final Method disconnectMethod;
        @Nonnull
        public final Method addApiMethod;
        @Nonnull
        public final Method setHandlerMethod;
        @Nonnull
        public final Method setPriorityMethod;
        @Nonnull
        public final Method setIntervalMethod;
        @Nonnull
        public final Method setFastestIntervalMethod;
        @Nonnull
        public final Method addConnectionCallbacksMethod;
        @Nonnull
        public final Method addConnectionFailedListenerMethod;
        @Nonnull
        public final Method setResultCallbackMethod;
        /**
         * Belongs to the availability class when getInstanceMethod was found, and to the play
         * utils class otherwise.
         */
        @Nullable
        public final Method isPlayServicesAvailableMethod;
        @Nullable
        public final Method getInstanceMethod;

        @Nonnull
        public final Method requestLocationUpdatesMethod;
        @Nonnull
        public final Method removeLocationUpdatesMethod;
        @Nonnull
        public final Method getLastLocationMethod;
        @Nonnull
        public final Method attestMethod;
        @Nonnull
        public final Method getStatusMethod;
        @Nonnull
        public final Method getJwsResultMethod;

        /**
         * Only three of the four priority constants are kept as values; toPriority and
         * createLocationSession read them.
         */
        @Nonnull
        public final Object priorityNoPowerValue;
        @Nonnull
        public final Object priorityHighAccuracyValue;
        @Nonnull
        public final Object priorityBalancedValue;

        /**
         * Resolves everything in four stages: classes, fields, methods, then priority constant
         * values. Any stage with a null result throws ReflectionException before later stages run.
         * Fields must be stored before the method stage, because that stage reads the declared
         * types of fusedLocationApi and safetyNetApiInstance.
         */
        public ReflectedApis() throws ReflectionException {
            final Class playUtilsClass = ReflectionHelper.findClass(
                    ReflectionHelper.KnownClass.GOOGLE_PLAY_UTILS);

            final Class availabilityClass = ReflectionHelper.findClass(
                    ReflectionHelper.KnownClass.GOOGLE_AVAILABILITY);

            final Class apiBuilderClass = ReflectionHelper.findClass(
                    ReflectionHelper.KnownClass.GOOGLE_API_BUILDER);

            final Class connectionCallbacksClass = ReflectionHelper.findClass(
                    ReflectionHelper.KnownClass.GOOGLE_CONNECTION_CALL_BACK);

            final Class connectionFailedClass = ReflectionHelper.findClass(
                    ReflectionHelper.KnownClass.GOOGLE_FAILED_CALL_BACK);

            final Class locationServicesClass = ReflectionHelper.findClass(
                    ReflectionHelper.KnownClass.GOOGLE_LOCATION_SERVICES);

            final Class apiClass = ReflectionHelper.findClass(
                    ReflectionHelper.KnownClass.GOOGLE_API);

            final Class apiClientClass = ReflectionHelper.findClass(
                    ReflectionHelper.KnownClass.GOOGLE_API_CLIENT);

            final Class locationRequestClass = ReflectionHelper.findClass(
                    ReflectionHelper.KnownClass.GOOGLE_LOCATION_REQUEST);

            final Class locationListenerClass = ReflectionHelper.findClass(
                    ReflectionHelper.KnownClass.GOOGLE_LOCATION_LISTENER);

            final Class pendingResultClass = ReflectionHelper.findClass(
                    ReflectionHelper.KnownClass.GOOGLE_PENDING_RESULT);

            final Class statusClass = ReflectionHelper.findClass(
                    ReflectionHelper.KnownClass.GOOGLE_STATUS);

            final Class resultCallbackClass = ReflectionHelper.findClass(
                    ReflectionHelper.KnownClass.GOOGLE_RESULT_CALL_BACK);

            final Class safetyNetClass = ReflectionHelper.findClass(
                    ReflectionHelper.KnownClass.GOOGLE_SAFETY_NET);

            final Class safetyNetApiClass = ReflectionHelper.findClass(
                    ReflectionHelper.KnownClass.GOOGLE_SAFETY_NET_API);

            final Class attestResultClass = ReflectionHelper.findClass(
                    ReflectionHelper.KnownClass.GOOGLE_SAFETY_NET_ATTEST_RESULT);

            // A complete set is needed. Each class except the availability pair is required, and
            // that pair only fails when both are absent.
            if ((playUtilsClass == null && availabilityClass == null)
                    || apiBuilderClass == null
                    || connectionCallbacksClass == null
                    || connectionFailedClass == null
                    || locationServicesClass == null
                    || apiClass == null
                    || apiClientClass == null
                    || locationRequestClass == null
                    || locationListenerClass == null
                    || pendingResultClass == null
                    || statusClass == null
                    || resultCallbackClass == null
                    || safetyNetClass == null
                    || safetyNetApiClass == null
                    || attestResultClass == null) {
                throw new ReflectionException();
            }

            // Store the classes once all of them are found
            this.playUtilsClass = playUtilsClass;
            this.availabilityClass = availabilityClass;
            this.apiBuilderClass = apiBuilderClass;
            this.connectionCallbacksClass = connectionCallbacksClass;
            this.connectionFailedClass = connectionFailedClass;
            this.locationServicesClass = locationServicesClass;
            this.apiClass = apiClass;
            this.apiClientClass = apiClientClass;
            this.locationRequestClass = locationRequestClass;
            this.locationListenerClass = locationListenerClass;
            this.pendingResultClass = pendingResultClass;
            this.statusClass = statusClass;
            this.resultCallbackClass = resultCallbackClass;
            this.safetyNetClass = safetyNetClass;
            this.attestResultClass = attestResultClass;

            // Get fields that will be looked up later
            final Field safetyNettApiField = ReflectionHelper.findField(
                    safetyNetClass, API_NAME);

            final Field safetyNetApiInstanceField = ReflectionHelper.findField(
                    safetyNetClass, SAFETY_NET_API_NAME);

            final Field locationApiField = ReflectionHelper.findField(
                    locationServicesClass, API_NAME);

            final Field fusedLocationApiField = ReflectionHelper.findField(
                    locationServicesClass, FUSED_LOCATION_API_NAME);

            final Field priorityNoPowerField = ReflectionHelper.findField(
                    locationRequestClass, PRIORITY_NO_POWER_NAME);

            final Field priorityLowPowerField = ReflectionHelper.findField(
                    locationRequestClass, PRIORITY_LOW_POWER_NAME);

            final Field priorityHighAccuracyField = ReflectionHelper.findField(
                    locationRequestClass, PRIORITY_HIGH_ACCURACY_NAME);

            final Field priorityBalancedPowerAccuracyField = ReflectionHelper.findField(
                    locationRequestClass, PRIORITY_BALANCED_POWER_ACCURACY_NAME);

            // All eight fields are required, including the low-power priority field, even though
            // its value is not kept.
            if (locationApiField == null
                    || fusedLocationApiField == null
                    || priorityNoPowerField == null
                    || priorityLowPowerField == null
                    || priorityHighAccuracyField == null
                    || priorityBalancedPowerAccuracyField == null
                    || safetyNettApiField == null
                    || safetyNetApiInstanceField== null) {

                throw new ReflectionException();
            } else {
                this.safetyNetApi = safetyNettApiField;
                this.safetyNetApiInstance = safetyNetApiInstanceField;
                this.locationApi = locationApiField;
                this.fusedLocationApi = fusedLocationApiField;
                this.priorityNoPower = priorityNoPowerField;
                this.priorityLowPower = priorityLowPowerField;
                this.priorityHighAccuracy = priorityHighAccuracyField;
                this.priorityBalancedPowerAccuracy = priorityBalancedPowerAccuracyField;
            }

            // Copies of the stored priority fields are taken for the value reads after the method
            // stage.
            final Field priorityBalancedPowerAccuracyField1 = this.priorityBalancedPowerAccuracy;

            // Get all the methods that will be looked up later
            final Method buildMethod = ReflectionHelper.findMethod(apiBuilderClass,
                    BUILD_METHOD);

            final Field priorityHighAccuracyField1 = this.priorityHighAccuracy;

            final Method addApiMethod = ReflectionHelper.findMethod(apiBuilderClass,
                    ADD_API_METHOD, apiClass);

            final Method addConnectionCallbacksMethod = ReflectionHelper.findMethod(apiBuilderClass,
                    ADD_CONNECTION_CALLBACKS_METHOD, connectionCallbacksClass);

            final Method addConnectionFailedListenerMethod = ReflectionHelper.findMethod(apiBuilderClass,
                    ADD_ON_CONNECTION_FAILED_LISTENER_METHOD, connectionFailedClass);

            final Method addHandlerMethod = ReflectionHelper.findMethod(apiBuilderClass,
                    SET_HANDLER_METHOD, Handler.class);

            final Method connectMethod = ReflectionHelper.findMethod(apiClientClass,
                    CONNECT_METHOD);

            final Field priorityLowPowerField1 = this.priorityLowPower;

            final Method disconnectMethod = ReflectionHelper.findMethod(apiClientClass,
                    DISCONNECT_METHOD);

            final Field priorityNoPowerField1 = this.priorityNoPower;

            final Method isSuccessMethod = ReflectionHelper.findMethod(statusClass,
                    IS_SUCCESS_METHOD);

            final Method setResultCallbackMethod = ReflectionHelper.findMethod(pendingResultClass,
                    SET_RESULT_CALLBACK_METHOD, resultCallbackClass);

            final Method setPriorityMethod = ReflectionHelper.findMethod(locationRequestClass,
                    SET_PRIORITY_METHOD, int.class);

            final Method setIntervalMethod = ReflectionHelper.findMethod(locationRequestClass,
                    SET_INTERVAL_METHOD, long.class);

            final Method setFastestIntervalMethod = ReflectionHelper.findMethod(locationRequestClass,
                    SET_FASTEST_INTERVAL_METHOD, long.class);

            // The fused location methods are looked up on the declared type of the
            // FusedLocationApi field, which is why that field had to be resolved and assigned
            // first.
            final Method getLastLocationMethod = ReflectionHelper.findMethod(fusedLocationApi.getType(),
                    GET_LAST_LOCATION_METHOD, apiClientClass);

            final Method requestLocationUpdatesMethod = ReflectionHelper.findMethod(fusedLocationApi.getType(),
                    REQUEST_LOCATION_UPDATES_METHOD, apiClientClass, locationRequestClass, locationListenerClass, Looper.class);

            final Method removeLocationUpdatesMethod = ReflectionHelper.findMethod(fusedLocationApi.getType(),
                    REMOVE_LOCATION_UPDATES_METHOD, apiClientClass, locationListenerClass);

            // attest is looked up on the declared type of the SafetyNetApi field with a client and
            // a byte array, matching the arguments requestAttestation passes.
            final Method attestMethod = ReflectionHelper.findMethod(safetyNetApiInstance.getType(),
                    ATTEST_METHOD, apiClientClass, byte[].class);

            final Method getStatusMethod = ReflectionHelper.findMethod(attestResultClass,
                    GET_STATUS_METHOD);

            final Method getJwsResultMethod = ReflectionHelper.findMethod(attestResultClass,
                    GET_JWS_RESULT_METHOD);

            // setHandler is required here even though buildApiClient only calls it when a handler
            // is given; without it the whole bridge stays disabled.
            if (buildMethod == null
                    || connectMethod == null
                    || isSuccessMethod == null
                    || disconnectMethod == null
                    || addApiMethod == null
                    || setPriorityMethod == null
                    || setIntervalMethod == null
                    || setFastestIntervalMethod == null
                    || addConnectionCallbacksMethod == null
                    || addConnectionFailedListenerMethod == null
                    || setResultCallbackMethod == null
                    || getLastLocationMethod == null
                    || requestLocationUpdatesMethod == null
                    || removeLocationUpdatesMethod == null
                    || attestMethod == null
                    || getStatusMethod == null
                    || getJwsResultMethod == null
                    || addHandlerMethod == null) {
                throw new ReflectionException();
            }

            // When getInstance exists, isPlayServicesAvailable from the availability class is
            // stored as found, without a null check.
            Method isPlayServicesAvailableMethod = ReflectionHelper.findMethod(availabilityClass,
                    IS_PLAY_SERVICES_AVAILABLE_METHOD, Context.class);

            Method getInstanceMethod = ReflectionHelper.findMethod(
                    availabilityClass,
                    GET_INSTANCE_METHOD);

            // With no getInstance, the static availability check on the play utils class is the
            // only way to test availability, so its absence is fatal.
            if (getInstanceMethod == null) {
                // if the getInstance method isn't found fall back to the play utils class
                isPlayServicesAvailableMethod = ReflectionHelper.findMethod(playUtilsClass,
                        IS_PLAY_SERVICES_AVAILABLE_METHOD, Context.class);

                if (isPlayServicesAvailableMethod == null) {
                    // we have no way to check play services
                    throw new ReflectionException();
                }
            }

            this.buildMethod = buildMethod;
            this.connectMethod = connectMethod;
            this.isSuccessMethod = isSuccessMethod;
            this.disconnectMethod = disconnectMethod;
            this.addApiMethod = addApiMethod;
            this.setHandlerMethod = addHandlerMethod;
            this.setPriorityMethod = setPriorityMethod;
            this.setIntervalMethod = setIntervalMethod;
            this.setFastestIntervalMethod = setFastestIntervalMethod;
            this.addConnectionCallbacksMethod = addConnectionCallbacksMethod;
            this.addConnectionFailedListenerMethod = addConnectionFailedListenerMethod;
            this.setResultCallbackMethod = setResultCallbackMethod;
            this.isPlayServicesAvailableMethod = isPlayServicesAvailableMethod;
            this.getInstanceMethod = getInstanceMethod;

            this.requestLocationUpdatesMethod = requestLocationUpdatesMethod;

            this.removeLocationUpdatesMethod = removeLocationUpdatesMethod;

            this.getLastLocationMethod = getLastLocationMethod;

            this.attestMethod = attestMethod;

            this.getStatusMethod = getStatusMethod;

            this.getJwsResultMethod = getJwsResultMethod;

            // Static constants are read with a null target; all four must be non-null for
            // construction to finish.
            final Object loadedNoPowerValue = ReflectionHelper.getFieldValue(null, priorityNoPowerField1);
            final Object loadedLowPowerValue = ReflectionHelper.getFieldValue(null, priorityLowPowerField1);
            final Object loadedHighAccuracyValue = ReflectionHelper.getFieldValue(null, priorityHighAccuracyField1);
            final Object loadedBalancedAccuracyValue = ReflectionHelper.getFieldValue(null, priorityBalancedPowerAccuracyField1);

            if (loadedNoPowerValue == null
                    || loadedLowPowerValue == null
                    || loadedHighAccuracyValue == null
                    || loadedBalancedAccuracyValue == null) {
                throw new ReflectionException();
            } else {
                this.priorityNoPowerValue = loadedNoPowerValue;
                this.priorityHighAccuracyValue = loadedHighAccuracyValue;
                this.priorityBalancedValue = loadedBalancedAccuracyValue;
            }
        }

        /**
         * Inner, non-static exception created only inside the constructor; the static block
         * catches it to leave reflectedApis null.
         */
        public class ReflectionException extends Exception {
        }
    }

    /**
     * Receives connection outcomes from ConnectionHandler; a suspension is reported as
     * onConnectionFailed, just like a connection failure.
     */
    public interface ConnectionListener {
        void onServiceConnected();

        void onConnectionFailed();
    }

    /**
     * Invocation handler behind both the connection-callbacks proxy and the failure-listener
     * proxy; it dispatches on method name and forwards to the optional listener.
     */
    private static class ConnectionHandler implements InvocationHandler {
        @Nullable
        public final ConnectionListener listener;

        public ConnectionHandler(@Nullable ConnectionListener listener) {
            this.listener = listener;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // onConnected's arguments are ignored; only the listener notification matters.
            if (ON_CONNECTED_METHOD.equals(method.getName())) {
                if (listener != null) {
                    listener.onServiceConnected();
                }
                return null;
            } else if (ON_CONNECTION_SUSPENDED_METHOD.equals(method.getName())) {
                // The first argument is logged as the suspension cause when present; a missing or
                // empty array skips the log but still notifies the listener.
                if (args != null && args.length > 0) {
                    LogUtils.warning(getTag(), "Connection to the Google Service is suspended, " +
                            "the error code is " + args[0]);
                }
                if (listener != null) {
                    listener.onConnectionFailed();
                }
                return null;

            } else if (ON_CONNECTION_FAILED_METHOD.equals(method.getName())) {
                // For a failure, args[0] is the failure result object, logged through string
                // concatenation.
                if (args != null && args.length > 0) {
                    LogUtils.warning(getTag(), "Connection to the Google Service is failed. " +
                            "The error code is " + args[0]);
                }
                if (listener != null) {
                    listener.onConnectionFailed();
                }
                return null;
            } else {
                // Anything else, such as toString, hashCode or equals on the proxy, goes to
                // handleObjectMethod with this handler as the object, which avoids recursive calls
                // on the proxy.
                return handleObjectMethod(this, method, args);
            }
        }
    }

    static {
        // A local is used so the final static field is assigned exactly once, after the try block,
        // whether construction succeeded or not.
        ReflectedApis loadedReflectedApis = null;

        try {
            loadedReflectedApis = new ReflectedApis();
        } catch (ReflectedApis.ReflectionException e) {
            LogUtils.Debug.log(TAG, "Can't get all requirements via reflection");
        }

        // After this, reflectedApis never changes, so a failed lookup keeps the bridge disabled
        // for the life of the class loader.
        reflectedApis = loadedReflectedApis;
    }
}
