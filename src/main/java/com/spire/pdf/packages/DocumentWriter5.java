/*
 * Writes every page of a PDF document to a sink through a PageWriter, after first drawing the
 * pages and embedding their fonts. writeDocument is the entry point: it records the document and
 * calls writePages. writePages runs prepareDocument before the page loop, so fonts are registered
 * and loaded before any page content is written.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.pdf.PdfDocumentBase;

public class DocumentWriter5{

	private PdfDocumentBase document;
	
	private boolean flatten;
	private int qualityLevel = 80;
	
	private void writePages(PdfDocumentBase document, InputSource sink)
	{
		int pages = document.getPages().getCount();
		ArrayList docNewPages = new ArrayList();
		PageWriter pageWriter;
		prepareDocument(document, pages);
		
		pageWriter = new PageWriter(sink, new FontSettings(FontFactory.getInstance()));
		pageWriter.begin(true);
		for (int i = 0; i < pages; i++) {
			pageWriter.writePage(document.getPageContentInternal(i, true));
		}
		
		pageWriter.close();
		// The page writer is closed before the sink is flushed, so any output that close produces
		// is flushed as well.
		sink.flush();
	}
	
	private void prepareDocument(PdfDocumentBase document, int pages){
		FontManager fontManager = document.getDrawingState();
		fontManager.initDefaultSources();
		for (int i = 0; i < pages; i++) {
			// Each page is drawn before fonts are gathered; drawPage gets the inverse of the
			// flatten flag.
			document.drawPage(i,!isFlatten());
		}
		// Each font family that has a user object is saved to a byte stream and registered as font
		// data.
		for (String key : fontManager.getFamilyNames().values()) {
			if(fontManager.getFontUserObject(key) != null){
				PdfFontImpl font = (PdfFontImpl) fontManager.getFontUserObject(key);
				ByteArrayStream stream = new ByteArrayStream();
				FontSaver saver = null;
				try{
					saver = FontSaver.forFont(font, stream);
					saver.save();
					fontManager.registerFontData(key, stream.toByteArray(), true);
				} finally {
					if (stream != null)
					{
						stream.close();
					}
			   }
			}
		}
		// This runs only once every family's data has been registered.
		fontManager.loadAllFonts();
	}

	public void setQualityLevel(int value)
	{
		qualityLevel = value;
	}
	
	public boolean isFlatten() {
		return flatten;
	}

	public void setFlatten(boolean flatten) {
		this.flatten = flatten;
	}
	
	public void writeDocument(PdfDocumentBase document, InputSource sink)
	{
		this.document = document;
		writePages(document, sink);
	}
}
