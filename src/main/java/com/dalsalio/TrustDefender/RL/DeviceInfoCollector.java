package com.dalsalio.TrustDefender.RL;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.dalsalio.TrustDefender.RL.codec.NameDecoder;
import com.dalsalio.TrustDefender.RL.codec.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects device information.
 */
public class DeviceInfoCollector {

    private static final String PREFS_NAME = StringDecoder.decodeWithSeed("", '\u001b', '\u00ad', '\u0002');

    public static final String UNKNOWN_VALUE = StringDecoder.decode("", '\u00f5', '\0');

    private static final String SETTINGS_KEY = StringDecoder.decode("", 'W', '\u0005');

    private static final String DEFAULT_VALUE = StringDecoder.decodeWithSeed("", 'W', 'G', '\u0003');

    private static final String LOG_TAG = TDLog.tag(DeviceInfoCollector.class);

    @Nullable
    private static final Method systemPropertyGetter =
            ReflectionHelper.findMethod(
                    ReflectionHelper.findClass(
                            ReflectionHelper.KnownClass.SYSTEM_PROPERTIES
                    ),
                    StringDecoder.decodeWithSeed("", '\u00c0', 'S', '\u0001'), String.class
            );

    public static long getInstallTime(@Nonnull final ContextHolder deviceContext)
            throws InterruptedException {
        long lInstallTime = 0L;
        boolean isNewInstall = false;
        SharedPreferences prefs = deviceContext.context.getSharedPreferences(
                StringDecoder.decodeWithSeed("", '\u00a6', '\u0099', '\0'),
                Context.MODE_PRIVATE);
        try {
            lInstallTime = DeviceApis.Preferences.getLong(prefs,
                    StringDecoder.decodeWithSeed("", '\u0098', '\u0092', '\u0001'), lInstallTime);
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
        } catch (ClassCastException e) {
            TDLog.Details.debug(LOG_TAG,
                    StringDecoder.decode("", 'V', '\u0003'));
        }

        if (lInstallTime == 0) {
            TDLog.Details.debug(LOG_TAG,
                    StringDecoder.decode("", 'Z', '\u0002'));
            lInstallTime = System.currentTimeMillis() / 1000;
            isNewInstall = true;
        }
        // Save the result to preferences only on new install
        if (isNewInstall) {
            SharedPreferences.Editor e = DeviceApis.Preferences.edit(prefs);
            if (e != null) {
                DeviceApis.Preferences.putLong(StringDecoder.decode("", '\u0091', '\u0003'),
                        lInstallTime, e);
                e.apply();
            }
        }
        TDLog.Details.debug(LOG_TAG,
                StringDecoder.decode("", '\u00e1', '\u0004') + lInstallTime);
        return lInstallTime;
    }

    /*
     * This could return null value.
     */
    public static String getBuildProperties(@Nonnull final ContextHolder deviceContext) {
        // On newer API levels the properties come from PlatformFeatures.
        if (DeviceApis.BuildInfo.Version.sdkInt
                >= DeviceApis.BuildInfo.VersionCodes.buildPropertiesLevel) {
            String buildProps = PlatformFeatures.getBuildProperties(deviceContext);
            if (buildProps != null) {
                return buildProps;
            }
        }

        try {
            String result = System.getProperty(StringDecoder.decode("", '\b', '\u0005'), null);
            String product = System.getProperty(StringDecoder.decodeWithSeed("", '\u0012', '\u00ff', '\u0002'), null);

            if (!StringUtils.isNotEmpty(result)
                    || !StringUtils.isNotEmpty(product)) {
                return null;
            }

            TDLog.Details.debug(LOG_TAG,
                    StringDecoder.decode("", '\'', '\u0004') + result
                            + StringDecoder.decode("", '$', '\u0004') + product);

            if (StringDecoder.decodeWithSeed("", ';', '.', '\0').equals(product) ||
                    StringDecoder.decode("", '6', '\u0005').equals(result.toLowerCase())) {
                TDLog.Details.debug(LOG_TAG,
                        StringDecoder.decodeWithSeed("", 'x', '\u00c5', '\0'));
                return null;
            }
            return result + StringDecoder.decode("", '\u00a3', '\u0004') + product;
        } catch (SecurityException e) {
            TDLog.Details.error(LOG_TAG,
                    StringDecoder.decodeWithSeed("", '9', ',', '\u0002'));
        }
        return null;
    }

    public static long getApkInstallTime(@Nonnull final ContextHolder deviceContext)
            throws InterruptedException {
        long lTime = getStorageSize(deviceContext.context.getApplicationInfo().sourceDir);

        if (lTime != 0L) {
            return lTime;
        } else {
            return getInstallTime(deviceContext);
        }
    }

    /**
     * Determine whether screen is in on state or off state
     */
    public static boolean isScreenOn2(@Nonnull final ContextHolder deviceContext) {

        Context applicationContext = deviceContext.context;

        if (DeviceApis.BuildInfo.Version.sdkInt
                >= DeviceApis.BuildInfo.VersionCodes.interactiveLevel) {
            return DisplayState.isInteractive(applicationContext);
        }

        if (!DeviceApis.ScreenApi.isAvailable()) {
            return true;  // predict true
        }

        try {
            Object o = applicationContext.getSystemService(StringDecoder.decode("", '\u0091', '\u0005'));

            if (!(o instanceof PowerManager)) {
                return true;  // predict true
            }

            return ((PowerManager) o).isScreenOn();
        } catch (SecurityException e) {
            TDLog.Details.debug(LOG_TAG,
                    StringDecoder.decodeWithSeed("", '&', '\u00ad', '\u0001') + e.toString());
            ExceptionLogging.report(e);
        } catch (Exception e) {
            TDLog.Details.error(LOG_TAG, e.toString());
        }

        return true;  // predict true
    }

    public static String getPlatformName() {
        return StringDecoder.decode("", '\u0014', '\u0004');
    }

