package com.spire.pdf.packages;

/**
 * A rational number, a numerator over a divisor, as an image field stores it (two 32-bit
 * integers).
 */
public class NumberValue extends Number {
    private static final long serialVersionUID = 1L;

    /** Zero, as 0/1. */
    public static final NumberValue DEFAULT_VALUE = new NumberValue(0, 1);

    public final int numerator;
    public final int divisor;

    public NumberValue(int numerator, int divisor) {
        this.numerator = numerator;
        this.divisor = divisor;
    }

    /** The whole number as value/1. */
    public static NumberValue fromInt(int value) {
        return new NumberValue(value, 1);
    }

    @Override
    public double doubleValue() {
        return (double) numerator / (double) divisor;
    }

    @Override
    public float floatValue() {
        return (float) doubleValue();
    }

    @Override
    public int intValue() {
        return numerator / divisor;
    }

    @Override
    public long longValue() {
        return (long) numerator / (long) divisor;
    }

    @Override
    public String toString() {
        return divisor == 1 ? Integer.toString(numerator) : numerator + "/" + divisor;
    }
}
