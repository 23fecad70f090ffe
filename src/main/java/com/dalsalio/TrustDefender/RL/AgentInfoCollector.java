/*
 * Reports the agent's platform description: operating system release and patch level, language,
 * brand, device, model, build tag, platform name, a fixed agent type and version, and an app info
 * string. collect fills agentAppInfo once from the context. fillReport reads that cached string
 * together with static build and locale values, so the app info entry stays null until a collect
 * with a context has run.
 */
package com.dalsalio.TrustDefender.RL;

import java.util.Map;

/**
 * Collector to get agent info.
 */
public class AgentInfoCollector extends BaseCollector {

    private static final String logTag = Logger.getTag(DeviceStateCollector.class);

    private String agentAppInfo;

    public AgentInfoCollector(long runInterval) {
        super(runInterval);
    }

    @Override
    public BaseCollector.CollectorType getCollectorType() {
        return BaseCollector.CollectorType.COLLECTOR_TYPE_DEVICE;
    }

    @Override
    public void fillReport(Map<String, String> report) {
        if (null == report) {
            return;
        }

        report.put(LocationField.AGENT_OS_VERSION.getKey(),
                ValueFormatter.sanitize(SystemInfo.BuildProps.VersionProps.release));
        report.put(LocationField.AGENT_SECURITY_PATCH_LEVEL.getKey(),
                ValueFormatter.sanitize(SystemInfo.BuildProps.VersionProps.securityPatch));
        report.put(LocationField.AGENT_LANGUAGE.getKey(), ValueFormatter.sanitize(LocaleInfo.language));
        // Brand and manufacturer are joined before sanitizing, so brand b and manufacturer m give
        // the single value "b, m".
        report.put(LocationField.AGENT_BRAND.getKey(), ValueFormatter.sanitize(
                SystemInfo.BuildProps.brand
                        + ", "
                        + SystemInfo.BuildProps.manufacturer));
        report.put(LocationField.AGENT_DEVICE.getKey(),
                ValueFormatter.sanitize(SystemInfo.BuildProps.device));
        report.put(LocationField.AGENT_MODEL.getKey(),
                ValueFormatter.sanitize(SystemInfo.BuildProps.model));
        report.put(LocationField.AGENT_OS.getKey(),
                ValueFormatter.sanitize(DeviceInfoCollector.getBuildTag()));
        // Unlike the entries around it, the platform name is stored without sanitizing.
        report.put(LocationField.AGENT_CONF_OS.getKey(),
                DeviceInfoCollector.getPlatformName());
        report.put(LocationField.AGENT_TYPE.getKey(),
                "agent_mobile");
        report.put(LocationField.AGENT_VERSION.getKey(),
                "6.3-" + "77" + " : " + "RL");
        // Stored raw, and null if no collect call has yet had a context.
        report.put(LocationField.AGENT_APP_INFO.getKey(), agentAppInfo);
    }

    @Override
    public void collect(DeviceSnapshot snapshot, Map<String, String> report) throws InterruptedException {
        // Only a collect with a context computes the summary, and it stops once a non-null value
        // is cached; a null result is retried next time.
        if ((snapshot.getContext() != null) && (agentAppInfo == null)) {
            agentAppInfo = DeviceInfoCollector.getNetworkSummary(snapshot.getContext());
            Logger.Debug.log(logTag, "got agent_app_info: " + agentAppInfo);
        }
    }
}
