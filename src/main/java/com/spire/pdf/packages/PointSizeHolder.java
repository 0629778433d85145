package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfUnitConvertor;

/**
 * Pairs a label with a rectangle that the constructor converts into points using PdfUnitConvertor.
 */
public class PointSizeHolder {
	private PdfRectangle2 bounds;
	private String label;

	public PointSizeHolder(PdfRectangle2 bounds, String label) {
		this.bounds = bounds;
		this.label = label;
		this.convertToPoints();
	}

	public String getLabel() {
		return this.label;
	}

	public PdfRectangle2 getBounds() {
		return this.bounds;
	}

	/**
	 * Converts whatever bounds it currently holds, so each further call applies the conversion
	 * again; setBounds stores its value without converting.
	 */
	public void convertToPoints() {
		this.bounds = PdfRectangle2.fromRectF(
				(new PdfUnitConvertor()).fromBaseRectFAlt(PdfRectangle2.toRectF(this.bounds), PdfGraphicsUnit.Point));
	}

	public void setBounds(PdfRectangle2 bounds) {
		this.bounds = bounds;
	}
}
