/*
 * Stores a rectangle as four public edge integers and converts it to other rectangle, size and
 * point types. Width and height come from subtracting edges, and nothing normalizes the edges. A
 * rectangle with right below left therefore has a negative width, and the conversions pass these
 * edges through unchanged.
 */
package com.spire.pdf.packages;

/**
 * Stores a set of four integers that represent the location and size of a rectangle
 */
public final class IntRectangle
{
	public int left; 
	public int top; 
	public int right; 
	public int bottom; 

	public IntRectangle(int left, int top, int right, int bottom)
	{
		this.left = left; this.top = top; this.right = right; this.bottom = bottom;
	}

	public IntRectangle()
	{
	}

	/**
	 * Copies the four edges as they are, so the result's width and height match box's edges.
	 */
	public static IntRectangle fromBounds(Rectangle3 box)
	{
		IntRectangle rectangle = new IntRectangle();
		rectangle.left = box.getLeft();
		rectangle.right = box.getRight();
		rectangle.top = box.getTop();
		rectangle.bottom = box.getBottom();

		return rectangle;
	}

	public static PdfRectangle2 toBounds(IntRectangle rectf)
	{
		return PdfRectangle2.fromLtrb(rectf.left, rectf.top, rectf.right, rectf.bottom);
	}

	/**
	 * Converts in two steps: first to a Rectangle3 built from the edges, then to an IntRect.
	 */
	public static IntRect toBox(IntRectangle rectf)
	{
		Rectangle3 box = Rectangle3.fromEdges(rectf.left, rectf.top, rectf.right, rectf.bottom);
		return Rectangle3.toIntRect(box);
	}

	/**
	 * For example, left 10, top 5, right 40 and bottom 25 give a size of 30 by 20.
	 */
	public static IntPoint toDimension(IntRectangle box)
	{
		Dimensions size = new Dimensions(box.right - box.left, box.bottom - box.top);
		return Dimensions.toIntPoint(size);
	}

	public int getHeight() 
	{
		return this.bottom - this.top;
	}

	public int getWidth() 
	{
		return this.right - this.left;
	}

	public IntPoint3 getLocation()
	{
		return new IntPoint3(this.left, this.top);
	}

	public IntPoint getSize() 
	{
		return Dimensions.toIntPoint(new Dimensions(this.getWidth(), this.getHeight())); 
	}

	@Override
	public String toString() 
	{
		// Formats the top-left point and the computed size, not the right and bottom edges.
		return StringUtils2.format(FormatTextDecoder.decode(""), getLocation(), getSize());
	}
}
