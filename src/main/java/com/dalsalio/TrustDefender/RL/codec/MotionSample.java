/*
 * Holds one motion reading as a three-component vector plus a status code and a timestamp, all
 * public and mutable.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class MotionSample {
    
    public Vector3 vector;
    public int status;
    public long timestamp;

    public MotionSample(float x, float y, float z)
    {
        this.vector = new Vector3(x, y, z);
        // Readings built from coordinates alone default to status 0 and timestamp 0.
        this.status = 0;
        this.timestamp = 0L;
    }

    public MotionSample(int status, float x, float y, float z, long timestamp)
    {
        this.vector = new Vector3(x, y, z);
        this.status = status;
        this.timestamp = timestamp;
    }
}