    @Nullable
    public static String getDeviceName(@Nonnull final ContextHolder deviceContext) {

        // To Get Device Name using Settings.System.getString
        try {
            String deviceName = Settings.System.getString(deviceContext.context.getContentResolver(),
                    StringDecoder.decode("", '\u00f0', '\u0001'));
            if (deviceName != null) {
                return deviceName;
            }
        } catch (RuntimeException e) {
            TDLog.Details.debugWithCause(LOG_TAG,
                    StringDecoder.decode("", 'M', '\0'), e.toString());
        }

        // To Get Device Name using Settings.Secure.getString
        try {
            String deviceName = Settings.Secure.getString(deviceContext.context.getContentResolver(),
                    StringDecoder.decode("", '\u00c9', '\u0004'));
            if (deviceName != null) {
                return deviceName;
            }
        } catch (RuntimeException e) {
            TDLog.Details.debugWithCause(LOG_TAG,
                    StringDecoder.decodeWithSeed("", '\u00df', '\u00ca', '\u0003'), e.toString());
        }

        // To Get Device Name using BluetoothAdapter.getDefaultAdapter()
        try {
            BluetoothAdapter bta = BluetoothAdapter.getDefaultAdapter();
            if (bta != null) {
                return bta.getName();
            }
        } catch (Exception e) {
            TDLog.Details.debugWithCause(LOG_TAG,
                    StringDecoder.decode("", '\u00a3', '\0'), e.toString());
        }

        return null;
    }

    private static String serializeIfEnough(Map<String, String> details) {
        if (details.size() >= 3) {
            return details.toString();
        } else {
            return null;
        }
    }

    public static int getIntegerSetting(ContextHolder deviceContext) {
        return DeviceApis.IntegerSettings.read(deviceContext.context);
    }

    public static String getBuildTag() {
        return StringDecoder.decode("", '\u00ba', '\u0001');
    }

    /*
     * Responsible for returning the status related to cloned application.
     */
    @Nullable
    public static String getCloneStatus(@Nonnull final ContextHolder deviceContext) {
        final DeviceApis.AppInfo appDirConflict = new DeviceApis.AppInfo(deviceContext);

        String dirs = appDirConflict.getDataDirs();
        String result = NativeBridge.getInstance().getCloneStatus(dirs);

        if (result != null) {
            return DeviceInfoCollector.ResultFormatter.toJsonString(result);
        }

        String[] dirList = dirs.split(StringDecoder.decode("", 'F', '\u0002'));
        for (String foundDir : dirList) {
            if (foundDir.contains(StringDecoder.decode("", 'B', '\u0002')) &&
                    (!foundDir.equalsIgnoreCase(
                            deviceContext.context.getPackageName()))) {
                return DeviceInfoCollector.ResultFormatter.toJsonString(CloneCheck.Status.INCONSISTENT_PATH);
            }
        }

        // App data dir check passed, continue with the uid check
        PackageManager pm = deviceContext.context.getPackageManager();
        final String[] packageNames = pm.getPackagesForUid(appDirConflict.getUid());
        if ((packageNames != null) && (packageNames.length > 1)) {
            return DeviceInfoCollector.ResultFormatter.toJsonString(CloneCheck.Status.MULTIPLE_PID);
        }

        return DeviceInfoCollector.ResultFormatter.toJsonString(CloneCheck.Status.NOT_CLONED);
    }

    public static boolean isDeviceRooted() {
        return SystemChecks.isRooted();
    }

    public static long getUptime() {

        long deviceUptime = (System.currentTimeMillis() - DeviceApis.Clock.getBootTime()) / 1000;
        TDLog.info(LOG_TAG,
                StringDecoder.decode("", '\u0096', '\0'));
        TDLog.Details.debug(LOG_TAG,
                StringDecoder.decodeWithSeed("", '\u00cf', '\u00ff', '\0') + deviceUptime);

        return deviceUptime;
    }

    public static String getSystemProperty(String name) {
        final String propValue =
                (String) ReflectionHelper.invoke(null, systemPropertyGetter, name);
        return StringUtils.isNotEmpty(propValue) ? propValue : null;
    }

    /**
     * Compute a hash string based on the two values given.
     *
     * @param val1 long value
     * @param val2 long value
     */
    public static
    @Nullable
    String computeHash(long val1, long val2) throws InterruptedException {

        String val1ToString = val1 + StringDecoder.decode("", ',', '\u0003');
        String val2ToString = val1ToString + val2;
        String res = StringUtils.hash(val2ToString);

        TDLog.info(LOG_TAG,
                StringDecoder.decode("", '6', '\u0002'));
        TDLog.Details.debug(LOG_TAG, StringDecoder.decode("", '\u00fa', '\u0003') + res);

        return res;
    }

    /**
     * Returns the Android device ID
     */
    public static String getDeviceId(ContextHolder deviceContext) {
        return new DeviceApis.AppInfo(deviceContext).getDeviceId();
    }

    /**
     * Returns the Android hardware ID
     */
    public static String getHardwareId(ContextHolder deviceContext) {
        return EmulatorCheck.getHardwareId(deviceContext.context);
    }

    public static boolean isSupported() {
        return true;
    }

