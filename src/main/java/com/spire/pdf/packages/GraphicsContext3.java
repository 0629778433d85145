/*
 * Declares the paint, line width, transform and clip operations a graphics target exposes.
 */
package com.spire.pdf.packages;

public interface GraphicsContext3
{
	ItemSource getPaint();

	void setLineWidth(double width);

	ContainerOp getTransform();

	void setClip(GraphicsCanvas arc2D);

	void setClipMode(LayoutCanvas canvas, boolean antiAlias);
}
