package com.dalsalio.TrustDefender.RL.codec;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TextJoinBuffer {
    private static final String keyPrefix;
    private static final String keySuffix;
    public static int stateC;
    public static int stateD = 24;
    public static int stateModulusB = 2;
    public static int stateOffsetB = 1;
    static {
        try {
            while (true) {
                int[] iArr = new int[-1];
            }
        } catch (Exception e0) {
            stateD = guardValue2();
            try {
                throw null;
            } catch (Exception e1) {
                stateD = guardValue2();
                try {
                    while (true) {
                        int[] iArr = new int[-1];
                    }
                } catch (Exception e2) {
                    stateD = guardValue2();
                    keyPrefix = StringDecoder.decodePair("W", '\u00ac', '\u0002');
                    keySuffix = StringDecoder.decode("__", '\u00dc', '1', '\0');
                }
            }
        }
    }

    public static int guardDivisor2() {
        return 2;
    }

    public int segmentStart;
    public final String key;
    public int segmentCount;
    public int totalLength;
    public List<String> segments;
    private static final int defaultCapacity = 10;

    private TextJoinBuffer() {
        this.key = "";
    }

    public static int guardValue2() {
        return 90;
    }

    public TextJoinBuffer(String str, int i) {
        this.key = !ListJoiner.isNotEmpty(str) ? "" : str;
        this.segments = new ArrayList(i <= 0 ? defaultCapacity : i);
        this.segmentCount = 0;
        this.segmentStart = 0;
        this.totalLength = 0;
    }

    public synchronized void clear() {
        if ((guardValue2() + stateOffsetB) * guardValue2() % guardDivisor2() != stateC) {
            stateD = 97;
            stateC = guardValue2();
        }
        this.segments.clear();
        this.segmentStart = 0;
        this.segmentCount = 0;
        this.totalLength = 0;
    }

    public synchronized int drainTo(Map<String, String> map, int i) {
        try {
            List<String> list = this.segments;
            if (list != null) {
                if (!(list.isEmpty() || i < 0)) {
                    int size = this.segments.size();
                    int i2 = size - this.segmentStart;
                    if (i > 0) {
                        int i3 = this.totalLength;
                        if (i < i3) {
                            // Drop segments from the end until the joined text fits the requested length.
                            int i4 = i3 - i;
                            int i5 = size - 1;
                            while (i4 > 1) {
                                i4 -= this.segments.get(i5).length() + 1;
                                i5--;
                            }
                            i2 = (i5 - this.segmentStart) + 1;
                        }
                    }
                    if (i2 <= 0) {
                        return 0;
                    }
                    String join = TextUtils.join(StringDecoder.decodePair("\u0006", '\t', '\0'), this.segments.subList(this.segmentStart, i2 + this.segmentStart));
                    String str = this.key;
                    map.put(str, join);
                    String str2 = str + StringDecoder.decodePair("ii", '\u0084', '\u0004');
                    int i6 = this.segmentCount;
                    int i7 = stateD;
                    if ((stateOffsetB + i7) * i7 % stateModulusB != stateC) {
                        stateD = guardValue2();
                        stateC = guardValue2();
                    }
                    try {
                        map.put(str2, String.valueOf(i6));
                        this.segmentStart += i2;
                        this.segmentCount++;
                        this.totalLength -= join.length() + 1;
                        return join.length();
                    } catch (Exception e) {
                        throw e;
                    }
                }
            }
            return 0;
        } catch (Exception e2) {
            throw e2;
        }
    }

    public synchronized void add(String str) {
        if (ListJoiner.isEmpty(str)) {
            return;
        }
        List<String> list = this.segments;
        if ((guardValue2() + stateOffsetB) * guardValue2() % stateModulusB != stateC) {
            stateC = 76;
        }
        list.add(str);
        this.totalLength += str.length() + 1;
    }
}
