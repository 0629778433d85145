package com.spire.pdf.packages;

/**
 * Shape node that emits its points as a single polyline.
 */
public final class ArrayAccessNode extends ShapeNode
{
	/**
	 * Creates an empty node.
	 */
	public ArrayAccessNode()
	{
	}

	/**
	 * Creates a node with the given points and bounds.
	 * 
	 * @param internalPoints points to create polyline from.
	 * @param bounds bounds of the node.
	 */
	public ArrayAccessNode(Point7[] internalPoints, IntRect bounds)
	{
		points = internalPoints;
		this.bounds = bounds;
	}

	@Override
	public int getArity()
	{
		return 3;
	}

	@Override
	public void emit(PdfContentProcessor proc, ContentContext _arrColor, int index)
			throws PdfException9
	{
		proc.addSinglePolyline(points);

		super.emit(proc, _arrColor, index);
	}
}
