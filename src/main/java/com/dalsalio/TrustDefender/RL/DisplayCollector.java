/*
 * Reads the screen width and height from the context on each collect. fillReport writes them as a
 * resolution string with the larger side first, plus an orientation under the literal key
 * "__orientation".
 */
package com.dalsalio.TrustDefender.RL;

import java.util.Map;

/**
 * Collector to get
 * following fields:
 * <ol>
 * <li>{@link LocationField#DEVICE_DISPLAY_RESOLUTION}</li>
 * <li>orientation</li>
 * </ol>
 */
public class DisplayCollector extends BaseCollector {
    /**
     * Both start at 0, so a report filled before any collect gives "0x0" and landscape.
     */
    private int width;
    private int height;

    public DisplayCollector(long runInterval) {
        super(runInterval);
    }

    @Override
    public BaseCollector.CollectorType getCollectorType() {
        return BaseCollector.CollectorType.COLLECTOR_TYPE_DISPLAY;
    }

    @Override
    public void fillReport(Map<String, String> report) {
        if (null == report) {
            return;
        }

        // Ordering by size makes the string independent of rotation: 1080 wide by 2340 tall gives
        // "2340x1080", and so does 2340 by 1080.
        report.put(LocationField.DEVICE_DISPLAY_RESOLUTION.getKey(), Math.max(width, height)
                + "x" + Math.min(width, height));
        // Equal sides count as landscape; 1080 by 2340 is portrait.
        report.put("__orientation", width >= height ? "landscape" : "portrait");
    }

    @Override
    public void collect(DeviceSnapshot snapshot, Map<String, String> report) throws InterruptedException {
        if (snapshot.getContext() == null) {
            return;
        }
        ScreenSize deviceResolution = new ScreenSize(snapshot.getContext());
        width = deviceResolution.getWidth();
        height = deviceResolution.getHeight();
    }
}
