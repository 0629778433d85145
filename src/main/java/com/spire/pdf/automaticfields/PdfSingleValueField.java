/*
 * Draws an automatic field by rendering its value text once into a cached template and then
 * placing that template on each canvas that draws the field. The public draw converts the location
 * to a Point4 and hands off to drawFieldContent. That method first lets the superclass draw, then
 * asks getValueText for the current text. cachedValue holds the template and the text it was made
 * from. drawnCanvases records the canvases already stamped, so each canvas gets the template at
 * most once.
 */
package com.spire.pdf.automaticfields;

import android.graphics.PointF;
import android.graphics.RectF;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.FieldCache;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.widget.PdfDocumentWidget;

public abstract class PdfSingleValueField extends PdfDynamicField 
{

	/**
	 * Null until the first draw on a supported page. After that it holds the one template reused
	 * for every later draw, together with the text it was created from, which is compared with the
	 * fresh value text to decide on a redraw.
	 */
	private FieldCache cachedValue = null;
	/**
	 * @brief A collection canvas object that has been drawn
	 */
	private List drawnCanvases = new  List();
	
	public  PdfSingleValueField()
	{
		super();
	}
	public  PdfSingleValueField(PdfFontBase font)
	{
		super( font);
	}
	public  PdfSingleValueField(PdfFontBase font, RectF bounds)
	{
		super( font, bounds);
	}
	public  PdfSingleValueField(PdfFontBase font, PdfBrush brush)
	{
		super( font, brush);
	}
	/**
	 * Takes the package rectangle type, converts it to a RectF and passes it on to the superclass
	 * bounds constructor.
	 */
	private  PdfSingleValueField(PdfFontBase font, PdfRectangle2 bounds)
	{
		super(font, PdfRectangle2.toRectF(bounds));
	}
	/**
	 * Chooses one of three matching cache-and-stamp paths by the type of the canvas page: a
	 * PdfNewPage whose section document is a PdfDocumentWidget, any other PdfNewPage, or a
	 * PdfPageWidget. For a page of any other type nothing is drawn, not even the superclass part.
	 */
	private void drawFieldContent(PdfCanvas graphics, Point4 location,
			float scalingX, float scalingY) {
		if (graphics.getPage() instanceof PdfNewPage) {
			super.draw(graphics, Point4.toPointF(location), scalingX, scalingY);
			PdfNewPage teaPage = this.getNewPage(graphics);
			// The steps from getValueText on are the same here, in the else branch below and in
			// the PdfPageWidget branch, so a change to them has to be repeated in all three.
			if (teaPage.getSection().document instanceof PdfDocumentWidget) {
				PdfDocumentWidget page = TypeUtil.cast(teaPage.getSection().document,
						PdfDocumentWidget.class);
				PdfNewPage teanewpage = this.getNewPage(graphics);
				PdfDocumentWidget doc = TypeUtil.cast(teaPage.getSection().document,
						PdfDocumentWidget.class);
				// The text is fetched on every call, even when this canvas was already stamped, so
				// a changed value still refreshes the cached template.
				String text = getValueText(graphics);
				if (this.cachedValue != null) {
					FieldCache cache = this.cachedValue;
					// The comparison is null-safe, so a null value and a null cached text count as
					// equal and cause no redraw. When the text differs, the template is reset to
					// the field's current size and the new string is drawn over its full area from
					// the origin.
					if (!StringUtils2.equalsNullSafe(cache.getText(), text)) {
						SizeVector lpSize = this.getSize();
						cache.getTemplate().reset(
								SizeVector.toSizeF(lpSize));
						cache.getTemplate()
								.getGraphics()
								.drawString(
										text,
										this.getFont(),
										this.getPen(),
										this.getBrush(),
										PdfRectangle2.toRectF(new PdfRectangle2(Point4.origin(),lpSize)),
										this.getStringFormat());
					}
					// A canvas that already holds the template is skipped, so drawing the field
					// twice on the same canvas places it only once.
					if (!this.drawnCanvases.contains(graphics)) {
						// The position is the passed location offset by the field's own location;
						// for example, location (10, 20) and field location (5, 5) place the
						// template at (15, 25).
						Point4 point = new Point4(
								location.getX()
										+ Point4
												.fromPointF(this
														.getLocation())
												.getX(),
								location.getY()
										+ Point4
												.fromPointF(this
														.getLocation())
												.getY());
						// Only the placed size is scaled, not the template itself: a 100 by 20
						// template with scalingX 2 and scalingY 0.5 is drawn as 200 by 10.
						graphics.drawTemplate(
								cache.getTemplate(),
								Point4.toPointF(point),
								SizeVector.toSizeF(new SizeVector(
										cache.getTemplate().getWidth() * scalingX,
										cache.getTemplate().getHeight() * scalingY)));
						this.drawnCanvases.add(graphics);
					}
				} else {
					// First draw on any canvas: the template is created at the field size, cached
					// with the text, filled, stamped, and the canvas is remembered. No contains
					// check is needed here, because the list only grows after a cache exists.
					PdfTemplate template = new PdfTemplate(
							SizeVector.toSizeF(this.getSize()));
					this.cachedValue = new FieldCache(template, text);
					template.getGraphics()
							.drawString(
									text,
									this.getFont(),
									this.getPen(),
									this.getBrush(),
									PdfRectangle2.toRectF(new PdfRectangle2(Point4.origin(),this.getSize())),
									this.getStringFormat());
					graphics.drawTemplate(
							template,
							Point4.toPointF(new Point4(location.getX()+ Point4.fromPointF(this.getLocation()).getX(),location.getY()+ Point4.fromPointF(this.getLocation()).getY())),
							SizeVector.toSizeF(new SizeVector(
									template.getWidth() * scalingX,
									template.getHeight() * scalingY)));
					// Remember the canvas where the field has been
					// drawn
					this.drawnCanvases.add(graphics);
				}
			} else {
				teaPage.getDocument();
				String text = getValueText(graphics);
				if (this.cachedValue != null) {
					FieldCache cache = this.cachedValue;
					// Update cache if value changed
					if (!StringUtils2.equalsNullSafe(cache.getText(), text)) {
						SizeVector lpSize = this.getSize();
						cache.getTemplate().reset(
								SizeVector.toSizeF(lpSize));
						cache.getTemplate()
								.getGraphics()
								.drawString(text, this.getFont(),
										this.getPen(), this.getBrush(),
										PdfRectangle2.toRectF(new PdfRectangle2(Point4.origin(), lpSize)),
										this.getStringFormat());
					}
					// Has a new canvas
					if (!this.drawnCanvases.contains(graphics)) {
						Point4 point = new Point4(
								location.getX()
										+ Point4
												.fromPointF(this
														.getLocation())
												.getX(),
								location.getY()
										+ Point4
												.fromPointF(this
														.getLocation())
												.getY());
						graphics.drawTemplate(
								cache.getTemplate(),
								Point4.toPointF(point),
								SizeVector.toSizeF(new SizeVector(
										cache.getTemplate().getWidth() * scalingX,
										cache.getTemplate().getHeight() * scalingY)));
						this.drawnCanvases.add(graphics);
					}
				} else {
					PdfTemplate template = new PdfTemplate(
							SizeVector.toSizeF(this.getSize()));
					this.cachedValue = new FieldCache(template, text);
					template.getGraphics()
							.drawString(
									text,
									this.getFont(),
									this.getPen(),
									this.getBrush(),
									PdfRectangle2.toRectF(new PdfRectangle2(Point4.origin(),
											this.getSize()))
									,
									this.getStringFormat());
					graphics
							.drawTemplate(
									template,
									Point4.toPointF(new Point4(location.getX()+ Point4.fromPointF(this.getLocation()).getX(),location.getY()+ Point4.fromPointF(this.getLocation()).getY())),
									SizeVector.toSizeF(new SizeVector(
											template.getWidth() * scalingX,
											template.getHeight() * scalingY)));
					this.drawnCanvases.add(graphics);
				}
			}
		} else if (graphics.getPage() instanceof PdfPageWidget) {
			// Same sequence as the PdfNewPage paths, starting with the superclass draw at the
			// unshifted location.
			super.draw(graphics, Point4.toPointF(location), scalingX, scalingY);
			PdfDocumentWidget doc = TypeUtil.cast(this.getPageWidget(graphics).getDocument(),
					PdfDocumentWidget.class);
			String text = this.getValueText(graphics);
			if (this.cachedValue != null) {
				FieldCache cache = this.cachedValue;
				// Update cache if value changed
				if (!StringUtils2.equalsNullSafe(cache.getText(), text)) {
					SizeVector lpsize = this.getSize();
					cache.getTemplate().reset(
							SizeVector.toSizeF(lpsize));
					cache.getTemplate()
							.getGraphics()
							.drawString(text, this.getFont(),this.getPen(), this.getBrush(),PdfRectangle2.toRectF(new PdfRectangle2(Point4.origin(), lpsize)),
									this.getStringFormat());
				}
				// Has a new canvas
				if (!this.drawnCanvases.contains(graphics)) {
					Point4 point = new Point4(
							location.getX()
									+ Point4.fromPointF(this
											.getLocation()).getX(),
							location.getY()
									+ Point4.fromPointF(this
											.getLocation()).getY());
					graphics.drawTemplate(
							cache.getTemplate(),
							Point4.toPointF(point),
							SizeVector.toSizeF(new SizeVector(cache.getTemplate()
									.getWidth() * scalingX, cache.getTemplate()
									.getHeight() * scalingY)));
					this.drawnCanvases.add(graphics);
				}
			} else {
				PdfTemplate template = new PdfTemplate(SizeVector.toSizeF(getSize()));
				this.cachedValue = new FieldCache(template, text);
				template.getGraphics()
						.drawString(text, this.getFont(),
								this.getPen(), this.getBrush(),
								PdfRectangle2.toRectF(new PdfRectangle2(Point4.origin(),getSize())),
								this.getStringFormat());
				graphics.drawTemplate(
						template,
						Point4.toPointF(new Point4(location.getX()
								+ Point4.fromPointF(this.getLocation()).getX(),
								location.getY()
										+ Point4.fromPointF(this.getLocation())
												.getY())),
						SizeVector.toSizeF(new SizeVector(template.getWidth()
								* scalingX, template.getHeight() * scalingY)));
				this.drawnCanvases.add(graphics);
			}
		}
	}

	/**
	 * Public entry point that only converts the PointF to a Point4; all caching happens in
	 * drawFieldContent.
	 */
	@Override
	public void draw(PdfCanvas graphics, PointF location, float scalingX, float scalingY)
	{
		drawFieldContent(graphics,Point4.fromPointF( location), scalingX, scalingY);		
	}
	
}
