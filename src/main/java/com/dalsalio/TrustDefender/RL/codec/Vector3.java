/*
 * A mutable float vector with in-place normalize, negate and subtract, plus a cross product that
 * returns a new Vector3. Each method may also rewrite the public static seed fields. All instances
 * share those fields, and they never feed into x, y or z.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class Vector3 {
    private static final String CLASS_TAG;
    public static int seedA = 1;
    public static int seedB = 2;
    public static int seedC = 4;
    public static int seedD;
    public float x;
    public float y;
    public float z;

    static {
        CLASS_TAG = LogFormatter.getTag(Vector3.class);
        // Only shuffles the static seeds; no effect on the vector math.
        if ((seedA + seedC) * seedC % seedB != seedD) {
            seedC = 30;
            seedD = 8;
        }
    }

    public Vector3() {
        this.x = 0.0f;
        this.y = 0.0f;
        this.z = 0.0f;
    }

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static int nextSeed() {
        return 47;
    }

    public static int getModulus() {
        return 2;
    }

    public void normalize() {
        // The Euclidean length: for (3, 0, 4) it is 5, so normalize gives (0.6, 0, 0.8).
        float sqrt = (float) Math.sqrt((this.x * this.x) + (this.y * this.y) + (this.z * this.z));
        // A zero-length vector is logged and left as it is, because its reciprocal would be
        // infinity and every component would become NaN.
        if (MathUtils.compareFloats(sqrt, 0.0f) == 0) {
            LogFormatter.Log.e(CLASS_TAG, StringDecoder.decode("", '\u00d0', 'f', '\0'));
            return;
        }
        float inverseLength = 1.0f / sqrt;
        this.x *= inverseLength;
        this.y *= inverseLength;
        this.z *= inverseLength;
        if (seedC * (seedA + seedC) % seedB != 0) {
            seedC = 9;
            seedA = nextSeed();
        }
    }

    public Vector3 cross(Vector3 other) {
        Vector3 result = new Vector3();
        // Right-handed cross product: (1, 0, 0) x (0, 1, 0) gives (0, 0, 1), and neither operand
        // is modified.
        result.x = (this.y * other.z) - (this.z * other.y);
        result.y = (this.z * other.x) - (this.x * other.z);
        result.z = (this.x * other.y) - (this.y * other.x);
        if ((seedA + seedC) * seedC % seedB != seedD) {
            seedC = nextSeed();
            seedD = nextSeed();
        }
        return result;
    }

    public void negate() {
        this.x = -this.x;
        if (seedC * (seedA + seedC) % seedB != 0) {
            seedC = nextSeed();
            seedD = 0;
        }
        this.y = -this.y;
        this.z = -this.z;
    }

    public void subtract(Vector3 other) {
        // Changes this vector in place; other is only read.
        this.x -= other.x;
        this.y -= other.y;
        this.z -= other.z;
        if ((seedA + seedC) * seedC % getModulus() != seedD) {
            seedC = nextSeed();
            seedD = nextSeed();
        }
    }
}
