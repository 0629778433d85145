/*
 * Holds a placed element's height, width, integer bounds, parent and optional per-axis scale
 * limits, and builds a bitmap sized to those bounds. Bounds come in and go out as IntRect but are
 * kept as a Rectangle3, so getBounds, getBoundingBox and buildPath all read them through the same
 * conversion. buildPath returns null when the bounds have zero width or height, and otherwise a
 * new PdfBitmap4 of the stored bounds' width and height.
 */
package com.spire.pdf.packages;

public class BoxElement extends PlacedElement {
	
	private double height;
	private double width;
	private Rectangle3 bounds;
	private PlacedElement parent;
	
	// nullable
	// per-axis scale limits
	private float[] scaleLimits = null;
	
	/**
	 * Only height, width, bounds and size limits are stored; the limits go through setScaleLimits,
	 * so a non-null array needs at least two entries.
	 */
	public BoxElement(Object bitmap, IntRect bounds, PathGeometry2 
			pathGeometry, double height, double width, double[] sizeLimit) {
		setHeight(height);
		setWidth(width);
		setBounds(bounds);
		setScaleLimits(sizeLimit);
	}
	
	/**
	 * Returns a new double array, so changing the result does not change the stored float limits;
	 * returns null when no limits are set.
	 */
	public double[] getScaleLimits() {
		return scaleLimits == null ? null 
				: new double[] {scaleLimits[0], scaleLimits[1]};
	}
	
	public void setHeight(double height) {
		this.height = height;
	}
	
	public IntRect getBounds() {
		return Rectangle3.toIntRect(bounds);
	}
	
	public double getHeight() {
		return height;
	}
	
	public void setBounds(IntRect bounds) {
		this.bounds = Rectangle3.fromIntRect(bounds);
	}
	
	public Object createMarker() {
		return new Object();
	}
	
	public void setWidth(double width) {
		this.width = width;
	}
	
	public PlacedElement getParent() {
		return parent;
	}
	
	public Image2 buildPath () {
		PdfRectangle2 controlBounds 
			= PdfRectangle2.fromRectangle(Rectangle3.fromIntRect(getBounds()));
		
		PdfRectangle2.unionInto(controlBounds, PdfRectangle2.fromRectangle(Rectangle3.fromIntRect(getBounds())));
		
		// transform only if there is something to transform 
		Matrix5 matrix = new Matrix5();
		PdfBitmap4 newBitmap 
			= new PdfBitmap4(bounds.getWidth(), bounds.getHeight());
		// The union merges the bounds with themselves, so the check sees the stored bounds; a zero
		// width or height skips all scaling and returns null.
		if (controlBounds.getWidth() != 0 && controlBounds.getHeight() != 0) {
			double iX = matrix.getScaleX();
			double iY = matrix.getScaleY();
			double scaleX 
				= Math.sqrt(1.0 * 1.0 + 1.0 * 1.0);
			double scaleY 
				= Math.sqrt(1.0 * 1.0 + 1.0 * 1.0);
			if (scaleX == 0 || scaleY == 0)
				newBitmap = null;
			else {
				// scale limit
				if (scaleLimits != null) {
					// A positive limit caps the scale at its reciprocal: with scaleX about 1.414
					// and scaleLimits[0] = 2, scaleX becomes 1 / 2 = 0.5; a zero or negative limit
					// leaves the scale unchanged.
					if (scaleLimits[0] > 0 && scaleX > 1 / scaleLimits[0])
						scaleX = 1 / scaleLimits[0];
					if (scaleLimits[1] > 0 && scaleY > 1 / scaleLimits[1])
						scaleY = 1 / scaleLimits[1];
				}
				Matrix5 xTrans = new Matrix5();
				xTrans.scale((float)scaleX, (float)scaleY);
				Point4[] pointsInput = 
						new Point4[] 
						{
								new Point4(controlBounds.getX(), controlBounds.getY()), 
								new Point4((controlBounds.getX() + controlBounds.getWidth()), (controlBounds.getY() + controlBounds.getHeight()))
						};
				xTrans.transformPoints(pointsInput);
				controlBounds.setX(pointsInput[0].getX());
				controlBounds.setY(pointsInput[0].getY());
				controlBounds.setWidth(controlBounds.getX() + pointsInput[1].getX());
				controlBounds.setHeight(controlBounds.getY() + pointsInput[1].getY());
				
				// Widens the box by 2 / scale on each side, so by 4 / scale in total on each axis.
				controlBounds.setX((float)(controlBounds.getX() - 2 / scaleX));
				controlBounds.setY((float)(controlBounds.getY() - 2 / scaleY));
				controlBounds.setWidth((float) ((4 / scaleX) + controlBounds.getWidth()));
				controlBounds.setHeight((float)((4 / scaleY) + controlBounds.getHeight()));
			}
		} else
			newBitmap = null;
		
		return newBitmap;
	}
	
	/**
	 * Null clears the limits; otherwise the first two values are narrowed to float into the
	 * existing array, which is created on first use and reused afterwards.
	 */
	public void setScaleLimits(double[] scaleLimits) {
		if (scaleLimits == null)
			this.scaleLimits = null;
		else {
			if (this.scaleLimits == null)
				this.scaleLimits = new float[2];
			this.scaleLimits[0] = (float)scaleLimits[0];
			this.scaleLimits[1] = (float)scaleLimits[1];
		}	
	}
	
	public void setTag(Object tag) {
	}
	
	public double getWidth() {
		return width;
	}
	
	public IntRect getBoundingBox() {
		return getBounds();
	}
	
	public void setParent(PlacedElement parent) {
		this.parent = parent;
	}
}
