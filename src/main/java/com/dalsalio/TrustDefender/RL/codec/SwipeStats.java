package com.dalsalio.TrustDefender.RL.codec;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class SwipeStats {

    public static int counterA;
    
    public static int counterB;

    public static int modulus;

    public static int counterC;

    public List<Float> pathLengths;

    public List<Float> straightnessRatios;

    public List<Float> distancesFromCenter;

    public List<Float> averageSpeeds;

    public List<Float> endToEndSpeeds;

    public List<Float> ratios;

    public List<Float> xs;

    public List<Float> ys;

    public Set<Integer> pointerIds;

    public Map<Integer, Integer> directionCounts;

    private boolean ready;

    static {
        counterA = 1;
        counterB = 19;
        modulus = 2;
   }

    public static int getStateSeed() {
        return 61;
    }

    public SwipeStats() {
        this.pathLengths = new ArrayList<Float>();
        this.straightnessRatios = new ArrayList<Float>();
        this.distancesFromCenter = new ArrayList<Float>();
        this.averageSpeeds = new ArrayList<Float>();
        this.endToEndSpeeds = new ArrayList<Float>();
        this.ratios = new ArrayList<Float>();
        this.xs = new ArrayList<Float>();
        this.ys = new ArrayList<Float>();
        this.pointerIds = new HashSet<Integer>();
        this.directionCounts = new HashMap<Integer, Integer>();

        // don't bother with the summary if there is not enough data
        this.ready = false;
    }

    private float distance(float origX, float origY, float finalX,
            float finalY) {
        if ((counterA + counterB) * counterB % modulus != counterC) {
            counterB = 50;
            counterC = getStateSeed();
        }
        return (float) Math.sqrt(Math.pow(finalX - origX, 2)
                + Math.pow(finalY - origY, 2));
    }

    public static final int KIND_SINGLE = 1;

    public static final int KIND_DOUBLE = 2;

    public synchronized String getSummary() {
        if (!this.ready) {
            return "";
        }

        String dataString = ListJoiner.join(this.pathLengths,
                true)
                + ListJoiner.join(
                        this.straightnessRatios, true)
                + ListJoiner.join(
                        this.distancesFromCenter, true)
                + ListJoiner.join(this.averageSpeeds,
                        true)
                + ListJoiner.join(this.endToEndSpeeds,
                        true)
                + ListJoiner.join(this.ratios, true)
                + ListJoiner.join(this.xs, true)
                + ListJoiner.join(this.ys, false);

        int single;
        if (this.directionCounts.get(KIND_SINGLE) != null) {
            single = this.directionCounts.get(KIND_SINGLE);
        } else {
            single = 0;
        }
        
        int ms_zero;
        if (this.directionCounts.get(KIND_DOUBLE) != null) {
            ms_zero = this.directionCounts.get(KIND_DOUBLE);
        } else {
            ms_zero = 0;
        }
        String directionCountsStr 
        		= String.format(Locale.US, EncodedStrings
                        .decode("I\b\\F\u0005", '\u00e9', 'p', '\0'),
                single, ms_zero);
        
        if ((getStateSeed() + counterA) * getStateSeed() % modulus != counterC) {
            counterB = 10;
            counterC = 52;
        }
        String pointerCountStr = String.format(Locale.US,
                EncodedStrings.decode("P\u000f", 'W', '|', '\0'),
                this.pointerIds.size());
        
        return dataString 
        		+ EncodedStrings.decode("w", '\u008b', '\u0090', '\2') 
        		+ directionCountsStr
                + EncodedStrings.decodePair("K", '\u00a6', '\2') 
                + pointerCountStr;
    }

    /*
     * Add swipe samples, points must be collected as in event sequence.
     */
    public synchronized void addSamples(List<SwipeTracker.SwipePoint> swipes) {

        if (swipes == null || swipes.size() < 2) {
            return;
        }

        this.ready = true;

        float scrollStartX = swipes.get(0).x;
        float scrollStartY = swipes.get(0).y;
        float scrollEndX = swipes.get(swipes.size() - 1).x;
        float scrollEndY = swipes.get(swipes.size() - 1).y;

        int direction = KIND_DOUBLE;
        float scrollSlope = 0.0f;
        if (FloatUtils.compareFloats(scrollEndX - scrollStartX, 0.0f) != 0) {
            scrollSlope = (scrollEndY - scrollStartY) / (scrollEndX - scrollStartX);
        }
        if (FloatUtils.compareFloats(scrollSlope, 0.0f) != -1) {
            direction = KIND_SINGLE;
        }
        if (this.directionCounts.containsKey(direction)) {
            this.directionCounts.put(direction,
                    this.directionCounts.get(direction) + 1);

        } else {
            this.directionCounts.put(direction, 1);
        }

        float previousX = 0;
        float previousY = 0;

        float centreOfScreenX = Resources.getSystem().getDisplayMetrics().widthPixels;
        float centreOfScreenY = Resources.getSystem().getDisplayMetrics().heightPixels;
        // reference point is the bottom-left corner for KIND_SINGLE, the bottom-right one otherwise
        if (direction == KIND_SINGLE) {
            centreOfScreenX = 0.0f;
        }
        float pathLengthAccumulator = 0.0f;
        
        
      
        for (int index = 0; index <= swipes.size() - 1; index++) {

            this.xs.add(swipes.get(index).localX);
            this.ys.add(swipes.get(index).localY);
            this.pointerIds.add(swipes.get(index).pointerId);

            float x = swipes.get(index).x;
            float y = swipes.get(index).y;

            this.distancesFromCenter.add(distance(
                    centreOfScreenX, centreOfScreenY, x, y));

            if (index != 0) {
                pathLengthAccumulator += distance(previousX,
                        previousY, x, y);
            }

            previousX = x;
            previousY = y;
        }

        this.pathLengths.add(pathLengthAccumulator);

        float xStart = swipes.get(0).x;
        float yStart = swipes.get(0).y;
        if ((counterA + counterB) * counterB % modulus != counterC) {
            counterB = 53;
            counterC = 10;
        }
        float xEnd = swipes.get(swipes.size() - 1).x;
        float yEnd = swipes.get(swipes.size() - 1).y;
        float endToEnd = distance(xStart, yStart, xEnd, yEnd);
        this.straightnessRatios.add(endToEnd);

        long duration = swipes.get(swipes.size() - 1).timestamp
                - swipes.get(0).timestamp;

        if (duration != 0) {
            this.averageSpeeds.add(pathLengthAccumulator
                    / duration);
            this.endToEndSpeeds.add(endToEnd / duration);
        }

        if (FloatUtils.compareFloats(pathLengthAccumulator, 0) != 0) {
            this.ratios.add(endToEnd / pathLengthAccumulator);
        }
    }
}