    public static String getCellInfo(@Nonnull final ContextHolder deviceContext) {
        if (!DeviceApis.TelephonyAccess.isTelephonyAvailable()) {
            return null;
        }

        if (!new DeviceApis().new PermissionChecker(deviceContext.context)
                .hasPermission(StringDecoder.decode("", '>', '\u0002'),
                        deviceContext.context.getPackageName())
                ) {
            return null;
        }

        String result = CellInfoReader.getCellInfo(deviceContext.context);

        if (StringUtils.isEmpty(result) && (DeviceApis.TelephonyAccess.hasLocationAccess() ||
                DeviceApis.TelephonyAccess.hasCellLocationAccess())) {
            try {
                Object o = deviceContext.context.getApplicationContext().getSystemService(
                        StringDecoder.decodeWithSeed("", 'u', '\u00d8', '\u0003'));

                if (!(o instanceof TelephonyManager)) {
                    return null;
                }

                TelephonyManager tm = (TelephonyManager) o;

                CellLocation location = tm.getCellLocation();

                int cid;
                int lac;

                StringBuilder builder = new StringBuilder();
                if (location instanceof GsmCellLocation) {
                    GsmCellLocation gsmCellLocation = (GsmCellLocation) tm.getCellLocation();
                    cid = gsmCellLocation.getCid();
                    lac = gsmCellLocation.getLac();

                    if (cid == -1 && lac == -1) {
                        return null;
                    }

                    builder.append(StringDecoder.decode("", '\u0001', '\u0003')).append(cid == -1 ? "" : cid)
                            .append(StringDecoder.decode("", '\u00e3', '\u0004'))
                            .append(lac == -1 ? "" : lac);

                    result = builder.toString();
                } else if (location instanceof CdmaCellLocation) {
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) tm.getCellLocation();
                    int baseStationId = cdmaCellLocation.getBaseStationId();
                    int systemId = cdmaCellLocation.getSystemId();
                    int networkId = cdmaCellLocation.getNetworkId();

                    if (baseStationId == -1 && systemId == -1 && networkId == -1) {
                        return null;
                    }

                    builder.append(StringDecoder.decodeWithSeed("", '\u00ea', 'I', '\u0001'))
                            .append(baseStationId == -1 ? "" : baseStationId)
                            .append(StringDecoder.decode("", 'U', '\u0002'))
                            .append(systemId == -1 ? "" : systemId)
                            .append(StringDecoder.decode("", '\u001a', '\u0001'))
                            .append(networkId == -1 ? "" : networkId);
                    result = builder.toString();
                }

            } catch (SecurityException e) {
                TDLog.Details.debug(LOG_TAG,
                        StringDecoder.decode("", '\u0084', '\u0001') + e.getMessage());
                ExceptionLogging.report(e);
            } catch (Exception e) {
                TDLog.Details.debug(LOG_TAG, e.toString());
            }
        }
        return result;
    }

    public static String getLocaleCode() {
        Locale currentLocale = Locale.getDefault();

        StringBuilder code = new StringBuilder();
        String language = currentLocale.getLanguage();

        if (language != null) {
            code.append(language);
            String country = currentLocale.getCountry();
            if (country != null) {
                code.append(StringDecoder.decode("", '!', '\u0002'));
                code.append(country);
            }
        }
        return code.toString();
    }

    public static boolean isPlatformSupported(@Nonnull final Context context) {
        return (DeviceApis.BuildInfo.Version.sdkInt >= DeviceApis.BuildInfo.VersionCodes.buildPropertiesLevel
                && PlatformFeatures.isSupported(context));
    }

    private static void addCellLocationDetails(
            Context context, TelephonyManager tm, Map<String, String> result) {
        Map<String, String> locationDetails =
                CellInfoReader.getCellDetails(context);

        if (locationDetails != null) {
            result.putAll(locationDetails);
        }

        if (!DeviceApis.TelephonyAccess.hasLocationAccess() && !DeviceApis.TelephonyAccess.hasCellLocationAccess()) {
            return;
        }

        try {
            CellLocation location = tm.getCellLocation();

            if (location == null) {
                return;
            }

            if (location instanceof GsmCellLocation) {
                GsmCellLocation gsmLocation = (GsmCellLocation) tm.getCellLocation();
                if (gsmLocation != null) {
                    final int lac = gsmLocation.getLac();
                    if (lac != -1) {
                        result.put(StringDecoder.decode("", 'D', '\u0005'), String.valueOf(lac));
                    }

                    final int cid = gsmLocation.getCid();
                    if (cid != -1) {
                        result.put(StringDecoder.decode("", '\u008e', '\u0002'), String.valueOf(cid));
                    }

                    final int psc = gsmLocation.getPsc();
                    if (psc != -1) {
                        result.put(StringDecoder.decodeWithSeed("", '\u009a', '\u0099', '\u0003'), String.valueOf(psc));
                    }
                }
            } else if (location instanceof CdmaCellLocation) {
                CdmaCellLocation cdmaLocation = (CdmaCellLocation) tm.getCellLocation();
                if (cdmaLocation != null) {
                    final int systemId = cdmaLocation.getSystemId();
                    if (systemId != -1) {
                        result.put(StringDecoder.decode("", '\u008d', '\u0002'), String.valueOf(systemId));
                    }

                    final int basestationId = cdmaLocation.getBaseStationId();
                    if (basestationId != -1) {
                        result.put(StringDecoder.decode("", 'L', '\u0005'),
                                String.valueOf(basestationId));
                    }

                    final int latitude = cdmaLocation.getBaseStationLatitude();
                    if (latitude != Integer.MAX_VALUE) {
                        result.put(StringDecoder.decode("", '\u0099', '\0'), String.valueOf(latitude));
                    }

                    final int longitude = cdmaLocation.getBaseStationLongitude();
                    if (longitude != Integer.MAX_VALUE) {
                        result.put(StringDecoder.decode("", 'k', '\u0003'), String.valueOf(longitude));
                    }
                }
            }
        } catch (SecurityException e) {
            TDLog.Details.debug(LOG_TAG,
                    StringDecoder.decodeWithSeed("", '\u00fc', '2', '\0') + e.toString());
            ExceptionLogging.report(e);
        } catch (Exception e) {
            TDLog.Details.error(LOG_TAG, e.toString());
        }
    }

    // Get rssi of a neighbouring cell that matches the current cell
    private static void addNeighboringCellRssi(TelephonyManager tm, Map<String, String> result) {
        if (DeviceApis.BuildInfo.Version.sdkInt
                >= DeviceApis.BuildInfo.VersionCodes.buildPropertiesLevel) {
            return;
        }

        if (!DeviceApis.TelephonyAccess.hasNeighboringCellAccess()) {
            return;
        }

        try {
            List<NeighboringCellInfo> neighboringInfo = null;
            Method neighboringMethod = ReflectionHelper.findMethod(TelephonyManager.class,
                    StringDecoder.decode("", '\b', '\u0002'));
            if (neighboringMethod != null) {
                Object object = ReflectionHelper.invoke(tm, neighboringMethod);
                if (object instanceof List) {
                    neighboringInfo = (List<NeighboringCellInfo>) object;
                }
            }

            if (neighboringInfo != null && neighboringInfo.size() > 0) {
                for (NeighboringCellInfo nci : neighboringInfo) {
                    if (nci.getCid() != -1 && nci.getRssi() != 99 &&
                            (String.valueOf(nci.getCid())
                                    .equalsIgnoreCase(result.get(StringDecoder.decode("", '\u00f8', '\0')))
                                    || String.valueOf(nci.getCid())
                                    .equalsIgnoreCase(result.get(StringDecoder.decode("", '\u009d', '\u0001')))
                            )) {
                        result.put(StringDecoder.decodeWithSeed("", 'h', '|', '\u0003'), String.valueOf(nci.getRssi()));
                    }
                }
            }
        } catch (SecurityException e) {
            TDLog.Details.debug(LOG_TAG,
                    StringDecoder.decodeWithSeed("", 'G', '\u00fa', '\u0003') + e.getMessage());
            ExceptionLogging.report(e);
        } catch (Exception e) {
            TDLog.Details.error(LOG_TAG, e.toString());
        }
    }

    @Nonnull
    public static List<String> filterEntries(@Nonnull ContextHolder deviceContext,
                                             @Nullable List<String> osProps)
            throws InterruptedException {
        List<String> result = new ArrayList<String>();

        if ((null == osProps) || osProps.isEmpty()) {
            return result;
        }

        String[] blFiles = NativeBridge.getInstance().findFiles(osProps.toArray(
                new String[]{}));

        String myPackageName = DeviceApis.BuildInfo.tags;

        DeviceApis.PermissionChecker dicHelpers = new DeviceApis().new PermissionChecker(
                deviceContext.context);

        Map<String, Map<String, String>> pathAndDir = new HashMap<String, Map<String, String>>();

        int propsDetected = 0;
        for (int search = 0; search < osProps.size(); search++) {
            boolean keepFlag = false;
            String attributeToBeDetected = osProps.get(search);

            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedException();
            }

            try {
                if (attributeToBeDetected.startsWith(StringDecoder.decode("", '-', '\u0003'))) {
                    URI uri = new URI(attributeToBeDetected);
                    if (uri.getScheme() != null) {

                        if (new File(uri).exists()) {
                            keepFlag = true;
                        }

                    } else {
                        keepFlag = false;
                        TDLog.Details.debug(LOG_TAG,
                                StringDecoder.decode("", '\u00ba', '\u0001') + uri);
                    }
                } else if (attributeToBeDetected.startsWith(StringDecoder.decodeWithSeed("", '{', '\u00ab', '\0'))) {
                    String buildTag = attributeToBeDetected.substring(7);
                    if (myPackageName != null && StringUtils.isNotEmpty(buildTag)) {
                        keepFlag = myPackageName.contains(buildTag);
                    }
                } else if (attributeToBeDetected.startsWith(StringDecoder.decode("", '\u00c0', '\u0004'))) {
                    keepFlag = dicHelpers.isPackagePresent(attributeToBeDetected.substring(6),
                            DeviceApis.PackageFlags.PACKAGE_LOOKUP);
                } else if (attributeToBeDetected.startsWith(StringDecoder.decode("", '\u00fc', '\u0001'))) {
                    String[] tokens = attributeToBeDetected.substring(7).split(
                            StringDecoder.decode("", '\u009c', '\0'), 2);

                    if (tokens.length < 2) {
                        continue;
                    }

                    String pkgDirName = tokens[0];
                    String fileName = tokens[1];

                    if (pkgDirName.equals(StringDecoder.decodeWithSeed("", '\u00cf', '>', '\0'))) {

                        if (fileName.equalsIgnoreCase(
                                DeviceApis.BuildInfo.Version.release)
                                ) {
                            keepFlag = true;
                        }

                    } else if (pkgDirName.equals(StringDecoder.decode("", '\u0001', '\u0005'))) {

                        if (fileName.equalsIgnoreCase(
                                String.valueOf(DeviceApis.BuildInfo.time))
                                ) {
                            keepFlag = true;
                        }

                    } else if (pkgDirName.equals(StringDecoder.decodeWithSeed("", '\u0004', '\u00ba', '\u0002'))) {

                        if (fileName.equalsIgnoreCase(DeviceApis.BuildInfo.brand)) {
                            keepFlag = true;
                        }

                    } else if (pkgDirName.equals(StringDecoder.decode("", '\u00e6', '\u0004'))) {

                        if (fileName.equalsIgnoreCase(
                                DeviceApis.BuildInfo.tags)
                                ) {
                            keepFlag = true;
                        }

                    } else if (pkgDirName.equals(StringDecoder.decodeWithSeed("", 'g', '<', '\0'))) {

                        if (fileName.equalsIgnoreCase(
                                DeviceApis.BuildInfo.device)
                                ) {
                            keepFlag = true;
                        }

                    } else if (pkgDirName.equals(StringDecoder.decodeWithSeed("", '\u009e', '\u0085', '\u0001'))) {

                        if (fileName.equalsIgnoreCase(
                                DeviceApis.BuildInfo.product)
                                ) {
                            keepFlag = true;
                        }

                    } else if (pkgDirName.equals(StringDecoder.decode("", '\u00df', '\0'))) {

                        if (fileName.equalsIgnoreCase
                                (DeviceApis.BuildInfo.hardware)
                                ) {
                            keepFlag = true;
                        }

                    } else {
                        Map<String, String> files = pathAndDir.get(pkgDirName);
                        if (files == null) {
                            files = new HashMap<String, String>();
                            pathAndDir.put(pkgDirName, files);
                        }
                        files.put(fileName, attributeToBeDetected);
                        continue;
                    }
                }
            } catch (URISyntaxException e) {
                TDLog.Details.errorWithThrowable(LOG_TAG,
                        StringDecoder.decode("", '\u00cc', '\u0003'), e);
                continue;
            }

            if (keepFlag) {
                result.add(attributeToBeDetected);
            } else {
                propsDetected++;
            }
        }

        if (!pathAndDir.isEmpty()) {

            final Map<String, String> foundValues =
                    new HashMap<String, String>();

            if (DeviceApis.BuildInfo.Version.sdkInt
                    < DeviceApis.BuildInfo.VersionCodes.propertyFilesLevel) {
                foundValues.putAll(
                        readPropertiesFile(StringDecoder.decodeWithSeed("", '\u0093', '*', '\0'),
                                pathAndDir.keySet(),
                                StringDecoder.decode("", '\u00a9', '\u0004'))
                );

                foundValues.putAll(
                        readPropertiesFile(StringDecoder.decode("", 'A', '\u0004'),
                                pathAndDir.keySet(),
                                StringDecoder.decode("", '\u0091', '\u0003'))
                );
            }

            for (Map.Entry<String, Map<String, String>> propDirAndNames : pathAndDir.entrySet()) {
                int detectedCount = 0;

                String fileValue = foundValues.get(propDirAndNames.getKey());
                if (fileValue == null) {
                    fileValue = getSystemProperty(propDirAndNames.getKey());
                }
                if (fileValue != null) {

                    String whiteListedMetadata = propDirAndNames.getValue().get(fileValue);

                    if (whiteListedMetadata != null) {

                        result.add(whiteListedMetadata);
                        detectedCount++;

                    }

                    whiteListedMetadata = propDirAndNames.getValue().get(
                            StringDecoder.decodeWithSeed("", '\u00ac', 'k', '\u0002'));

                    if (whiteListedMetadata != null) {

                        result.add(whiteListedMetadata);
                        detectedCount++;

                    }
                }

                propsDetected += propDirAndNames.getValue().size() - detectedCount;
            }
        }

        TDLog.info(LOG_TAG,
                StringDecoder.decode("", 'i', '\0') + propsDetected +
                        StringDecoder.decodeWithSeed("", '\u00e8', '\u00cd', '\u0001') + osProps.size());

        if ((blFiles != null) && (blFiles.length > 0)) {

            for (String blFile : blFiles) {

                result.add(StringDecoder.decodeWithSeed("", '\u00eb', 'Z', '\u0002') + blFile);
            }
        }

        Collections.sort(result);

        if (!result.isEmpty() && TDLog.isDebugEnabled()) {
            TDLog.Details.debug(LOG_TAG,
                    StringDecoder.decode("", 'G', '\u0004') + StringUtils.join(result,
                            StringDecoder.decodeWithSeed("", '7', '\u0015', '\u0003'))
            );
        }

        return result;
    }

    /*
     * Return the total memory storage
     */
    public static long getTotalStorage() {

        FileSystemStats stat = new FileSystemStats(Environment.getDataDirectory().getPath());

        long blockCount = stat.getBlockCount();
        long blockSize = stat.getBlockSize();

        return blockCount * blockSize;
    }

    /**
     * @param apkPath the path to look up
     */
    public static long getStorageSize(String apkPath) {

        if (apkPath == null) {
            TDLog.Details.debug(LOG_TAG,
                    StringDecoder.decode("", 'R', '\u0005'));
            return 0L;
        }

        long size = NativeBridge.getInstance()
                .getFileTimestamp(apkPath);

        TDLog.Details.debug(LOG_TAG, StringDecoder.decode("", '`', '\u0004') + apkPath +
                StringDecoder.decode("", 'M', '\u0002') + size);
        return size;
    }

    /**
     * Lists the names of the files in a directory that end with the suffix,
     * without their last four characters.
     */
    @Nonnull
    public static List<String> listCachedFileNames() {
        List<String> cachedFilesList = new ArrayList<String>();
        File fileNamesDir = new File(StringDecoder.decode("", '\u00d2', '\u0005'));
        String fileSuffix = StringDecoder.decodeWithSeed("", ':', '\\', '\0');

        String[] fileNames = fileNamesDir.list();
        if (fileNames == null) {
            return cachedFilesList;
        }

        for (String file : fileNames) {
            if (file != null && file.endsWith(fileSuffix)) {
                StringBuilder sb = new StringBuilder(file);
                int n = sb.length();
                cachedFilesList.add(sb.substring(0, n - 4));
            }
        }

        return cachedFilesList;
    }

    public static String getNetworkInfo() {
        return SystemChecks.getNetworkInfo();
    }

    @Nonnull
    public static Map<String, String> readPropertiesFile(
            @Nullable final String filename,
            @Nullable final Set<String> propertyNames,
            @Nonnull final String delimiterPattern)
    {
        Map<String, String> result = new HashMap<String, String>();

        if ((null == filename) || (null == propertyNames)) {
            return result;
        }

        File file = new File(filename);

        if (!file.exists()) {
            return result;
        }

        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String line;

            while ((line = br.readLine()) != null) {
                List<String> keyAndValue = StringUtils.split(line,
                        delimiterPattern);

                if (keyAndValue.isEmpty()) {
                    continue;
                }

                String pn = keyAndValue.get(0).trim();

                if ((pn.length() == 0) || !propertyNames.contains(pn)) {
                    continue;
                }

                String pv = keyAndValue.size() > 1 ? keyAndValue.get(1).trim() : "";
                result.put(pn, pv);
            }
        } catch (IOException e) {
            TDLog.Details.errorWithCause(LOG_TAG,
                    StringDecoder.decode("", '"', '\u0002'), e.toString());
        }

        return result;
    }

    public static long getDataDirectoryBytes(@Nonnull final ContextHolder deviceContext)
            throws InterruptedException {
        String sourceDir = deviceContext.context.getApplicationInfo().dataDir;

        long lTime = getStorageSize(sourceDir);

        if (lTime != 0L) {
            return lTime;
        } else {
            return getInstallTime(deviceContext);
        }
    }

    /**
     * Check if the mock location is enabled
     */
    public static boolean isMockLocationEnabled(@Nonnull final ContextHolder deviceContext) {
        String mock = DeviceApis.SettingsAccess.readSecureString(
                deviceContext.context.getContentResolver(), StringDecoder.decode("", ':', '\u0002'));
        return mock != null && mock.equals(StringDecoder.decode("", '\u00c7', '\u0002'));
    }

    public static String getNetworkOperatorInfo(@Nonnull final ContextHolder deviceContext) {

        final boolean permute = DeviceApis.TelephonyAccess.isTelephonyAvailable();

        if (!permute) {
            return null;
        }

        TelephonyManager tm;
        try {
            Object o = deviceContext.context.getApplicationContext().getSystemService(
                    StringDecoder.decodeWithSeed("", '\u00fc', 'V', '\u0001'));

            if (!(o instanceof TelephonyManager)) {
                return null;
            }

            tm = (TelephonyManager) o;
        } catch (SecurityException e) {
            TDLog.Details.debug(LOG_TAG,
                    StringDecoder.decode("", '\u00ef', '\u0001') + e.toString());
            ExceptionLogging.report(e);
            return null;
        } catch (Exception e) {
            TDLog.Details.error(LOG_TAG, e.toString());
            return null;
        }

        String networkOperator, networkCountry, networkName;
        Map<String, String> networkOperatorInfo = new HashMap<String, String>();

        try {
            networkOperator = tm.getNetworkOperator();
            networkCountry = tm.getNetworkCountryIso();
            networkName = tm.getNetworkOperatorName();

            if (networkOperator != null &&
                    !"".equals(networkOperator.trim())) {
                networkOperatorInfo.put(StringDecoder.decode("\t\t", 'L', '\u0004'),
                        networkOperator);
            }
            if (networkName != null &&
                    !"".equals(networkName.trim())) {
                networkOperatorInfo.put(StringDecoder.decode("", '\u0093', '\u0004'),
                        networkName);
            }
            if (networkCountry != null &&
                    !"".equals(networkCountry.trim())) {
                networkOperatorInfo.put(StringDecoder.decode("", '\u00af', '\0'),
                        networkCountry);
            }
        } catch (SecurityException e) {
            TDLog.Details.debug(LOG_TAG,
                    StringDecoder.decodeWithSeed("", '\u00e9', '\u00d7', '\u0001') + e.toString());
            ExceptionLogging.report(e);
        } catch (Exception e) {
            TDLog.Details.error(LOG_TAG, e.toString());
        }

        DeviceApis.PermissionChecker dicHelpers = new DeviceApis().new PermissionChecker(
                deviceContext.context);

        // Permission to use the location...
        final boolean mockLocationPermitted =
                dicHelpers.hasPermission(
                        StringDecoder.decode("", '\u00ba', '\u0005'),
                        deviceContext.context.getPackageName());
        final boolean locationPermitted = dicHelpers.hasPermission(
                StringDecoder.decode("", '\u00de', '\u0004'),
                deviceContext.context.getPackageName());

        // We do not have permission to access cell info
        if (!mockLocationPermitted && !locationPermitted) {
            return serializeIfEnough(networkOperatorInfo);
        }

        // Get the basic location details for the cell
        if (mockLocationPermitted) {
            addCellLocationDetails(deviceContext.context, tm, networkOperatorInfo);
        }

        // Get the neighboring cells RSSI
        addNeighboringCellRssi(tm, networkOperatorInfo);

        return serializeIfEnough(networkOperatorInfo);
    }

    @Nonnull
    public static String getCpuSerial() {
        Set<String> properties = new HashSet<String>();

        StringDecoder.decode("", 'e', '\u0003');

        Collections.addAll(properties, StringDecoder.decode("", '\u0087', '\u0004'));

        Map<String, String> result = readPropertiesFile(StringDecoder.decode("", '\u00a4', '\u0001'), properties,
                StringDecoder.decodeWithSeed("", '\u00f2', '\u00fd', '\u0003'));

        TDLog.info(LOG_TAG,
                StringDecoder.decode("", '~', '\0'));
        TDLog.Details.debug(LOG_TAG, StringDecoder.decodeWithSeed("", '\u00a2', '\u00a5', '\u0003') + result);

        String value = result.get(StringDecoder.decode("", '\u0081', '\u0004'));
        return value == null ? "" : value;
    }

    public static String getLogTag() {
        return LOG_TAG;
    }

    public static String getSimOrFileHashPlaceholder(@Nonnull final ContextHolder deviceContext) {

        return DeviceApis.SettingsAccess.readString(
                deviceContext.context.getContentResolver(), StringDecoder.decode("", '\u0081', '\u0005'));
    }

    @Nonnull
    public static LocationInfo getLocationInfoPlaceholder(@Nonnull final ContextHolder deviceContext)
            throws InterruptedException {
        return LocationReader.read(deviceContext.context);
    }

    public static LocationTypes.GenericLocation toGenericLocation(@Nullable Location location, boolean observedOnPlacebo) {
        if (location == null) {
            return null;
        }
        boolean fromGps = LocationSource.isFromGps(location);
        LocationTypes.GenericLocation genericLocation = new LocationTypes.GenericLocation(
                location.getLatitude(), location.getLongitude(), location.hasAccuracy() ? location.getAccuracy() : null,
                fromGps,
                observedOnPlacebo);
        return genericLocation;
    }

    /*
     * Returns "true" or "false" depending on the debuggable flag of the application.
     */
    public static String isDebuggable(@Nonnull final ContextHolder deviceContext)
    {
        boolean debuggable = 0 !=
            (new DeviceApis.AppInfo(deviceContext).getFlags() &
            ApplicationInfo.FLAG_DEBUGGABLE);

        return String.valueOf(debuggable);
    }

    public static Map<String, Object> getBatteryInfo(ContextHolder deviceContext) {

        Map<String, Object> result = new HashMap<String, Object>(2);
        IntentFilter intentFilter = new IntentFilter(StringDecoder.decode("", '\u00a8', '\u0005'));
        Intent intent = deviceContext.context.registerReceiver(null, intentFilter);
        if (intent == null) {
            return result;
        }
        String chargingStatus;
        switch (intent.getIntExtra(StringDecoder.decode("", '\u00c4', '\u0003'), -1)) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                chargingStatus = StringDecoder.decode("", '\u007f', '\u0003');
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                chargingStatus = StringDecoder.decode("", 'q', '\u0003');
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                chargingStatus = StringDecoder.decode("", '0', '\u0001');
                break;
            default:
                chargingStatus = StringDecoder.decode("", '\u00d4', '\u0001');
                break;
        }

        int level = intent.getIntExtra(StringDecoder.decode("", 'y', '\u0001'), -1);
        int scale = intent.getIntExtra(StringDecoder.decode("", '\u00e9', '\u0002'), 100);

        if (scale <= 0) {
            result.put(StringDecoder.decode("", '\u00d4', '\u0002'),
                    StringDecoder.decodeWithSeed("", '<', '\u00fb', '\u0003'));
        } else {
            float batteryLevel = (float) level / scale;
            result.put(StringDecoder.decodeWithSeed("", '\u00ca', '~', '\0'), batteryLevel);
        }

        result.put(StringDecoder.decode("", '9', '\0'), chargingStatus);
        return result;
    }

    public static long getAvailableStorage() {
        FileSystemStats stat = new FileSystemStats(Environment.getDataDirectory().getPath());
        long availableBlocks = stat.getAvailableBlocks();
        long blockSize = stat.getBlockSize();
        long availableBytes = 0L;
        if (availableBlocks != 0L && blockSize != 0L) {
            // Round down to whole mebibytes
            availableBytes = (availableBlocks * blockSize >> 20 << 20) / 10L * 10L;
        }
        TDLog.info(LOG_TAG,
                StringDecoder.decodeWithSeed("", '\u001d', '&', '\u0001'));
        TDLog.Details.debug(LOG_TAG,
                StringDecoder.decode("", '\u001c', '\u0003') + availableBytes);
        return availableBytes;
    }

    public static class Constants {
        public static final String KEY_BASE_STATION_ID = "";
        public static final String KEY_CELL_ID = "";
        public static final String KEY_COUNTRY_ISO = "";
        public static final String KEY_LAC = "";
        public static final String KEY_LATITUDE = "";
        public static final String KEY_LONGITUDE = "";
        public static final String KEY_NETWORK_ID = "";
        public static final int UNKNOWN_PRIORITY = 99;
        public static final String KEY_NETWORK_OPERATOR = "";
        public static final String KEY_OPERATOR_NAME = "";
        public static final String KEY_PSC = "";
        public static final String KEY_RSSI = "";
        public static final String KEY_SYSTEM_ID = "";
        public static final String KEY_MCC = "";
        public static final String KEY_MNC = "";
        public static final int DEFAULT_TYPE_ID = 3;

        private Constants() {
        }
    }

    public enum NetworkType {
        CDMA("", 3),
        GSM("", 1),
        LTE("LTE", 0),
        UNKOWN("", 99),
        WCDMA("", 2);

        private final String label;
        private final int priority;

        NetworkType(String label, int priority) {
            this.label = label;
            this.priority = priority;
        }

        public String getLabel() {
            return label;
        }

        public int getPriority() {
            return priority;
        }
    }

    public static class ResultFormatter {
        private ResultFormatter() {
        }

        public static CloneCheck.Status parseStatus(String isCloned) {
            if (StringUtils.isEmpty(isCloned)) {
                return CloneCheck.Status.COULD_NOT_CHECK;
            }
            try {
                return CloneCheck.Status.valueOf(isCloned.toUpperCase());
            } catch (IllegalArgumentException e) {
                return CloneCheck.Status.COULD_NOT_CHECK;
            }
        }

        public static String toJsonString(String isCloned) {
            return toJsonString(parseStatus(isCloned));
        }

        public static String toJsonString(CloneCheck.Status cloneStatus) {
            if (cloneStatus == null) {
                return CloneCheck.NO_STATUS_JSON;
            }

            try {
                final JSONObject clone = new JSONObject();
                clone.put(
                        "",
                        cloneStatus.code
                );

                if (cloneStatus.hasType) {
                    clone.put("", "");
                }
                return clone.toString();
            } catch (JSONException e) {
                TDLog.Details.error(
                        DeviceInfoCollector.getLogTag(),
                        "" + e.toString()
                );
                return CloneCheck.ERROR_STATUS_JSON;
            }
        }
    }

    public static class TimeZoneInfo {
        public int rawOffsetMinutes = 0;
        public int dstSavingsMinutes = 0;
    }

    @Nonnull
    public static String buildSettingsSummary() {

        ArrayList<String> kl = new ArrayList<String>();
        Collections.addAll(kl, StringDecoder.decodeWithSeed("", '\u00eb', 'S', '\u0001'),
                StringDecoder.decode("", '\u000f', '\u0001'),
                StringDecoder.decodeWithSeed("", '\u00d1', 'b', '\0'));
        Set<String> keys = new HashSet<String>(kl);

        final Map<String, String> settings = readPropertiesFile(
                StringDecoder.decodeWithSeed("", '\u00b5', '\u00c0', '\u0003'), keys,
                StringDecoder.decode("", '\u00f8', '\u0005'));

        TDLog.info(LOG_TAG,
                StringDecoder.decodeWithSeed("", '\u00a9', '\u00c9', '\u0002'));
        TDLog.Details.debug(LOG_TAG, StringDecoder.decodeWithSeed("", '\u0011', '\u00d3', '\u0002') + settings);

        StringBuilder sb = new StringBuilder();

        for (String k : kl) {
            String v = settings.get(k);
            if (v != null) {
                sb.append(v);
                sb.append(StringDecoder.decode("", '\u00c2', '\0'));
            }
        }

        if (sb.length() > 0) {
            sb.deleteCharAt(sb.lastIndexOf(StringDecoder.decode("", '\u0089', '\u0001')));
        }

        return sb.toString().trim();
    }

    public static String getLanguageTag() {
        Locale currentLocale = Locale.getDefault();

        StringBuilder code = new StringBuilder();
        String language = currentLocale.getLanguage();

        if (language != null) {
            code.append(language);
            String country = currentLocale.getCountry();
            if (country != null) {
                code.append(StringDecoder.decode("", 'u', '\0'));
                code.append(country);
            }
        }
        return code.toString();
    }

    /**
     * Invokes a boolean check by reflection and returns its result as a string.
     */
    public static String isSystemSecured() {
        try {
            Method method = Class.forName(NameDecoder.decode("", '\u00e1', '\u0002'))
                    .getMethod(NameDecoder.decodeWithSeed("", '\u00fa', 'S', '\u0001'));
            Object secured;
            try {
                secured = method.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return String.valueOf(((Boolean) secured).booleanValue());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static int getCoreCount() {
        int coreCount = NativeBridge.getInstance().getCoreCount();
        if (coreCount <= 0) {
            coreCount = Runtime.getRuntime().availableProcessors();
        }
        return coreCount;
    }

    @Nonnull
    public static LocationTypes.ProviderState getProviderState() {
        return ProviderStateReader.read();
    }

    @Nullable
    public static String getCallerName() {
        StackTraceElement[] stack = Looper.getMainLooper().getThread().getStackTrace();
        String callerName = null;
        if (stack.length > 0) {
            String frameClassName = stack[stack.length - 1].getClassName();
            if (!frameClassName.equals(StringDecoder.decode("", 's', '\u0005')) &&
                    !frameClassName.equals(StringDecoder.decode("", '&', '\u0001'))) {
                callerName = frameClassName;
                // Strip package name prefix
                int lastPeriodIndex = callerName.lastIndexOf(StringDecoder.decode("", '\u00d4', '\u0001'));
                if (lastPeriodIndex != -1) {
                    callerName = callerName.substring(lastPeriodIndex + 1);
                }
            }
        }
        return callerName;
    }

    public static boolean fillTimeZoneInfo(@Nullable final TimeZoneInfo info) {

        if (info == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", 'r', '\u0005'));
        }

        TimeZone tz = TimeZone.getDefault();

        if (tz != null) {
            info.rawOffsetMinutes = tz.getRawOffset() / (60 * 1000);
            info.dstSavingsMinutes = tz.getDSTSavings() / (60 * 1000);

            TDLog.info(LOG_TAG,
                    StringDecoder.decode("", '\u0005', '\u0003'));
            TDLog.Details.debug(LOG_TAG,
                    StringDecoder.decodeWithSeed("", 'M', '\u00fe', '\0') + info.dstSavingsMinutes +
                            StringDecoder.decode("", '\u00d3', '\0') + info.rawOffsetMinutes);
            return true;
        }

        TDLog.Details.warn(LOG_TAG,
                StringDecoder.decode("", '\u0002', '\u0002'));
        return false;
    }

    public static String getDeviceFingerprint(ContextHolder deviceContext) {

        StringDecoder.decode("", '\u009d', '\u0003');

        String deviceId = new DeviceApis.AppInfo(deviceContext).getIdentifier();

        final DeviceApis.PackageVersion fingerprintHelper = new DeviceApis()
                .new PackageVersion(deviceContext.context, deviceId,
                        DeviceApis.PackageFlags.VERSION_LOOKUP);

        int versionCode = fingerprintHelper.getVersionCode();
        String versionName =
                fingerprintHelper.getVersionName();

        StringBuilder fingerprint = new StringBuilder();

        fingerprint.append(deviceId);

        fingerprint.append(StringDecoder.decodeWithSeed("", 'i', '\u00f2', '\0'));
        fingerprint.append(versionName == null ? StringDecoder.decode("", '\u00ac', '\u0005') : versionName);
        fingerprint.append(StringDecoder.decode("", 'U', '\u0001'));
        fingerprint.append(versionCode == -1 ? StringDecoder.decode("", '\u00f7', '\u0004') : versionCode);

        String nativeVersion =
                NativeBridge.getInstance().getNativeVersion();

        fingerprint.append(StringDecoder.decode("", '|', '\u0001'));
        fingerprint.append(nativeVersion == null ?
                StringDecoder.decodeWithSeed("", '\u00ef', '\u009d', '\u0002') : nativeVersion);

        TDLog.info(LOG_TAG,
                StringDecoder.decode("", '\u0018', '\0'));
        TDLog.Details.debug(LOG_TAG,
                StringDecoder.decode("", '\u008c', '\u0003') + fingerprint.toString());

        return fingerprint.toString();
    }

    @Nullable
    public static String getSimOrFileHash(@Nonnull final StringBuilder simBuildId) throws InterruptedException {
        String result = null;
        List<String> deviceIdentityFiles;

        if (NativeBridge.getInstance().isAvailable()) {

            deviceIdentityFiles =
                    NativeBridge.getInstance()
                            .listDirectoryHash(
                                    StringDecoder.decodeWithSeed("", '\u0087', '\u00e0', '\u0001')
                            );

            if ((deviceIdentityFiles != null) && !deviceIdentityFiles.isEmpty() && ((deviceIdentityFiles
                    .size() == 2))) {
                result = deviceIdentityFiles.get(0);
                simBuildId.append(deviceIdentityFiles.get(1));
            }
        } else {
            deviceIdentityFiles = listCachedFileNames();
            StringBuilder fileNames = new StringBuilder();

            for (String file : deviceIdentityFiles) {
                fileNames.append(file);
            }

            simBuildId.append(deviceIdentityFiles.size());

            result = StringUtils.hash(fileNames.toString());
        }

        return result;
    }

    @Nullable
    public static String getNetworkSummary(@Nonnull final ContextHolder deviceContext) throws InterruptedException {
        TDLog.Details.debug(LOG_TAG,
                StringDecoder.decodeWithSeed("", '\n', 'F', '\u0001'));
        StringBuilder summary = new StringBuilder();

        if (Thread.currentThread().isInterrupted()) {
            return "";
        }

        try {
            Context context = deviceContext.context;
            Object o = context.getApplicationContext()
                    .getSystemService(StringDecoder.decode("", 'x', '\u0001'));

            if (!(o instanceof TelephonyManager)) {
                return "";
            }
            TelephonyManager tm = (TelephonyManager) o;
            summary.append(tm.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM ?
                    tm.getNetworkOperatorName() : StringDecoder.decodeWithSeed("", '\u000b', '}', '\u0001'));
            summary.append(tm.getSimCountryIso());
        } catch (SecurityException e) {
            TDLog.Details.debug(LOG_TAG,
                    StringDecoder.decodeWithSeed("", 'v', '\u00e1', '\u0001') + e.toString());
            ExceptionLogging.report(e);
            return "";
        } catch (Exception e) {
            TDLog.Details.error(LOG_TAG, e.toString());
            return "";
        }

        summary.append(getTotalStorage() / 1024.0f / 1024 / 1024);

        StorageInfo internalStorageUtil = new StorageInfo(deviceContext);

        int primaryStorageSize = internalStorageUtil.getPrimarySize();
        int secondaryStorageSize = internalStorageUtil.getSecondarySize();

        if (primaryStorageSize >= secondaryStorageSize) {
            summary.append(primaryStorageSize);
            summary.append(StringDecoder.decodeWithSeed("", '\u000e', '8', '\u0001'));
            summary.append(secondaryStorageSize);
        } else {
            summary.append(secondaryStorageSize);
            summary.append(StringDecoder.decodeWithSeed("", '\u00d5', '4', '\u0003'));
            summary.append(primaryStorageSize);
        }

        TDLog.Details.debug(LOG_TAG,
                StringDecoder.decode("", 'Z', '\u0005'));
        summary.append(buildSettingsSummary());

        TDLog.Details.debug(LOG_TAG,
                StringDecoder.decode("", '\u00ea', '\u0003'));
        summary.append(getCpuSerial());

        summary.append(DeviceApis.BuildInfo.manufacturer);

        summary.append(StringDecoder.decodeWithSeed("", '\u0099', '%', '\u0003'));
        summary.append(DeviceApis.BuildInfo.model);

        summary.append(StringDecoder.decode("", '\u00fa', '\u0002'));
        summary.append(DeviceApis.BuildInfo.board);

        summary.append(StringDecoder.decodeWithSeed("", '\u008c', '\u00b4', '\u0001'));
        summary.append(DeviceApis.BuildInfo.bootloader);

        summary.append(StringDecoder.decodeWithSeed("", 'b', '[', '\0'));
        summary.append(DeviceApis.BuildInfo.Version.incremental);

        TDLog.Details.debug(LOG_TAG,
                StringDecoder.decode("", '\u009e', '\u0001') + summary.toString() +
                        StringDecoder.decode("", '\u00a9', '\u0001'));
        return StringUtils.hash(summary.toString());
    }

    public static NetworkStatus getNetworkStatus() throws InterruptedException {
        final NetworkStatus result =
                NativeBridge.getInstance().getNetworkStatus();

        return result != null ? result : NetworkStatusReader.read();
    }

    public static String getSecureSetting(@Nonnull final ContextHolder deviceContext) {
        return DeviceApis.SettingsAccess.readString(
                deviceContext.context.getContentResolver(),
                StringDecoder.decode("", 'g', '\u0002'));
    }

    public static boolean isSimulated(ContextHolder deviceContext) {
        return EmulatorCheck.isEmulator(deviceContext.context);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
