package com.spire.pdf.automaticfields;

import android.graphics.RectF;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.NumberStyleConverter;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.RectF2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.widget.PdfDocumentWidget;

/**
 * Represents section page number field which dynamically obtains
 * page number from the PdfSection.
 */
public class PdfSectionPageNumberField extends PdfMultipleNumberValueField {

	/**
	 * Initializes a new instance of the PdfSectionPageNumberField class.
	 */
	public PdfSectionPageNumberField() 
	{
		super();
	}
	
	/**
	 * Initializes a new instance of the PdfSectionPageNumberField class.
	 * @param font The font.
	 */
	public PdfSectionPageNumberField(PdfFontBase font)
	{
		super(font);
	}
	
	/**
	 * Initializes a new instance of the PdfSectionPageNumberField class.
	 * @param font The font.
	 * @param bounds The bounds of the field.
	 */
	public PdfSectionPageNumberField(PdfFontBase font, RectF bounds)
	{
		this(font, RectF2.fromRectF(bounds));
	}
	
	/**
	 * Initializes a new instance of the PdfSectionPageNumberField class.
	 * @param font The font.
	 * @param brush The brush.
	 */
	public PdfSectionPageNumberField(PdfFontBase font,PdfBrush brush)
	{
		super(font, brush);
	}
	
	/**
     * Initializes a new instance of the PdfSectionPageNumberField class.
     * @param font The font.
     * @param bounds The bounds of the field.
     */
    private PdfSectionPageNumberField(PdfFontBase font, RectF2 bounds)
    {
    	super(font, RectF2.toRectF(bounds));
    }
    
    /**
     * Gets section page number.
     * @param canvas The Pdf canvas.
     * @return Returns section page number.
     */
	@Override
	public String getValue(PdfCanvas canvas) {
		String number = null;
		if(canvas.getPage() instanceof PdfNewPage) {
			PdfNewPage page = getNewPage(canvas);
			number = NumberStyleConverter.convert(page.getSection().indexOf(page) + 1, getNumberStyle());
		}else if(canvas.getPage() instanceof PdfPageWidget) {
			PdfPageWidget page = TypeUtil.cast(canvas.getPage(), PdfPageWidget.class);
			PdfDocumentWidget document = TypeUtil.cast(page.getDocument(), PdfDocumentWidget.class);
			PdfDictionary5 catalog = TypeUtil.cast(page.getDocument().getCatalog(), PdfDictionary5.class);
			PdfDictionary5 pages = TypeUtil.cast(page.getObjectResolver().resolve(catalog.get("Pages")), PdfDictionary5.class);
			PdfArray2 kids = TypeUtil.cast(pages.get("Kids"), PdfArray2.class);
			for (int i = 0; i < kids.size(); i++) {
				PdfReference2 ref = new PdfReference2(page);
				PdfDictionary5 dic = TypeUtil.cast(TypeUtil.cast(kids.getItem(i), PdfReference2.class).getObject(), PdfDictionary5.class);
				String type = dic.get("Type").toString();
				if(StringDecoder.decodeString("").equals(type)) {
					PdfArray2 array = TypeUtil.cast(page.getObjectResolver().resolve(dic.get("Kids")), PdfArray2.class);
					// The page number is the page's position inside its section
					for (int j = 0; j < array.size(); j++) {
						PdfReference2 refer = TypeUtil.cast(array.getItem(j), PdfReference2.class);
						if(ref.getObject().equals(refer.getObject())) {
							number = NumberStyleConverter.convert(j + 1, getNumberStyle());
						}
					}
				}
			}
		}
		return number;
	}
}
