/*
 * Wraps a markup annotation dictionary and exposes its color and vertex list as typed values. Each
 * read walks the dictionary again, resolving numbers through the cross table. Each write builds a
 * new PDF array, stores it and marks the dictionary modified. Vertices are stored as a flat array
 * of x, y pairs and converted between Point4 and PointF in the public methods.
 */
package com.spire.pdf.packages;

import android.graphics.PointF;

import com.spire.pdf.annotations.PdfMarkUpAnnotationWidget;
import com.spire.pdf.graphics.PdfRGBColor;

public class PolygonAnnotationWidget extends PdfMarkUpAnnotationWidget
{
	private PdfDictionary5 pdfDocument;
	private PdfDocumentWriter2 parentDictionary;

	public PolygonAnnotationWidget(PdfDictionary5 var1, PdfDocumentWriter2 var2)
	{
		super(var1, var2);
		pdfDocument = var1;
		parentDictionary = var2;
	}

	/**
	 * One, three or four numbers select the matching PdfRGBColor constructor; a missing entry, a
	 * non-array value or any other count gives the empty color.
	 */
	private PdfRGBColor readColor()
	{
		PdfRGBColor var1;
		var1 = PdfRGBColor.getEmpty();
		if (getDictionary().containsKey(""))
		{
			PdfArray2 var2 = TypeUtil.safeCast(getDictionary().getValue(""), PdfArray2.class);
			if (var2 == null)
			{
				var1 = PdfRGBColor.getEmpty();
			}
			else
			{
				float[] var3 = new float[var2.size()];
				int var5 = 0;
				for (int var4 = var2.size(); var5 < var4; ++var5)
				{
					// Each element is resolved through the cross table first, so indirect
					// references to numbers also work.
					var3[var5] = TypeUtil.safeCast(getCrossTable().resolveObject(var2.getItem(var5)), PdfNumber2.class).getFloatValue();
				}

				switch (var2.size())
				{
				case 1:
					var1 = new PdfRGBColor(var3[0]);
					break;
				case 3:
					var1 = new PdfRGBColor(var3[0], var3[1], var3[2]);
					break;
				case 4:
					var1 = new PdfRGBColor(var3[0], var3[1], var3[2], var3[3]);
					break;
				default:

					break;
				}
			}
		}
		else
		{
			var1 = PdfRGBColor.getEmpty();
		}
		return var1;
	}

	private void writeColor(PdfRGBColor var1)
	{
		PdfArray2 var2 = new PdfArray2();
		// Each channel is masked to 0..255 and scaled to 0..1, so 255 becomes 1.0 and 128 becomes
		// about 0.502; only three components are written.
		var2.insert(0, new PdfNumber2((var1.getR() & 255) / 255.0F));
		var2.insert(1, new PdfNumber2((var1.getG() & 255) / 255.0F));
		var2.insert(2, new PdfNumber2((var1.getB() & 255) / 255.0F));
		getDictionary().setValue("", var2);
		getDictionary().markModified();
	}

	/**
	 * A valid list has at least three points, and its first and last points differ.
	 */
	private boolean isValidVertices(Point4[] var1)
	{
		return var1 != null && var1.length >= 3 && Point4.notEquals(var1[0], var1[var1.length - 1]);
	}

	private Point4[] readVertices()
	{
		Point4[] var1;
		if (!getDictionary().containsKey("Vertices"))
		{
			var1 = null;
		}
		else
		{
			PdfArray2 var2 = TypeUtil.safeCast(getDictionary().getValue("Vertices"), PdfArray2.class);
			if (var2 != null && var2.size() != 0)
			{
				// For [10, 20, 30, 40] this builds two points, (10, 20) and (30, 40); a missing or
				// empty array returns null.
				float[] var4 = var2.toFloatArray();
				var1 = new Point4[var4.length / 2];
				int var5 = 0;
				for (int var6 = 0; var5 < var1.length; ++var5)
				{
					Point4 var3 = new Point4();
					var1[var6++] = var3;
				}

				// the array holds interleaved x, y pairs
				for (int var6 = 0; var6 < var4.length;)
				{
					var1[var6 / 2].setX(var4[var6++]);
					var1[var6 / 2].setY(var4[var6++]);
				}
			}
			else
			{
				var1 = null;
			}
		}
		return var1;
	}

	private void writeVertices(Point4[] var1)
	{
		if (!isValidVertices(var1))
		{
			throw new IllegalArgumentException(StringResources.decode(""));
		}
		// Writes the same interleaved layout that readVertices expects, so a round trip keeps the
		// order of the points.
		float[] var2 = new float[var1.length * 2];
		int var3 = 0;
		for (int var4 = 0; var3 < var1.length; ++var3)
		{
			var2[var4 * 2] = var1[var4].getX();
			var2[var4 * 2 + 1] = var1[var4].getY();
			++var4;
		}
		getDictionary().setValue("Vertices", new PdfArray2(var2));
		getDictionary().markModified();
	}

	public PdfRGBColor getColor() throws Exception
	{
		return readColor();
	}

	public void setPolygonVertices(Point4[] var1)
	{
		writeVertices(var1);
	}

	public Point4[] getPolygonVertices()
	{
		return readVertices();
	}

	public PointF[] getVertices()
	{
		return Point4.toPointFArray(readVertices());
	}

	public void setVertices(PointF[] var1)
	{
		writeVertices(Point4.fromPointFArray(var1));
	}

	public void setColor(PdfRGBColor var1)
	{
		writeColor(var1);
	}
}
