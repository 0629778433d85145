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
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.widget.PdfDocumentWidget;

/**
 * Represents section number field which dynamically obtains
 * the number of the section the page belongs to.
 */
public class PdfSectionNumberField extends PdfMultipleNumberValueField {

	/**
	 * Initializes a new instance of the PdfSectionNumberField class.
	 */
	public PdfSectionNumberField() 
	{
		super();
	}
	
	/**
	 * Initializes a new instance of the PdfSectionNumberField class.
	 * @param font The font.
	 */
	public PdfSectionNumberField(PdfFontBase font)
	{
		super(font);
	}
	
	/**
	 * Initializes a new instance of the PdfSectionNumberField class.
	 * @param font The font.
	 * @param bounds The bounds of the field.
	 */
	public PdfSectionNumberField(PdfFontBase font, RectF bounds)
	{
		this(font, RectF2.fromRectF(bounds));
	}
	
	/**
	 * Initializes a new instance of the PdfSectionNumberField class.
	 * @param font The font.
	 * @param brush The brush.
	 */
	public PdfSectionNumberField(PdfFontBase font,PdfBrush brush)
	{
		super(font, brush);
	}
	
	/**
     * Initializes a new instance of the PdfSectionNumberField class.
     * @param font The font.
     * @param bounds The bounds of the field.
     */
    private PdfSectionNumberField(PdfFontBase font, RectF2 bounds)
    {
    	super(font, RectF2.toRectF(bounds));
    }
    
    /**
     * Gets section number.
     * @param canvas The Pdf canvas.
     * @return Returns section number.
     */
	@Override
	public String getValue(PdfCanvas canvas) {
		String number = null;
		if(canvas.getPage() instanceof PdfNewPage) {
			PdfNewPage page = TypeUtil.cast(canvas.getPage(), PdfNewPage.class);
			if(page.getSection().document instanceof PdfDocumentWidget) {
				PdfReference2 ref = TypeUtil.cast(page.getPageDictionary().get("Parent"), PdfReference2.class);
				PdfDictionary5 dic = TypeUtil.cast(page.getSection().document.getDocumentStore().resolve(ref), PdfDictionary5.class);
				PdfDocumentWidget document = TypeUtil.cast(page.getSection().document, PdfDocumentWidget.class);
				PdfDictionary5 catalog = TypeUtil.cast(document.getCatalog(), PdfDictionary5.class);
				PdfDictionary5 pages = TypeUtil.cast(document.getDocumentStore().resolve(catalog.get("Pages")), PdfDictionary5.class);
				PdfArray2 kids = TypeUtil.cast(pages.get("Kids"), PdfArray2.class);
				// The section number is the position of the page's parent node among the root's kids
				for (int i = 0; i < kids.size(); i++) {
					PdfReference2 refer = TypeUtil.cast(kids.getItem(i), PdfReference2.class);
					PdfDictionary5 newDic = TypeUtil.cast(refer.getObject(), PdfDictionary5.class);
					number = newDic.equals(dic) ? NumberStyleConverter.convert(i + 1, getNumberStyle()) : number;
				}
				
			}else {
				int section = page.getDocument().getSections().indexOfSection(page.getSection()) + 1;
				number = NumberStyleConverter.convert(section, getNumberStyle());
			}
		}else if(canvas.getPage() instanceof PdfPageWidget) {
			PdfPageWidget page = TypeUtil.cast(canvas.getPage(), PdfPageWidget.class);
			PdfDocumentWidget document = TypeUtil.cast(page.getDocument(), PdfDocumentWidget.class);
			PdfDictionary5 catalog = TypeUtil.cast(page.getDocument().getCatalog(), PdfDictionary5.class);
			PdfDictionary5 pages = TypeUtil.cast(page.getObjectResolver().resolve(catalog.get("Pages")), PdfDictionary5.class);
			PdfArray2 kids = TypeUtil.cast(pages.get("Kids"), PdfArray2.class);
			PdfDictionary5 pageDic = TypeUtil.cast(page.getPageDictionary(), PdfDictionary5.class);
			int ref = (int) TypeUtil.cast(pageDic.get("Parent"), PdfReference2.class).getObjectKey().primary;
			for (int i = 0; i < kids.size(); i++) {
				PdfReference2 reference = TypeUtil.cast(kids.getItem(i), PdfReference2.class);
				number = reference.getObjectKey() != null && (int)reference.getObjectKey().primary == ref ?
						NumberStyleConverter.convert(i + 1, getNumberStyle()) : number;
			}
		}
		return number;
	}
}
