/*
 * Keeps a PDF number as a double, with a flag for whether it was built from an int or long, and
 * turns it into PDF text. The constructors and setValue set the flag. The getters truncate or
 * narrow the stored double. toString and writeTo print integers through a long cast and reals
 * through format.
 */
package com.spire.pdf.packages;

/**
 * A PDF number object, an integer or a real. Reals are written with at most four decimals and
 * no exponent, as PDF requires.
 */
public class PdfNumber2 extends PdfPrimitiveBase {

    /**
     * A long beyond 2^53 loses precision once it is stored here.
     */
    private double value;
    private boolean integer;

    public PdfNumber2(int value) {
        this.value = value;
        this.integer = true;
    }

    public PdfNumber2(long value) {
        this.value = value;
        this.integer = true;
    }

    public PdfNumber2(float value) {
        this.value = value;
        this.integer = false;
    }

    public PdfNumber2(double value) {
        this.value = value;
        this.integer = false;
    }

    public boolean isInteger() {
        return integer;
    }

    public boolean isFloat() {
        return !integer;
    }

    public int intValue() {
        // The cast truncates toward zero: 2.7 gives 2 and -2.7 gives -2.
        return (int) value;
    }

    public int getIntValue() {
        return (int) value;
    }

    public int getValue() {
        return (int) value;
    }

    public float floatValue() {
        return (float) value;
    }

    public float getFloatValue() {
        return (float) value;
    }

    public float toFloat() {
        return (float) value;
    }

    public double doubleValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        this.integer = true;
    }

    public static float min(float a, float b, float c) {
        return Math.min(a, Math.min(b, c));
    }

    /** A real in PDF syntax: plain digits, at most four decimals, trailing zeros dropped. */
    public static String format(double value) {
        // PDF syntax has no NaN or infinity, so these are written as 0.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        // Rounds half up at four places, so 1.23456 gives 1.2346. Stripping turns 100.0000 into
        // 1E+2, which toPlainString prints as 100.
        String text = new java.math.BigDecimal(value).setScale(4, java.math.RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
        return "-0".equals(text) ? "0" : text;
    }

    public static String floatToString(float value) {
        return format(value);
    }

    @Override
    public void writeTo(PdfSink sink) {
        sink.setTitle(toString());
    }

    @Override
    public String toString() {
        // The long cast writes an integer 5 as "5", where format would also drop the zeros.
        return integer ? Long.toString((long) value) : format(value);
    }
}
