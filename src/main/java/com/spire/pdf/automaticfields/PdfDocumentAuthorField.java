package com.spire.pdf.automaticfields;

import android.graphics.RectF;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.packages.RectF2;

/**
 * Represents document author field which dynamically obtains
 * "Author" from document information.
 */
public class PdfDocumentAuthorField extends PdfSingleValueField {
	
	/**
     * Initializes a new instance of the PdfDocumentAuthorField class.
     */
    public PdfDocumentAuthorField()
    {
        super();
    }
    
    /**
     * Initializes a new instance of the PdfDocumentAuthorField class.
     * @param font The font.
     */
    public PdfDocumentAuthorField(PdfFontBase font)
    {
        super(font);
    }

    /**
     * Initializes a new instance of the PdfDocumentAuthorField class.
     * @param font The font.
     * @param bounds The bounds of the field.
     */
    public PdfDocumentAuthorField(PdfFontBase font,RectF bounds)
    {
        this(font, RectF2.fromRectF(bounds));
    }
    
    /**
     * Initializes a new instance of the PdfDocumentAuthorField class.
     * @param font The font.
     * @param brush The brush.
     */
    public PdfDocumentAuthorField(PdfFontBase font,PdfBrush brush)
    {
        super(font,brush);
    }
    
    /**
     * Initializes a new instance of the PdfDocumentAuthorField class.
     * @param font The font.
     * @param bounds The bounds of the field.
     */
    public PdfDocumentAuthorField(PdfFontBase font, RectF2 bounds)
    {
        super(font, RectF2.toRectF(bounds));
    }
    
    /**
     * Gets author name.
     * @param canvas The Pdf canvas.
     * @return Returns author name.
     */
    @Override
    public String getValue(PdfCanvas canvas) {
		String name = null;
		if(canvas.getPage() instanceof PdfNewPage) {
			PdfNewPage page = getNewPage(canvas);
			name = page.getDocument().getDocumentInformation().getAuthor();
		}else if(canvas.getPage() instanceof PdfPageWidget) {
			PdfPageWidget page = getPageWidget(canvas);
			name = page.getDocument().getDocumentInformation().getAuthor();
		}
		return name;
	}

}
