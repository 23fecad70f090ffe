package com.dalsalio.TrustDefender.RL.motion;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class DecodeTask implements Runnable {

    public static int step = 1;
    public static int seed = 48;
    public static int modulus = 2;

    public final int[] buf;
    public final MapDecoder decoder;
    public final int decoderKey;
    public final CountDownLatch latch;
    public final Map map;
    public final ContextCollector this$0;

    public DecodeTask(ContextCollector contextCollector, int[] buffer, MapDecoder mapDecoder, Map map, int i, CountDownLatch countDownLatch) {
        this.this$0 = contextCollector;
        this.buf = buffer;
        this.decoder = mapDecoder;
        this.map = map;
        this.decoderKey = i;
        this.latch = countDownLatch;
    }

    public static int resetValue() {
        return 24;
    }

    public static int expectedValue() {
        return 0;
    }

    @Override
    public void run() {
        // n*(n+1) is always even. With modulus 2 and an expected value of 0, the reset branch is
        // not taken while the fields keep their starting values.
        if ((step + seed) * seed % modulus != expectedValue()) {
            seed = resetValue();
            step = resetValue();
        }
        // The result goes into buf[0] before the latch is released, so a thread waiting on the
        // latch sees it once the count reaches zero.
        this.buf[0] = this.decoder.readValue(this.map, this.decoderKey);
        // This runs only if readValue returns. If it throws, the count is never decremented and
        // waiters block.
        this.latch.countDown();
    }
}
