package com.dalsalio.TrustDefender.RL;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Collects emulator markers and their count
 */
public class EmulatorCollector extends BaseCollector {
    public String pathCount;
    public String pathString;

    public EmulatorCollector(final long delay, final boolean isAsyncTimeOut, final boolean collectBlindly) {
        super(delay, isAsyncTimeOut, collectBlindly);
    }

    @Override
    public void addToMap(final Map<String, String> collectedData) {
        if (null == collectedData) {
            return;
        }

        collectedData.put(LocationField.EM_PATH_COUNT.keyName(), pathCount);
        collectedData.put(LocationField.EM_PATH_STR.keyName(), Strings.truncate(pathString, 1024));
    }

    @Override
    public void collect(final DeviceSnapshot deviceSnapshot, final Map<String, String> collectedData)
        throws InterruptedException {
        final List<String> pathStrings = new ArrayList<String>(2);

        // add the matching build value, if any
        final String arch = findArch();
        if (null != arch) {
            pathStrings.add("" + arch);
        }

        // add the arch reported by RiskEvaluator if it matches
        final String riskEvalArch = RiskEvaluator.getInstance().getArch();
        if ((null != riskEvalArch) && isBlank(riskEvalArch)) {
            pathStrings.add("arch:" + riskEvalArch);
        }

        if (null != deviceSnapshot.getDeviceInfo()
            && null != deviceSnapshot.getConfig()
            && !deviceSnapshot.getConfig().entries.isEmpty()) {
            final List<String> snapshotStrings = DeviceInfoCollector.filterEntries(deviceSnapshot.getDeviceInfo(),
                deviceSnapshot.getConfig().entries);
            pathStrings.addAll(snapshotStrings);
        }

        if (pathStrings.isEmpty()) {
            return;
        }
        pathCount = String.valueOf(pathStrings.size());
        pathString = Strings.join(pathStrings, ";", true);
    }

    /**
     * Compares the input against a fixed set of strings
     *
     * @param input the string to compare
     *
     * @return true if the input equals one of them, false otherwise
     */
    public boolean isBlank(final String input) {
        return "".equals(input)
            || "".equals(input)
            || "".equals(input);
    }

    @Override
    public CollectorType getType() {
        return CollectorType.COLLECTOR_TYPE_EMULATOR;
    }

    /**
     * Finds the first build value or supported ABI that passes {@link #isBlank(String)}
     *
     * @return the matching value, or null if none matches
     */
    public String findArch() {
        String arch;

        final String tags = Environment.build.TAGS;
        if (isBlank(tags)) {
            return tags;
        }

        final String fingerprint = Environment.build.FINGERPRINT;
        if (isBlank(fingerprint)) {
            return fingerprint;
        }

        if (Environment.build.version.SDK_INT >= Environment.build.versionCodes.SDK_CODENAME_MIN) {
            final String[] supportedAbis = Environment.build.SUPPORTED_ABIS;

            if (null == supportedAbis || supportedAbis.length == 0) {
                arch = null;
            } else {
                arch = null;
                for (final String supportedArch : supportedAbis) {
                    if (isBlank(supportedArch)) {
                        arch = supportedArch;
                        break;
                    }
                }
            }
        } else {
            arch = null;
        }
        return arch;
    }
}
