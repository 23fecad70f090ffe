/*
 * Records whether the audio system reports an active call: collect stores 1 or 0 in inCallStatus,
 * and fillReport writes it as a string.
 */
package com.dalsalio.TrustDefender.RL;

import android.content.Context;
import android.media.AudioManager;

import java.util.Map;

/**
 * Collector to get {@link LocationField#IN_CALL_STATUS}.
 */
public class CallStateCollector extends BaseCollector {
    /**
     * 1 when the last collect with a context saw an in-call or communication audio mode, otherwise
     * 0.
     */
    public int inCallStatus;

    public CallStateCollector(long runInterval) {
        super(runInterval);
    }

    @Override
    public BaseCollector.CollectorType getCollectorType() {
        return BaseCollector.CollectorType.COLLECTOR_TYPE_PHONE_CALL;
    }

    @Override
    public void fillReport(Map<String, String> report) {
        if (null == report) {
            return;
        }

        report.put(LocationField.IN_CALL_STATUS.getKey(), String.valueOf(inCallStatus));
    }

    @Override
    public void collect(DeviceSnapshot snapshot, Map<String, String> report) throws InterruptedException {
        // Without a context the previous value is kept rather than reset.
        if (snapshot.getContext() == null) {
            return;
        }
        // Reset before the lookups so that a missing or unexpected audio service leaves the status
        // at 0.
        inCallStatus = 0;

        Object audioManger =
                snapshot.getContext().context.getSystemService(Context.AUDIO_SERVICE);
        if (!(audioManger instanceof AudioManager)) {
            return;
        }

        int mode = ((AudioManager) audioManger).getMode();
        // Both a phone call and a communication session count as in call; any other mode leaves 0.
        if (mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION) {
            inCallStatus = 1;
        }
    }
}
