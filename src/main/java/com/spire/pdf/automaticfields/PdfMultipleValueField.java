package com.spire.pdf.automaticfields;

import android.graphics.PointF;
import android.graphics.RectF;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.TemplateValuePair;
import com.spire.pdf.packages.RectF2;

import java.util.Hashtable;

public abstract class PdfMultipleValueField extends PdfDynamicField {

	private Hashtable<PdfCanvas, TemplateValuePair> cachedTemplates = new Hashtable<PdfCanvas, TemplateValuePair>();
	
	/**
	 * Initializes a new instance of the PdfMultipleValueField class.
	 */
	public PdfMultipleValueField()
	{
		super();
	}
	
	/**
     * Initializes a new instance of the PdfMultipleValueField class.
     * @param font The font.
     */
	public PdfMultipleValueField(PdfFontBase font)
	{
		super(font);
	}
	
	/**
     * Initializes a new instance of the PdfMultipleValueField class.
     * @param font The font.
     * @param bounds The bounds of the field.
     */
	public PdfMultipleValueField(PdfFontBase font, RectF bounds)
    {
        this(font, RectF2.fromRectF(bounds));
    }
	
	/**
     * Initializes a new instance of the PdfMultipleValueField class.
     * @param font The font.
     * @param brush The brush.
     */
	public PdfMultipleValueField(PdfFontBase font,PdfBrush brush)
	{
		super(font,brush);
	}
	
	/**
     * Initializes a new instance of the PdfMultipleValueField class.
     * @param font The font.
     * @param bounds The bounds of the field.
     */
	private PdfMultipleValueField(PdfFontBase font, RectF2 bounds)
    {
        super(font, RectF2.toRectF(bounds));
    }
	
	/**
     * Draws value.
     * @param source The canvas to be drawn on.
     * @param location The location.
     * @param scalingX The X scaling factor.
     * @param scalingY The Y scaling factor.
     */
    private void drawValue(PdfCanvas source, Point4 location, float scalingX, float scalingY) {
		super.performDraw(source, Point4.toPointF(location), scalingX, scalingY);
		String value = getValue(source);
		if(cachedTemplates.containsKey(source)) {
			TemplateValuePair cache = cachedTemplates.get(source);
			// Redraw the cached template only when the value has changed
			if(!StringUtils2.equalsNullSafe(cache.getValue(), value)) {
				SizeVector size = getBoundsSize();
				cache.getTemplate().reset(SizeVector.toSizeF(size));
				cache.getTemplate().getGraphics().drawString(value, obtainFont(), getPen(), obtainBrush(),
						RectF2.toRectF(new RectF2(Point4.origin(), size)), getStringFormat());
			}
		}else {
			PdfTemplate template = new PdfTemplate(SizeVector.toSizeF(getBoundsSize()));
			cachedTemplates.put(source, new TemplateValuePair(template, value));
			template.getGraphics().drawString(value, obtainFont(), getPen(), obtainBrush(),
					RectF2.toRectF(new RectF2(Point4.origin(), getBoundsSize())), getStringFormat());
			source.drawTemplate(template, 
				Point4.toPointF(new Point4(location.getX() + Point4.fromPointF(getLocation()).getX() - 0, location.getY() + Point4.fromPointF(getLocation()).getY())),
				SizeVector.toSizeF(new SizeVector(template.getWidth() * scalingX, template.getHeight() * scalingY)));
		}
	}

	/* (non-Javadoc)
	 * @see com.spire.pdf.automaticfields.PdfDynamicField#performDraw(com.spire.pdf.graphics.PdfCanvas, android.graphics.PointF, float, float)
	 */
	@Override
	public void performDraw(PdfCanvas source, PointF location, float scalingX, float scalingY) {
        drawValue(source, Point4.fromPointF(location), scalingX, scalingY);
	}
}
