/*
 * Holds a mutable integer width and height with value equality and copying. Clone builds an empty
 * instance and has CloneTo copy both fields into it, and the Object clone override delegates to
 * Clone, so both copy paths yield a separate instance with equal fields.
 */
package com.spire.pdf.packages;

public class IntSize extends CloneableBase<IntSize>
{
	private int width;
	private int height;

	public IntSize()
	{
	}

	public IntSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	private boolean equalsFields(IntSize rhs)
	{
		return rhs.width == width && rhs.height == height;
	}

	/**
	 * Delegates to lhs.equals, so lhs must not be null; a null rhs gives false, or an
	 * AssertionError when assertions are enabled.
	 */
	public static boolean areEqual(IntSize lhs, IntSize rhs)
	{
		return lhs.equals(rhs);
	}

	public int getHeight()
	{
		return height;
	}

	@Override
	public IntSize Clone()
	{
		IntSize clone = new IntSize();
		CloneTo(clone);
		return clone;
	}

	public int getWidth()
	{
		return width;
	}

	@Override
	public void CloneTo(IntSize target)
	{
		target.width = width;
		target.height = height;
	}

	@Override
	public Object clone()
	{
		return Clone();
	}

	@Override
	public boolean equals(Object obj)
	{
		assert obj != null;

		boolean result;

		if (ObjectUtils.referenceEquals(null, obj))
			result = false;
		else if (ObjectUtils.referenceEquals(this, obj))
			result = true;
		else if (obj instanceof IntSize)
			result = equalsFields((IntSize)obj);
		else
			result = false;

		return result;
	}

	public void setWidth(int width)
	{
		this.width = width;
	}

	@Override
	public int hashCode()
	{
		// Equal sizes hash alike; for example 10 by 20 gives 10 * 31 + 20 = 330.
		return width * 31 + height;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}
}
