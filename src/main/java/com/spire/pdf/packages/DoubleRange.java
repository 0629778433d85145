package com.spire.pdf.packages;

/// <summary>
/// Numeric range pair for doubles.
/// </summary>
public class DoubleRange
{

    /// <summary>
    /// Range with both values set to the most negative double.
    /// </summary>
    public static DoubleRange NEGATIVE_MAX_RANGE = new DoubleRange
            (-1.7976931348623157E+308d, -1.7976931348623157E+308d);

    private double _first;

    public double getFirst() {
        return _first;
    }

    private double _second;

    public double getSecond() {
        return _second;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="DoubleRange"/> class.
    /// </summary>
    /// <param name="first">The first.</param>
    /// <param name="second">The second.</param>
    public DoubleRange(double first, double second) {
        setFirst(first);
        setSecond(second);
    }

    @Override
    public boolean equals(Object o)
    {
        DoubleRange stringInt = TypeUtil.tryCast(o, DoubleRange.class);

        if (stringInt != null)
            return stringInt.getFirst() == getFirst() && stringInt.getSecond() == getSecond();
        else
            return super.equals(o);
    }

    @Override
    public int hashCode()
    {
        return StringUtils2.format("{0}_{1}", getFirst(), getSecond()).hashCode();
    }

    public void setSecond(double second) {
        _second = second;
    }

    public void setFirst(double first) {
        _first = first;
    }
}
