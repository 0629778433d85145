/*
 * Holds a fraction whose numerator is non-negative and whose denominator is positive, and converts
 * it to a float.
 */
package com.spire.pdf.packages;

public class Fraction3
{
	private int numerator;
	private int denominator;

	private Fraction3()
	{

	}

	/**
	 * Rejects a denominator of zero or less and a negative numerator, so toFloat never divides by
	 * zero; for example, 3 and 4 give 0.75.
	 */
	public Fraction3(int var1, int var2)
	{
		if (var2 <= 0)
		{
			throw new IllegalArgumentException(KeyStringsC.decode(""));
		}
		if (var1 < 0)
		{
			throw new IllegalArgumentException(ByteBlock3.decode(""));
		}
		this.numerator = var1;
		this.denominator = var2;
	}

	public float toFloat()
	{
		return (float) getNumerator() / (float) getDenominator();
	}

	public int getDenominator()
	{
		return denominator;
	}

	public int getNumerator()
	{
		return numerator;
	}
}
