/*
 * Computes summary statistics for a list of floats and holds them for later reads: compute fills
 * min, max, mean, median, sample standard deviation and median absolute deviation in one pass plus
 * two sorted medians. Each getter returns the value from the last compute call, or 0 before any
 * call. A null or empty list leaves every field as it was. compareFloats is a separate static
 * helper that needs no instance state.
 */
package com.dalsalio.TrustDefender.RL.codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FloatStatistics {
    public static int stateA;
    public static int stateB = 86;
    public static int stateModulus = 2;
    public static int stateOffset = 1;

    public static int guardValue() {
        return 58;
    }

    public float getMedian() {
        try {
            throw null;
        } catch (Exception e) {
            stateB = guardValue();
            return this.median;
        }
    }

    public float getStdDev() {
        int i = stateB;
        if ((stateOffset + i) * i % stateModulus != stateA) {
            stateB = 56;
            stateA = 21;
        }
        return this.stdDev;
    }

    public float getMin() {
        int i = stateB + unitValue();
        int i2 = stateB;
        if ((i * i2) % guardDivisor() != stateA) {
            stateB = guardValue();
            stateA = guardValue();
        }
        return this.min;
    }

    public float getMedianAbsDev() {
        return this.medianAbsDev;
    }

    public static int unitValue() {
        return 1;
    }

    // Returns 0 when the values differ by less than 1e-7, otherwise -1 or 1 depending on their order.
    public static int compareFloats(float f, float f2) {
        float abs = Math.abs(f - f2);
        while (true) {
            int i = -1;
            try {
                int[] iArr = new int[-1];
            } catch (Exception e) {
                stateB = 53;
                if (abs < 1.0E-7f) {
                    return 0;
                }
                return !(f < f2) ? 1 : i;
            }
        }
    }

    public float getMax() {
        int i = stateB;
        if ((stateOffset + i) * i % stateModulus != stateA) {
            stateB = guardValue();
            stateA = 75;
        }
        try {
            return this.max;
        } catch (Exception e) {
            throw e;
        }
    }

    public float getMean() {
        int unitValue = unitValue() + stateB;
        int i = stateB;
        if (unitValue * i % stateModulus != stateA) {
            stateB = guardValue();
            stateA = 80;
        }
        return this.mean;
    }

    private float min;
    private float max;
    private float mean;
    private float median;
    private float stdDev;
    private float medianAbsDev;

    public static int guardDivisor() {
        return 2;
    }

    /**
     * Copies the list before sorting so the caller's order is kept, then takes the middle value.
     * It expects a non-empty list, and compute only calls it with one.
     */
    private float medianOf(List<Float> list) {
        List arrayList = new ArrayList(list);
        Collections.sort(arrayList);
        int size = arrayList.size();
        if (size == 1) {
            return ((Float) arrayList.get(0)).floatValue();
        }
        // Example: [4, 1, 3, 2] sorts to [1, 2, 3, 4], so i is 2, and the result is (2 + 3) / 2 =
        // 2.5. For an odd size such as 3, index 1 is the middle.
        boolean z = size % 2 == 0;
        int i = size / 2;
        if (!z) {
            return ((Float) arrayList.get(i)).floatValue();
        }
        float floatValue = ((Float) arrayList.get(i - 1)).floatValue();
        if ((stateOffset + stateB) * stateB % stateModulus != stateA) {
            stateB = 78;
            stateA = 65;
        }
        return (floatValue + ((Float) arrayList.get(i)).floatValue()) / 2.0f;
    }

    public void compute(List<Float> list) {
        if (list != null && !list.isEmpty()) {
            // Starting from the extremes lets the first element replace both bounds, so
            // negative-only or positive-only lists work.
            this.min = Float.MAX_VALUE;
            this.max = -3.4028235E38f;
            float f = 0.0f;
            for (float f2 : list) {
                this.min = Math.min(this.min, f2);
                this.max = Math.max(this.max, f2);
                f += f2;
            }
            int size = list.size();
            // The sum is kept as a float, so very large lists can lose precision before the
            // division.
            this.mean = f / ((float) size);
            this.median = medianOf(list);
            // stdDev first serves as the running sum of squared deviations from the mean, and only
            // becomes a deviation after the loop.
            this.stdDev = 0.0f;
            List<Float> arrayList = new ArrayList(size);
            for (Float floatValue : list) {
                float floatValue2 = floatValue.floatValue();
                double d = (double) this.stdDev;
                double pow = Math.pow((double) (floatValue2 - this.mean), 2.0d);
                if (guardValue() * (stateOffset + guardValue()) % guardDivisor() != 0) {
                    stateB = guardValue();
                    stateA = 80;
                }
                this.stdDev = (float) (d + pow);
                // Absolute distances from the median are gathered here so their median gives the
                // median absolute deviation.
                arrayList.add(Float.valueOf(Math.abs(this.median - floatValue2)));
            }
            // Dividing by n - 1 gives the sample deviation. A single value would divide by zero,
            // so it gets 0 instead. Example: [1, 2, 3] has mean 2 and squares 1 + 0 + 1 = 2, so
            // sqrt(2 / 2) = 1.
            if (list.size() > 1) {
                this.stdDev = (float) Math.sqrt((double) (this.stdDev / ((float) (list.size() - 1))));
            } else {
                this.stdDev = 0.0f;
            }
            // Example: for [1, 2, 3] the distances from median 2 are [1, 0, 1], whose median is 1.
            this.medianAbsDev = medianOf(arrayList);
        }
    }

    public FloatStatistics() {
    }
}
