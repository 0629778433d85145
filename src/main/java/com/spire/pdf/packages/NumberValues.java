package com.spire.pdf.packages;

/**
 * Makes rational numbers from decimal ones.
 */
public final class NumberValues {
    private NumberValues() {
    }

    /**
     * The rational nearest the value whose numerator and divisor fit 32-bit integers, found by
     * continued fractions: each convergent is kept while its terms fit, and the nearest is
     * returned. A value too large for the range is clamped to its end.
     */
    public static NumberValue fromDouble(double value) {
        if (Double.isNaN(value)) {
            return NumberValue.DEFAULT_VALUE;
        }
        if (value >= Integer.MAX_VALUE) {
            return new NumberValue(Integer.MAX_VALUE, 1);
        }
        if (value <= -Integer.MAX_VALUE) {
            return new NumberValue(-Integer.MAX_VALUE, 1);
        }
        boolean negative = value < 0;
        double rest = Math.abs(value);
        long prevNum = 1, prevDiv = 0;
        long num = (long) Math.floor(rest), div = 1;
        double fraction = rest - Math.floor(rest);
        long bestNum = num, bestDiv = div;
        for (int i = 0; i < 64 && fraction > 1e-12; i++) {
            rest = 1.0 / fraction;
            long term = (long) Math.floor(rest);
            fraction = rest - term;
            long nextNum = term * num + prevNum;
            long nextDiv = term * div + prevDiv;
            if (nextNum > Integer.MAX_VALUE || nextDiv > Integer.MAX_VALUE) {
                break;
            }
            prevNum = num;
            prevDiv = div;
            num = nextNum;
            div = nextDiv;
            double target = Math.abs(value);
            if (Math.abs((double) num / div - target) < Math.abs((double) bestNum / bestDiv - target)) {
                bestNum = num;
                bestDiv = div;
            }
        }
        int n = (int) bestNum;
        return new NumberValue(negative ? -n : n, (int) bestDiv);
    }
}
