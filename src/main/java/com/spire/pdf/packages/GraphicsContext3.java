package com.spire.pdf.packages;

public interface GraphicsContext3
{
	ItemSource getPaint();

	void setLineWidth(double width);

	ContainerOp getTransform();

	void setClip(ShapeGeometry arc2D);

	void setClipMode(ShapeGeometry arc2D, boolean antiAlias);
}
