/*
 * Holds a ratio as two ints kept exactly as given, never reduced, and builds one from a double or
 * float by a stepwise search that stops once the quotient lies within EPSILON of the target.
 * Equality compares the raw fields, so 1/2 and 2/4 differ, and the no-argument constructor leaves
 * both at 0 with no setter to change them.
 */
package com.spire.pdf.packages;

public class Fraction
{
    private int numerator;

    private int denominator;

    /**
     * Tolerance that fromDouble and fromFloat pass to the search; the loop ends only once the
     * quotient is within this distance of the target.
     */
    public static final double EPSILON = 1e-06;

    public Fraction()
    {
    }

    public Fraction(int numerator)
    {
        this.numerator = numerator;
        this.denominator = 1;
    }

    public Fraction(int numerator, int denominator)
    {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public static Fraction fromDouble(double value)
    {
        return Fraction.approximate(value, EPSILON);
    }

    public static Fraction fromFloat(float value)
    {
        return Fraction.approximateFloat(value, EPSILON);
    }

    public static boolean areEqual(Fraction f1, Fraction f2)
    {
        boolean result = true;

        // Two nulls compare equal and a single null compares unequal; otherwise the fields are
        // compared directly, with no cross-multiplying.
        if (ObjectUtils.equal(f1, null) || ObjectUtils.equal(f2, null))
        {
            if (!ObjectUtils.equal(f1, null) || !ObjectUtils.equal(f2, null))
            {
                result = false;
            }
        }
        else
        {
            if ((f1.numerator != f2.numerator)
                    || (f1.denominator != f2.denominator))
            {
                result = false;
            }
        }

        return result;
    }

    public static boolean notEqual(Fraction f1, Fraction f2)
    {
        return (!areEqual(f1, f2));
    }

    /**
     * Starts at 1/1. While the quotient misses value by more than epsilon, it raises the numerator
     * if the quotient is too small; otherwise it raises the denominator and resets the numerator
     * to denominator times value, rounded half to even. For 0.5, 1/1 is too big, so the
     * denominator becomes 2 and the numerator 1, which gives 1/2 and ends the loop.
     */
    public static Fraction approximate(double value, double epsilon)
    {
        int numerator = 1;
        int denominator = 1;

        double diff = 1;

        while (PdfMath.absDouble(diff - value) > epsilon)
        {
            if (diff < value)
            {
                numerator++;
            }
            else
            {
                denominator++;
                numerator = TypeUtil.toFixed(PdfMath.roundHalfEven(denominator * value), 14);
            }

            diff = numerator / TypeUtil.scaleToDouble(denominator, 9);
        }

        return new Fraction(numerator, denominator);
    }

    /**
     * Same search as approximate, with the float widened to double in each product and comparison.
     */
    public static Fraction approximateFloat(float value, double epsilon)
    {
        int numerator = 1;
        int denominator = 1;

        double diff = 1;

        while (PdfMath.absDouble(diff - value) > epsilon)
        {
            if (diff < value)
            {
                numerator++;
            }
            else
            {
                denominator++;
                numerator = TypeUtil.toFixed(PdfMath.roundHalfEven(denominator * value), 14);
            }

            diff = numerator / TypeUtil.scaleToDouble(denominator, 9);
        }

        return new Fraction(numerator, denominator);
    }

    public double toDouble()
    {
        return (TypeUtil.scaleToDouble(numerator, 9)) / denominator;
    }

    public int getDenominator()
    {
        return denominator;
    }

    public int getNumerator()
    {
        return numerator;
    }

    @Override
    public boolean equals(Object obj)
    {
        return areEqual(this, TypeUtil.castTo(obj, Fraction.class));
    }

    @Override
    public int hashCode()
    {
        return numerator ^ denominator;
    }

    public float toFloat()
    {
        return (TypeUtil.scaleToFloat(numerator, 9)) / denominator;
    }

    /**
     * Ends with the numerator and denominator joined by a slash, then a closing parenthesis, after
     * the formatted double value.
     */
    @Override
    public String toString()
    {
        return StringUtils2.concatObjects(
                (DoubleFormatter.format(toDouble(), DecodingWrapper.decodeString(""))),
                Messages5.decodeString(""),
                IntegerHelper.toDecimalString(numerator),
                "/",
                IntegerHelper.toDecimalString(denominator),
                TypeUtil.charOf(')'));
    }
}
