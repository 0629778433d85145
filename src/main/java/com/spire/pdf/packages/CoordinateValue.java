package com.spire.pdf.packages;

/**
 * A fraction kept in thousandths of a percent, as drawing markup writes it:
 * 100000 stands for the whole. It also hands back this part's hidden strings,
 * which stay hidden.
 */
public class CoordinateValue {

    /** The value that stands for the whole. */
    public static final double WHOLE = 100000.0d;

    private final double value;

    /** A value of zero. */
    public CoordinateValue() {
        this(0.0d);
    }

    public CoordinateValue(double value) {
        this.value = value;
    }

    public static CoordinateValue valueOf(double value) {
        return new CoordinateValue(value);
    }

    public double getValue() {
        return this.value;
    }

    /** The value as a fraction of the whole, 1.0 for 100000. */
    public double getRatio() {
        return this.value / WHOLE;
    }

    public static String decodeString(String value) {
        return value;
    }
}
