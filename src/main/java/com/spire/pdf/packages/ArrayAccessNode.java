package com.spire.pdf.packages;

/**
 * Shape node that emits its points as a single polyline.
 */
public final class ArrayAccessNode extends ContentNodeBase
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
		this.items = internalPoints;
		this.context = bounds;
	}

	@Override
	public int getNodeType()
	{
		return 3;
	}

	@Override
	public void render(PdfContentProcessor proc, ContentContext _arrColor, int index)
			throws PdfException9
	{
		proc.addSinglePolyline(this.items);

		super.render(proc, _arrColor, index);
	}
}
