/*
 * Pair of a long and an int that can be written to a PdfSink as its string form and that carries
 * flag, order and ObjectStatus mode for the PdfObject3 interface. Equality, hashing and the static
 * comparisons use only primary and secondary.
 */
package com.spire.pdf.packages;

public class NumericPair implements PdfObject3
{
	public long primary;
	public  int secondary;

	private boolean flag;
	private int order;
	private ObjectStatus mode = ObjectStatus.None;

	public NumericPair(long primary, int secondary)
	{
		this.primary = primary;
		this.secondary = secondary;
	}

	/**
	 * Parses both strings with the invariant culture and throws IllegalArgumentException if either
	 * parse fails. Each double is then cut toward zero by an int cast, so 12.9 gives 12, and
	 * values beyond int range saturate at the int limits.
	 */
	public NumericPair(String  primary, String  secondary)
	{
		double[] tempB = {0.0};
		boolean  failed = !NumberParser3.tryParseWithFlags(primary, 7, CultureInfo.getCachedInvariant(), tempB);
		double first = tempB[0];
		if (failed)
		{
			throw new IllegalArgumentException(StringTable.decode(""));
		}

		tempB = new double[] {0.0};
		failed = !NumberParser3.tryParseWithFlags(secondary, 7,CultureInfo.getCachedInvariant(), tempB);
		double second = tempB[0];
		if (failed)
		{
			throw new IllegalArgumentException(MessageTable.decode(""));
		}

		this.primary = (int)first;
		this.secondary = (int)second;
	}

	/**
	 * Two nulls count as equal, and a single null is never equal to a pair.
	 */
	public static  boolean  areEqual(NumericPair left, NumericPair right)
	{
		if (left == null || right == null)
		{
			return left == right;
		}
		return left.primary == right.primary && left.secondary == right.secondary;
	}

	public static  boolean  areNotEqual(NumericPair left, NumericPair right)
	{
		return !NumericPair.areEqual(left, right);
	}

	@Override
	public void setFlag(boolean value)
	{
		flag = value;

	}

	@Override
	public void writeTo(PdfSink pdfSink)
	{
		pdfSink.setTitle(this.toString());

	}

	@Override
	public void setMode(ObjectStatus value)
	{
		this.mode = value;

	}

	@Override
	public void setOrder(int value)
	{
		order = value;

	}

	@Override
	public  boolean  equals(Object other)
	{
		NumericPair pair = TypeUtil.tryCast(other, NumericPair.class);
		return pair != null && pair.primary == primary && pair.secondary == secondary;
	}

	@Override
	public int hashCode()
	{
		// Shift binds tighter than addition, so this is primary + (secondary << 24); primary 5 and
		// secondary 1 give 16777221.
		return (int)(primary + secondary << 24);
	}

	@Override
	public ObjectStatus getMode()
	{
		return mode;
	}

	@Override
	public boolean isFlag()
	{
		return flag;
	}

	@Override
	public String toString()
	{
		return StringUtils2.format(StringTable.decode(""), primary, secondary);
	}

	@Override
	public int getOrder()
	{
		return order;
	}

}
