package com.spire.pdf.automaticfields;

import android.graphics.RectF;

import com.spire.pdf.PdfNumberStyle;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.packages.RectF2;

/**
 * Represents a class that provides value and formatting for
 * every page separately.
 */
public abstract class PdfMultipleNumberValueField extends PdfMultipleValueField {

    private PdfNumberStyle numberStyle;
    
	/**
     * Initializes a new instance of the PdfMultipleNumberValueField class.
     */
    public PdfMultipleNumberValueField()
    {
    	numberStyle = PdfNumberStyle.Numeric;
    }
    
    /**
     * Initializes a new instance of the PdfMultipleNumberValueField class.
     * @param font The font.
     */
    public PdfMultipleNumberValueField(PdfFontBase font)
    {
    	super(font);
    	numberStyle = PdfNumberStyle.Numeric;
    }

    /**
     * Initializes a new instance of the PdfMultipleNumberValueField class.
     * @param font The font.
     * @param bounds The bounds of the field.
     */
    public PdfMultipleNumberValueField(PdfFontBase font,RectF bounds)
    {
    	this(font, RectF2.fromRectF(bounds));
    	numberStyle = PdfNumberStyle.Numeric;
    }
    
    /**
     * Initializes a new instance of the PdfMultipleNumberValueField class.
     * @param font The font.
     * @param brush The brush.
     */
    public PdfMultipleNumberValueField(PdfFontBase font,PdfBrush brush)
    {
    	super(font,brush);
    	numberStyle = PdfNumberStyle.Numeric;
    }
    
    /**
     * Initializes a new instance of the PdfMultipleNumberValueField class.
     * @param font The font.
     * @param bounds The bounds of the field.
     */
    private PdfMultipleNumberValueField(PdfFontBase font, RectF2 bounds)
    {
    	super(font, RectF2.toRectF(bounds));
    	numberStyle = PdfNumberStyle.Numeric;
    }
    
    /**
     * Gets the number style.
     * @return Wraps the PdfNumberStyle.
     */
    public PdfNumberStyle getNumberStyle() {
    	return numberStyle;
    }
    
    /**
     * Sets the number style.
     * @param value The number style.
     */
    public void setNumberStyle(PdfNumberStyle value) {
    	numberStyle = value;
    }

}
