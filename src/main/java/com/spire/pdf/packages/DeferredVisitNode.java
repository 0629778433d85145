/*
 * A shape node that paints by wrapping itself, the payload, the sink and the area into an
 * ImageDecoder and dispatching over the area. Its static depth value is a single slot shared by
 * every instance.
 */
package com.spire.pdf.packages;

public class DeferredVisitNode extends PairedSequenceShape {
	private static int nextPreAnchor;
	private final ColorPair queryPass;
	public DeferredVisitNode(TiffDirectory x, int mutation, int offset, ColorPair queryPass)
	{
		super(x, mutation, offset);
		this.queryPass = queryPass;
	}
	public static void setSharedDepth(int value)
	{
		nextPreAnchor = value;
	}
	public static ColorPair getHandler(DeferredVisitNode instance)
	{
		return instance.queryPass;
	}
	public static int getSharedDepth()
	{
		return nextPreAnchor;
	}
	@Override
	public void paint(PrimitiveStream payload, Rectangle area, RowSink distribution)
	{
		ImageDecoder pass = new ImageDecoder(this, payload, distribution, area.Clone());
		TraversalDispatcher.dispatch(area.Clone(), pass);
	}
}
