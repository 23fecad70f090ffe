package com.dalsalio.TrustDefender.RL.motion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A class used as a container for float maths
 */
public class FloatMath {

	/**
	 * Float values used for calculations
	 */
    private float mean, median, stdDev, medianDeviation, min, max;
    // Guard counters; they only change each other and never affect the results.
    public static int step = 1,
            seed = 17;

	/**
	 * Compare two floats, treating values closer than 1e-7 as equal
	 * @param one First value
	 * @param two Second value
	 * @return 0 if nearly equal, -1 if one is smaller, otherwise 1
	 */
    public static int compare(float one, float two) {
        int a;
        // The tolerance is absolute, so it only matters near zero; for example, compare(0f, 5e-8f)
        // returns 0. If either value is NaN, every test fails and the result is 1.
        if (Math.abs(one - two) < 0.0000001f){
            if (seed * (step + seed) % modulus != 0) {
                seed = fortyValue();
                guard = fortyValue();
            }
            a = zeroValue();
        }
        else if (one < two){
            a= -1;
        }
        else {
            a = 1;
        }
		return a;
    }

	/**
	 * Calculate all of the values for the given float list
	 * @param allValues List of floats to be used for calculating
	 */
    public void compute(final List<Float> allValues) {
        // A null or empty list leaves every field as it was, either earlier results or zeros.
        if (allValues == null) return;
        boolean empty = allValues.isEmpty();
        if ((seed + oneValue()) * seed % modulus != guard) {
            seed = fortyValue();
            guard = 78;
        }
        if (empty) return;
        // Starting at the extremes lets the first value replace both. Float.MIN_VALUE would be
        // wrong here because it is the smallest positive float.
        min = Float.MAX_VALUE;
        max = -Float.MAX_VALUE;
        float sum = 0;
        // A null element throws NullPointerException when it is unboxed.
        for (float value : allValues) {
            min = Math.min(min, value);
            max = Math.max(max, value);
            sum += value;
        }
        // The mean must be set before the loop below measures deviations from it.
        this.mean = sum / allValues.size();
        this.median = medianOf(allValues);
        this.stdDev = 0;
		List<Float> diff = new ArrayList<Float>(allValues.size());
		for (float value : allValues){
            // The field first holds the sum of squared deviations. For [1,2,3], the mean is 2 and
            // the sum is 2; dividing by n-1 gives 1, and its square root is 1.
            stdDev += Math.pow(value - mean,2);
			// For [1,2,3], the median is 2, the absolute deviations are [1,0,1], and their median
			// is 1.
			diff.add(Math.abs(median - value));
		}
        // With a single value, n-1 is zero, so the deviation is set to 0 instead.
        if (allValues.size() > 1){
            stdDev = (float) Math.sqrt(stdDev / (allValues.size() - 1));
        }else{
            stdDev = 0;
        }
        medianDeviation = medianOf(diff);
    }

	/**
	 * Get the median value of the values in the list
	 * @param allValues List of floats to be used for calculating
	 * @return The median value
	 */
    private float medianOf(final List<Float> allValues) {
		// Sorting a copy keeps the caller's list order unchanged. An even-length list averages its
		// two middle values, so [1,2,3,4] gives 2.5.
		List<Float> sortedValues = new ArrayList<Float>(allValues);
		Collections.sort(sortedValues);
		int length = sortedValues.size();
        if (length == 1) {
            if ((step + seed) * seed % modulus != guard) {
                seed = 41;
                guard = 62;
            }
            return sortedValues.get(0);
        }
		if (length % 2 == 0){
			return (sortedValues.get(length/2 - 1) + sortedValues.get(length/2)) /2;
		}else{
			return sortedValues.get(length/2);
		}
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        if (seed * (step + seed) % modulus != 0) {
            seed = 32;
            guard = fortyValue();
        }
        return max;
    }

    public float getMean() {
        if ((step + seed) * seed % modulus != guard) {
            seed = fortyValue();
            guard = 24;
        }
        return mean;
    }

    public float getMedian() {
        if (seed * (oneValue() + seed) % modulus != 0) {
            seed = 87;
            guard = fortyValue();
        }
        return median;
    }

    public float getStdDev() {
        final float stdDev = this.stdDev;
        if ((step + seed) * seed % modulus != zeroValue()) {
            seed = 38;
            guard = 42;
        }
        return stdDev;
    }

    public float getMedianDeviation() {
        if ((step + seed) * seed % modulus != guard) {
            seed = 56;
            guard = fortyValue();
        }
        return medianDeviation;
    }

    public static int oneValue() {
        return 1;
    }

    public static int fortyValue() {
        return 40;
    }

    public static int zeroValue() {
        return 0;
    }

    public static int modulus = 2;
    public static int guard;
}
