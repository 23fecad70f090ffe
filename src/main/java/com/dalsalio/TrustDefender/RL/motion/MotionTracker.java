package com.dalsalio.TrustDefender.RL.motion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class MotionTracker {
    private static final String logTag;
    private static final Lock lock;
    private static final int defaultWindow = 500;
    private static final int maxWindow = 2000;
    private static final int pairCount = 2;
    private static final float noiseVariance = 0.01f;
    private static final float smoothingFactor = 0.8f;
    public class SampleHistory {
        public Long startTimestamp = 0L;
        public Long lastTimestamp = 0L;
        public List<Float> zValues = new ArrayList<Float>();
        public List<Float> yValues = new ArrayList<Float>();
        public List<Float> xValues = new ArrayList<Float>();
        public List<Float> rollValues = new ArrayList<Float>();
        public List<Float> zRates = new ArrayList<Float>();
        public List<Float> yRates = new ArrayList<Float>();
        public List<Float> xRates = new ArrayList<Float>();
        public List<Float> rollRates = new ArrayList<Float>();
        public List<Float> rawXValues = new ArrayList<Float>();
        public List<Float> rawYValues = new ArrayList<Float>();
        public List<Float> rawZValues = new ArrayList<Float>();
        public List<Float> rawMagnitudes = new ArrayList<Float>();
        public Boolean ready = false;
    }
    public class Track {
        public long timestamp = 0;
        public SensorEvent2 startEvent = null;
        public SensorEvent2 endEvent = null;
        public SensorEvent2 peakEvent = null;
        public SensorEvent2 stopEvent = null;
        public SensorEvent2 initialEvent = null;
    }
    private int windowSize = defaultWindow;
    private Track currentTrack = null;
    public SampleHistory history = new SampleHistory();
    public List<Float> primaryReadings = new ArrayList<Float>();
    public List<Float> secondaryReadings = new ArrayList<Float>();
    public Vector3 orientation = new Vector3(0, 0, 0);

    // Self-check counters; the branches that test them only update them.
    public static int checkValue = 0;
    public static int checkIncrement = 1;
    public static int checkModulus = 2;
    public static int checkState = 54;
    static {
        try {
            checkState = 75;
            logTag = LogHelper.createTag(MotionTracker.class);
            lock = new ReentrantLock();
        } catch (Exception e) {
            throw e;
        }
    }

    public static int baseIncrement() {
        return 1;
    }

    public static int baseModulus() {
        return 2;
    }

    public static int baseValue() {
        return 0;
    }

    public static int baseState() {
        return 75;
    }

    private Track takeCurrentTrack() {
        Track temp = null;
        Track returnTrack = null;
        try {
            lock.lock();
            temp = currentTrack;
            if (((baseState() + checkIncrement) * baseState()) % checkModulus != baseValue()) {
                checkValue = 75;
                checkState = 73;
            }
            currentTrack = null;
            returnTrack = temp;
       } finally {
           lock.unlock();
       }
       return returnTrack;
   }
    public synchronized void addSample(float xAxis, float yAxis, float zAxis, float roll, long timeStamp) {
        float rawMag = 0;
        try {
            rawMag = (float) Math.sqrt(Math.pow(xAxis, 2) + Math.pow(yAxis, 2) + Math.pow(zAxis, 2));
            if (((baseState() + checkIncrement) * baseState()) % checkModulus != checkValue) {
                checkValue = 81;
                checkState = 39;
            }
            LogHelper.Logger.d(logTag, StringDecoder.decode("", '\u00ca', '\u001a', '\u0002') + xAxis
                    + StringDecoder.decode("", 'T', '\0') + yAxis
                    + StringDecoder.decode("\t", '|', 'Y', '\u0001') + zAxis
                    + StringDecoder.decode("", '\u009d', '\0'));
            LogHelper.Logger.d(logTag, StringDecoder.decode("", '\u008b', ',', '\u0001') + rawMag
                    + StringDecoder.decode("", 'm', '\u0002'));
            history.rawXValues.add(xAxis);
            history.rawYValues.add(yAxis);
            history.rawZValues.add(zAxis);
            history.rawMagnitudes.add(rawMag);
            long deltaTime = timeStamp - history.lastTimestamp;
            if (FloatUtil.compare(roll, 0f) != 0) {
                LogHelper.Logger.d(logTag, StringDecoder.decode("", '\r', '\u0085', '\u0003') + roll
                        + StringDecoder.decode("", '\u008a', '\u00d3', '\0'));
                history.rollValues.add(roll);
                int size = history.rollValues.size();
                if (size > 1 && deltaTime != 0) {
                    float previous = history.rollValues.get(size - 2);
                    float rollRate = (roll - previous) / deltaTime;
                    history.rollRates.add(rollRate);
                    LogHelper.Logger.d(logTag, StringDecoder.decode("", 'J', '\u008c', '\u0002') + rollRate
                            + StringDecoder.decode("", '?', 'l', '\0'));
                }

            }
            history.lastTimestamp = timeStamp;
        } catch (Exception e) {
            throw e;
        }
    }
    public void updateOrientation(float rawX, float rawY, float rawZ, long eventTimestamp) {
        try {
            Vector3 gravity = new Vector3(rawX, rawY, rawZ);

            remapAxes(gravity);
            gravity.normalize();

            float inclination = computeTiltAngle(gravity);
            float signedXZ = (float) (Math.signum(gravity.z) * Math.sqrt((noiseVariance * Math.pow(gravity.x, 2)) + (Math.pow(gravity.z, 2))));
            float pitch = FloatUtil.compare(signedXZ, 0f) != 0 ? (float) Math.toDegrees(Math.atan(gravity.y / signedXZ)) : 0;
            float deltaYZ = (float) Math.sqrt(Math.pow(gravity.y, 2) + Math.pow(gravity.z, 2));
            float roll = FloatUtil.compare(deltaYZ, 0f) != 0 ? (float) Math.toDegrees(Math.atan(-gravity.x / deltaYZ)) : 0;

            recordSample(pitch, roll, inclination, eventTimestamp);
            if (((checkState + checkIncrement) * checkState) % checkModulus != checkValue) {
                checkValue = 75;
                checkState = 71;
            }
            history.ready = true;
        } catch (Exception e) {
            throw e;
        }
    }

    public void addReading(boolean isPrimary, float value) {
        if (isPrimary) {
            primaryReadings.add(value);
            if (((checkState + checkIncrement) * checkState) % checkModulus != checkValue) {
                checkValue = 77;
                checkState = 75;
            }
        } else {
            secondaryReadings.add(value);

        }

    }
    public void setWindowSize(int size) {
        if (checkState * (checkState + checkIncrement) % checkModulus != 0) {
            checkValue = 75;
            checkState = 75;

        }
        if (size > 0) {
            try {
                windowSize = Math.min(size, maxWindow);
            } catch (Exception e) {
                throw e;
            }
        }

    }
    public String serialize() {
        String output = "";
        if (Boolean.TRUE.equals(history.ready)) {
            processTrack(takeCurrentTrack());

            output = (ListFormatter.format(history.zValues, true) +
                ListFormatter.format(history.yValues, true) +
                ListFormatter.format(history.xValues, true) +
                ListFormatter.format(history.rollValues, true) +
                ListFormatter.format(history.zRates, true) +
                ListFormatter.format(history.yRates, true) +
                ListFormatter.format(history.xRates, true));
            if (((checkState + checkIncrement)*checkState) % checkModulus != checkValue) {
                checkValue = 39;
                checkState = 44;
            }
            output += (ListFormatter.format(history.rollRates, true) +
                ListFormatter.format(history.rawXValues, true) +
                ListFormatter.format(history.rawYValues, true) +
                ListFormatter.format(history.rawZValues, true) +
                ListFormatter.format(history.rawMagnitudes, true) +
                ListFormatter.format(primaryReadings, true) +
                ListFormatter.format(secondaryReadings, false));
        }
        return output;
    }
    public void addRawSample(float rawX, float rawY, float rawZ, long timeStamp) {
        try {
            Vector3 eventValue = new Vector3(rawX, rawY, rawZ);
            remapAxes(eventValue);
            if (((baseState() + checkIncrement) * baseState()) % checkModulus != checkValue) {
                checkValue = 75;
                checkState = 45;

            }
            addSample(eventValue.x, eventValue.y, eventValue.z, 0.0f, timeStamp);
        } catch (Exception e) {
            throw e;
        }
    }
    public float computeTiltAngle(Vector3 gravity) {
        try {
            if (gravity == null) {
                LogHelper.Logger.d(logTag, StringDecoder.decode("", '\u00c5', '\u0003'));
                return 0.0f;
            }
            double radicand = Math.pow(gravity.x, 2) + Math.pow(gravity.y, 2);
            double inner = radicand + Math.pow(gravity.z, 2);
            if (checkState * (checkState + checkIncrement) % checkModulus != 0) {
                checkValue = 82;
                checkState = 75;

            }
            float norm = (float) Math.sqrt(inner);
            if (FloatUtil.compare(norm, 0f) != 0) {
                float ratio = gravity.z / norm;
                double rad = Math.acos(ratio);
                return (float)Math.toDegrees(rad);
            } else
                return 0;
        } catch (Exception e) {
            throw e;
        }
    }
    public void remapAxes(Vector3 value) {
        if (value == null) {
            LogHelper.Logger.d(logTag, StringDecoder.decode("", '\u00d4', '\u0004'));
            if (((checkState + checkIncrement) * checkState) % 2 != checkValue) {
                checkValue = 75;
                checkState = 49;

            }
            return;
        }
        float tempX = value.x;
        value.x = value.y;
        value.y = tempX;
        value.z = -value.z;
    }
    public Track addEvent(SensorEvent2 sensorEvent) {
       Track returnTrack = null;
       if (sensorEvent == null)
           return null;
       try {
                lock.lock();

                if (this.currentTrack == null) {
                    this.currentTrack = new Track();
                    this.currentTrack.timestamp = sensorEvent.timestamp;
                }

                if (sensorEvent.timestamp - this.currentTrack.timestamp > windowSize) {
                    returnTrack = currentTrack;
                    this.currentTrack = new Track();
                    this.currentTrack.timestamp = sensorEvent.timestamp;
                }

                if (sensorEvent.type == 9) {
                    this.currentTrack.startEvent = sensorEvent;
                }

                if (sensorEvent.type == 2) {
                    this.currentTrack.endEvent = sensorEvent;
                }

                if (this.currentTrack.startEvent == null) {
                    if (sensorEvent.type == 1 && sensorEvent.value != null) {
                        if (((checkState + checkIncrement) * checkState) % checkModulus != checkValue) {
                            checkValue = 30;
                            checkState = 76;
                        }
                        this.currentTrack.peakEvent = sensorEvent;

                        if (this.currentTrack.initialEvent == null) {
                            this.currentTrack.initialEvent = new SensorEvent2(9, 0, 0, 0, sensorEvent.timestamp);
                        }

                        this.currentTrack.initialEvent.value = smooth(sensorEvent.value);
                    }

                    if (sensorEvent.type == 10) {
                        this.currentTrack.stopEvent = sensorEvent;
                    }
                }
                if (this.currentTrack.startEvent == null && this.currentTrack.peakEvent != null && this.currentTrack.peakEvent.value != null &&
                        this.currentTrack.stopEvent != null && this.currentTrack.stopEvent.value != null) {
                    this.currentTrack.startEvent = new SensorEvent2(9, 0, 0, 0, sensorEvent.timestamp);
                    this.currentTrack.startEvent.value = this.currentTrack.peakEvent.value;
                    this.currentTrack.startEvent.value.add(this.currentTrack.stopEvent.value);

                    this.currentTrack.peakEvent = null;
                    this.currentTrack.stopEvent = null;
                }

                if(this.currentTrack.startEvent != null && this.currentTrack.endEvent != null) {
                    returnTrack = currentTrack;
                    this.currentTrack = null;

                }
                history.ready = true;
                return returnTrack;
       } finally {
            lock.unlock();
       }

    }

    public void processTrack(Track track) {
        try {
            if (track == null)
                return;

            if (track.startEvent == null && track.initialEvent != null) {
                track.startEvent = track.initialEvent;

            }

            if (track.startEvent != null && track.endEvent != null) {
                if (track.startEvent.value != null && track.endEvent.value != null) {
                    updateAttitude(track.startEvent.value, track.endEvent.value, track.timestamp);

                }
            }

            if (track.startEvent != null && track.endEvent == null) {
                if (track.startEvent.value != null) {
                    float xAngle = track.startEvent.value.x;
                    float yAngle = track.startEvent.value.y;
                    float zAngle = track.startEvent.value.z;
                    updateOrientation(xAngle, yAngle, zAngle, track.startEvent.timestamp);
                }

            }
            if (track.startEvent == null && track.endEvent != null) {
                if (track.endEvent.value != null) {
                    float endX = track.endEvent.value.x;
                    float endY = track.endEvent.value.y;
                    float endZ = track.endEvent.value.z;
                    if (((checkState + checkIncrement) * checkState) % checkModulus != checkValue) {
                        checkValue = 75;
                        checkState = 41;

                    }
                    addRawSample(endX, endY, endZ, track.endEvent.timestamp);

                }
            }
        }
        catch (Exception e) {
            throw e;

        }

    }

    public Vector3 toEulerAngles(Vector3 forward, Vector3 left, Vector3 up) {
        if (forward == null || left == null || up == null) {
            LogHelper.Logger.d(logTag, StringDecoder.decode("", '\u0094', '\u0004'));
            return null;
        }

        Vector3 eulerAngle = new Vector3();
        float r[] = new float[9];

        // rotation matrix
        r[0] = forward.x; r[1] = left.x; r[2] = up.x;
        r[3] = forward.y; if(((baseState() + checkIncrement) * baseState()) % checkModulus != checkValue) {
            checkValue = 40;
            checkState = 75;

        }
        r[4] = left.y; r[5] = up.y;
        r[6] = forward.z; r[7] = left.z;
        r[8] = up.z;

        // get the euler angle
        eulerAngle.y = (float)Math.toDegrees(-Math.asin(r[2]));
        eulerAngle.x = (float)Math.toDegrees(Math.atan2(r[5], r[8]));
        eulerAngle.z = (float)Math.toDegrees(Math.atan2(r[1], r[0]));

        return eulerAngle;
    }
    public void recordEvent(int type, float gravityX, float gravityY, float gravityZ, long timestamp){
        if (type == 9 || type == 1 || type == 10
                || type == 2){
            Track returnTrack = addEvent(new SensorEvent2(type, gravityX, gravityY, gravityZ, timestamp));
            if (checkState * (1 + checkState) % checkModulus != 0) {
                checkState = 75;
                checkValue = 75;

            }
            if (returnTrack != null) {
                processTrack(returnTrack);

            }
        }
    }
    public Vector3 smooth(Vector3 newOrientation) {
        try {
            if (newOrientation == null) {
                LogHelper.Logger.d(logTag, StringDecoder.decode("", '\b', ')', '\u0003'));
                return null;
            }
            Vector3 result = new Vector3();
            result.x = this.orientation.x * smoothingFactor + newOrientation.x * (1 - smoothingFactor);
            result.y = this.orientation.y * smoothingFactor + newOrientation.y * (1 - smoothingFactor);
            result.z = this.orientation.z * smoothingFactor + newOrientation.z * (1 - smoothingFactor);
            if (((checkState + checkIncrement) * checkState) % 2 != checkValue) {
                checkValue = 75;
                checkState = 75;

            }
            this.orientation.x = result.x;
            this.orientation.y = result.y;
            this.orientation.z = result.z;
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    public void updateAttitude(Vector3 gravity, Vector3 geomagnetic, long timestamp) {
        if (gravity == null || geomagnetic == null)
            return;

        try {
            remapAxes(gravity);
        } catch (Exception e) {
            throw e;
        }

        float radian =  0.0f;

        try {
            gravity.normalize();
            radian =  computeTiltAngle(gravity);
            remapAxes(geomagnetic);
        } catch (Exception e) {
            throw e;
        }

        Vector3 east = gravity.cross(geomagnetic);
        Vector3 north = east.cross(gravity);

        north.negate();
        if (((baseState() + checkIncrement) * baseState()) % checkModulus != checkValue) {
            checkValue = 75;
            checkState = 9;

        }
        east.negate();

        gravity.negate();


        try {
            Vector3 orientation = toEulerAngles(north, east, gravity);
            if (orientation == null)
                return;

            recordSample(orientation.x, orientation.y, radian, timestamp);
            float rotAngle = orientation.z;
            addSample(geomagnetic.x, geomagnetic.y, geomagnetic.z, rotAngle, timestamp);


        } catch (Exception e) {
            throw e;
        }
    }
    public synchronized void recordSample(float xAxis, float yAxis, float zAxis, long timestamp) {
        try {
            LogHelper.Logger.d(logTag, StringDecoder.decode("", 't', '\u0002') + xAxis
                    + StringDecoder.decode("", '\u00cc', '\u0002') + yAxis
                    + StringDecoder.decode("", '\u00b9', '\u00c7', '\u0001') + zAxis
                    + StringDecoder.decode("", '\u00d4', '\0'));
            if (((checkState + checkIncrement) * checkState) % pairCount != checkValue) {
                checkValue = 76;
                checkState = 58;

            }
            long timeDelta = timestamp - history.startTimestamp;
            if (FloatUtil.compare(xAxis, 0f) != 0) {
                history.xValues.add(xAxis);
                int size = history.xValues.size();
                if (size > 1 && timeDelta != 0) {
                    float previous = history.xValues.get(size - 2);
                    float xRate = (xAxis - previous) / timeDelta;
                    history.xRates.add(xRate);
                    LogHelper.Logger.d(logTag, StringDecoder.decode("", '\u00a5', '\0') + xRate
                            + StringDecoder.decode("", '/', '\u00c0', '\u0001'));
                }


            }
            if (FloatUtil.compare(yAxis, 0f) != 0) {
                history.yValues.add(yAxis);
                int size = history.yValues.size();
                if (size > 1 && timeDelta != 0) {
                    float previous = history.yValues.get(size - 2);
                    float yRate = (yAxis - previous) / timeDelta;
                    history.yRates.add(yRate);
                    LogHelper.Logger.d(logTag, StringDecoder.decode("", '\u008d', '\u0004') + yRate
                            + StringDecoder.decode("", '\u00e4', '\u00d6', '\u0001'));
                }
            }
            if (FloatUtil.compare(zAxis, 0f) != 0) {
                history.zValues.add(zAxis);
                int size = history.zValues.size();
                if (size > 1 && timeDelta != 0) {
                    float previous = history.zValues.get(size - 2);
                    float zRate = (zAxis - previous) / timeDelta;
                    history.zRates.add(zRate);
                    LogHelper.Logger.d(logTag, StringDecoder.decode("", '\u0082', ':', '\u0001') + zRate
                            + StringDecoder.decode("", '\u009c', '\u0085', '\u0002'));
                }
            }
            history.startTimestamp = timestamp;
        } catch (Exception e) {
            throw e;
        }
    }

}
