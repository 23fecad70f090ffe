/*
 * Fetches a connections description from the risk evaluator on each collect that has a context,
 * and fillReport writes it length-limited.
 */
package com.dalsalio.TrustDefender.RL;

import java.util.Map;

/**
 * Collector to get {@link LocationField#CONNECTIONS_INFO}.
 */
public class ConnectionsCollector extends BaseCollector {
    private static final String logTag = Logger.getTag(ConnectionsCollector.class);

    /**
     * Not cached: each collect with a context overwrites it, possibly with null.
     */
    public String connectionsInfo;

    public ConnectionsCollector(long runInterval) {
        super(runInterval);
    }

    @Override
    public BaseCollector.CollectorType getCollectorType() {
        return BaseCollector.CollectorType.COLLECTOR_TYPE_CONNECTIONS;
    }

    @Override
    public void fillReport(Map<String, String> report) {
        if (null == report) {
            return;
        }

        // Goes through the limited sanitizer with 1024 as the limit, unlike the plain sanitize
        // used by the other collectors.
        report.put(LocationField.CONNECTIONS_INFO.getKey(), ValueFormatter.sanitizeWithLimit(connectionsInfo,
                1024));
    }

    @Override
    public void collect(DeviceSnapshot snapshot, Map<String, String> report) throws InterruptedException {
        if (snapshot.getContext() == null) {
            return;
        }
        connectionsInfo =
                RiskEvaluator.getInstance().getConnectionsInfo(snapshot.getContext());
        // On success the full info text is logged.
        Logger.Debug.log(logTag, null == connectionsInfo
                ? "No connections info" : "Get connections info" + connectionsInfo);
    }
}
