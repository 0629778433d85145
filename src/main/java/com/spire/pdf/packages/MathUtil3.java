package com.spire.pdf.packages;

// Number helpers: clamping to a range, rounding to the nearest whole number (a half to the even
// one), degrees to radians, and hash table sizes (the smallest prime, from 3 up, not below the
// capacity asked for).
public final class MathUtil3 {

    private MathUtil3() {
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static double clampDouble(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int toInt(double value) {
        return (int) Math.rint(value);
    }

    public static double toRadians(double degrees) {
        return Math.toRadians(degrees);
    }

    public static boolean isZero(double value) {
        return value == 0.0;
    }

    public static int getTableSize(int capacity) {
        int candidate = Math.max(capacity, 3);
        while (!isPrime(candidate)) {
            candidate++;
        }
        return candidate;
    }

    private static boolean isPrime(int value) {
        if (value % 2 == 0) {
            return value == 2;
        }
        for (int divisor = 3; (long) divisor * divisor <= value; divisor += 2) {
            if (value % divisor == 0) {
                return false;
            }
        }
        return true;
    }
}
