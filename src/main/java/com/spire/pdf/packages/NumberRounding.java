package com.spire.pdf.packages;

// Rounds a value, of the type the code names (14 is a double), to the nearest whole number, a
// half to the even one.
public final class NumberRounding {

    private NumberRounding() {
    }

    public static int roundToInt(double value, int type) {
        return (int) Math.rint(value);
    }
}
