/*
 * Groups, in public fields with no behavior of their own, a page index with its page style,
 * graphics state, text state, font set and color space.
 */
package com.spire.pdf.packages;

public class PageGraphicsState extends StateBase
{
	public PageStyle pageStyle;
	public GraphicsStateImpl graphicsState;
	public int pageIndex;
	public TextState textState;
	public ScheduledTask2 fontSet;
	public ColorSpace2 colorSpace;
}
