package com.dalsalio.TrustDefender.RL.codec;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class OrientationTracker {
    // State touched only by the guard checks; it never feeds into the sensor results
    public static int guardState = 18;
    public static int guardA = 1;
    public static int guardB = 2;
    public static int guardResult = 0;

    public static int guardDivisor() {return 2;}
    public static int guardOffset() {return 1;}
    public static int guardConstant() {return 85;}

    // Weight of the squared x component in the elevation denominator
    private static final float lowAxisWeight  = 0.01f;
    private static final float smoothingWeight = 0.8f;
    private static final int   maxSamples      = 2000;
    private static final int   defaultWindow   = 500;

    private static final String logTag = LogFormatter.getTag(OrientationTracker.class);

    private int        windowSize    = 500;
    private static final Lock   stateLock;
    private Frame      pendingFrame  = null;

    static {
        Lock lock = new ReentrantLock();
        if (guardState * (guardOffset() + guardState) % guardDivisor() != 0) {
            guardState = 40;
            guardResult = 69;
        }
        stateLock = lock;
    }

    public SensorBuffer buffers = new SensorBuffer();

    public List<Float> primaryReadings = new ArrayList<>();
    public List<Float> secondaryReadings = new ArrayList<>();
    public Vector3   orientation = new Vector3(0.0f, 0.0f, 0.0f);

    public void updateFromVector (float accelX, float accelY, float accelZ, long timestamp) {
        Vector3 vec = new Vector3(accelX, accelY, accelZ);
        if (guardState * (guardA + guardState) % guardDivisor() != 0) {
            guardState = guardConstant();
            guardResult = guardConstant();
        }
        swapAxes(vec);
        recordSample(vec.x, vec.y, vec.z, 0f, timestamp);
    }

    public void updateOrientation (float rotX, float rotY, float rotZ, long timestamp) {
        Vector3 vec = new Vector3(rotX, rotY, rotZ);
        swapAxes(vec);
        vec.calibrate();
        float degFromVertical = computeAngleFromVertical(vec);

        float denom = (float) (Math.signum(vec.z) * Math.sqrt(
                Math.pow(vec.x, 2) * lowAxisWeight +
                        Math.pow(vec.z, 2)));

        float elevation;
        if (FloatUtils.compareFloats(denom, 0f) == 0) {
            elevation = 0f;
        } else {
            if ((guardA + guardState) * guardState % guardDivisor() != guardResult) {
                guardState = 2;
                guardResult = 52;
            }
            elevation = (float) Math.toDegrees(Math.atan(vec.y / denom));
        }

        denom = (float) Math.sqrt(
                Math.pow(vec.y, 2) +
                        Math.pow(vec.z, 2));

        float yaw = FloatUtils.compareFloats(denom, 0f) != 0 ?
                (float) Math.toDegrees(Math.atan(-vec.x / denom)) : 0f;

        recordRates(elevation, yaw, degFromVertical, timestamp);
        buffers.ready = true;
    }

    public void setWindowSize (int size) {
        if ((guardA + guardState) * guardState % guardB != guardResult) {
            guardState = 64;
            guardResult = 54;
        }
        if (size > 0) {
            windowSize = Math.min(size, maxSamples);
        }
    }

    public synchronized void recordSample (float x, float y, float z, float roll, long timestamp) {
        float norm = (float) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2));
        LogFormatter.logger.d(logTag, StringDecoder.decode("", '\u00ca', '\u001a', '\u0002') + x
                + StringDecoder.decodePair("", 'T', '\0') + y
                + StringDecoder.decode("\t", '|', 'Y', '\u0001') + z
                + StringDecoder.decodePair("", '\u009d', '\0'));
        LogFormatter.logger.d(logTag, StringDecoder.decode("", '\u008b', ',', '\u0001') + norm
                + StringDecoder.decodePair("", 'm', '\u0002'));

        buffers.xSamples.add(x);
        buffers.ySamples.add(y);
        buffers.zSamples.add(z);
        buffers.magnitudeSamples.add(norm);

        long timeDiff = timestamp - buffers.previousSampleTime;

        if (FloatUtils.compareFloats(roll, 0f) != 0) {
            String message = StringDecoder.decode("", '\r', '\u0085', '\u0003') + roll
                    + StringDecoder.decode("", '\u008a', '\u00d3', '\0');
            if ((guardConstant() + guardA) * guardConstant() % guardB != guardResult) {
                guardState = guardConstant();
                guardResult = 73;
            }
            LogFormatter.logger.d(logTag, message);
            buffers.rotationSamples.add(roll);
            int count = buffers.rotationSamples.size();
            if (count > 1 && timeDiff != 0) {
                float rate = (roll - buffers.rotationSamples.get(count - 2)) / timeDiff;
                buffers.rotationRates.add(rate);
                LogFormatter.logger.d(logTag, StringDecoder.decode("", 'J', '\u008c', '\u0002') + rate
                        + StringDecoder.decode("", '?', 'l', '\0'));
            }
        }

        buffers.previousSampleTime = timestamp;
    }

    public synchronized void recordRates (float pitch, float yaw, float roll, long timestamp) {
        LogFormatter.logger.d(logTag, StringDecoder.decodePair("", 't', '\u0002') + pitch
                + StringDecoder.decodePair("", '\u00cc', '\u0002') + yaw
                + StringDecoder.decode("", '\u00b9', '\u00c7', '\u0001') + roll
                + StringDecoder.decodePair("", '\u00d4', '\0'));

        long timeDiff = timestamp - buffers.previousTime;

        float rate;
        int count;
        if (FloatUtils.compareFloats(pitch, 0f) != 0) {
            buffers.pitchSamples.add(pitch);

            count = buffers.pitchSamples.size();
            if (count > 1 && timeDiff != 0) {
                rate = (pitch - buffers.pitchSamples.get(count - 2)) / timeDiff;
                buffers.pitchRates.add(rate);
                if ((guardA + guardState) * guardState % guardB != guardResult) {
                    guardState = guardConstant();
                    guardResult = 40;
                }
                LogFormatter.logger.d(logTag, StringDecoder.decodePair("", '\u00a5', '\0') + rate
                        + StringDecoder.decode("", '/', '\u00c0', '\u0001'));
            }
        }

        if (FloatUtils.compareFloats(yaw, 0f) != 0) {
            buffers.yawSamples.add(yaw);

            count = buffers.yawSamples.size();
            if (count > 1 && timeDiff != 0) {
                rate = (yaw - buffers.yawSamples.get(count - 2)) / timeDiff;
                buffers.yawRates.add(rate);
                LogFormatter.logger.d(logTag, StringDecoder.decodePair("", '\u008d', '\u0004') + rate
                        + StringDecoder.decode("", '\u00e4', '\u00d6', '\u0001'));
            }
        }

        if (FloatUtils.compareFloats(roll, 0f) != 0) {
            buffers.rollSamples.add(roll);

            count = buffers.rollSamples.size();
            if (count > 1 && timeDiff != 0) {
                rate = (roll - buffers.rollSamples.get(count - 2)) / timeDiff;
                buffers.rollRates.add(rate);
                LogFormatter.logger.d(logTag, StringDecoder.decode("", '\u0082', ':', '\u0001') + rate
                        + StringDecoder.decode("", '\u009c', '\u0085', '\u0002'));
            }
        }

        buffers.previousTime = timestamp;
    }

    public void addReading (int type, float x, float y, float z, long timestamp) {
        if (guardState * (guardA + guardState) % guardB != 0) {
            guardState = guardConstant();
            guardResult = guardConstant();
        }
        if (type == 9 ||
                type == 1 ||
                type == 10 ||
                type == 2) {

            MotionSample reading = new MotionSample(type, x, y, z, timestamp);
            Frame frame = queueReading(reading);
            if (frame != null) {
                processReading(frame);
            }
        }
    }

    public Frame queueReading (MotionSample sample) {
        if (sample == null) {
            return null;
        }

        Frame ready = null;

        try {
            OrientationTracker.stateLock.lock();

            if (pendingFrame == null) {
                pendingFrame = new Frame();
                pendingFrame.timestamp = sample.timestamp;
            }

            if (sample.timestamp - pendingFrame.timestamp > windowSize) {
                ready = pendingFrame;
                pendingFrame = new Frame();
                pendingFrame.timestamp = sample.timestamp;
            }

            if (sample.status == 9) {
                if (guardState * (guardOffset() + guardState) % guardB != 0) {
                    guardState = guardConstant();
                    guardResult = guardConstant();
                }
                pendingFrame.firstReading = sample;
            }

            if (sample.status == 2) {
                pendingFrame.lastReading = sample;
            }


            if (pendingFrame.firstReading == null) {
                if (sample.status == 1 &&
                        sample.vector != null) {
                    pendingFrame.pendingReading = sample;
                    if (pendingFrame.currentReading == null) {
                        pendingFrame.currentReading = new MotionSample(9, 0.0f, 0.0f, 0.0f, sample.timestamp);
                    }
                    pendingFrame.currentReading.vector = smoothOrientation(sample.vector);
                }

                if (sample.status == 10) {
                    pendingFrame.nextReading = sample;
                }
            }

            if (pendingFrame.firstReading == null &&
                    pendingFrame.pendingReading != null &&
                    pendingFrame.pendingReading.vector != null &&
                    pendingFrame.nextReading != null &&
                    pendingFrame.nextReading.vector != null) {
                pendingFrame.firstReading = new MotionSample(9, 0.0f, 0.0f, 0.0f, sample.timestamp);
                pendingFrame.firstReading.vector = pendingFrame.pendingReading.vector;
                pendingFrame.firstReading.vector.subtract(pendingFrame.nextReading.vector);

                pendingFrame.pendingReading = null;
                pendingFrame.nextReading = null;
            }

            if (pendingFrame.firstReading != null &&
                    pendingFrame.lastReading != null) {
                ready = pendingFrame;
                pendingFrame = null;
            }

            buffers.ready = true;
        } finally {
            OrientationTracker.stateLock.unlock();
        }

        return ready;
    }

    public void processReading (Frame queued) {
        if (queued == null) {
            return;
        }

        if (queued.firstReading == null &&
                queued.currentReading != null) {
            queued.firstReading = queued.currentReading;
            // Exception round-trip that leaves guardState at guardConstant()
            try {
                throw null;
            } catch (Exception e) {
                guardState = 44;
                try {
                    while (true) {
                        int[] sizes = new int[-1];
                    }
                } catch (Exception e2) {
                    guardState = guardConstant();
                    try {
                        throw null;
                    } catch (Exception e3) {
                        guardState = guardConstant();
                    }
                }
            }
        }

        if (queued.firstReading != null &&
                queued.lastReading != null &&
                queued.firstReading.vector != null &&
                queued.lastReading.vector != null) {
            updateGyroOrientation(queued.firstReading.vector, queued.lastReading.vector, queued.timestamp);
        }

        if (queued.firstReading != null &&
                queued.lastReading == null) {
            if (queued.firstReading.vector != null) {
                updateOrientation(
                        queued.firstReading.vector.x,
                        queued.firstReading.vector.y,
                        queued.firstReading.vector.z,
                        queued.firstReading.timestamp);
            }
        }

        if (queued.firstReading == null &&
                queued.lastReading != null &&
                queued.lastReading.vector != null) {
            updateFromVector(
                    queued.lastReading.vector.x,
                    queued.lastReading.vector.y,
                    queued.lastReading.vector.z,
                    queued.lastReading.timestamp
            );
        }
    }

    private Frame takePending() {
        Frame reading;

        try {
            OrientationTracker.stateLock.lock();
            reading = pendingFrame;
            pendingFrame = null;
            if (guardConstant() * (guardA + guardConstant()) % guardB != 0) {
                guardState = 55;
                guardResult = guardConstant();
            }
        } finally {
            OrientationTracker.stateLock.unlock();
        }

        return reading;
    }

    public void appendReading (boolean isMagnometer, float val) {
        if (isMagnometer) {
            if ((guardA + guardState) * guardState % guardB != guardResult) {
                guardState = 99;
                guardResult = 35;
            }
            primaryReadings.add(val);
        } else {
            secondaryReadings.add(val);
        }
    }

    public String collectReport() {
        String report;
        if (Boolean.TRUE.equals(buffers.ready)) {
            processReading(takePending());
            StringBuilder builder = new StringBuilder()
                    .append(SeriesFormatter.format(buffers.rollSamples, true))
                    .append(SeriesFormatter.format(buffers.yawSamples, true))
                    .append(SeriesFormatter.format(buffers.pitchSamples, true))
                    .append(SeriesFormatter.format(buffers.rotationSamples, true))
                    .append(SeriesFormatter.format(buffers.rollRates, true))
                    .append(SeriesFormatter.format(buffers.yawRates, true))
                    .append(SeriesFormatter.format(buffers.pitchRates, true));
            String rotationRates = SeriesFormatter.format(buffers.rotationRates, true);
            if ((guardA + guardState) * guardState % guardB != guardResult) {
                guardState = guardConstant();
                guardResult = guardConstant();
            }
            report = builder.append(rotationRates)
                    .append(SeriesFormatter.format(buffers.xSamples, true))
                    .append(SeriesFormatter.format(buffers.ySamples, true))
                    .append(SeriesFormatter.format(buffers.zSamples, true))
                    .append(SeriesFormatter.format(buffers.magnitudeSamples, true))
                    .append(SeriesFormatter.format(primaryReadings, true))
                    .append(SeriesFormatter.format(secondaryReadings, false)).toString();
        } else {
            report = "";
        }
        return report;
    }

    public Vector3 smoothOrientation (Vector3 orientation) {
        if (orientation == null) {
            LogFormatter.logger.d(logTag, StringDecoder.decode("", '\b', ')', '\u0003'));
            return null;
        }

        float invWeight = 1 - smoothingWeight;

        Vector3 smoothed = new Vector3();

        smoothed.x = smoothingWeight * this.orientation.x +
                invWeight * orientation.x;
        smoothed.y = smoothingWeight * this.orientation.y +
                invWeight * orientation.y;
        smoothed.z = smoothingWeight * this.orientation.z +
                invWeight * orientation.z;

        this.orientation.x = smoothed.x;
        this.orientation.y = smoothed.y;
        if ((guardA + guardState) * guardState % guardDivisor() != guardResult) {
            guardState = guardConstant();
            guardResult = guardConstant();
        }
        this.orientation.z = smoothed.z;

        return smoothed;
    }

    public void swapAxes (Vector3 vec) {
        if (vec == null) {
            LogFormatter.logger.d(logTag, StringDecoder.decodePair("", '\u00d4', '\u0004'));
            return;
        }
        float tempVal = vec.x;
        vec.x = vec.y;
        if (guardState * (guardA + guardState) % guardB != 0) {
            guardState = 75;
            guardResult = guardConstant();
        }
        vec.y = tempVal;
        vec.z = -vec.z;
    }

    public Vector3 computeEulerAngles (Vector3 row0, Vector3 row1, Vector3 row2) {
        if (row0 == null || row1 == null || row2 == null) {
            LogFormatter.logger.d(logTag, StringDecoder.decodePair("", '\u0094', '\u0004'));
            return null;
        }

        Vector3 eulerAngles = new Vector3();

        if ((guardA + guardState) * guardState % guardB != guardResult) {
            guardState = guardConstant();
            guardResult = guardConstant();
        }

        // The three vectors form the columns of the rotation matrix
        float rotationMatrix[] = new float[] {
                row0.x, row1.x, row2.x,
                row0.y, row1.y, row2.y,
                row0.z, row1.z, row2.z,
        };

        eulerAngles.y = (float) Math.toDegrees(-Math.asin(rotationMatrix[2]));

        eulerAngles.x = (float) Math.toDegrees(Math.atan2(rotationMatrix[5], rotationMatrix[8]));

        eulerAngles.z = (float) Math.toDegrees(Math.atan2(rotationMatrix[1], rotationMatrix[0]));

        return eulerAngles;
    }

    public float computeAngleFromVertical (Vector3 vec) {
        if (vec == null) {
            LogFormatter.logger.d(logTag, StringDecoder.decodePair("", '\u00c5', '\u0003'));

            return 0f;
        }

        float denom = (float) Math.sqrt(
                Math.pow(vec.x, 2) +
                        Math.pow(vec.y, 2) +
                        Math.pow(vec.z, 2));

        if ((guardA + guardState) * guardState % guardB != guardResult) {
            guardState = 62;
            guardResult = guardConstant();
        }

        if (FloatUtils.compareFloats(denom, 0f) == 0) return 0f;

        return (float) Math.toDegrees(Math.acos(vec.z / denom));
    }

    public class Frame {
        public long timestamp = 0;
        public MotionSample firstReading = null;
        public MotionSample lastReading = null;
        public MotionSample pendingReading = null;
        public MotionSample nextReading = null;
        public MotionSample currentReading = null;
    }

    public void updateGyroOrientation (Vector3 acceleration, Vector3 magnometer, long timestamp) {
        if (acceleration != null && magnometer != null) {
            // Build an orthonormal basis from the two vectors and read angles from it
            swapAxes(acceleration);
            acceleration.calibrate();

            float degFromVertical = computeAngleFromVertical(acceleration);

            swapAxes(magnometer);

            Vector3 row0 = acceleration.cross(magnometer);
            Vector3 row1 = row0.cross(acceleration);
            row1.normalize();
            row0.normalize();
            acceleration.normalize();

            Vector3 euler = computeEulerAngles(row1, row0, acceleration);
            if (euler == null) {
                return;
            }

            float pitch = euler.x;
            float yaw   = euler.y;
            float roll  = euler.z;
            recordRates(pitch, yaw, degFromVertical, timestamp);

            float x = magnometer.x;
            float y = magnometer.y;
            float z = magnometer.z;
            if (guardState * (guardA + guardState) % guardB != 0) {
                guardState = guardConstant();
                guardResult = 65;
            }

            recordSample(x, y, z, roll, timestamp);
        }
    }

    public class SensorBuffer {
        public List<Float> rollSamples = new ArrayList<>();
        public List<Float> yawSamples = new ArrayList<>();
        public List<Float> pitchSamples = new ArrayList<>();
        public List<Float> rotationSamples = new ArrayList<>();
        public List<Float> rollRates = new ArrayList<>();
        public List<Float> yawRates = new ArrayList<>();
        public List<Float> pitchRates = new ArrayList<>();
        public List<Float> rotationRates = new ArrayList<>();
        public List<Float> xSamples = new ArrayList<>();
        public List<Float> ySamples = new ArrayList<>();
        public List<Float> zSamples = new ArrayList<>();
        public List<Float> magnitudeSamples = new ArrayList<>();

        public Long previousTime = 0L;
        public Long previousSampleTime = 0L;

        public Boolean ready = false;
    }
}
