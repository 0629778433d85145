/*
 * Serves page count, page size, text runs and rendered images from a document parsed out of an
 * input source. setSource must be called first. Every public accessor except getDefaultPage and
 * setSource goes through ensureLoaded, which parses the document once and caches it together with
 * its page count. renderPage builds an image from the text runs and copies the page's pixels into
 * it, unless the instance came from createEmpty. It then attaches resolution properties to the
 * result.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class PdfPageSource extends ImagePageSourceBase {
	private InputSource source = null;
	private boolean loaded = false;
	private ElementGroup document = null;
	private int pageCount = 0;
	private boolean empty = false;
	/**
	 * Text runs per page index, filled by getTextRuns on first request and reused afterwards.
	 */
	private java.util.Map<Integer, java.util.List<TextRun5>> textCache = new java.util.HashMap<Integer, java.util.List<TextRun5>>();

	public PdfPageSource(PageSourceOptions options) {
		super(options);
	}

	/**
	 * A missing source gives IllegalArgumentException and a failed parse gives IOException. In
	 * both cases loaded stays false, so a later call tries again.
	 */
	private void ensureLoaded() throws IOException {
		if (!loaded) {
			if (source == null) {
				throw new IllegalArgumentException(ResourceStrings.resolve(""));
			}
			document = PageTreeLoader.parse(new SeekableSource(source));
			if (document == null) {
				throw new IOException(ValueHolder5.decode(""));
			}
			pageCount = document.getPages().length;
			loaded = true;
		}
	}

	private void checkPageIndex(int pageIndex, boolean include) {
		// Because && binds tighter than ||, a negative index always fails, while an index past the
		// end fails only when include is false. With 3 pages, index 3 passes when include is true.
		if (pageIndex < 0 || pageIndex > pageCount - 1 && !include) {
			throw new IndexOutOfBoundsException(ResourceStrings.resolve(""));
		}
	}

	private float readFontWidth(TiffDirectory pdfDoc) {
		// A missing resolution, or one with a zero denominator, reads as 0, which
		// withLayoutAttributes treats as unknown.
		return pdfDoc.getXResolution() != null && pdfDoc.getXResolution().getDenominator() != 0 ? pdfDoc.getXResolution().floatValue()
				: 0;
	}

	public static PdfPageSource createEmpty() {
		// Instances from createEmpty skip the pixel copy in renderPage, so their pages hold only
		// what createImage produces.
		PdfPageSource result = new PdfPageSource(null);
		result.empty = true;
		return result;
	}

	private boolean needsSpecialFlag(PdfPageBuilder page) {
		return FeatureFlags.isEnabled() && page.getDocument().getPhotometric() == 5;
	}

	private float readFontHeight(TiffDirectory pdfDoc) {
		return pdfDoc.getYResolution() != null && pdfDoc.getYResolution().getDenominator() != 0 ? pdfDoc.getYResolution().floatValue() : 0;
	}

	private Image withLayoutAttributes(Image image, PdfPageBuilder page) {
		float width = readFontWidth(page.getDocument());
		float height = readFontHeight(page.getDocument());
		// A single known resolution is copied to the other axis, so 72 and 0 become 72 and 72. If
		// both are 0, the product is 0 and no resolution properties are added.
		if (width == 0 && height != 0) {
			width = height;
		}
		if (height == 0 && width != 0) {
			height = width;
		}
		Hashtable<String, Object> properties = new Hashtable<String, Object>();
		if (width * height != 0) {
			properties.put(ValueHolder5.decode(""), Float.valueOf(width));
			properties.put(ResourceStrings.resolve(""), Float.valueOf(height));
		}
		if (needsSpecialFlag(page)) {
			properties.put(ValueHolder5.decode(""), 8207);
		}
		// Properties already on the image are put after the computed ones, so they win on a
		// duplicate key.
		if (image.getPropertyNames() != null) {
			for (String name : image.getPropertyNames()) {
				properties.put(name, image.getProperty(name));
			}
		}
		// A new image is built from the original's color model and raster only when there is
		// something to attach; otherwise the original is returned unchanged.
		if (!properties.isEmpty()) {
			return new Image(image.getColorModel(), image.getRaster(), image.isPremultiplied(), properties);
		} else {
			return image;
		}
	}

	@Override
	public int getPageCount(boolean force) throws IOException {
		ensureLoaded();
		return document.getPages().length;
	}

	@Override
	public ElementBase getPage(int pageIndex) throws IOException {
		ensureLoaded();
		checkPageIndex(pageIndex, false);
		return new PageView(document, pageIndex);
	}

	@Override
	public ElementBase getDefaultPage() throws IOException {
		return null;
	}

	@Override
	public int getPageWidth(int pageIndex) throws IOException {
		ensureLoaded();
		checkPageIndex(pageIndex, false);
		return document.getPages()[pageIndex].getWidth();
	}

	@Override
	public Image renderPage(int page, RenderOptions options) throws IOException {
		ensureLoaded();
		// Passing true lets an index at or above the page count through the check, so it can
		// return null here instead of throwing.
		checkPageIndex(page, true);
		if (page >= pageCount) {
			return null;
		}
		PdfPageBuilder pdfPage = document.getPages()[page];
		int pageWidth = getPageWidth(page);
		int pageHeight = getPageHeight(page);

		Image temp = createImage(options, getTextRuns(page), pageWidth, pageHeight);

		if (!empty) {
			if (needsSpecialFlag(pdfPage)) {
				// The page's color state photometric value is switched to -1 while pixels are
				// fetched. The finally block restores 5 even if fetching or copying fails.
				try {
					((ColorStateHolder) pdfPage.getHandler()).getColorState().setPhotometric(-1);

					int[] pixels = pdfPage.getPixels(new Rectangle(0, 0,
							pageWidth, pageHeight));
					byte[] data = ((ChunkedByteBuffer2) temp.getRaster().getBuffer()).getFirstChunk();
					// each pixel is written as four bytes, most significant first
					for (int y = 0, i = 0, j = 0; y < pageHeight; y++) {
						for (int x = 0; x < pageWidth; x++, i++, j += 4) {
							data[j] = (byte) ((pixels[i] >> 24) & 0xFF);
							data[j + 1] = (byte) ((pixels[i] >> 16) & 0xFF);
							data[j + 2] = (byte) ((pixels[i] >> 8) & 0xFF);
							data[j + 3] = (byte) ((pixels[i] >> 0) & 0xFF);
						}
					}
				} finally {
					((ColorStateHolder) pdfPage.getHandler()).getColorState().setPhotometric(
							 5);
				}
			} else {
				ImageCopier.copy(
						pdfPage.getPixels(new Rectangle(0, 0, pageWidth, pageHeight)),
						temp);
			}
		}
		return withLayoutAttributes(temp, pdfPage);
	}

	@Override
	public int getPageHeight(int pageIndex) throws IOException {
		ensureLoaded();
		checkPageIndex(pageIndex, false);
		return document.getPages()[pageIndex].getHeight();
	}

	@Override
	public Iterator<TextRun5> getTextRuns(final int pageIndex) throws IOException {
		ensureLoaded();
		checkPageIndex(pageIndex, false);

		java.util.List<TextRun5> allRuns = null;
		Integer key = Integer.valueOf(pageIndex);
		// A cached list gives a fresh iterator on each call. On a miss, the page's document is
		// decoded into a single run and stored under the index.
		if (textCache.containsKey(key)) {
			allRuns = textCache.get(key);
		} else {
			allRuns = new ArrayList<TextRun5>(1);
			ensureLoaded();
			PdfPageBuilder pdfPage = document.getPages()[pageIndex];
			TiffDirectory pdfDocument = pdfPage.getDocument();
			StringDecoderD decoder = new StringDecoderD(pdfDocument);
			TextRun5 textRun = decoder.decode();
			allRuns.add(textRun);
			textCache.put(key, allRuns);
		}
		return allRuns.iterator();
	}

	@Override
	public void setSource(Object source) {
		// Other argument types leave the current source unchanged, so they throw only when no
		// source was set before. A DataInput whose conversion throws IOException clears the source
		// and then throws IllegalArgumentException.
		if (source instanceof InputSource) {
			this.source = (InputSource) source;
		} else if (source instanceof DataInput) {
			try {
				this.source = FeatureFlags.toInputSource((DataInput) source);
			} catch (IOException e) {
				this.source = null;
			}
		}
		if (this.source == null) {
			throw new IllegalArgumentException(ValueHolder5.decode(""));
		}
	}

}
