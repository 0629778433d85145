/*
 * Wraps one PdfDocumentBase, which is either a new empty PdfNewDocument or a PdfDocumentWidget
 * loaded from a path, bytes, a stream, SVG or XPS, and forwards most getters and setters to it
 * through getDocument. getDocument creates an empty document when none is held and pushes the
 * current convert options on every call. Each loader replaces baseDocument, and most also set
 * widgetBacked. dispose releases the document and nulls it, so a later call starts from a fresh
 * empty one. Stream saving and exporting first fill an in-memory ByteArrayStream and then copy it
 * out. Static fields hold font-cache, OCR, text-colour and page-limit settings shared by every
 * instance.
 */
package com.spire.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.pdf.PrintedPdfDocument;
import android.support.annotation.RequiresApi;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.actions.PdfAction;
import com.spire.pdf.actions.PdfJavaScriptAction;
import com.spire.pdf.attachments.PdfAttachmentCollection;
import com.spire.pdf.bookmarks.PdfBookmarkCollection;
import com.spire.pdf.exporting.text.IOCR;
import com.spire.pdf.fields.PdfForm;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfMargins;
import com.spire.pdf.graphics.PdfUnitConvertor;
import com.spire.pdf.graphics.fonts.PdfUsedFont;
import com.spire.pdf.graphics.layer.PdfLayerCollection;
import com.spire.pdf.packages.XpsConverter;
import com.spire.pdf.packages.FileUtils3;
import com.spire.pdf.packages.DocumentWriter3;
import com.spire.pdf.packages.Pdf1A2001Level;
import com.spire.pdf.packages.FileStream;
import com.spire.pdf.packages.FilePathResolver;
import com.spire.pdf.packages.PdfTextLayouter;
import com.spire.pdf.packages.BookletHandler;
import com.spire.pdf.packages.CultureInfo;
import com.spire.pdf.packages.ByteArrayStream;
import com.spire.pdf.packages.LocalizedStrings;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.DocumentWriter4;
import com.spire.pdf.packages.PageVisitor;
import com.spire.pdf.packages.FileUtil;
import com.spire.pdf.packages.CalendarException;
import com.spire.pdf.packages.AnnotationWidgetHelper;
import com.spire.pdf.packages.TrueTypeFont2;
import com.spire.pdf.packages.ErrorMessages2;
import com.spire.pdf.packages.ServiceRegistry;
import com.spire.pdf.packages.DocumentActions;
import com.spire.pdf.packages.AddressParseException;
import com.spire.pdf.packages.BookletFactory;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PrintMode;
import com.spire.pdf.packages.PdfCanvas2;
import com.spire.pdf.packages.EnhancedMetafile;
import com.spire.pdf.packages.ContextManager;
import com.spire.pdf.packages.Rectangle3;
import com.spire.pdf.packages.IndexOutOfRangeException;
import com.spire.pdf.packages.Initializer;
import com.spire.pdf.packages.SvgConverter;
import com.spire.pdf.packages.InputSource;
import com.spire.pdf.packages.ColorSpaceType3;
import com.spire.pdf.security.PdfSecurity;
import com.spire.pdf.widget.PdfDocumentWidget;
import com.spire.pdf.widget.PdfPageCollection;
import com.spire.pdf.xmp.XmpMetadata;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfDocument extends PrintDocumentAdapter implements Cloneable {
	/**
	 * Static, so the value is shared by every PdfDocument; it is read and written only through
	 * getEnableFontCache and setEnableFontCache.
	 */
	private static boolean enableFontCache = true;
	/**
	 * The document that every delegating method acts on. It is null after dispose until
	 * getDocument or getPDFStandard creates a new empty one.
	 */
	private PdfDocumentBase baseDocument;
	private boolean flagUnused = false;
	private PdfPrintPageScaling pageScaling = PdfPrintPageScaling.Fit_Size;
	/**
	 * A percentage that setCustomScaling keeps positive by turning zero or negative input into
	 * 100.
	 */
	private int customScaling = 100;
	/**
	 * onLayout passes this to the PrintedPdfDocument constructor, so setAndroidContext has to be
	 * called before the print framework lays out the job.
	 */
	private Context androidContext = null;
	private PrintedPdfDocument printedDocument = null;
	private int cachedCount;
	private int cachedPageCount;
	public float offsetX;
	public float offsetY;
	/**
	 * Set in points by onLayout; paperHeight is set alongside it.
	 */
	private float paperWidth;
	private float paperHeight;
	/**
	 * Public, so a direct write skips the 1-to-page-count clamping that setPrintFromPage and
	 * setPrintToPage apply.
	 */
	public int printFromPage;
	public int printToPage;
	private boolean usePsDirectlyForConvert = true;
	private boolean legacyMode = false;
	private boolean useHighQualityImage = false;
	private boolean allowCreateForm = false;
	private float zoomFactor = 1f;
	private Object tag;
	/**
	 * splitPageRegions uses this to convert the source rectangle's point size into base units.
	 */
	private PdfUnitConvertor unitConvertor = new PdfUnitConvertor();
	private PrintMode printPageMode = PrintMode.Default;
	/**
	 * Created lazily by getConvertOptions and handed to the base document on each getDocument call
	 * and before exports and saves.
	 */
	private PdfConvertOptions convertOptions;
	private List<PdfRectangle2> regions = new List<PdfRectangle2>();
	private EnhancedMetafile sourcePage = null;
	private int splitCount = 0;
	private boolean customHandleLandscape = false;
	private float scaleX = 1f;
	private float scaleY = 1f;
	/**
	 * The constructors and loaders that build a PdfDocumentWidget set this true; those that create
	 * a PdfNewDocument set it false.
	 */
	private boolean widgetBacked;

	static {
		// Runs once when the class loads, before any constructor. It initializes with the text
		// layouter's font index and then requests the registry's font service.
		Initializer.initialize(PdfTextLayouter.getFontIndex());
		ServiceRegistry.getInstance().getFontService();
	}

	/**
	 * Starts with an empty document that has no loaded content.
	 */
	public PdfDocument() {
		this.baseDocument = new PdfNewDocument();
		this.widgetBacked = false;
	}

	/**
	 * The requested conformance level goes straight to the new PdfNewDocument. loadFromXPS later
	 * reads it back through getConformance.
	 */
	public PdfDocument(PdfConformanceLevel level) {
		this.baseDocument = new PdfNewDocument(level);
		this.widgetBacked = false;
	}

	/**
	 * Used by wrap and by the InputStream constructor. The source is parsed as an existing PDF.
	 */
	private PdfDocument(InputSource source) {
		this.baseDocument = new PdfDocumentWidget(source);
		this.widgetBacked = true;
	}

        private PdfDocument(InputSource source, String password) {
                this.baseDocument = new PdfDocumentWidget(source, password);
                this.widgetBacked = true;
        }

        /**
         * The stream is wrapped in an InputSource and passed to the private source constructor.
         */
        public PdfDocument(InputStream stream) {
                this(InputSource.fromStream(stream));
        }

        public PdfDocument(InputStream stream, String password) {
                this(InputSource.fromStream(stream), password);
        }

        public PdfDocument(String path) {
                this.baseDocument = new PdfDocumentWidget(path);
                this.widgetBacked = true;
        }

        public PdfDocument(String path, String password) {
                this.baseDocument = new PdfDocumentWidget(path, password);
                this.widgetBacked = true;
        }

        public PdfDocument(byte[] bytes) {
                this.baseDocument = new PdfDocumentWidget(bytes);
                this.widgetBacked = true;
        }

        public PdfDocument(byte[] bytes, String password) {
                this.baseDocument = new PdfDocumentWidget(bytes, password);
                this.widgetBacked = true;
        }

	/**
	 * A public static factory that reaches the private InputSource constructor.
	 */
	public static PdfDocument wrap(InputSource source) {
		return new PdfDocument(source);
	}
	
	/**
	 * Reads the conformance of the current baseDocument before replacing it, so a document must be
	 * held at this point. The converted result becomes the new baseDocument, and widgetBacked is
	 * left unchanged.
	 */
	private void loadXpsSource(InputSource source) {
		// The conversion runs under the invariant culture; the previous culture is restored afterwards.
		CultureInfo culture = ContextManager.getCurrent().getSystemUICulture();
		ContextManager.getCurrent().setSystemUICulture(CultureInfo.getCachedInvariant());
		this.baseDocument = new XpsConverter(useHighQualityImage).convert(source, this.baseDocument.getConformance());
		ContextManager.getCurrent().setSystemUICulture(culture);
	}
	private static final int DEFAULT_PAGE_LIMIT = 8;

    /**
     * The page count above which trimPagesToLimit and addMarginToLastPage act in evaluation mode.
     * With 10, pages at index 10 and higher are removed.
     */
    private static int pageLimit = 10;

    /**
     * The bound used by saveToStream(int, int, FileFormat) to pull page indexes back in evaluation
     * mode.
     */
    public static int maxExportPages = 10;

    public static int getMaxExportPages() {
		return maxExportPages;
	}

	public static PdfDocument fromSourceWithPassword(InputSource source, String password) {
        return new PdfDocument(source, password);
	}

	/**
	 * Appends rectangles that cover the rest of one row. They run rightwards from xCoord in steps
	 * of pageWidth, and the last one is narrowed to what remains. Example: imageWidth 250,
	 * pageWidth 100, xCoord 100 adds x=100 with width 100. The next test, 250 > 300, fails, so it
	 * adds x=200 with width 50 and stops.
	 */
	private void addVerticalSplits(List<PdfRectangle2> compartments, int imageWidth, int imageHeight, float pageWidth, float pageHeight, float yCoord, float xCoord) {
		PdfRectangle2 rectangle = null;
		boolean flag = true;
		while (flag) {
			// An image no wider than a page needs no extra columns, so the loop ends without
			// adding anything.
			if (imageWidth <= pageWidth) {
				flag = false;
				continue;
			}

			// Strictly greater: when the image ends exactly at xCoord + pageWidth, the else path
			// adds one final full-width column.
			if (imageWidth > xCoord + pageWidth) {
				rectangle = new PdfRectangle2(xCoord, yCoord, pageWidth, pageHeight);
				compartments.add(rectangle);
				xCoord += pageWidth;
				continue;
			}
			// This changes only the local copy. The caller's pageWidth stays the full page width
			// for later rows.
			pageWidth = imageWidth - xCoord;
			rectangle = new PdfRectangle2(xCoord, yCoord, pageWidth, pageHeight);
			compartments.add(rectangle);
			flag = false;
		}
	}

	public static String getDefaultNotEmbedFont() {
		return TrueTypeFont2.getFontPath();
	}

	public static boolean getEnableFontCache() {
		return enableFontCache;
	}

	private static boolean exportTextEnableOCR = false;
	private static IOCR exportTextOCRHandler;
	private static boolean autoOptimizingTextColor = false;

	public static boolean getExportTextEnableOCR() {
		return exportTextEnableOCR;
	}

	public static IOCR getExportTextOCRHandler() {
		return exportTextOCRHandler;
	}

	/**
	 * Delegates to PdfDocumentBase.appendDocument with the two documents in the order given.
	 */
	public static PdfDocumentBase resolveDocument(PdfDocumentBase sourceDocument,
			PdfDocumentWidget widgetDocument) {
		return PdfDocumentBase.appendDocument(sourceDocument, widgetDocument);
	}

	public static void isAutoOptimizingTextColor(boolean value) {
		autoOptimizingTextColor = value;
	}

	public static boolean isAutoOptimizingTextColor() {
		return autoOptimizingTextColor;
	}

	public static PdfDocumentBase mergeSources(InputSource[] sources) {
		return PdfDocumentBase.mergeDocuments(sources);
	}

	public static PdfDocumentBase merge(PdfDocumentBase target, Object... items) {
		return PdfDocumentBase.merge(target, items);
	}

	public static PdfDocumentBase mergeFiles(String sourceFileName, String targetFileName) {
		return PdfDocumentBase.mergePaths(new String[] { sourceFileName, targetFileName });
	}

	/**
	 * Wraps each stream in an InputSource, in array order, and merges them through mergeSources.
	 * An empty array yields an empty source array.
	 */
	public static PdfDocumentBase mergeFiles(InputStream[] streams) {
		InputSource[] sources = new InputSource[streams.length];
		int i = 0;
		while (i < streams.length) {
			sources[i] = InputSource.fromStream(streams[i]);
			i++;
		}
		return PdfDocument.mergeSources(sources);
	}

	public static PdfDocumentBase mergeFiles(String[] sourceFileName) {
		return PdfDocumentBase.mergePaths(sourceFileName);
	}

	/**
	 * The flag is a static on PdfPageBase, so clearing it affects every document. dispose calls
	 * this after releasing the document.
	 */
	private void resetLayoutFlag() {
		PdfPageBase.annotationsProcessed = false;
	}

	// Cuts the image into page-sized regions, row by row, with extra columns where it is wider than a page.
	private List splitPageRegions(EnhancedMetafile page, Rectangle3 source, Rectangle3 destination) {
		List list = new List();
	    // The page size is converted from points to base units and rounded up to whole units. A
	    // converted width of 793.2 becomes 794, so the tiles never fall short of the page.
	    float pageWidth = unitConvertor.toBaseUnits(source.getWidth(), PdfGraphicsUnit.Point);
	    float pageHeight = unitConvertor.toBaseUnits(source.getHeight(), PdfGraphicsUnit.Point);
	    pageWidth = (float) Math.ceil(pageWidth);
	    pageHeight = (float) Math.ceil(pageHeight);
	    PdfRectangle2 rect = null;
	    // The image size is in the metafile's own pixel units and is compared directly with the
	    // rounded page size.
	    int width = page.getWidth();
	    int height = page.getHeight();
	    float y = 0;
        boolean flag = true;
	    while (flag)
	    {
	        // Example: image height 2500 and page height 1000 give rows at y=0 and y=1000 of
	        // height 1000. At y=2000 the else branch shrinks the height to 500, adds the last row
	        // and stops.
	        if (height > pageHeight)
	        {
                if (y + pageHeight <= height)
                {
                    rect = new PdfRectangle2(0, y, pageWidth, pageHeight);
                    list.add(rect);
                    if (width > pageWidth)
                        addVerticalSplits(list, width, height, pageWidth, pageHeight, y, pageWidth);
                    y += pageHeight;
                }
                else
                {
                    // pageHeight is reassigned, so it must be the final row; the loop flag is
                    // cleared right after.
                    pageHeight = height - y;
                    rect = new PdfRectangle2(0, y, pageWidth, pageHeight);
                    list.add(rect);
                    if (width > pageWidth)
                        addVerticalSplits(list, width, height, pageWidth, pageHeight, y, pageWidth);
                    flag = false;
                }
	        }
                else
                {
                    // An image no taller than a page gives a single row of the image's own height.
                    pageHeight = height;
                    rect = new PdfRectangle2(0, y, pageWidth, pageHeight);
                    list.add(rect);
                    if (width > pageWidth)
                        addVerticalSplits(list, width, height, pageWidth, pageHeight, y, pageWidth);
                    flag = false;
                }
	    }
	    return list;		
	}


	/**
	 * Stored globally in TrueTypeFont2, so the path applies to every document, not only this one.
	 */
	public static void setDefaultNotEmbedFont(String defaultFontPath) {
		TrueTypeFont2.setFontPath(defaultFontPath);
	}

	public static void setEnableFontCache(boolean value) {
		enableFontCache = value;
	}

	public static void setExportTextEnableOCR(boolean exportTextEnableOCR) {
		PdfDocument.exportTextEnableOCR = exportTextEnableOCR;
	}

	/**
	 * Installing a handler through this overload also turns OCR text export on.
	 */
	public static void setExportTextOCRHandler(IOCR exportTextOCRHandler) {
		setExportTextOCRHandler(exportTextOCRHandler, true);
	}

	/**
	 * Both static values change together and are read back by getExportTextOCRHandler and
	 * getExportTextEnableOCR.
	 */
	public static void setExportTextOCRHandler(IOCR exportTextOCRHandler, boolean exportTextEnableOCR) {
		PdfDocument.exportTextOCRHandler = exportTextOCRHandler;
		PdfDocument.exportTextEnableOCR = exportTextEnableOCR;
	}

	/**
	 * Acts only when the original page count exceeds pageLimit. It then appends one page with the
	 * size of the current last page and margins of 5 by 5. The catch rethrows the same exception
	 * unchanged.
	 */
	@RequiresApi(api = 21)

    private void addMarginToLastPage() {
        if (this.baseDocument.getOriginalPageCount() > pageLimit) {
            SizeVector sizeVector = null;
            sizeVector = SizeVector.fromSizeF(this.baseDocument.getPages().get(baseDocument.getPages().getCount() - 1).getSize());
            try {
                this.baseDocument.getPages().addPageWithMargins(sizeVector, new PdfMargins(5f, 5f));
            } catch (com.spire.ms.System.Exception e) {
                throw e;
            }

        }
    }

	/**
	 * Converts the SVG source to a PDF source and loads that result as a widget document. It
	 * applies the stored allowCreateForm value, as loadFromFile(String) does.
	 */
	private void loadSvgSource(InputSource source) {
		SvgConverter converter = new SvgConverter();
		InputSource pdfSource = converter.convert(source);
		this.baseDocument = new PdfDocumentWidget(pdfSource);
		TypeUtil.cast(this.baseDocument, PdfDocumentWidget.class).setCreateFormOnDemand(this.getAllowCreateForm());
		this.widgetBacked = true;		
	}

	public boolean isUsePsDirectlyForConvert() {
		return usePsDirectlyForConvert;
	}

	/**
	 * Same as loadFromSourceWithPassword after wrapping the stream in an InputSource.
	 */
	public void loadFromEncryptedStream(InputStream stream, String password) {
		loadFromSourceWithPassword(InputSource.fromStream(stream), password);
	}

	/**
	 * Returns false for a document not loaded from existing content. Otherwise it returns whether
	 * the widget reports a certifying signature.
	 */
	public boolean hasWidgetForm() {
		if (!(this.getDocument() instanceof PdfDocumentWidget)) {
			return false;
		}
		return TypeUtil.cast(this.getDocument(), PdfDocumentWidget.class).hasCertifyingSignature();
	}

	public com.spire.pdf.collections.PdfCollection getCollection() throws com.spire.ms.System.Exception {
		return this.baseDocument.getPortfolio();
	}

	public void loadFromBytesWithPassword(byte[] datas, String password) {
		this.baseDocument = new PdfDocumentWidget(datas, password);
		this.widgetBacked = true;
	}

	/**
	 * getDocument never returns null: after dispose, or before any load, it builds an empty
	 * PdfNewDocument and marks it as not widget-backed.
	 */
	public PdfDocumentBase getDocument() {
		if (this.baseDocument == null) {
			this.baseDocument = new PdfNewDocument();
			this.widgetBacked = false;
		}
		// Reapplied on every call, so changes made to the object returned by getConvertOptions
		// reach the document before the next operation.
		this.baseDocument.setConvertOptions(this.getConvertOptions());
		return this.baseDocument;
	}

	public void setSource(InputSource source) {
		this.baseDocument = new PdfDocumentWidget(source);
		this.widgetBacked = true;
	}

	/**
	 * Moves the graphics origin to match the source page's rotation. Rotations of 0 and 180 only
	 * translate down by pageHeight; 90 rotates about the origin; 270 translates to (x, pageHeight)
	 * and then rotates. It then shifts by the page bounds when they are not at the origin.
	 */
	public void applyPageRotation(AnnotationWidgetHelper sourcePage, PdfCanvas2 graphics, float width,
			float pageHeight, float x) {
		switch (sourcePage.getRotation()) {
		case Rotate_Angle_0:
			graphics.translateTransform(0, pageHeight);
			break;

		case Rotate_Angle_90:
			graphics.translateTransform(0, 0);
			graphics.rotateTransform(90);
			break;

		case Rotate_Angle_180:
			graphics.translateTransform(0, pageHeight);
			break;

		case Rotate_Angle_270:
			graphics.translateTransform(x, pageHeight);
			graphics.rotateTransform(270);
			break;
		}
		float offsetX = sourcePage.getBounds().getX();
		float offsetY = sourcePage.getBounds().getY();
		if (offsetX != 0 || offsetY != 0) {
			float overlapLeft = sourcePage.getBounds().getX();
			float overlapBottom = sourcePage.getBounds().getBottom();

			// A negative height or width means the rectangle extends the other way. Adding it
			// moves the reference edge to the side actually nearest the origin, so a bottom of 100
			// with height -30 becomes 70.
			if (sourcePage.getBounds().getHeight() < 0) {
				overlapBottom += sourcePage.getBounds().getHeight();
			}
			if (sourcePage.getBounds().getWidth() < 0) {
				overlapLeft += sourcePage.getBounds().getWidth();
			}

			// Translates left by the left edge and by the adjusted bottom, placing the page
			// content's origin at the graphics origin.
			if (overlapLeft != 0 || overlapBottom != 0) {
				graphics.translateTransform(-overlapLeft, overlapBottom);
			}
		}
	}

	/**
	 * getDocument cannot return null, so the visitor always reaches the document's setLicenseInfo.
	 */
	public void accept(PageVisitor visitor) {
		if (this.getDocument() != null) {
			this.getDocument().setLicenseInfo(visitor);
		}
	}

	public void loadFromSourceWithPassword(InputSource source, String password) {
		this.baseDocument = new PdfDocumentWidget(source, password);
		this.widgetBacked = true;
	}

	/**
	 * Returns null for formats other than PDF, XPS, SVG, DOC, DOCX and HTML. The PDF, XPS, Word
	 * and HTML cases return a single in-memory stream.
	 */
	public InputSource[] exportPages(int startIndex, int endIndex, FileFormat format) {
		// A reversed range only prints a stack trace; execution then continues to the bounds check
		// below.
		if (endIndex < startIndex) {
			try {
				throw new com.spire.ms.System.Exception(LocalizedStrings.getString(""));
			} catch (com.spire.ms.System.Exception e) {
				e.printStackTrace();
			}
		}
		// Both ends must be valid page indexes. With 5 pages, endIndex 5 throws CalendarException.
		if (startIndex < 0 || endIndex >= this.getDocument().getPages().getCount()) {
			throw new CalendarException();
		}
		InputSource[] streams = null;
		ByteArrayStream stream = new ByteArrayStream();
		this.getDocument().setConvertOptions(this.getConvertOptions());
		switch (format) {
		case PDF:
			this.getDocument().writePageRange(stream, startIndex, endIndex);
			streams = new ByteArrayStream[] { stream };
			break;

		case XPS:
			this.getDocument().exportPageToStream(startIndex, endIndex, stream);
			streams = new ByteArrayStream[] { stream };
			break;

		case SVG:
			// SVG returns whatever array getPageStreams builds, instead of the single shared
			// stream.
			streams = this.getDocument().getPageStreams(startIndex, endIndex);
			break;

		case DOC:
		case DOCX:
			// DOC and DOCX share one path; the boolean selects DOCX output.
			this.getDocument().appendPageRange(startIndex, endIndex, stream, format == FileFormat.DOCX);
			streams = new ByteArrayStream[] { stream };
			break;

		case HTML:
			this.getDocument().saveRangeAsHtmlStream(startIndex, endIndex, stream);
			streams = new ByteArrayStream[] { stream };
			break;
		default:
			streams = null;
		}
		return streams;
	}

	public boolean isLegacyMode() {
		return legacyMode;
	}

	public PdfPageBase appendPage() {
		return this.getDocument().getPages().add();
	}

	/**
	 * Imports the whole of the other document's content after this document's pages.
	 */
	public void appendPage(PdfDocument doc) {
		this.getDocument().importDocument(doc.getDocument());
	}

	/**
	 * Object.clone makes a shallow copy, so the clone shares this instance's baseDocument and
	 * convertOptions. The catch cannot run because the class implements Cloneable.
	 */
	@Override
	public Object clone() {
		Object nco = null;
		try {
			nco = super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}

		return nco;
	}

	/**
	 * Identical to dispose, and so can be followed by further calls that start from an empty
	 * document.
	 */
	public void close() {
		dispose();
	}

	/**
	 * Narrows both sizes to float and uses the overload without left and right handlers.
	 */
	public void createBooklet(String xpsFileName, double outputWidth, double outputHeight,
			boolean shouldKeepOriginalSize) {
		createBooklet(xpsFileName, (float) outputWidth, (float) outputHeight, shouldKeepOriginalSize);
	}

	/**
	 * Opens the named file as a widget document. The factory then builds a booklet of outputWidth
	 * by outputHeight from it, and the result replaces baseDocument.
	 */
	public void createBooklet(String xpsFileName, float outputWidth, float outputHeight, boolean shouldKeepOriginalSize) {
		PdfDocumentWidget widgetDocument = new PdfDocumentWidget(xpsFileName);
		this.widgetBacked = true;
		this.baseDocument = BookletFactory.create(widgetDocument,
				SizeVector.toSizeF(new SizeVector(outputWidth, outputHeight)), shouldKeepOriginalSize, this, null, null);
	}

	public void createBooklet(String xpsFileName, float outputWidth, float outputHeight, boolean shouldKeepOriginalSize,
			BookletHandler leftBooklet, BookletHandler rightBooklet) {
		PdfDocumentWidget widgetDocument = new PdfDocumentWidget(xpsFileName);
		this.widgetBacked = true;
		this.baseDocument = BookletFactory.create(widgetDocument,
				SizeVector.toSizeF(new SizeVector(outputWidth, outputHeight)), shouldKeepOriginalSize, this, leftBooklet,
				rightBooklet);
	}

	/**
	 * Returns the document's source object rather than a new PdfDocument.
	 */
	public Object deepClone() {
		return this.getDocument().getSourceObject();
	}

	/**
	 * Clears the settings before disposing the document. Nulling the field makes the next
	 * getDocument start afresh, and a second call skips the release and only resets the layout
	 * flag.
	 */
	public void dispose() {
		if (this.baseDocument != null) {
			this.baseDocument.getSettings().clear();
			this.baseDocument.dispose();
			this.baseDocument = null;
		}
		this.resetLayoutFlag();
	}

	public PdfAction getAfterOpenAction() {
		return this.getDocument().getJavaScripts().getOpenAction();
	}

	public PdfJavaScriptAction getAfterPrintAction() {
		return this.getDocument().getJavaScripts().getPageOpenScript();
	}

	public PdfJavaScriptAction getAfterSaveAction() {
		return this.getDocument().getJavaScripts().getPageScript();
	}

	public boolean getAllowCreateForm() {
		return allowCreateForm;
	}

	public PdfAttachmentCollection getAttachments() {
		return this.getDocument().getAttachments();
	}

	public PdfJavaScriptAction getBeforeCloseAction() {
		return this.getDocument().getJavaScripts().getDocumentScript();
	}

	public PdfJavaScriptAction getBeforePrintAction() {
		return this.getDocument().getJavaScripts().getCloseScript();
	}

	public PdfJavaScriptAction getBeforeSaveAction() {
		return this.getDocument().getJavaScripts().getPrintScript();
	}

	public PdfBookmarkCollection getBookmarks() {
		return this.getDocument().getBookmarks();
	}

	public ColorSpaceType3 getColorSpace() {
		return this.getDocument().getColorSpace();
	}

	public PdfCompressionLevel getCompressionLevel() {
		return this.getDocument().getCompressionLevel();
	}

	/**
	 * Reads the field directly, so it does not create a document and returns None after dispose.
	 */
	public PdfConformanceLevel getConformance() {
		if (this.baseDocument != null) {
			return this.baseDocument.getConformance();
		}
		return PdfConformanceLevel.None;
	}

	/**
	 * Created on first request and then reused, so repeated calls return the same options object.
	 */
	public PdfConvertOptions getConvertOptions() {
		if (this.convertOptions == null) {
			this.convertOptions = new PdfConvertOptions();
		}
		return this.convertOptions;
	}

	public boolean getCustomHandleLandscape() {
		return customHandleLandscape;
	}

	public int getCustomScaling() {
		return customScaling;
	}

	public PdfDocumentInformation getDocumentInformation() {
		return this.getDocument().getDocumentInformation();
	}

	public PdfFileInfo getFileInfo() {
		return this.getDocument().getFileStructure();
	}

	/**
	 * In evaluation mode, a PdfNewDocument with a non-empty document name is reopened by that name
	 * as a PdfDocumentWidget, and that widget's form is returned. The subject is passed as a
	 * second argument when it is also non-empty. Every other case returns the document's own form.
	 */
	public PdfForm getForm() {

        if (PdfDocumentBase.evaluationMode){
            if (this.getDocument() instanceof PdfNewDocument){
                if (!StringUtils2.isNullOrEmpty(this.getDocument().getSubject()) && !StringUtils2.isNullOrEmpty(this.getDocument().getDocumentName())){
                    PdfDocumentWidget pdfDocumentWidget = new PdfDocumentWidget(this.getDocument().getDocumentName(),this.getDocument().getSubject());
                    return pdfDocumentWidget.getForm();
                }else if (!StringUtils2.isNullOrEmpty(this.getDocument().getDocumentName())){
                    PdfDocumentWidget pdfDocumentWidget = new PdfDocumentWidget(this.getDocument().getDocumentName());
                    return pdfDocumentWidget.getForm();
                }
            }
        }
		return this.getDocument()._getForm();
	}

	public DocumentActions getJavaScripts() {
		return this.getDocument().getJavaScripts();
	}

	/**
	 * Reads baseDocument directly, without getDocument's lazy creation or convert-option push.
	 */
	public PdfLayerCollection getLayers() throws com.spire.ms.System.Exception {
		return this.baseDocument.getLayers();
	}

	/**
	 * Like getDocument, but it does not push the convert options onto the document.
	 */
	public PdfDocumentBase getPDFStandard() {
		if (this.baseDocument == null) {
			this.baseDocument = new PdfNewDocument();
			this.widgetBacked = false;
		}
		return this.baseDocument;
	}

	public PdfPageNumber getPageNumber() {
		return this.getDocument().getPageLabel();
	}

	public PdfPrintPageScaling getPageScaling() {
		return pageScaling;
	}

	public PdfPageSettings getPageSettings() {
		return this.getDocument().getPageSettings();
	}

	public PdfPageCollection getPages() {
		return this.getDocument().getPages();
	}

	public int getPrintFromPage() {
		return printFromPage;
	}

	public PrintMode getPrintPageMode() {
		return printPageMode;
	}

	public int getPrintToPage() {
		return printToPage;
	}

	public PdfSectionCollection getSections() {
		return this.getDocument().getSections();
	}

	public PdfSecurity getSecurity() {
		return this.getDocument().getSecurity();
	}

	/**
	 * Returns null when the document was not loaded from existing content; otherwise it returns
	 * the widget's contents for the named signature.
	 */
	public byte[] getSignatreContuent(String name) {
		if (!(this.getDocument() instanceof PdfDocumentWidget)) {
			return null;
		}
		return TypeUtil.cast(this.getDocument(), PdfDocumentWidget.class).getSignatureContents(name);
	}

	public Object getTag() {
		return tag;
	}

	public PdfDocumentTemplate getTemplate() {
		return this.getDocument().getTemplate();
	}

	public boolean getUseHighQualityImage() {
		return useHighQualityImage;
	}

	public PdfUsedFont[] getUsedFonts() {
		return this.getDocument().getUsedFonts();
	}

	public PdfViewerPreferences getViewerPreferences() {
		return this.getDocument().getViewerPreferences();
	}

	public XmpMetadata getXmpMetaData() {
		return this.getDocument().getDocumentInformation().getXmpMetadata();
	}

	public float getZoomFator() {
		return zoomFactor;
	}

	public PdfPageBase insertPage(PdfDocument doc, int index) {
		return this.getDocument().importPage(doc.getDocument(), index);
	}

	public PdfPageBase insertPage(PdfDocument doc, PdfPageBase page) {
		return this.getDocument().importPage(doc.getDocument(), page);
	}

	public PdfPageBase insertPageRange(PdfDocument doc, int startIndex, int endIndex) {
		return this.getDocument().importPageRange(doc.getDocument(), startIndex, endIndex);
	}

	public boolean isEncrypted() {
		return this.baseDocument.hasXmpMetadata();
	}

	/**
	 * Checks the field directly, so it returns false after dispose or for a new document without
	 * creating one.
	 */
	public boolean isPortfolio() {
		if (this.baseDocument == null || !(this.baseDocument instanceof PdfDocumentWidget)) {
			return false;
		}
		return TypeUtil.cast(this.baseDocument, PdfDocumentWidget.class).getCatalog().containsKey("");
	}

	/**
	 * Removes DocMDP references only from a widget document; for a new document it does nothing.
	 */
	public void updateWidgets() {
		if ((this.getDocument() instanceof PdfDocumentWidget)) {
			TypeUtil.cast(this.getDocument(), PdfDocumentWidget.class).removeDocMdpReferences();
		}
	}

        public void loadFromBytes(byte[] pdfBytes) {
                this.baseDocument = new PdfDocumentWidget(pdfBytes);
                this.widgetBacked = true;
        }

	/**
	 * Applies the stored allowCreateForm value, so a setting made before loading carries over to
	 * the new document.
	 */
	public void loadFromFile(String filePath) {
		this.baseDocument = new PdfDocumentWidget(filePath);
		TypeUtil.cast(this.baseDocument, PdfDocumentWidget.class).setCreateFormOnDemand(this.getAllowCreateForm());
		this.widgetBacked = true;
	}

	/**
	 * Only PDF and XPS load. SVG, DOC and POSTSCRIPT throw IllegalArgumentException, and any other
	 * format returns without changing the document.
	 */
	public void loadFromFile(String file, FileFormat format) {
		switch (format) {
		case PDF:
			this.loadFromFile(file);
			break;

		case XPS:
			this.loadFromXPS(file);
			break;

		case SVG:
			throw new IllegalArgumentException(ErrorMessages2.getString(""));

		case DOC:
			throw new IllegalArgumentException(ErrorMessages2.getString(""));

		case POSTSCRIPT:
			throw new IllegalArgumentException(ErrorMessages2.getString(""));
		}
	}

	public void loadFromFile(String filePath, String password) {
		this.baseDocument = new PdfDocumentWidget(filePath, password);
		this.widgetBacked = true;
	}

	public void loadFromStream(InputStream stream) {
		this.setSource(InputSource.fromStream(stream));
	}

	public void loadFromSvg(InputStream stream) {
		this.loadSvgSource(InputSource.fromStream(stream));
	}

	/**
	 * The file stream is closed in the finally block whether or not conversion succeeds. Only the
	 * converted source is loaded afterwards.
	 */
	public void loadFromSvg(String file) {
		SvgConverter converter = new SvgConverter();
		FileStream svg = new FileStream(file, 3, 1);
		InputSource readStream = null;
		try {
			readStream = converter.convert(svg);
		} finally {
			if (svg != null) {
				svg.close();
			}
		}
		this.baseDocument = new PdfDocumentWidget(readStream);
		TypeUtil.cast(this.baseDocument, PdfDocumentWidget.class).setCreateFormOnDemand(this.getAllowCreateForm());
		this.widgetBacked = true;

	}

	public void loadFromXPS(InputStream stream) {
		this.loadXpsSource(InputSource.fromStream(stream));
	}

	/**
	 * In evaluation mode, this first calls addMarginToLastPage on the current document, which may
	 * append a page. The conversion then replaces that document, using its conformance level.
	 */
	public void loadFromXPS(String file) {
		if (PdfDocumentBase.evaluationMode){
			addMarginToLastPage();
		}
		FileStream file_stream = FileUtil.openBinaryRead(file);
		CultureInfo culture = ContextManager.getCurrent().getSystemUICulture();
		ContextManager.getCurrent().setSystemUICulture(CultureInfo.getCachedInvariant());
		this.baseDocument = new XpsConverter(useHighQualityImage).convert(file_stream, this.baseDocument.getConformance());
		ContextManager.getCurrent().setSystemUICulture(culture);
	}

	/**
	 * The bytes are wrapped in an in-memory stream and go through the same culture-switching path
	 * as loadFromXPS(InputStream).
	 */
	public void loadFromXPS(byte[] xpsBytes) {
		ByteArrayStream streamInput = new ByteArrayStream(xpsBytes);
		this.loadXpsSource(streamInput);
	}

	public void setLegacyMode(boolean value) {
		legacyMode = value;
	}

	/**
	 * Builds the PrintedPdfDocument from androidContext and the new attributes. The paper size
	 * comes from ISO A4 in mils, converted to points with integer arithmetic: 8270 * 72 / 1000 =
	 * 595 wide and 11690 * 72 / 1000 = 841 high.
	 */
	@Override
	public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
			CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback callback, Bundle bundle) {
		printedDocument = new PrintedPdfDocument(androidContext, newAttributes);
		PrintAttributes.MediaSize ms = newAttributes.getMediaSize();
		paperHeight = PrintAttributes.MediaSize.ISO_A4.getHeightMils() * 72 / 1000;
		ms = newAttributes.getMediaSize();
		paperWidth = PrintAttributes.MediaSize.ISO_A4.getWidthMils() * 72 / 1000;
		// Cancellation is only reported back through onLayoutCancelled.
		if (cancellationSignal.isCanceled()) {
			callback.onLayoutCancelled();
		}
	}

	/**
	 * Writes nothing to the destination and calls no callback.
	 */
	@Override
	public void onWrite(PageRange[] ranges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
			PrintDocumentAdapter.WriteResultCallback callback) {
	}

	public Bitmap saveAsImage(int pageIndex) {
		return this.getDocument().saveAndroidImage(pageIndex);
	}

	public void saveToFile(String filePath) {
		this.getDocument().save(filePath);
	}

	/**
	 * A valid SVG range is saved as SVG and a valid PDF range as PDF. For SVG, bad indexes throw
	 * IndexOutOfRangeException, and a reversed range prints a stack trace without throwing. Any
	 * other outcome throws AddressParseException. With 4 pages, PDF 1..3 saves, and PDF 2..1
	 * throws AddressParseException.
	 */
	public void saveToFile(String file, int startIndex, int endIndex, FileFormat format) {
		if (format == FileFormat.SVG && startIndex >= 0 && endIndex < this.getPages().getCount()
				&& startIndex <= endIndex) {
			this.getDocument().saveRangeAsSvg(file, startIndex, endIndex);
		} else if (format == FileFormat.PDF && startIndex >= 0 && endIndex < this.getPages().getCount()
				&& startIndex <= endIndex) {
			this.getDocument().saveRange(file, startIndex, endIndex);
		} else if (format == FileFormat.SVG) {
			if (startIndex < 0 || startIndex >= this.getPages().getCount() || endIndex < 0
					|| endIndex >= this.getPages().getCount()) {
				throw new IndexOutOfRangeException();
			} else if (startIndex > endIndex) {
				try {
					throw new com.spire.ms.System.Exception(LocalizedStrings.getString(""));
				} catch (com.spire.ms.System.Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			throw new AddressParseException(ErrorMessages2.getString(""));
		}
	}

	/**
	 * Pushes the convert options first so format conversion uses the current settings.
	 */
	public void saveToFile(String file, FileFormat format) {
		this.getDocument().setConvertOptions(this.getConvertOptions());
		this.getDocument().save(file, format);
	}

	/**
	 * Rejects a null or empty path and creates the missing parent directory of the full path. It
	 * then writes through DocumentWriter4, with the conformance mapped to its writer type, and
	 * closes the file stream in finally.
	 */
	public void saveToPdf(String filePath, PdfConformanceLevel conformance) {
		if (filePath == null) {
			throw new NullPointerException(ErrorMessages2.getString(""));
		}
		if (filePath.length() == 0) {
			throw new IllegalArgumentException(LocalizedStrings.getString(""));
		}
		String path = FilePathResolver.getFullPath(filePath);
		String directory = FilePathResolver.getDirectoryName(path);
		if (!FileUtils3.isDirectory2(directory)) {
			FileUtils3.createDirectory(directory);
		}
		if (FileUtil.isExistingFile(path)) {
		}
		FileStream stream = new FileStream(filePath, 2, 3, 1);
		try {
			DocumentWriter4 writer = new DocumentWriter4();
			writer.export(this.getDocument(), stream, PdfConformanceLevel.toConformanceType(conformance));
		} finally {
			if (stream != null) {
				stream.close();
			}
		}
	}

	/**
	 * Same steps as saveToPdf, but the output level is fixed to PdfX1A2001.
	 */
	@Deprecated
	public void saveToPdfX1A2001(String filePath) {
		if (filePath == null) {
			throw new NullPointerException(ErrorMessages2.getString(""));
		}
		if (filePath.length() == 0) {
			throw new IllegalArgumentException(LocalizedStrings.getString(""));
		}
		String path = FilePathResolver.getFullPath(filePath);
		String directory = FilePathResolver.getDirectoryName(path);
		if (!FileUtils3.isDirectory2(directory)) {
			FileUtils3.createDirectory(directory);
		}
		if (FileUtil.isExistingFile(path)) {
		}
		FileStream stream = new FileStream(filePath, 2, 3, 1);
		try {
			DocumentWriter4 writer = new DocumentWriter4();
			writer.export(this.getDocument(), stream, Pdf1A2001Level.PdfX1A2001);
		} finally {
			if (stream != null) {
				stream.close();
			}
		}
	}

	/**
	 * Trimming changes the held document itself, so the removed pages stay gone after the save.
	 * The whole document is buffered in memory before it is copied to the caller's stream.
	 */
	public void saveToStream(OutputStream stream) {
		ByteArrayStream byteStream = null;
		this.trimPagesToLimit();
		byteStream = new ByteArrayStream();
		this.getDocument().writeStream(byteStream);
		DocumentWriter3.copy(byteStream, stream);
		byteStream.close();
	}

	/**
	 * The SVG case writes nothing, so an empty buffer is copied to the caller's stream.
	 */
	public void saveToStream(OutputStream stream, FileFormat format) {
		this.trimPagesToLimit();
		ByteArrayStream tempStream = new ByteArrayStream();
		this.getDocument().setConvertOptions(this.getConvertOptions());
		switch (format) {
		case PDF:
			this.getDocument().writeStream(tempStream);
			break;

		case XPS:
			this.getDocument().saveToXpsStream(tempStream);
			break;

		case DOC:
		case DOCX:
			this.getDocument().appendAllPages(tempStream, format == FileFormat.DOCX);
			break;

		case HTML:
			this.getDocument().saveAsHtmlStream(tempStream);
			break;
		case SVG:
			break;
		}
		DocumentWriter3.copy(tempStream, stream);
		tempStream.close();
	}

	public ByteArrayOutputStream[] saveToStream(int startIndex, int endIndex, FileFormat format) {
		this.trimPagesToLimit();
		// In evaluation mode indexes past the kept pages are moved to the last kept page.
		if (PdfDocumentBase.evaluationMode&&(startIndex>maxExportPages-1&&endIndex>maxExportPages-1)){
	       startIndex = maxExportPages;
	       endIndex = maxExportPages;
	    }else if (PdfDocumentBase.evaluationMode&& startIndex > maxExportPages - 1){
           startIndex = maxExportPages;
        }
       if (PdfDocumentBase.evaluationMode&&endIndex>maxExportPages-1){
           endIndex = maxExportPages;
       }
		// Example with maxExportPages 10 in evaluation mode: 3..15 becomes 3..10 and 12..15
		// becomes 10..10. Index 10 is the page that trimPagesToLimit appends when pageLimit is
		// also 10.
		InputSource[] streams = this.exportPages(startIndex, endIndex, format);
		ByteArrayOutputStream[] outputStreams = new ByteArrayOutputStream[streams.length];
		ByteArrayOutputStream stream = null;
		// Each exported source is copied into its own ByteArrayOutputStream, keeping the order
		// that exportPages returned.
		for (int count = 0; count < streams.length; count++) {
			stream = new ByteArrayOutputStream();
			outputStreams[count] = stream;
			DocumentWriter3.copy(streams[count], stream);
		}
		return outputStreams;
	}

	public void setAfterOpenAction(PdfAction value) {
		this.getDocument().getJavaScripts().setOpenAction(value);
	}

	public void setAfterPrintAction(PdfJavaScriptAction value) {
		this.getDocument().getJavaScripts().setPageOpenScript(value);
	}

	public void setAfterSaveAction(PdfJavaScriptAction value) {
		this.getDocument().getJavaScripts().setPageScript(value);
	}

	/**
	 * The value is applied to a widget document already held and is remembered for later loads
	 * through loadFromFile(String), loadFromSvg and loadSvgSource.
	 */
	public void setAllowCreateForm(boolean value) {
		this.allowCreateForm = value;
		if (this.baseDocument instanceof PdfDocumentWidget) {
			((PdfDocumentWidget) this.baseDocument).setCreateFormOnDemand(value);
		}
	}

	public void setAndroidContext(Context context) {
		this.androidContext = context;
	}

	public void setBeforeCloseAction(PdfJavaScriptAction value) {
		this.getDocument().getJavaScripts().setDocumentScript(value);
	}

	public void setBeforePrintAction(PdfJavaScriptAction value) {
		this.getDocument().getJavaScripts().setCloseScript(value);
	}

	public void setBeforeSaveAction(PdfJavaScriptAction value) {
		this.getDocument().getJavaScripts().setPrintScript(value);
	}

	public void setColorSpace(ColorSpaceType3 value) {
		this.getDocument().setColorSpace(value);
	}

	public void setCompressionLevel(PdfCompressionLevel value) {
		this.getDocument().setCompressionLevel(value);
	}

	public void setCustomHandleLandscape(boolean value) {
		customHandleLandscape = value;
	}

	/**
	 * Example: 0 or -5 becomes 100, while 150 is kept as given.
	 */
	public void setCustomScaling(int value) {
		customScaling = value;
		if (customScaling <= 0) {
			customScaling = 100;
		}
	}

	public void setFileInfo(PdfFileInfo value) {
		this.getDocument().setFileStructure(value);
	}

	/**
	 * Replaces the document without changing widgetBacked. If null is passed, the next getDocument
	 * creates an empty document.
	 */
	public void setPDFStandard(PdfDocumentBase value) {
		this.baseDocument = value;
	}

	public void setPageNumber(PdfPageNumber value) {
		this.getDocument().setPageLabel(value);
	}

	public void setPageScaling(PdfPrintPageScaling value) {
		pageScaling = value;
	}

	public void setPageSettings(PdfPageSettings value) {
		this.getDocument().setPageSettings(value);
	}

	/**
	 * Clamped to the range 1 to the page count: with 5 pages, 0 becomes 1 and 9 becomes 5. With no
	 * pages the result is 0, because the upper clamp runs last.
	 */
	public void setPrintFromPage(int value) {
		if (value < 1) {
			value = 1;
		}
		printFromPage = value > this.getPages().getCount() ? this.getPages().getCount() : value;
	}

	public void setPrintPageMode(PrintMode value) {
		printPageMode = value;
	}

	public void setPrintToPage(int value) {
		if (value < 1) {
			value = 1;
		}
		// Same clamping as setPrintFromPage, so the two can end up reversed when a larger
		// from-value is set.
		printToPage = value > this.getPages().getCount() ? this.getPages().getCount() : value;
	}

	public void setTag(Object value) {
		tag = value;
	}

	public void setUseHighQualityImage(boolean z) {
		useHighQualityImage = z;
	}

	public void setUsePsDirectlyForConvert(boolean value) {
		usePsDirectlyForConvert = value;
	}

	public void setViewerPreferences(PdfViewerPreferences value) {
		this.getDocument().setViewerPreferences(value);
	}

	/**
	 * Splitting starts at position 0; the prefix goes to the document's split method unchanged.
	 */
	public void split(String pageFileNamePrefix) {
		this.split(pageFileNamePrefix, 0);
	}

	public void split(String oLpfileName, int position) {
		this.getDocument().split(oLpfileName, position);
	}

	public boolean verifySignature(String filePath) {
		return this.getDocument().hasFont(filePath);
	}

	// In evaluation mode only the first pages are kept and a further page is appended.
	public void trimPagesToLimit() {
		if (PdfDocumentBase.evaluationMode) {
                        // Reads the page count through baseDocument directly, so a document must
                        // be held when evaluation mode is on.
                        if (this.baseDocument.getPages().getCount() > pageLimit){
                                    // Removes pages from the last index down to pageLimit. With 14
                                    // pages and pageLimit 10, indexes 13 to 10 go and 10 pages
                                    // remain before one new page is added, giving 11.
                                    int pageCount = this.getPages().getCount() - 1;
					int index = pageCount;
					while(index > (pageLimit - 1)){
						this.getPages().removeAt(index--);
					}
                                    // The appended page has text lines drawn on it by
                                    // drawTextLines.
                                    this.getPages().add().drawTextLines();
                            }
		}
	}

}
