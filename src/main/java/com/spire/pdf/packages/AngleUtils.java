package com.spire.pdf.packages;

/**
 * Angles in degrees and radians, and the comparisons of floating values that drawing code makes:
 * a value counts as zero, or two values as equal, within a small tolerance.
 */
public final class AngleUtils {
    private static final double EPSILON = 1.0E-6;

    private AngleUtils() {
    }

    /**
     * The angle in degrees brought into [0, 360).
     */
    public static double normalizeAngle(double degrees) {
        double angle = degrees % 360.0;
        return angle < 0 ? angle + 360.0 : angle;
    }

    /**
     * The value (an angle, or an amount such as an opacity) brought to single precision, as the
     * drawing calls take it.
     */
    public static double convertAngle(double value) {
        return (float) value;
    }

    public static double toRadians(double degrees) {
        return degrees * Math.PI / 180.0;
    }

    public static double toDegrees(double radians) {
        return radians * 180.0 / Math.PI;
    }

    public static boolean isZero(double value) {
        return Math.abs(value) < EPSILON;
    }

    /**
     * Whether a length is not a usable extent: not a number, or zero.
     */
    public static boolean isInvalid(float value) {
        return Float.isNaN(value) || isZero(value);
    }

    public static boolean isUndefined(double value) {
        return Double.isNaN(value);
    }

    /**
     * Whether the value is too small to show, below a hundredth.
     */
    public static boolean isNegligible(double value) {
        return Math.abs(value) < 0.01;
    }

    public static boolean nearlyEqual(double a, double b) {
        return Math.abs(a - b) < EPSILON;
    }

    public static boolean nearlyEqual(double a, double b, double tolerance) {
        return Math.abs(a - b) <= tolerance;
    }

    public static boolean isEqual(double a, double b) {
        return nearlyEqual(a, b);
    }

    /**
     * Whether a direction whose sine is given runs horizontally.
     */
    public static boolean isHorizontal(double sine) {
        return isZero(sine);
    }

    public static int truncateToInt(double value) {
        return (int) value;
    }

    public static int toInt(double value) {
        return (int) value;
    }

    public static int roundToInt(double value) {
        return (int) Math.round(value);
    }

    /**
     * A colour channel: the value rounded and kept within 0 to 255.
     */
    public static int roundChannel(double value) {
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }

    /**
     * The size of a hash table that holds the given number of entries: the least prime not below
     * it.
     */
    public static int getTableSize(int capacity) {
        int size = Math.max(capacity, 3) | 1;
        while (!isPrime(size)) {
            size += 2;
        }
        return size;
    }

    private static boolean isPrime(int n) {
        for (int d = 3; (long) d * d <= n; d += 2) {
            if (n % d == 0) {
                return false;
            }
        }
        return true;
    }
}
