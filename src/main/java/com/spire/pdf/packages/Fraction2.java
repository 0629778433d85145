package com.spire.pdf.packages;

/**
 * Integer-based representation of a fraction with a numerator and a denominator.
 */
public class Fraction2 {
    /**
     * Numerator.
     */
    private long numerator;

    /**
     * Denominator.
     */
    private long denominator;

    /**
     * The default tolerance for approximations.
     */
    public static final double DEFAULT_TOLERANCE = 0.000001;

    /**
     * Initializes a new instance of the Fraction2 class. The default numerator and denominator is 0.
     */
    public Fraction2() {

    }

    /**
     * Initializes a new instance of the Fraction2 class with a denominator of 1.
     *
     * @param numerator The numerator.
     */
    public Fraction2(long numerator) {
        this.numerator = numerator;
        this.denominator = 1;
    }

    /**
     * Initializes a new instance of the Fraction2 class.
     *
     * @param numerator   The numerator.
     * @param denominator The denominator.
     */
    public Fraction2(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    /**
     * Constructs a rational approximation to the given value.
     *
     * @param dval  The value to approximate.
     * @return The approximation of the double-precision floating-point number.
     */
    /** The fraction as a number. */
    public float getValue() {
        return (float) numerator / denominator;
    }

    public static Fraction2 fromDouble(double dval) {
        return approximateDouble(dval, DEFAULT_TOLERANCE);
    }

    /**
     * Determines whether two fractions have different values.
     *
     * @param f1 Fraction2 to compare.
     * @param f2 Fraction2 to compare.
     *
     * @return True if f1 != f2, false otherwise.
     */
    public static boolean notEquals(Fraction2 f1, Fraction2 f2) {
        return !sameValue(f1, f2);
    }

    /**
     * Determines whether two fractions have equal values.
     *
     * @param f1 Fraction2 to compare.
     * @param f2 Fraction2 to compare.
     *
     * @return True if f1 == f2, false otherwise.
     */
    public static boolean sameValue(Fraction2 f1, Fraction2 f2) {
        boolean equal = true;

        if (!ObjectUtils.referenceEquals(f1, null) && !ObjectUtils.referenceEquals(f2, null)) {
            // Both are not null.
            equal = (TypeUtil.toLong(Long.valueOf(f1.numerator), 10) == TypeUtil.toLong(Long.valueOf(f2.numerator), 10)) && (TypeUtil.toLong(Long.valueOf(f1.denominator), 10) == TypeUtil.toLong(Long.valueOf(f2.denominator), 10));
        } else if (!ObjectUtils.referenceEquals(f1, null) || !ObjectUtils.referenceEquals(f2, null)) {
            if (ObjectUtils.referenceEquals(f1, null)) {
                // Therefore, the right is not null.
                equal = false;
            } else {
                // Therefore the left is not null.
                equal = false;
            }
        }

        return equal;
    }

    /**
     * Constructs a rational approximation to the given value.
     *
     * @param fval  The value to approximate.
     * @return The approximation of the single-precision floating-point number.
     */
    public static Fraction2 fromFloat(float fval) {
        return approximateFloat(fval, DEFAULT_TOLERANCE);
    }

    public static String decodeString(Object o) {
        String text = (String) o;
        char[] chars = new char[text.length()];
        // walks from the end, alternating between two XOR keys
        int index = chars.length - 1;
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ 0x12);
            index -= 1;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ 0x73);
            index -= 1;
        }

        return new String(chars);
    }

    /**
     * Constructs a rational approximation to a floating-point number by stepping the numerator and denominator until the value lies within the tolerance.
     *
     * @param dval      The value to approximate.
     * @param tolerance The tolerance of the approximation.
     * @return The rational approximation to the double-precision floating-point number.
     */
    public static Fraction2 approximateDouble(double dval, double tolerance) {
        long numerator = 1;
        long denominator = 1;

        double value = TypeUtil.toDouble((TypeUtil.toLong(numerator, 10) / TypeUtil.toLong(denominator, 10)), 10), error = value - dval;

        while (PdfMath.absDouble(error) > tolerance) {
            if (value < dval) {
                numerator = numerator + 1;
            } else {
                denominator = denominator + 1;
                numerator = (long) TypeUtil.toLong((PdfMath.roundHalfEven((TypeUtil.toDouble(denominator, 10) * (dval)))), 14);
            }
            value = (TypeUtil.toDouble(numerator, 10) / TypeUtil.toDouble(denominator, 10));
            error = value - dval;
        }
        return new Fraction2(numerator, denominator);
    }

    /**
     * Constructs a rational approximation to a floating-point number by stepping the numerator and denominator until the value lies within the tolerance.
     *
     * @param fval      The value to approximate.
     * @param tolerance The tolerance of the approximation.
     * @return The rational approximation to the single precision floating-point number.
     */
    public static Fraction2 approximateFloat(float fval, double tolerance) {
        long numerator = 1;
        long denominator = 1;

        double value = TypeUtil.toDouble((TypeUtil.toLong(numerator, 10) / TypeUtil.toLong(denominator, 10)), 10), error = value - (fval);

        while (PdfMath.absDouble(error) > tolerance) {
            if (value < fval) {
                numerator = numerator + 1;
            } else {
                denominator = denominator + 1;
                numerator = (long) TypeUtil.toLong(PdfMath.roundHalfEven((TypeUtil.toFloat(denominator, 10) * (fval))), 14);
            }
            value = (TypeUtil.toDouble(numerator, 10) / TypeUtil.toDouble(denominator, 10));
            error = value - (fval);
        }

        return new Fraction2(numerator, denominator);
    }

    /**
     * Converts the current Fraction2 to a double-precision floating-point number.
     *
     * @return The double-precision floating-point number that's equal to the current Fraction2.
     */
    public double doubleValue() {
        return (TypeUtil.toDouble(numerator, 10) / TypeUtil.toDouble(denominator, 10));
    }

    /**
     * Gets the denominator of the Fraction2.
     */
    public long getDenominator() {
        return this.denominator;
    }

    /**
     * Gets the numerator of the Fraction2.
     */
    public long getNumerator() {
        return this.numerator;
    }

    /**
     * Determines whether the current Fraction2 and another Fraction2 have equal values.
     *
     * @param obj The Fraction2 to compare to the current Fraction2.
     * @return True if this and obj represent the same value; otherwise, false.
     */
    @Override
    public boolean equals(Object obj) {
        return sameValue(this, TypeUtil.castAs(obj, Fraction2.class));
    }

    /**
     * Returns the hash code for this instance. The bitwise XOR of the numerator and denominator, converted to an int.
     */
    @Override
    public int hashCode() {
        return TypeUtil.toInt((TypeUtil.toLong(this.numerator, 10) ^ TypeUtil.toLong(this.denominator, 10)), 10);
    }

    public float floatValue() {
        return (TypeUtil.toFloat(numerator, 10) / TypeUtil.toFloat(denominator, 10));
    }

    @Override
    public String toString() {
        return StringUtils2.concatObjects(DoubleFormatter.format(doubleValue(), CipherSpec2.xorText("")), DisplayStrings.decodeString(""), ResourceStrings2.valueOf(this.numerator),
                "/",
                ResourceStrings2.valueOf(this.denominator), TypeUtil.box(')'));
    }

}
