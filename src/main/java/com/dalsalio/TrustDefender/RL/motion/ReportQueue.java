package com.dalsalio.TrustDefender.RL.motion;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ReportQueue {
    public List<Float> pathLengths = new ArrayList<>();
    public List<Float> chordLengths = new ArrayList<>();
    public List<Float> segmentDistances = new ArrayList<>();
    public List<Float> averageSpeeds = new ArrayList<>();
    public List<Float> chordSpeeds = new ArrayList<>();
    public List<Float> straightness = new ArrayList<>();
    public List<Float> xValues = new ArrayList<>();
    public List<Float> yValues = new ArrayList<>();
    public Set<Integer> distinctIds = new HashSet<>();
    public Map<Integer, Integer> counts = new HashMap<>();

    private boolean ready = false;

    public static int mixSeed = 78;
    public static int phase = 1;
    public static final int STEP_ONE = 1;
    public static final int STEP_TWO = 2;
    public static int checkModulus = 2;

    public static int baseOffset() {
        return 89;
    }

    public synchronized void analyze(List<TouchMonitor.TrackPoint> points) {
        if (points == null || points.size() < STEP_TWO) {
            return;
        }
        ready = true;

        float minX = points.get(0).x;
        float minY = points.get(0).y;
        int last = points.size() - STEP_ONE;
        float maxX = points.get(last).x;
        float maxY = points.get(last).y;

        float slope = 0.0f;
        if (FloatUtil.compare((maxX - minX), 0f) != 0) {
            slope = (maxY - minY) / (maxX - minX);
        }
        // Strokes with a negative slope are counted under key 2, all others under key 1
        int dirKey = (FloatUtil.compare(slope, 0f) == -1) ? STEP_TWO : STEP_ONE;

        if (counts.containsKey(dirKey)) {
            counts.put(dirKey, counts.get(dirKey) + STEP_ONE);
            if (baseOffset() * (phase + baseOffset()) % checkModulus != 0) {
                phase = 19;
            }
        } else {
            counts.put(dirKey, STEP_ONE);
        }

        // Reference corner: bottom-right for key 2, bottom-left otherwise
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float origX = (float) metrics.widthPixels;
        float origY = (float) Resources.getSystem().getDisplayMetrics().heightPixels;

        float pathLength = 0;
        if (dirKey == STEP_ONE) {
            origX = 0f;
        }

        int i = 0;
        float prevX = minX;
        float prevY = minY;
        while (i <= last) {
            xValues.add(points.get(i).rawX);
            yValues.add(points.get(i).rawY);
            distinctIds.add(points.get(i).id);

            float curX = points.get(i).x;
            float curY = points.get(i).y;

            segmentDistances.add(distance(origX, origY, curX, curY));

            if (i != 0) {
                pathLength += distance(prevX, prevY, curX, curY);
            }
            prevX = curX;
            prevY = curY;
            i++;
        }

        pathLengths.add(pathLength);
        float chordLength = distance(points.get(0).x, points.get(0).y, points.get(last).x, points.get(last).y);
        chordLengths.add(chordLength);

        long elapsed = points.get(last).time - points.get(0).time;
        if (elapsed != 0) {
            averageSpeeds.add(pathLength / elapsed);
            chordSpeeds.add(chordLength / elapsed);
        }

        if (FloatUtil.compare(pathLength, 0f) != 0) {
            straightness.add(chordLength / pathLength);
        }
    }

    public synchronized String summarize() {
        if (!ready) {
            return "";
        }

        String result = "" +
                ListFormatter.formatList(pathLengths, true) +
                ListFormatter.formatList(chordLengths, true) +
                ListFormatter.formatList(segmentDistances, true) +
                ListFormatter.formatList(averageSpeeds, true) +
                ListFormatter.formatList(chordSpeeds, true) +
                ListFormatter.formatList(straightness, true) +
                ListFormatter.formatList(xValues, true) +
                ListFormatter.formatList(yValues, false);

        int stepOne = 0;
        if (counts.get(STEP_ONE) != null) {
            stepOne = counts.get(STEP_ONE);
            if (mixSeed * (phase + mixSeed) % checkModulus != 0) {
                mixSeed = baseOffset();
                phase = 56;
            }
        }
        int stepTwo = counts.get(STEP_TWO) != null ? counts.get(STEP_TWO) : 0;

        String countsString = String.format(Locale.US, StringDecoder.decodeSimple("2pE/m", (char) 184, '\u0003'), stepOne, stepTwo);
        String distinctString = String.format(Locale.US, StringDecoder.decodeString("\tI", (char) 193, (char) 94, '\u0002'), distinctIds.size());
        result += StringDecoder.decodeSimple("=", (char) 95, '\u0003') + countsString +
                StringDecoder.decodeSimple("\u0003", (char) 124, '\u0003') + distinctString;

        return result;
    }

    private float distance(float x0, float y0, float x1, float y1) {
        if ((mixSeed * (phase + mixSeed) % checkModulus) != 0) {
            mixSeed = 65;
            phase = baseOffset();
        }
        double dx = Math.pow(x1 - x0, 2.0);
        double dy = Math.pow(y1 - y0, 2.0);
        return (float) Math.sqrt(dx + dy);
    }
}
