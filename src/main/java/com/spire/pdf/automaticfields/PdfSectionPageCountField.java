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
import com.spire.pdf.packages.RectF2;
import com.spire.pdf.packages.TextDecoderC;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.widget.PdfDocumentWidget;

/**
 * Represents section page count field which dynamically obtains
 * section page count from the PdfSection.
 */
public class PdfSectionPageCountField extends PdfMultipleNumberValueField {

	/**
	 * Initializes a new instance of the PdfSectionPageCountField class.
	 */
	public PdfSectionPageCountField() 
	{
		super();
	}
	
	/**
	 * Initializes a new instance of the PdfSectionPageCountField class.
	 * @param font The font.
	 */
	public PdfSectionPageCountField(PdfFontBase font)
	{
		super(font);
	}
	
	/**
	 * Initializes a new instance of the PdfSectionPageCountField class.
	 * @param font The font.
	 * @param bounds The bounds of the field.
	 */
	public PdfSectionPageCountField(PdfFontBase font, RectF bounds)
	{
		this(font, RectF2.fromRectF(bounds));
	}
	
	/**
	 * Initializes a new instance of the PdfSectionPageCountField class.
	 * @param font The font.
	 * @param brush The brush.
	 */
	public PdfSectionPageCountField(PdfFontBase font,PdfBrush brush)
	{
		super(font, brush);
	}
	
	/**
     * Initializes a new instance of the PdfSectionPageCountField class.
     * @param font The font.
     * @param bounds The bounds of the field.
     */
    private PdfSectionPageCountField(PdfFontBase font, RectF2 bounds)
    {
    	super(font, RectF2.toRectF(bounds));
    }
    
    /**
     * Gets section page count.
     * @param canvas The Pdf canvas.
     * @return Returns section page count.
     */
	@Override
	public String getValue(PdfCanvas canvas) {
		String count = null;
		if(canvas.getPage() instanceof PdfNewPage) {
			PdfNewPage page = getNewPage(canvas);
			count = NumberStyleConverter.convert(page.getSection().getCount(), getNumberStyle());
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
				if(TextDecoderC.decodeString("").equals(type)) {
					PdfArray2 array = TypeUtil.cast(page.getObjectResolver().resolve(dic.get("Kids")), PdfArray2.class);
					// The section containing this page determines the count
					for (int j = 0; j < array.size(); j++) {
						PdfReference2 refer = TypeUtil.cast(array.getItem(j), PdfReference2.class);
						PdfDictionary5 newDic = TypeUtil.cast(page.getObjectResolver().resolve(refer), PdfDictionary5.class);
						if(newDic.equals(page.getPageDictionary())) {
							count = NumberStyleConverter.convert(array.size(), getNumberStyle());
						}
					}
				}
			}
		}
		return count;
	}

}
