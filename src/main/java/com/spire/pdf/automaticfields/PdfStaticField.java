package com.spire.pdf.automaticfields;

import android.graphics.PointF;
import android.graphics.RectF;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.SizeVector;

/**
 * The value is rendered once, into a template. Text produced by later draws is never rendered;
 * only the first one is used.
 */
public abstract class PdfStaticField extends PdfAutomaticField {
	/**
	 * @brief A template object that stored a static value
	 */
	private PdfTemplate template = null;

	/**
	 * @brief A collection canvas object that has been drawn
	 */
	private List drawnCanvases = new List();

	public PdfStaticField() {
		super();
	}

	public PdfStaticField(PdfFontBase font) {
		super(font);
	}

	/**
	 * Bounds are converted to PdfRectangle2 and passed on through the private constructor.
	 */
	public PdfStaticField(PdfFontBase font, RectF bounds) {
		this(font, PdfRectangle2.fromRectF(bounds));
	}

	public PdfStaticField(PdfFontBase font, PdfBrush brush) {
		super(font, brush);
	}

	private PdfStaticField(PdfFontBase font, PdfRectangle2 bounds) {
		super(font, bounds);
	}

	@Override
	public void draw(PdfCanvas graphics, PointF location, float scalingX,
			float scalingY) {
		drawContent(graphics, Point4.fromPointF(location), scalingX, scalingY);
	}

	/**
	 * The base content is drawn on every call, but the template is placed only on canvases that
	 * have not had it yet.
	 */
	public void drawContent(PdfCanvas graphics, Point4 location,
			float scalingX, float scalingY) {
		super.draw(graphics, Point4.toPointF(location), scalingX, scalingY);
		// Get value text
		String text = getValueText(graphics);
		// Set draw location
		Point4 point = new Point4(
				location.getX() + Point4.fromPointF(this.getLocation()).getX(),
				location.getY() + Point4.fromPointF(this.getLocation()).getY());
		// Create template if not exits
		if (this.template == null) {
			// The template is built from the text at this moment and never rebuilt, even if the
			// value or size changes later.
			this.template = new PdfTemplate(SizeVector.toSizeF(this.getSize()));
			this.template.getGraphics().drawString(
					text,
					this.getFont(),
					this.getPen(),
					this.getBrush(),
					PdfRectangle2.toRectF(new PdfRectangle2(Point4.origin(),
							this.getSize())), this.getStringFormat());
			// Draw the template on to the graphics
			graphics.drawTemplate(this.template, Point4.toPointF(point),
					SizeVector.toSizeF(new SizeVector(this.template.getWidth()
							* scalingX, this.template.getHeight() * scalingY)));
			// Remember the canvas where the field has been drawn
			this.drawnCanvases.add(graphics);
		} else {
			// Has a new canvas
			if (!this.drawnCanvases.contains(graphics)) {
				// Draw the template on to the graphics
				graphics.drawTemplate(this.template, Point4.toPointF(point),
						SizeVector.toSizeF(new SizeVector(this.template.getWidth()
								* scalingX, this.template.getHeight()
								* scalingY)));
				// Remember the canvas where the field has been drawn
				this.drawnCanvases.add(graphics);
			}
		}

	}

}
