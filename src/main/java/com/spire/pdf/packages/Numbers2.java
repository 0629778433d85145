package com.spire.pdf.packages;

// Converts measures to whole numbers, rounding to the nearest (a half to the even one).
public final class Numbers2 {

    private Numbers2() {
    }

    public static int toInt(double value) {
        return (int) Math.rint(value);
    }

    public static int roundToInt(double value) {
        return (int) Math.rint(value);
    }

    public static double toDouble(double value) {
        return value;
    }
}
