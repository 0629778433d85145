package com.spire.pdf.automaticfields;

import android.graphics.RectF;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfNumberStyle;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.NumberStyleConverter;
import com.spire.pdf.packages.RectF2;
import com.spire.pdf.widget.PdfDocumentWidget;

/**
 * Represents page count field which dynamically obtains
 * page count from the PdfPages.
 */
public class PdfPageCountField extends PdfSingleValueField {
	
	private PdfNumberStyle numberStyle = PdfNumberStyle.Numeric;

	/**
	 * Initializes a new instance of the PdfPageCountField class.
	 */
	public PdfPageCountField() 
	{
		super();
		numberStyle = PdfNumberStyle.Numeric;
	}

    /**
     * Initializes a new instance of the PdfPageCountField class.
     * @param font The font.
     */
    public PdfPageCountField(PdfFontBase font)
    {
    	super(font);
    	numberStyle = PdfNumberStyle.Numeric;
    }
    
    /**
     * Initializes a new instance of the PdfPageCountField class.
     * @param font The font.
     * @param bounds The bounds of the field.
     */
    public PdfPageCountField(PdfFontBase font, RectF bounds)
    {
    	super(font, bounds);
    }

    /**
     * Initializes a new instance of the PdfPageCountField class.
     * @param font The font.
     * @param brush The brush.
     */
    public PdfPageCountField(PdfFontBase font,PdfBrush brush)
    {
        super(font,brush);
    }
    
    /**
     * Initializes a new instance of the PdfPageCountField class.
     * @param font The font.
     * @param bounds The bounds of the field.
     */
    private PdfPageCountField(PdfFontBase font, RectF2 bounds)
    {
    	super(font, RectF2.toRectF(bounds));
    }
	
    /**
     * Gets page count.
     * @param canvas The Pdf canvas.
     * @return Returns page count.
     */
	@Override
	public String getValue(PdfCanvas canvas) {
		String count = null;
		if(canvas.getPage() instanceof PdfNewPage) {
			PdfNewPage page = getNewPage(canvas);
			if(page.getSection().document instanceof PdfDocumentWidget) {
				PdfDocumentWidget document = TypeUtil.cast(page.getSection().document, PdfDocumentWidget.class);
				count = NumberStyleConverter.convert(document.getPages().getCount(), getNumberStyle());
			}else {
				count = NumberStyleConverter.convert(page.getSection().getParent().getDocument().getPages().getCount(), getNumberStyle());
			}
		}else if(canvas.getPage() instanceof PdfPageWidget) {
			PdfPageWidget page = getPageWidget(canvas);
			PdfDocumentWidget document = TypeUtil.cast(page.getDocument(), PdfDocumentWidget.class);
			count = NumberStyleConverter.convert(document.getPages().getCount(), getNumberStyle());
		}
		return count;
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
