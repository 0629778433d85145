/*
 * Renders a range of document pages to image files, one file per page. exportPages takes the image
 * format from the file name's extension. It then has prepareDocument draw every page and register
 * each font's saved bytes with the document's FontManager. After that it renders pages
 * startPageIndex through endPageIndex inclusive, each with a new PageContentRenderer2. renderPage
 * sizes a bitmap from the page, fills the background, draws the page and writes the encoded image.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentBase;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collection;

public class PageImageExporter {

	private static void renderPage(PageContentRenderer2 renderer, ClipHandler page, String fullPath,
                                   String ext) {
		// Dividing by 0.75 scales page units to pixels; e.g. a 612 x 792 page gives an 816 x 1056
		// bitmap, with fractions truncated by the int casts.
		float pxWidth = page.getSize().getWidth() / 0.75F;
		float pxHeight = page.getSize().getHeight();
		pxHeight = pxHeight / 0.75F;

		try {
			PdfBitmap4 image = new PdfBitmap4((int) pxWidth, (int) pxHeight, 2498570);
			PdfCanvas2 gc = PdfCanvas2.of(image);
			gc.setInterpolationMode(2);
			gc.setPixelOffsetMode(4);
			gc.translateTransform(0.0F, 0.0F);
			gc.fillRectangle(ClonedTemplateCache.getCachedTemplate92(), new Rectangle3(0, 0, (int) pxWidth, (int) pxHeight));
			(new PageFlipper()).visit(page);
			renderer.renderElement(page, gc);
			FileOutputStream out = new FileOutputStream(fullPath);
			try {
				ImageEncoder.write(image.toImage(), ext, out);
			} finally {
				out.close();
			}

			gc.dispose();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public static void exportPages(PdfDocumentBase doc, String fileName, boolean exportAnnotation, int startPageIndex,
                                   int endPageIndex) throws Exception {
		String ext = ExportStrings.decodeString("");
		int dotIndex = fileName.lastIndexOf('.');
		// dotIndex > 0 skips names with no dot, or whose only dot is the first character; such
		// names keep the default extension and the whole name as the base.
		if (dotIndex > 0) {
			ext = fileName.substring(dotIndex + 1);
			if (ext != null && ext.length() > 0) ext = ext.toLowerCase();
			fileName = fileName.substring(0, dotIndex);
		}

		//Each page draw
		prepareDocument(doc, doc.getPages().getCount());
		for (int i = startPageIndex; i <= endPageIndex; i++) {
			ClipHandler page = doc.getPageContent(i);
			// The path is the base name, a fixed separator, the page index, a dot and the
			// extension; e.g. base out, page 3 and png end in 3.png.
			String fullPath = fileName + 
					( RandomUtil.decodeString("")) + i + "."
					+ ext;
			 

			PageContentRenderer2 renderer = new PageContentRenderer2();
			renderPage(renderer, (ClipHandler) page, fullPath, ext);
		}
	}

	private static void prepareDocument(PdfDocumentBase doc, int pageCount) throws Exception {
		FontManager fontSource = doc.getDrawingState();
 
		fontSource.initDefaultSources();

		int k = 0;
		// k counts to pageCount while i runs alongside it, so pages 0 through pageCount - 1 are
		// each drawn once, whatever range is later exported.
		for (int i = 0; k < pageCount; i++) {
			k++;
			doc.drawPage(i, false);
		}
		Collection<String> fonts = fontSource.getFamilyNames().values();
 
		for(String f: fonts)
		{
			// Families without a user object are skipped; the others are saved to bytes and
			// registered under their family name.
			if (fontSource.getFontUserObject(f) != null) {
				PdfFontImpl pdffont = (PdfFontImpl) fontSource.getFontUserObject(f);
				ByteArrayStream fi = new ByteArrayStream();
				try {
					FontSaver fontSaver = FontSaver.forFont(pdffont, fi);
					fontSaver.save();
					byte[] fontid = fi.toByteArray();
					fontSource.registerFontData(f, fontid, true);
				} finally {
					if (fi != null)
						fi.close();
				}
			}
		}
		// Runs only after every font has been registered.
		fontSource.loadAllFonts();
	}



}
