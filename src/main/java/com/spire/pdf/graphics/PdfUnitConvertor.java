/*
 * Converts lengths, points, sizes and rectangles between drawing units through a common base,
 * pixels at a chosen DPI. initUnits builds a table of pixels per unit indexed by each
 * PdfGraphicsUnit value. toBaseUnits multiplies by that factor and fromBaseUnits divides by it, so
 * convertUnits goes through pixels. The Android PointF, SizeF and RectF methods wrap the internal
 * types, convert every coordinate and unwrap the result.
 */
package com.spire.pdf.graphics;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SizeF;

import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfCanvas2;

public class PdfUnitConvertor {
	/**
	 * Default DPI for the no-argument constructor; because it is public and static, changing it
	 * affects every converter created afterwards.
	 */
	public static float dpiX   = 96F;
	public static float dpiY   = 96F;
	static
	{
		try {
			dpiX = 96F;
			dpiY = 96F;
		} catch (final Exception ex) {
			dpiX = 96F;
			dpiY = 96F;
		}
	}
	public static float screenWidth = 320F;
	public static float screenHeight = 240F;
	
	/**
	 * Entry order must match PdfGraphicsUnit.getValue, since every lookup indexes by that value.
	 */
	private double[] unitFactors;
	
	/**
	 * Uses only the canvas's horizontal DPI; the vertical resolution plays no part.
	 */
	public PdfUnitConvertor(PdfCanvas2 canvas)

	{
		if (canvas == null)
		{
			throw new NullPointerException("");
		}
		initUnits(canvas.getDpiX());
	}
	
	public PdfUnitConvertor(float dpi)

	{
		initUnits(dpi);
	}
	
	public PdfUnitConvertor()

	{
		initUnits(dpiX);
	}
	
	/**
	 * At 96 dpi the factors are about 37.8 pixels per centimeter, 1.333 per point, 96 per inch,
	 * 0.32 per document unit and 3.78 per millimeter.
	 */
	private void initUnits(float dpi)
	{
		unitFactors = new double[] {
				dpi / 2.54, // centimeter
				dpi / 6.0, // pica
				1.0, // pixel
				dpi / 72.0, // point
				dpi, // inch
				dpi / 300.0, // document
				dpi / 25.4 // millimeter 
				};  
	}
	
	private Point4 fromBasePoint(Point4 basePoint, PdfGraphicsUnit unit)

	{
		float newX = fromBaseUnits(basePoint.getX(), unit);
		float newY = fromBaseUnits(basePoint.getY(), unit);
		return new Point4(newX, newY);
	}
	
	/**
	 * Converts every rectangle field from pixels to the target unit through the internal rectangle
	 * type.
	 */
	public RectF fromBaseRectFAlt(RectF baseRectangle, PdfGraphicsUnit unit)
	{
		return PdfRectangle2.toRectF(fromBaseRect(PdfRectangle2.fromRectF(baseRectangle), unit));
	}
	
	public RectF fromBaseRectF(RectF baseRectangle, PdfGraphicsUnit unit)

	{
		return PdfRectangle2.toRectF(fromBaseRect(PdfRectangle2.fromRectF(baseRectangle), unit));
	}
	
	private SizeVector fromBaseSize(SizeVector baseSize, PdfGraphicsUnit unit)

	{
		float newWidth = fromBaseUnits(baseSize.getWidth(), unit);
		float newHeight = fromBaseUnits(baseSize.getHeight(), unit);
		return new SizeVector(newWidth, newHeight);
	}
	
	/**
	 * At 96 dpi, 1 inch becomes 1 × 96 = 96 pixels and then 96 / 1.333 = 72 points.
	 */
	public float convertUnits(float value, PdfGraphicsUnit inputUnit, PdfGraphicsUnit outputUnit)

	{
		float baseUnitValue = toBaseUnits(value, inputUnit);
		float newUnitValue = fromBaseUnits(baseUnitValue, outputUnit);
		return newUnitValue;
	}
	
	private Point4 toBasePoint(Point4 point, PdfGraphicsUnit unit)

	{
		float newX = toBaseUnits(point.getX(), unit);
		float newY = toBaseUnits(point.getY(), unit);
		return new Point4(newX, newY);
	}
	
	private PdfRectangle2 toBaseRect(PdfRectangle2 rectangle, PdfGraphicsUnit unit)

	{
		float newX = toBaseUnits(rectangle.getX(), unit);
		float newY = toBaseUnits(rectangle.getY(), unit);
		float newWidth = toBaseUnits(rectangle.getWidth(), unit);
		float newHeight = toBaseUnits(rectangle.getHeight(), unit);
		return new PdfRectangle2(newX, newY, newWidth, newHeight);
	}
	
	public PointF toBasePointF(PointF point, PdfGraphicsUnit unit)

	{
		return Point4.toPointF(toBasePoint(Point4.fromPointF(point), unit));
	}
	
	public PointF fromBasePointF(PointF basePoint, PdfGraphicsUnit unit)

	{
		return Point4.toPointF(fromBasePoint(Point4.fromPointF(basePoint), unit));
	}
	
	public SizeF fromBaseSizeF(SizeF baseSize, PdfGraphicsUnit unit)

	{
		return SizeVector.toSizeF(fromBaseSize(SizeVector.fromSizeF(baseSize), unit));
	}
	
	public SizeF toBaseSizeF(SizeF size, PdfGraphicsUnit unit)

	{
		return SizeVector.toSizeF(toBaseSize(SizeVector.fromSizeF(size), unit));
	}
	
	private PdfRectangle2 fromBaseRect(PdfRectangle2 baseRect, PdfGraphicsUnit unit)

	{
		float newX = fromBaseUnits(baseRect.getX(), unit);
		float newY = fromBaseUnits(baseRect.getY(), unit);
		float newWidth = fromBaseUnits(baseRect.getWidth(), unit);
		float newHeight = fromBaseUnits(baseRect.getHeight(), unit);
		return new PdfRectangle2(newX, newY, newWidth, newHeight);
	}
	
	private SizeVector toBaseSize(SizeVector size, PdfGraphicsUnit unit)

	{
		float newWidth = toBaseUnits(size.getWidth(), unit);
		float newHeight = toBaseUnits(size.getHeight(), unit);
		return new SizeVector(newWidth, newHeight);
	}
	
	/**
	 * Multiplies by the unit's pixels-per-unit factor in double precision and narrows the result
	 * to float.
	 */
	public float toBaseUnits(float value, PdfGraphicsUnit unit)

	{
		int idx = (int) unit.getValue();
		float baseUnitValue = (float) (unitFactors[idx] * value);
		return baseUnitValue;
	}
	
	/**
	 * Inverse of toBaseUnits: divides by the same factor.
	 */
	public float fromBaseUnits(float baseValue, PdfGraphicsUnit unit)

	{
		int idx = (int) unit.getValue();
		float newUnitValue = (float) (baseValue / unitFactors[idx]);
		return newUnitValue;
	}
	
	/**
	 * Picks a unit by table position and returns Point for codes of zero or below and for codes of
	 * seven or more.
	 */
	public static PdfGraphicsUnit unitFromCode(int code)

	{
		PdfGraphicsUnit[] units = new PdfGraphicsUnit[] { PdfGraphicsUnit.Point, PdfGraphicsUnit.Pixel,
				PdfGraphicsUnit.Pixel, PdfGraphicsUnit.Point, PdfGraphicsUnit.Inch, PdfGraphicsUnit.Document,
				PdfGraphicsUnit.Millimeter };
		return (code > 0 && code < units.length ? units[code] : PdfGraphicsUnit.Point);
	}
}
