/*
 * Holds one three-axis reading as a Vec3 plus an index and timestamp, which the three-argument
 * constructor leaves at zero.
 */
package com.dalsalio.TrustDefender.RL.motion;

public class SensorEvent2 {
    public int index;
    public long timestamp;
    public Vec3 point;

    public SensorEvent2(float x, float y, float z) {
        point = new Vec3(x, y, z);
        this.index = 0;
        this.timestamp = 0;
    }

    public SensorEvent2(int accuracy, float x, float y, float z, long timestamp) {
        point = new Vec3(x, y, z);
        // The accuracy argument is kept in index.
        this.index = accuracy;
        this.timestamp = timestamp;
    }
}
