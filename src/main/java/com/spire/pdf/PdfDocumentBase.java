/*
 * Holds the state its document subclasses share: catalog, object stores, page collection,
 * security, metadata and lazily built option objects. On that state it builds import, merge,
 * render and save operations. Imports run from importDocument or importPage into importPageRange.
 * That method copies each page through the subclass's importPageCore, then annotations and form
 * fields, then link destinations and bookmarks, all remapped through a map from source page
 * dictionaries to new pages. Rendering methods prepare a page's AnnotationWidgetHelper, paint its
 * contents through a PageContext onto a canvas and dispose both in finally blocks, while most save
 * methods validate the path, create its parent directory and hand a FileStream to a format writer.
 * The static evaluationMode flag and pageLimit cap imported, rendered and exported pages, and
 * together with canDrawWatermark they decide where watermark text and placeholder images appear.
 */
package com.spire.pdf;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.spire.license.LicenseProvider;
import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.ms.System.DateTime;
import com.spire.ms.lang.Event;
import com.spire.pdf.attachments.PdfAttachmentCollection;
import com.spire.pdf.bookmarks.PdfBookmark;
import com.spire.pdf.bookmarks.PdfBookmarkCollection;
import com.spire.pdf.bookmarks.PdfBookmarkWidget;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.fields.PdfForm;
import com.spire.pdf.general.PdfDestination;
import com.spire.pdf.graphics.PdfBrushes;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfImageType;
import com.spire.pdf.graphics.fonts.PdfUsedFont;
import com.spire.pdf.graphics.layer.PdfLayerCollection;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.AnnotationWidgetHelper;
import com.spire.pdf.packages.ArgumentException;
import com.spire.pdf.packages.FontFactory;
import com.spire.pdf.packages.FontSettings;
import com.spire.pdf.packages.BarcodeValidator;
import com.spire.pdf.packages.BookmarkCursor;
import com.spire.pdf.packages.BookmarkPathCursor;
import com.spire.pdf.packages.BufferSettings;
import com.spire.pdf.packages.ByteArrayStream;
import com.spire.pdf.packages.ClipHandler;
import com.spire.pdf.packages.ClonedTemplateCache;
import com.spire.pdf.packages.ColorSpaceType3;
import com.spire.pdf.packages.ConformanceChecks;
import com.spire.pdf.packages.Disposable2;
import com.spire.pdf.packages.DocumentActions;
import com.spire.pdf.packages.DocumentEvents;
import com.spire.pdf.packages.DocumentFlattener;
import com.spire.pdf.packages.DocumentHandler;
import com.spire.pdf.packages.DocumentInfo5;
import com.spire.pdf.packages.TextSpan;
import com.spire.pdf.packages.DocumentFontCache;
import com.spire.pdf.packages.DocumentWriter5;
import com.spire.pdf.packages.FontManager;
import com.spire.pdf.packages.FeatureToggle;
import com.spire.pdf.packages.FilePathResolver;
import com.spire.pdf.packages.FileStream;
import com.spire.pdf.packages.FileUtil;
import com.spire.pdf.packages.FileUtils3;
import com.spire.pdf.packages.Image;
import com.spire.pdf.packages.Image2;
import com.spire.pdf.packages.IndexOutOfRangeException;
import com.spire.pdf.packages.InputSource;
import com.spire.pdf.packages.LicenseConfig;
import com.spire.pdf.packages.LicenseInfo;
import com.spire.pdf.packages.LicenseLevel;
import com.spire.pdf.packages.LicenseState;
import com.spire.pdf.packages.LicenseUtil;
import com.spire.pdf.packages.Matrix5;
import com.spire.pdf.packages.NameTree;
import com.spire.pdf.packages.NumericPair;
import com.spire.pdf.packages.ObjectIndex;
import com.spire.pdf.packages.PageContext;
import com.spire.pdf.packages.PageImageExporter;
import com.spire.pdf.packages.PageRangeWriter;
import com.spire.pdf.packages.ParseStatus;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfBitmap4;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.PdfCanvas2;
import com.spire.pdf.packages.PdfColor;
import com.spire.pdf.packages.PdfContentRenderer;
import com.spire.pdf.packages.FontCacheStore;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentObserver;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfPageNode;
import com.spire.pdf.packages.PdfException2;
import com.spire.pdf.packages.PdfFont2;
import com.spire.pdf.packages.PdfGraphicsProcessor;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfPage2;
import com.spire.pdf.packages.PdfParseException;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfSplitWriter;
import com.spire.pdf.packages.PdfStandardSecurityHandler;
import com.spire.pdf.packages.PdfStreamListener;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StrokePen;
import com.spire.pdf.packages.PdfToDocxConverter;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.PostscriptWriter;
import com.spire.pdf.packages.Rectangle3;
import com.spire.pdf.packages.ResourceCache;
import com.spire.pdf.packages.SecurityState;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.FontCache;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.XpsWriter;
import com.spire.pdf.security.PdfSecurity;
import com.spire.pdf.widget.PdfDocumentWidget;
import com.spire.pdf.widget.PdfFormWidget;
import com.spire.pdf.widget.PdfPageCollection;
import com.spire.pdf.xmp.XmpMetadata;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Abstract base for the document types. Subclasses supply conformance, colour space, page labels,
 * bookmarks, attachments, the form, stream writing, font checks and the per-page copy steps
 * (importPageCore, copyFieldsToPage) that importPageRange relies on. Both close and dispose end in
 * clearState(true), which drops the catalog, stores and security and closes the document store, so
 * an instance is not meant to be used after either call.
 */
public abstract class PdfDocumentBase implements Disposable2 {
    /**
     * Passed to new PdfPageSettings when getPageSettings creates the settings on first use.
     */
    public static final float defaultPageSize = 40.0F;
    /**
     * Static, so one value governs every document in the process. While true, initLicense skips
     * the license key and sets licensed to false, imports stop after pageLimit pages, renders past
     * that index return placeholder images, and exports trim pages and cap their ranges at
     * PdfDocument.maxExportPages.
     */
    public static boolean evaluationMode = true;
    /**
     * Guards only the static block's loading of properties.
     */
    private static final Object lock = new Object();
    /**
     * Filled once by the static block from a class-path resource, and initLicense reads the
     * license key from it. It stays empty when the resource is not found.
     */
    public static Properties properties;
    // Whether a colour space the page resources lack is first looked up in the form's own (external)
    // resources (PageContext.getColorSpace); nothing in the library sets it.
    public static boolean ___6;
    /**
     * Built on the first getLayers call, either over the catalog's existing OCProperties or as a
     * new entry stored there.
     */
    private PdfLayerCollection layers;
    /**
     * Created on the first getSettings call, and clearState disposes it.
     */
    private DocumentFontCache settings;
    private NumericPair objectStore;
    /**
     * Built from documentStore on the first getSecurity call. authenticate may replace it with one
     * carrying an imported source's security handler, and clearState sets it back to null.
     */
    private PdfSecurity security;
    /**
     * Created on the first getPages call over the document store present at that moment.
     */
    public PdfPageCollection pages;
    /**
     * The setter rejects null, and syncDocumentInfo swaps the Info dictionary in this index for
     * its wrapper object.
     */
    private ObjectIndex metadataStore;
    /**
     * Set by drawWatermarkStamp once the stamp has been attempted. From then on canDrawWatermark
     * returns false, which also stops the evaluation marks that the image renders would draw.
     */
    public boolean watermarkDrawn;
    public PdfSectionCollection sections;
    /**
     * Taken from the imported source's file password by authenticate. It is replaced by an empty
     * string when the source is encrypted and no password was given.
     */
    private String password;
    private PdfDocumentTemplate template;
    /**
     * Created with a back reference to this document on the first getFileStructure call, or set
     * through setFileStructure.
     */
    private PdfFileInfo fileStructure;
    /**
     * Filled by the first getUsedFonts call and never rebuilt, so fonts added to pages later are
     * not listed.
     */
    private List<PdfUsedFont> usedFonts;
    private BufferSettings converterSettings;
    /**
     * The configuration returned by license validation in initLicense. It is null when no key was
     * parsed or validation failed with ClassNotFoundException.
     */
    private LicenseConfig license;
    public PdfPageSettings pageSettings;
    private DocumentHandler handler;
    public PdfDocumentWriter2 documentStore;
    /**
     * canDrawWatermark asks LicenseUtil whether this info is licensed before allowing any
     * watermark.
     */
    private LicenseInfo licenseInfo;
    private PdfConvertOptions convertOptions;
    private PdfTextFindOptions findOptions;
    private FontSettings fontSettings;
    private PdfExportOptions exportOptions;
    private final FontCacheStore fontCacheStore = new FontCacheStore();
    private PdfDocumentInformation documentInformation;
    private PdfDocumentObserver catalog;
    public boolean cacheEnabled = true;
    public boolean flagged = false;
    /**
     * When set, getPageContentInternal limits the content processor to depth 1.
     */
    public boolean forceSimpleRender = false;
    /**
     * One of the conditions canDrawWatermark requires. The constructor sets it to true;
     * initLicense then sets it to false in evaluation mode, and when a key parses it sets it to
     * true only for LicenseLevel None or Evaluation.
     */
    private boolean licensed = true;
    /**
     * Created by getJavaScripts, which also stores it under the catalog's AA entry. clearState
     * resets it so the next call builds a new wrapper.
     */
    private DocumentActions javaScripts = null;
    /**
     * Starts as None or Normal depending on the FeatureToggle singleton, and clearState restores
     * Normal.
     */
    private PdfCompressionLevel compressionLevel;
    /**
     * Number of pages kept in evaluation mode, 10 unless setPageLimit changes it. Imports,
     * placeholder renders, trimPages and syncPageCount all compare against it.
     */
    private int pageLimit;
    /**
     * In evaluation mode importDocument sets it to the full page count of the source before the
     * import is capped. syncPageCount sets it to the current page count.
     */
    private int originalPageCount;
    private String documentName;
    private String subject;
    /**
     * Built once by buildPageBookmarkMap. Each key is a destination page and each value is the
     * List of bookmarks that point at that page.
     */
    private Hashtable<PdfPageBase, Object> pageBookmarkMap;
    private final Hashtable<Object, Object> fontCache = new Hashtable<Object, Object>();
    /**
     * Bound to a DocumentEvents created over this document in the constructor.
     */
    public Event<DocumentHandler> documentChanged;
    /**
     * Built on the first getPortfolio call, either from the catalog's Collection dictionary or as
     * a new one stored there.
     */
    private com.spire.pdf.collections.PdfCollection portfolio;
    private ResourceCache resourceCache;
    /**
     * Passed to renderAll by drawPage. clearState resets it.
     */
    private FontManager drawingState;

    static {
        // Loads the properties once per class load under the lock. A missing resource leaves them
        // empty, and a read failure is printed rather than thrown. The stream is closed in a
        // separate step, so a failed load still closes it.
        synchronized (lock) {
            properties = new Properties();
            // Uses the current thread's context class loader, so the resource is found only on the
            // class path that loader sees.
            InputStream is = Thread.currentThread().getContextClassLoader()
                    .getResourceAsStream(StringDecoder.decode(""));
            if (is != null) {
                try {
                    properties.load(is);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Maps a validated configuration to a level. A null or licensed configuration gives None, a
     * base state of FALLBACK gives Full, and any other state gives Evaluation. initLicense treats
     * None and Evaluation alike when setting licensed.
     */
    private static LicenseLevel getLicenseLevel(LicenseConfig sc) {
        if (sc == null || sc.isLicensed()) {
            return LicenseLevel.None;
        }
        return sc.getBaseState() != LicenseState.FALLBACK ? LicenseLevel.Evaluation : LicenseLevel.Full;
    }

    /**
     * drawWatermarkStamp passes this to ConformanceChecks.isPdfA to choose how the stamp's origin
     * point is built.
     */
    public abstract PdfConformanceLevel getConformance();

    public abstract void setConformance(PdfConformanceLevel value);

    public abstract ColorSpaceType3 getColorSpace();

    public abstract void setColorSpace(ColorSpaceType3 value);

    public abstract PdfPageNumber getPageLabel();

    public abstract void setPageLabel(PdfPageNumber value);

    /**
     * May return null. copyBookmarks then asks a PdfDocumentWidget to create the collection, and
     * buildPageBookmarkMap returns null without building a map.
     */
    public abstract PdfBookmarkCollection getBookmarks();

    public abstract PdfAttachmentCollection getAttachments();

    /**
     * Evaluation fields are set before initLicense runs last, so the license check sees an
     * initialised pageLimit and event holder.
     */
    public PdfDocumentBase() {
        // A document created while the FeatureToggle singleton is enabled writes uncompressed by
        // default, and any other document uses Normal.
        if (FeatureToggle.getInstance().enabled) {
            compressionLevel = PdfCompressionLevel.None;
        } else {
            compressionLevel = PdfCompressionLevel.Normal;
        }
        pageLimit = 10;
        originalPageCount = 0;
        documentName = "";
        subject = "";
        pageBookmarkMap = null;
        // The event holder is bound to this document, so listeners receive this instance as the
        // sender.
        documentChanged = new DocumentEvents(this);
        portfolio = null;
        resourceCache = new ResourceCache();
        drawingState = new FontManager();
        licensed = true;
        // licensed was set to true just above, so a key that fails to parse leaves this document
        // counted as licensed.
        initLicense();
    }

    // Replaces page references in the collected link arrays by the imported pages.
    private void remapDestinationPages(Dictionary dictionary, List list) {
        // A single SecurityState instance is shared and placed at position 0 of every link array
        // whose target page is in the map but has no PdfPageBase mapped to it.
        SecurityState placeholder = new SecurityState();
        // Each element is a destination array that importPageCore gathered while copying pages.
        // Only arrays that begin with a reference to a source page found in the map are changed;
        // all others keep their original reference.
        for (int i2 = 0, i1 = 0, m = list.size(); i1 < m; i1 = ++i2) {
            PdfArray2 array = TypeUtil.safeCast(list.get_Item(i1), PdfArray2.class);
            if (array != null) {
                PdfReference2 reference = TypeUtil.safeCast(array.getItem(0), PdfReference2.class);
                if (reference != null && dictionary.containsKey(reference.getTarget())) {
                    PdfPageBase page = TypeUtil.safeCast(dictionary.get_Item(reference.getTarget()), PdfPageBase.class);
                    // Removing and reinserting at index 0 leaves the rest of the destination in
                    // place. For example [ref to source page, /XYZ, 0, 792, 0] becomes [ref to new
                    // page, /XYZ, 0, 792, 0].
                    array.removeAt(0);
                    if (page != null) {
                        array.insert(0, new PdfReference2(page));
                    } else {
                        array.insert(0, placeholder);
                    }
                }
            }
        }
    }

    /**
     * Walks the pages in order and pairs each font a page reports for this document with that
     * page. Only pages that are PdfPageWidget instances add entries, so pages of other types
     * contribute no fonts. getUsedFonts caches the result.
     */
    private List collectUsedFonts() {
        List list = new List();
        Iterable iterable = getPages();
        ArrayList list1 = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            PdfPageBase page = (PdfPageBase) iterator.next();
            // The fonts are requested with this document as the argument, so a page shared with
            // another document reports the fonts as seen from here.
            PdfFontBase[] fonts = page.getFonts(this);
            for (int i3 = 0, i1 = 0, m = fonts.length; i1 < m; i1 = ++i3) {
                PdfFontBase pdfFontBase = fonts[i3];
                if (page instanceof PdfPageWidget) {
                    list.add(new PdfUsedFont(pdfFontBase, TypeUtil.safeCast(page, PdfPageWidget.class)));
                }
            }
        }
        int i2 = 0;
        PdfFontBase[] fontBases = new PdfFontBase[list1.size()];
        Iterator iterator1 = list1.iterator();
        while (iterator1.hasNext()) {
            PdfFontBase pdfFontBase = (PdfFontBase) iterator1.next();
            fontBases[i2++] = pdfFontBase;
        }
        return list;
    }

    /**
     * Builds the fixed image that rendering methods return for pages past pageLimit in evaluation
     * mode. pageIndex does not change the content, so every such page receives the same image: a
     * title in 15-point Helvetica at y 10 and two 10-point lines at y 40 and 100, all at x 30.
     */
    private PdfBitmap4 createPlaceholderImage(int pageIndex) {
        // The size is fixed and does not depend on the page's own bounds.
        PdfBitmap4 image = new PdfBitmap4(816, 1056);
        PdfCanvas2 canvas = PdfCanvas2.of(image);
        canvas.clear(PdfColor.namedColor164());

        String title = StringDecoder.decode("");
        canvas.drawString(title, new FontCache("Helvetica", 15F), ClonedTemplateCache.getCachedTemplate8(), new Point4(30F, 10F));

        String msg1 = PdfFont2.decode("");
        String msg2 = StringDecoder.decode("");
        canvas.drawString(msg1, new FontCache("Helvetica", 10F), ClonedTemplateCache.getCachedTemplate30(), new Point4(30F, 40F));
        canvas.drawString(msg2, new FontCache("Helvetica", 10F), ClonedTemplateCache.getCachedTemplate82(), new Point4(30F, 100F));

        return image;
    }

    /**
     * Opens each path as a PdfDocumentWidget and imports it, in array order, into one new
     * document. A null array throws at once. A null element throws when it is reached, after the
     * earlier paths have already been imported. XFA in any source turns on forced value sync in
     * the result's form.
     */
    public static PdfDocumentBase mergePaths(String[] pathArray) {
        if (pathArray == null) {
            throw new NullPointerException(PdfFont2.decode(""));
        }
        PdfNewDocument document = new PdfNewDocument();
        boolean flag = false;
        boolean flag2 = false;

        // A static switch on PdfNewDocument that this merge turns on. save turns it off again
        // after a successful write.
        PdfNewDocument.setEnabled(true);

        String[] strArray = pathArray;
        for (int i2 = 0, i1 = 0, m = strArray.length; i1 < m; i1 = ++i2) {
            String path = strArray[i2];
            if (path == null) {
                throw new NullPointerException("path");
            }
            PdfDocumentWidget document1 = new PdfDocumentWidget(path);
            if (document1.hasXfa()) {
                document._getForm().enableForceValueSync(true);
                flag2 = true;
            } else if (document1.getForm() != null) {
                if (TypeUtil.safeCast(document1.getForm(), PdfFormWidget.class).isXfaPresent()) {
                    document._getForm().enableForceValueSync(true);
                    flag2 = true;
                }
                // Accumulates across sources, so one source asking for appearance regeneration is
                // enough for the result.
                flag = flag || TypeUtil.safeCast(document1.getForm(), PdfFormWidget.class).getNeedAppearances();
            }
            // In evaluation mode a library exception from one import is swallowed, so the
            // remaining paths are still merged. Outside evaluation mode the exception stops the
            // merge.
            if (evaluationMode) {
                try {
                    document.importDocument(document1);
                } catch (com.spire.ms.System.Exception e) {
                }
            } else {
                document.importDocument(document1);
            }
        }
        // Both conditions are needed. For example, source A with XFA and source B with
        // NeedAppearances set gives a result with NeedAppearances set, while B alone leaves the
        // flag untouched.
        if (flag && TypeUtil.safeCast(document, PdfDocumentBase.class)._getForm() != null && flag2) {
            TypeUtil.safeCast(document, PdfDocumentBase.class)._getForm().setNeedAppearances(true);
        }
        return document;
    }

    /**
     * Opens one file with its password and copies it into a new document. importDocument calls
     * authenticate, which checks the password against the source's encryption dictionary before
     * any page is copied.
     */
    public static PdfDocumentBase openEncrypted(String filePath, String password) {
        PdfNewDocument document = new PdfNewDocument();
        boolean flag = false;
        // A wrong password is not detected here; it surfaces when importDocument runs
        // authenticate.
        PdfDocumentWidget document1 = new PdfDocumentWidget(filePath, password);
        if (document1.hasXfa()) {
            document._getForm().enableForceValueSync(true);
            flag = true;
        } else if (document1.getForm() != null && TypeUtil.safeCast(document1.getForm(), PdfFormWidget.class).isXfaPresent()) {
            document._getForm().enableForceValueSync(true);
            flag = true;
        }
        document.importDocument(document1);
        if (TypeUtil.safeCast(document, PdfDocumentBase.class)._getForm() != null && flag) {
            TypeUtil.safeCast(document, PdfDocumentBase.class)._getForm().setNeedAppearances(true);
        }
        return document;
    }

    private void copyMetadataFrom(PdfDocumentBase source) {
        NameTree nameTree = source.getCatalog().getNameTree();
        if (nameTree != null) {
            getCatalog().resetNameTree();
            getCatalog().getNameTree().copyFrom(nameTree);
        }
    }

    /**
     * Called for every import. The password is verified only when the source has an encryption
     * dictionary and EncryptMetadata is absent or true. The method returns true only when it
     * adopts the source's handler; a null source and every other path return false.
     */
    private boolean authenticate(PdfDocumentWidget source) {
        boolean result = false;
        if (source != null) {
            PdfDictionary5 trailer = source.getDocumentStore().getTrailer();
            PdfDictionary5 encryptDict = source.getDocumentStore().getEncryptDict();
            password = source.getFilePassword();
            // EncryptMetadata counts as true when the dictionary lacks it. A dictionary with it
            // set to false therefore skips verification entirely.
            boolean encryptMetadata = encryptDict != null && encryptDict.containsKey("EncryptMetadata")
                    ? TypeUtil.safeCast(encryptDict.get("EncryptMetadata"), PdfBoolean.class).getValue() : true;
            if (encryptDict != null && encryptMetadata) {
                // A source opened without a password is tried with an empty one.
                if (password == null) {
                    password = "";
                }
                PdfObject3 idEntry = trailer.get("");
                if (idEntry == null) {
                    throw new PdfParseException(PdfFont2.decode(""));
                }
                // The first element of the trailer array read just above is cast to a PdfString
                // and passed with the password to verifyPasswordKey.
                PdfString key = TypeUtil.safeCast(TypeUtil.safeCast(idEntry, PdfArray2.class).getItem(0), PdfString.class);
                PdfStandardSecurityHandler securityHandler = new PdfStandardSecurityHandler();
                securityHandler.loadEncryptionDict(encryptDict);
                // A failed check first clears this document's own state, closing its store, and
                // then throws. The target document is left unusable after a wrong password.
                if (!securityHandler.verifyPasswordKey(password, key)) {
                    clearState(true);
                    throw new PdfParseException(StringDecoder.decode(""));
                }
                // Marks the source's encryption dictionary as disabled before its pages are read
                // for copying.
                encryptDict.setEncryptionEnabled(false);
                PdfSecurity security = new PdfSecurity();
                // The verified handler is adopted only when this document has no applicable
                // encryption of its own. It is set on a new PdfSecurity and again on the installed
                // one.
                if (!getSecurity().getEncryptionInfo().isEncryptionApplicable()) {
                    security.setEncryption(securityHandler);
                    setSecurity(security);
                    getSecurity().setEncryption(securityHandler);
                    return true;
                }
            }
            // Reached for unencrypted sources, for EncryptMetadata set to false, and when this
            // document already had applicable encryption.
            result = false;
        }
        return result;
    }

    /**
     * Stream counterpart of mergePaths. It uses the same null checks and the same evaluation-mode
     * swallowing of import failures, but it sets NeedAppearances whenever any source had XFA, with
     * no separate NeedAppearances tracking.
     */
    public static PdfDocumentBase mergeDocuments(InputSource[] inputStreamArray) {
        if (inputStreamArray == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        PdfNewDocument document = new PdfNewDocument();
        boolean flag2 = false;

        InputSource[] strArray = inputStreamArray;
        for (int i2 = 0, i1 = 0, m = strArray.length; i1 < m; i1 = ++i2) {
            InputSource path = strArray[i2];
            if (path == null) {
                throw new NullPointerException("path");
            }
            PdfDocumentWidget document1 = new PdfDocumentWidget(path);
            if (document1.hasXfa()) {
                document._getForm().enableForceValueSync(true);
                flag2 = true;
            } else if (document1.getForm() != null && TypeUtil.safeCast(document1.getForm(), PdfFormWidget.class).isXfaPresent()) {
                document._getForm().enableForceValueSync(true);
                flag2 = true;
            }
            if (evaluationMode) {
                try {
                    document.importDocument(document1);
                } catch (com.spire.ms.System.Exception e) {
                }
            } else {
                document.importDocument(document1);
            }
        }
        if (TypeUtil.safeCast(document, PdfDocumentBase.class)._getForm() != null && flag2) {
            TypeUtil.safeCast(document, PdfDocumentBase.class)._getForm().setNeedAppearances(true);
        }
        return document;
    }

    /**
     * Rebuilds the source outline under this document's bookmarks. It walks with an explicit stack
     * of BookmarkPathCursor frames, each holding a list, a position in it and the parent to add
     * under, instead of recursing. When the source's page count equals newlyPageCount the whole
     * outline is copied; otherwise only the bookmarks in list, which point at imported pages, are
     * walked, and titles keeps one copy per title.
     */
    private void copyBookmarks(PdfDocumentBase source, List<PdfBookmarkCollection> list, Dictionary<PdfObject3, PdfPageBase> dictionary, int newlyPageCount, Hashtable<PdfPageBase, Object> pdfPageBaseListHashtable) {
        PdfBookmarkCollection target = getBookmarks();
        PdfBookmarkCollection sourceBookmarks = source.getBookmarks();
        if (sourceBookmarks == null) {
            return;
        }
        if (target == null) {
            target = TypeUtil.safeCast(this, PdfDocumentWidget.class).createBookmarks();
        }
        // Holds the frames of outer levels while a child level is walked; popping one resumes its
        // level at the saved position.
        Stack stack = new Stack();
        BookmarkPathCursor cursor = new BookmarkPathCursor(target, sourceBookmarks.getChildren());

        List titles = null;
        // A partial import, for example pages 3 to 5 of a 10-page source (newlyPageCount 3),
        // replaces the root frame with one over list and starts the title set.
        if (source.getPages().getCount() != newlyPageCount) {
            cursor = new BookmarkPathCursor(target, list);
            titles = new List();
        }
        // Each pass either processes the item at the current frame's position and possibly
        // descends, or pops finished frames; the loop ends when the root frame is exhausted.
        while (true) {
            if (cursor.index < cursor.items.size()) {
                PdfBookmarkCollection collection = cursor.items.get_Item(cursor.index);
                PdfBookmark bookmark;
                PdfBookmark current;
                int childIndex;
                // A PdfBookmark is handled once. A non-empty plain collection starts at its first
                // child, with childIndex already pointing at the second. An empty collection
                // processes nothing but may still be descended into.
                if (collection instanceof PdfBookmark) {
                    bookmark = TypeUtil.safeCast(collection, PdfBookmark.class);
                    current = bookmark;
                    childIndex = 0;
                } else {
                    if (collection instanceof PdfBookmarkCollection && TypeUtil.safeCast(collection, PdfBookmarkCollection.class).getCount() > 0) {
                        bookmark = TypeUtil.safeCast(collection, PdfBookmarkCollection.class).get(0);
                        childIndex = 1;
                    } else {
                        bookmark = null;
                        childIndex = 0;
                    }
                    current = bookmark;
                }
                while (bookmark != null) {
                    // For a partial import, a bookmark from list whose title has not been added
                    // yet is copied with its destination page looked up in dictionary, and its
                    // title is recorded so repeats are skipped.
                    if (list.contains(collection) && titles != null && !titles.contains(TypeUtil.safeCast(current, PdfBookmark.class).getTitle())) {
                        PdfBookmark original = TypeUtil.safeCast(current, PdfBookmark.class);
                        PdfBookmark added = target.add(original.getTitle());
                        // target becomes the new bookmark, so the children pushed below are added
                        // under it. When the item has no children, target returns to the frame's
                        // parent.
                        target = added;
                        added.setDisplayStyle(original.getDisplayStyle());
                        added.setColor(original.getColor());
                        PdfDestination destination = original.getDestination();
                        PdfPageBase page = TypeUtil.safeCast(dictionary.get_Item(TypeUtil.safeCast(destination.getPage(), IPdfWrapper.class).getElement()), PdfPageBase.class);
                        added.setDestination(new PdfDestination(page, destination.getLocation()));
                        titles.add(added.getTitle());
                    } else {
                        PdfBookmark original = TypeUtil.safeCast(current, PdfBookmark.class);
                        PdfDestination destination = original.getDestination();
                        // Full import: every bookmark is copied. The entry read from the
                        // original's dictionary is carried over to the copy when the original has
                        // it.
                        if (source.getPages().getCount() == newlyPageCount) {
                            PdfBookmark added = target.add(original.getTitle());
                            if (original.getDictionary().containsKey("")) {
                                added.getDictionary().setEntry("", original.getDictionary().get(""));
                            }
                            added.setDisplayStyle(original.getDisplayStyle());
                            added.setColor(original.getColor());
                            if (destination != null) {
                                PdfPageBase destinationPage = destination.getPage();
                                // A destination without a page keeps its location and is set with
                                // a null page.
                                if (destinationPage == null) {
                                    added.setDestination(new PdfDestination(destinationPage, destination.getLocation()));
                                    target = added;
                                } else if (dictionary.containsKey(TypeUtil.safeCast(destinationPage, IPdfWrapper.class).getElement())) {
                                    PdfPageBase page = TypeUtil.safeCast(dictionary.get_Item(TypeUtil.safeCast(destinationPage, IPdfWrapper.class).getElement()), PdfPageBase.class);
                                    added.setDestination(new PdfDestination(page, destination.getLocation()));
                                    target = added;
                                } else {
                                    // The target page was not imported, so the entry carried over
                                    // above is removed again. The copy stays in the outline.
                                    added.getDictionary().removeEntry("");
                                    target = added;
                                }
                            } else {
                                target = added;
                            }
                        } else if (destination != null && destination.getPage() != null
                                && source.getPages().indexOf(destination.getPage()) < dictionary.size()
                                && dictionary.containsKey(TypeUtil.safeCast(destination.getPage(), IPdfWrapper.class).getElement())) {
                            // Partial import of a bookmark not in list: it is copied only when its
                            // destination page is mapped and that page's index in the source is
                            // below the number of mapped pages. If the mapped page is null, the
                            // bookmark is still added but target stays at the previous parent.
                            PdfPageBase page = TypeUtil.safeCast(dictionary.get_Item(TypeUtil.safeCast(destination.getPage(), IPdfWrapper.class).getElement()), PdfPageBase.class);
                            PdfBookmark added = target.add(original.getTitle());
                            if (original.getDictionary().containsKey("")) {
                                added.getDictionary().setEntry("", original.getDictionary().get(""));
                            }
                            // Style, colour and destination are applied only with a real page, so
                            // a copy without one keeps the defaults of add.
                            if (page != null) {
                                added.setDisplayStyle(original.getDisplayStyle());
                                added.setColor(original.getColor());
                                added.setDestination(new PdfDestination(page, destination.getLocation()));
                                target = added;
                            }
                        }
                    }
                    // Moves to the next child of a plain collection. The parent comparison ends
                    // the inner loop once the child reached shares the collection's own parent. A
                    // single PdfBookmark always ends after one pass.
                    if (collection instanceof PdfBookmarkCollection && TypeUtil.safeCast(collection, PdfBookmarkCollection.class).getCount() > 0 && current.getParent() != TypeUtil.safeCast(collection, PdfBookmarkWidget.class).getParent()) {
                        bookmark = TypeUtil.safeCast(collection, PdfBookmarkCollection.class).get(childIndex);
                        current = bookmark;
                        childIndex++;
                    } else {
                        bookmark = null;
                        current = null;
                    }
                }
                // The position moves past the item before descending, so when this frame is popped
                // it resumes at the next sibling.
                cursor.index++;
                if (collection.getCount() > 0) {
                    stack.push(cursor);
                    cursor = new BookmarkPathCursor(target, collection.getChildren());
                } else {
                    // Without children there is nothing to add under the new bookmark, so later
                    // siblings go under the frame's parent.
                    target = cursor.parent;
                }
                continue;
            }

            // Pops frames that are already exhausted until one has items left or the stack
            // empties, then restores that frame's parent as target.
            if (stack.size() > 0) {
                cursor = (BookmarkPathCursor) stack.pop();
                while (cursor.index == cursor.items.size() && stack.size() > 0) {
                    cursor = (BookmarkPathCursor) stack.pop();
                }
                target = cursor.parent;
            }
            // Only the root frame can still be exhausted here, which ends the walk.
            if (cursor.index >= cursor.items.size()) {
                break;
            }
        }
        // Releases the title set used for duplicate checks in a partial import.
        if (titles != null) {
            titles.clear();
        }
    }

    /**
     * A null or empty name throws before any file is touched. A missing parent directory is
     * created, the file is opened with the same FileStream mode flags the other save methods use,
     * and writeXlsx fills it. The stream is closed even when writing throws.
     */
    private void saveAsXlsx(String xlsxFileName) throws com.spire.ms.System.Exception {
        if (xlsxFileName == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        if (xlsxFileName.length() == 0) {
            throw new IllegalArgumentException(PdfFont2.decode(""));
        }
        // The path is normalised before its parent is taken, so relative names resolve against the
        // same base that FileStream uses.
        String parentPath = FilePathResolver.getParentDirectory(FilePathResolver.normalizePath(xlsxFileName));
        if (!FileUtils3.isDirectory2(parentPath)) {
            FileUtils3.createDirectory(parentPath);
        }
        // Opening the stream creates the file before anything is written, so a failure during
        // writing can leave a partial file.
        FileStream fs = new FileStream(xlsxFileName, 2, 3, 1);
        try {
            writeXlsx(fs);
        } finally {
            if (fs != null) {
                fs.close();
            }
        }
    }

    /**
     * Builds a DocumentInfo5 from fixed decoded strings and four name/value TextSpan pairs, two of
     * them with the value "1.2". It reads no state of any document.
     */
    public static DocumentInfo5 getSampleInformation() {
        TextSpan[] customProperties = {
                new TextSpan(PdfFont2.decode(""), StringDecoder.decode("")),
                new TextSpan(PdfFont2.decode(""), StringDecoder.decode("")),
                new TextSpan(PdfFont2.decode(""), "1.2"),
                new TextSpan(StringDecoder.decode(""), "1.2")
        };
        return new DocumentInfo5(
                PdfFont2.decode(""),
                StringDecoder.decode(""),
                customProperties,
                new Date(2018, 4, 12)
        );
    }

    /**
     * Android counterpart of createPlaceholderImage, returned by saveAndroidImage for pages past
     * pageLimit in evaluation mode. It is a fixed-size RGB_565 Bitmap with a 15-point title at y
     * 10 and four 10-point lines at y 40, 58, 76 and 100, so the first three lines sit 18 pixels
     * apart.
     */
    private Bitmap createPlaceholderBitmap(int pageIndex) {
        // RGB_565 has no alpha channel, so the placeholder is fully opaque, unlike the ARGB_8888
        // bitmap saveAndroidImage renders for real pages.
        Bitmap bitmap = Bitmap.createBitmap(816, 1056, Bitmap.Config.RGB_565);
        PdfCanvas2 canvas = PdfCanvas2.fromBitmap(bitmap);
        canvas.clear(PdfColor.namedColor164());

        String title = PdfFont2.decode("");
        canvas.drawString(title, new FontCache("Helvetica", 15F), ClonedTemplateCache.getCachedTemplate8(), new Point4(30F, 10F));

        String msg1 = StringDecoder.decode("");
        String msg2 = PdfFont2.decode("");
        String msg3 = StringDecoder.decode("");
        String msg4 = PdfFont2.decode("");
        canvas.drawString(msg1, new FontCache("Helvetica", 10F), ClonedTemplateCache.getCachedTemplate30(), new Point4(30F, 40F));
        canvas.drawString(msg2, new FontCache("Helvetica", 10F), ClonedTemplateCache.getCachedTemplate30(), new Point4(30F, 58F));
        canvas.drawString(msg3, new FontCache("Helvetica", 10F), ClonedTemplateCache.getCachedTemplate30(), new Point4(30F, 76F));
        canvas.drawString(msg4, new FontCache("Helvetica", 10F), ClonedTemplateCache.getCachedTemplate82(), new Point4(30F, 100F));

        return bitmap;
    }

    /**
     * Merges the source's OCProperties into this catalog. Either side may hold the dictionary
     * directly or through a reference. A missing or empty source dictionary ends the merge, and
     * this catalog gets an empty dictionary when it has none. The source's top-level array items
     * are appended to this document's array, then a sub-dictionary present on both sides is merged
     * key by key by mergeOCConfig.
     */
    private void copyOptionalContent(PdfDocumentBase source) throws com.spire.ms.System.Exception {
        if (source.getCatalog() != null && source.getCatalog().containsKey("OCProperties")) {
            PdfDictionary5 sourceProperties = source.getCatalog().get("OCProperties") instanceof PdfDictionary5
                    ? TypeUtil.safeCast(source.getCatalog().get("OCProperties"), PdfDictionary5.class) : null;
            // A reference replaces the direct-value guess, so both forms resolve to the same
            // dictionary.
            if (source.getCatalog().get("OCProperties") instanceof PdfReference2) {
                sourceProperties = TypeUtil.safeCast(TypeUtil.safeCast(source.getCatalog().get("OCProperties"), PdfReference2.class).getTarget(), PdfDictionary5.class);
            }
            if (sourceProperties == null || sourceProperties.size() == 0) {
                return;
            }
            // The new dictionary is stored directly, so later lookups on this catalog take the
            // direct branch just below.
            if (!getCatalog().containsKey("OCProperties")) {
                getCatalog().setItem("OCProperties", new PdfDictionary5());
            }
            PdfDictionary5 targetProperties = getCatalog().get("OCProperties") instanceof PdfDictionary5
                    ? TypeUtil.safeCast(getCatalog().get("OCProperties"), PdfDictionary5.class) : null;
            if (getCatalog().get("OCProperties") instanceof PdfReference2) {
                targetProperties = TypeUtil.safeCast(TypeUtil.safeCast(getCatalog().get("OCProperties"), PdfReference2.class).getTarget(), PdfDictionary5.class);
            }
            // Items are appended with no duplicate check, so importing the same source twice lists
            // its optional content groups twice.
            PdfArray2 groups = new PdfArray2();
            if (targetProperties.get("") instanceof PdfArray2) {
                groups = TypeUtil.safeCast(targetProperties.get(""), PdfArray2.class);
            } else {
                targetProperties.setItem("", groups);
            }
            // A source value that is not an array adds nothing, while the destination array
            // created above stays in place.
            if (sourceProperties.get("") instanceof PdfArray2) {
                Iterator iterator = TypeUtil.safeCast(sourceProperties.get(""), PdfArray2.class).iterator();
                while (iterator.hasNext()) {
                    groups.add((PdfObject3) iterator.next());
                }
            }
            // An empty or non-dictionary source sub-dictionary ends the merge before this
            // document's sub-dictionary is created.
            if (sourceProperties.containsKey("")) {
                PdfDictionary5 sourceConfig = new PdfDictionary5();
                if (sourceProperties.get("") instanceof PdfDictionary5) {
                    sourceConfig = TypeUtil.safeCast(sourceProperties.get(""), PdfDictionary5.class);
                }
                if (sourceConfig.size() == 0) {
                    return;
                }
                PdfDictionary5 targetConfig = new PdfDictionary5();
                if (targetProperties.get("") instanceof PdfDictionary5) {
                    targetConfig = TypeUtil.safeCast(targetProperties.get(""), PdfDictionary5.class);
                } else {
                    targetProperties.setItem("", targetConfig);
                }
                mergeOCConfig(targetConfig, sourceConfig);
            }
        }
    }

    /**
     * Merges four array entries in a fixed order. Each key is handled on its own, and keys other
     * than these four in the source sub-dictionary are not carried over.
     */
    private void mergeOCConfig(PdfDictionary5 dest, PdfDictionary5 source) throws com.spire.ms.System.Exception {
        mergeOcGroup(dest, source, "OFF");
        mergeOcGroup(dest, source, "");
        mergeOcGroup(dest, source, "Order");
        mergeOcGroup(dest, source, "RB_Groups");
    }

    /**
     * Appends one key's source array to the destination's array, following a reference on either
     * side. A destination array is created only when the source has items. A source value that is
     * neither an array nor a reference counts as empty, and a reference to a non-array is skipped.
     */
    private void mergeOcGroup(PdfDictionary5 dest, PdfDictionary5 source, String key) throws com.spire.ms.System.Exception {
        if (source.containsKey(key)) {
            PdfArray2 sourceArray = new PdfArray2();
            if (source.get(key) instanceof PdfArray2) {
                sourceArray = TypeUtil.safeCast(source.get(key), PdfArray2.class);
            } else if (source.get(key) instanceof PdfReference2) {
                sourceArray = TypeUtil.safeCast(TypeUtil.safeCast(source.get(key), PdfReference2.class).getTarget(), PdfArray2.class);
            }

            PdfArray2 destArray = null;
            if (dest.get(key) instanceof PdfArray2) {
                destArray = TypeUtil.safeCast(dest.get(key), PdfArray2.class);
            } else if (dest.get(key) instanceof PdfReference2) {
                destArray = TypeUtil.safeCast(TypeUtil.safeCast(dest.get(key), PdfReference2.class).getTarget(), PdfArray2.class);
            }
            // An empty source array leaves the destination unchanged, so no empty entry is added.
            if (sourceArray != null && sourceArray.size() > 0) {
                if (destArray == null) {
                    destArray = new PdfArray2();
                    dest.setItem(key, destArray);
                }
                Iterator iterator = sourceArray.iterator();
                while (iterator.hasNext()) {
                    destArray.add((PdfObject3) iterator.next());
                }
            }
        }
    }

    /**
     * Imports source into document, creating a new document when document is null, and returns
     * whichever one was used. The form flags are set only on a PdfNewDocument that has a form, and
     * only when the source has XFA in either form.
     */
    public static PdfDocumentBase appendDocument(PdfDocumentBase document, PdfDocumentWidget source) {
        if (source == null) {
            throw new NullPointerException("src");
        }
        if (document == null) {
            document = new PdfNewDocument();
        }
        document.importDocument(source);
        // The form flags are applied after the import, so the source's fields are already present
        // when sync and regeneration are turned on.
        if (document instanceof PdfNewDocument && TypeUtil.safeCast(document, PdfNewDocument.class)._getForm() != null) {
            if (source.hasXfa()) {
                TypeUtil.safeCast(document, PdfNewDocument.class)._getForm().setNeedAppearances(true);
                TypeUtil.safeCast(document, PdfNewDocument.class)._getForm().enableForceValueSync(true);
            } else if (source.getForm() != null && TypeUtil.safeCast(source.getForm(), PdfFormWidget.class).isXfaPresent()) {
                TypeUtil.safeCast(document, PdfNewDocument.class)._getForm().setNeedAppearances(true);
                TypeUtil.safeCast(document, PdfNewDocument.class)._getForm().enableForceValueSync(true);
            }
        }
        return document;
    }

    /**
     * Resolves a names entry to an array. A reference is followed once; a dictionary gives the
     * dereferenced entry it holds, cast to an array; an array is returned as it is; anything else
     * gives null.
     */
    private static PdfArray2 resolveDictionary(PdfObject3 component) {
        if (component instanceof PdfReference2) {
            component = TypeUtil.safeCast(component, PdfReference2.class).getTarget();
        }
        PdfDictionary5 dictionary = TypeUtil.safeCast(component, PdfDictionary5.class);
        PdfArray2 array = TypeUtil.safeCast(component, PdfArray2.class);
        // Used both for Names dictionary lookups and for name-tree destination hits, so either a
        // wrapping dictionary or a bare array is accepted.
        return dictionary != null ? TypeUtil.safeCast(PdfDocumentWriter2.dereference(dictionary.get("")), PdfArray2.class) : array;
    }

    /**
     * Appends the bookmarks mapped to one source page to list2. A null list adds nothing, and an
     * element that is not a PdfBookmarkCollection throws PdfException2, which aborts the page
     * import in progress.
     */
    private void collectBookmarks(List list, List list2) {
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                if (TypeUtil.safeCast(obj, PdfBookmarkCollection.class) == null) {
                    // The exception stops importPageRange after some pages may already have been
                    // created.
                    throw new PdfException2(StringDecoder.decode(""));
                }
                list2.add(TypeUtil.safeCast(obj, PdfBookmarkCollection.class));
            }
        }
    }

    /**
     * Accepts each source as a path, an InputSource, a byte array or an already opened
     * PdfDocumentWidget, tested in that order. Sources are imported one at a time into document,
     * or into a new document when document is null, and that document is returned.
     */
    public static PdfDocumentBase merge(PdfDocumentBase document, Object... sources) {
        if (document == null) {
            document = new PdfNewDocument();
        }

        for (int i2 = 0, i1 = 0, m = sources.length; i1 < m; i1 = ++i2) {
            Object source = sources[i2];
            String s = TypeUtil.safeCast(source, String.class);
            InputSource stream = TypeUtil.safeCast(source, InputSource.class);
            byte[] bs = TypeUtil.safeCast(source, byte[].class);
            PdfDocumentWidget src = TypeUtil.safeCast(source, PdfDocumentWidget.class);

            // A string is always opened as a path, so a document passed as text content would be
            // treated as a file name.
            if (s != null) {
                src = new PdfDocumentWidget(s);
            } else if (stream != null) {
                src = new PdfDocumentWidget(stream);
            } else if (bs != null) {
                src = new PdfDocumentWidget(bs);
            } else if (src == null) {
                // Any other type throws IllegalArgumentException naming its class. A null element
                // reaches source.getClass() and throws NullPointerException instead.
                throw new IllegalArgumentException(new StringBuilder().insert(0, PdfFont2.decode("")).append(source.getClass()).toString());
            }
            document.importDocument(src);
            // Unlike appendDocument, the flags here also require the source to have a form, and
            // the widget's XFA flag is checked before hasXfa.
            if (document instanceof PdfNewDocument && TypeUtil.safeCast(document, PdfNewDocument.class)._getForm() != null && src.getForm() != null) {
                if (TypeUtil.safeCast(src.getForm(), PdfFormWidget.class).isXfaPresent()) {
                    TypeUtil.safeCast(document, PdfNewDocument.class)._getForm().setNeedAppearances(true);
                    TypeUtil.safeCast(document, PdfNewDocument.class)._getForm().enableForceValueSync(true);
                } else if (src.hasXfa()) {
                    TypeUtil.safeCast(document, PdfNewDocument.class)._getForm().setNeedAppearances(true);
                    TypeUtil.safeCast(document, PdfNewDocument.class)._getForm().enableForceValueSync(true);
                }
            }
        }
        return document;
    }

    /**
     * Exports the whole range from 0 to count - 1 through saveImageRange, which trims pages and
     * applies the evaluation caps.
     */
    private void saveAsImages(String xlsxFileName) {
        saveImageRange(xlsxFileName, 0, getPages().getCount() - 1);
    }

    // Loads the Info dictionary, refreshing its entries from the XMP metadata where they differ.
    private void syncDocumentInfo() {
        PdfDictionary5 dict = null;
        // The trailer's Info entry may be a reference or a direct dictionary. A direct one is
        // wrapped in a reference to resolve it and is then added to the metadata store as an
        // unkeyed object.
        PdfObject3 info = getDocumentStore().getTrailer().get("Info");
        if (info != null) {
            if (info instanceof PdfReference2) {
                dict = TypeUtil.safeCast(PdfDocumentWriter2.dereference(info), PdfDictionary5.class);
            } else {
                dict = TypeUtil.safeCast(PdfDocumentWriter2.dereference(new PdfReference2(info)), PdfDictionary5.class);
                if (dict != null) {
                    getDocumentStore().getMetadataStore().addUnkeyed(dict);
                }
            }
        }
        // XMP values overwrite Info entries only when the entry already exists, the XMP value is
        // non-null and non-empty, and it differs from the stored text. Missing Info entries are
        // never added from XMP.
        if (dict != null && hasXmpMetadata() && getCatalog().getXmpMetadata() != null) {
            XmpMetadata meta = getCatalog().getXmpMetadata();

            String producer = meta.getProducer();
            if (dict.containsKey("Producer") && producer != null && !StringUtils2.equalsNullSafe(producer, "")
                    && !StringUtils2.equalsNullSafe(producer, TypeUtil.safeCast(dict.get("Producer"), PdfString.class).getText())) {
                dict.setItem("Producer", new PdfString(producer));
            }

            String author = meta.getAuthor();
            if (dict.containsKey("Author") && author != null
                    && !StringUtils2.equalsNullSafe(author, "")
                    && !StringUtils2.equalsNullSafe(author, TypeUtil.safeCast(dict.get("Author"), PdfString.class).getText())) {
                dict.setItem("Author", new PdfString(author));
            }

            String title = meta.getTitle();
            if (dict.containsKey("Title") && title != null && !StringUtils2.equalsNullSafe(title, "")
                    && !StringUtils2.equalsNullSafe(title, TypeUtil.safeCast(dict.get("Title"), PdfString.class).getText())) {
                dict.setItem("Title", new PdfString(title));
            }

            String creator = meta.getCreator();
            if (dict.containsKey("Creator") && creator != null && !StringUtils2.equalsNullSafe(creator, "")
                    && !StringUtils2.equalsNullSafe(creator, TypeUtil.safeCast(dict.get("Creator"), PdfString.class).getText())) {
                dict.setItem("Creator", new PdfString(creator));
            }

            DateTime creationDate = meta.getCreateDate();
            if (dict.containsKey("CreationDate") && creationDate != null && !StringUtils2.equalsNullSafe(creationDate.toString(), "")
                    && !StringUtils2.equalsNullSafe(creationDate.toString(), TypeUtil.safeCast(dict.get("CreationDate"), PdfString.class).getText())) {
                dict.setItem("CreationDate", new PdfString(creationDate.toString(PdfFont2.decode(""))));
            }

            // The modify date arrives as a Java date and is converted before comparison, while the
            // creation date already comes as a DateTime.
            DateTime modDate = meta.getModifyDate() == null ? null : DateTime.fromJava(meta.getModifyDate());
            if (dict.containsKey("ModDate") && modDate != null && !StringUtils2.equalsNullSafe(modDate.toString(), "")
                    && !StringUtils2.equalsNullSafe(modDate.toString(), TypeUtil.safeCast(dict.get("ModDate"), PdfString.class).getText())) {
                dict.setItem("ModDate", new PdfString(modDate.toString(StringDecoder.decode(""))));
            }
        }

        // With an Info dictionary, the wrapper replaces it in the metadata store. Without one, a
        // new wrapper is referenced from the trailer and updateInfoRef is called so the store
        // picks up the new reference.
        if (dict != null) {
            documentInformation = new PdfDocumentInformation(dict, getCatalog());
            getMetadataStore().replaceObject(dict, TypeUtil.safeCast(documentInformation, IPdfWrapper.class).getElement());
        } else {
            documentInformation = new PdfDocumentInformation(getCatalog());
            getDocumentStore().getTrailer().setItem("Info", new PdfReference2(documentInformation));
            getDocumentStore().updateInfoRef();
        }
    }

    /**
     * Sets licensed from the license key. In evaluation mode it is set to false and nothing is
     * read. Otherwise the key from properties is parsed; a key that does not parse leaves licensed
     * as the constructor set it. A parsed key is validated, and licensed is then true for
     * LicenseLevel None or Evaluation and false for Full.
     */
    private void initLicense() {
        LicenseConfig sc = null;
        // Returning here also leaves license null, so evaluation documents never hold a validated
        // configuration.
        if (evaluationMode) {
            licensed = false;
            return;
        }
        // A missing property gives a null key, and parseLicenseKey then either returns null or
        // throws the library exception, which is caught and treated as no key.
        String licenseKey = properties.getProperty(StringDecoder.decode(""));
        DocumentInfo5 parsedKey;
        try {
            parsedKey = LicenseProvider.parseLicenseKey(licenseKey);
        } catch (com.spire.ms.System.Exception e) {
            parsedKey = null;
        }

        // license is set to null before validation, so a failed validation cannot leave a
        // configuration from an earlier call.
        if (parsedKey != null) {
            licensed = true;
            license = null;
            LicenseProvider provider = new LicenseProvider();
            LicenseConfig validated;
            try {
                // XML parser and IO failures are printed and leave sc null. ClassNotFoundException
                // clears the validated value. The library's own exception keeps whatever sc held
                // when it was thrown.
                try {
                    sc = provider.getValidatedLicense(parsedKey, this, false);
                } catch (ParserConfigurationException e) {
                    e.printStackTrace();
                } catch (SAXException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                validated = sc;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                validated = null;
            } catch (com.spire.ms.System.Exception e) {
                validated = sc;
            }
            // The level is derived from sc, so a null sc, for example after an XML failure, counts
            // as None and licensed becomes true.
            LicenseLevel myLevel = getLicenseLevel(sc);
            license = validated;
            licensed = myLevel == LicenseLevel.None || myLevel == LicenseLevel.Evaluation;
        }
    }

    private void addBookmark(PdfBookmarkCollection pd, List list) {
        list.add(pd);
    }

    /**
     * Stores the handler that notifyEvent dispatches to and returns it. Passing null makes
     * notifyEvent a no-op.
     */
    public static DocumentHandler setDocumentHandler(PdfDocumentBase base, DocumentHandler handler) {
        base.handler = handler;
        return handler;
    }

    /**
     * syncDocumentInfo reads XMP values only when this returns true and the catalog also yields
     * metadata.
     */
    public abstract boolean hasXmpMetadata();

    private void saveAsSvg(String svgDirPath) {
        saveRangeAsSvg(svgDirPath, 0, getPages().getCount() - 1);
    }

    public abstract Object getSourceObject();

    /**
     * save writes through this after trimming, and writePageRange writes the extracted range with
     * it.
     */
    public abstract void writeStream(InputSource outputStream);

    // In evaluation mode only the first pageLimit pages are kept.
    private void trimPages() {
        if (!evaluationMode || getPages().getCount() <= pageLimit) {
            return;
        }
        // Removes pages from the end down to index pageLimit, then appends one page and calls
        // drawTextLines on it. For example 15 pages with limit 10 loses indexes 14 to 10 and ends
        // with 11 pages, the last being the appended one.
        for (int i = getPages().getCount() - 1; i > pageLimit - 1; i--) {
            getPages().removeAt(i);
        }
        getPages().add().drawTextLines();
    }

    /**
     * Writes the flattened form of the whole document through DocumentFlattener. saveAsXlsx
     * provides the stream and closes it.
     */
    private void writeXlsx(InputSource stream) throws com.spire.ms.System.Exception {
        new DocumentFlattener().flattenDocument(this, stream);
    }

    public NumericPair getObjectStore() {
        return objectStore;
    }

    /**
     * Converts pages startPageIndex to endPageIndex to a Word document in stream. isReflow selects
     * the converter's flow mode, and the convert options set image compression. Any Exception
     * during conversion is printed, not thrown, so the caller sees no failure.
     */
    public void appendPageRange(int startPageIndex, int endPageIndex, InputSource stream, boolean isReflow) throws com.spire.ms.System.Exception {
        PdfToDocxConverter converter = new PdfToDocxConverter();
        converter.setFlowMode(isReflow);
        converter.setCompressImages(getConvertOptions().isDocMergePath());
        try {
            converter.convertRange(this, stream, startPageIndex, endPageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops everything tied to the loaded file: security, both object stores, the catalog, the
     * template, the information wrapper and the scripts. Compression goes back to Normal. The
     * document store is closed only when closeDocumentStore is true, but the reference is dropped
     * either way. pages, sections, layers and portfolio are not reset here.
     */
    public void clearState(boolean closeDocumentStore) {
        security = null;
        metadataStore = null;
        objectStore = null;
        catalog = null;
        // authenticate, close and dispose all pass true, so each of them closes the store.
        if (closeDocumentStore && documentStore != null) {
            documentStore.close();
        }
        if (settings != null) {
            settings.dispose();
        }
        if (drawingState != null) {
            drawingState.reset();
        }
        documentStore = null;
        template = null;
        documentInformation = null;
        // A later reuse of the instance writes with Normal compression whatever level was set
        // before.
        compressionLevel = PdfCompressionLevel.Normal;
        javaScripts = null;
    }

    /**
     * Copies pages startIndex to endIndex into a new document, saves it to path and closes it.
     * Indexes outside 0 to count - 1 throw IndexOutOfBoundsException, and startIndex greater than
     * endIndex throws the library exception.
     */
    public void saveRange(String path, int startIndex, int endIndex) {
        PdfNewDocument newDoc = new PdfNewDocument();
        // The OCProperties value is shared by reference, not copied, and is set before the range
        // checks, so the new document's catalog is touched even when the range is rejected.
        if (getCatalog().containsKey("OCProperties")) {
            newDoc.getCatalog().setItem("OCProperties", getCatalog().get("OCProperties"));
        }
        // For example, with 5 pages the range 1 to 3 passes, 3 to 5 throws
        // IndexOutOfBoundsException, and 4 to 2 reaches the start-after-end exception.
        if (startIndex < 0 || startIndex >= getPages().getCount() || endIndex < 0 || endIndex >= getPages().getCount()) {
            throw new IndexOutOfBoundsException();
        }
        if (startIndex > endIndex) {
            throw new com.spire.ms.System.Exception(StringDecoder.decode(""));
        }
        newDoc.importPageRange(this, startIndex, endIndex);
        newDoc.save(path);
        newDoc.close();
    }

    /**
     * Looks up one key of the catalog's Names dictionary and resolves the value to an array.
     * Returns null when the catalog has no Names dictionary.
     */
    public PdfArray2 getNamedObject(PdfName key) {
        PdfDictionary5 dict = getCatalog().getNamesDictionary();
        return dict != null ? resolveDictionary(dict.getEntryByName(key)) : null;
    }

    public FontManager getDrawingState() {
        return drawingState;
    }

    public PdfDocumentWriter2 getDocumentStore() {
        return documentStore;
    }

    /** The document's objects, as the cross table its pages read through. */
    public PdfDocumentWriter2 getCrossTable() {
        return getDocumentStore();
    }

    /** Whether the document's objects are encrypted (its trailer names an /Encrypt dictionary). */
    public boolean isEncrypted() {
        return documentStore != null && documentStore.isEncrypting();
    }

    /** The fonts read from the document's font dictionaries, by dictionary, to be read once. */
    public Hashtable<Object, Object> getFontCache() {
        return fontCache;
    }

    /**
     * Bitmap renders at page size through renderPageSized; Metafile renders through
     * renderPageImage with antialiasing on. Any other type returns null.
     */
    public Image2 renderPageFormat(int pageIndex, PdfImageType type) {
        Image2 result = null;
        if (type == PdfImageType.Bitmap) {
            result = renderPageSized(pageIndex);
        } else if (type == PdfImageType.Metafile) {
            result = renderPageImage(true, pageIndex);
        }
        return result;
    }

    public void setConvertOptions(PdfConvertOptions options) {
        convertOptions = options;
    }

    /**
     * On first call it wraps an existing Collection dictionary, resolved through the document
     * store, or creates a new collection and stores it under the catalog's Collection key. Reading
     * the portfolio of a document without one therefore adds that entry.
     */
    public com.spire.pdf.collections.PdfCollection getPortfolio() {
        if (portfolio == null) {
            // Both branches bind the collection to this document's attachments, so the portfolio
            // and getAttachments share files.
            if (getCatalog().containsKey("Collection")) {
                portfolio = com.spire.pdf.collections.PdfCollection.fromDictionary(TypeUtil.safeCast(documentStore.resolveObject(getCatalog().get("Collection")),
                        PdfDictionary5.class), getAttachments(), documentStore);
            } else {
                portfolio = com.spire.pdf.collections.PdfCollection.create(getAttachments(), documentStore);
                getCatalog().setItem("Collection", TypeUtil.safeCast(portfolio, IPdfWrapper.class).getElement());
            }
        }
        return portfolio;
    }

    public void setSubject(String value) {
        subject = value;
    }

    /**
     * Pages past pageLimit in evaluation mode get the placeholder image. Otherwise the page's
     * helper renders once at the given DPI and its cached image is returned; a later call reuses
     * that cache, even when different DPI values are passed.
     */
    public Image2 renderPageImageScaled(boolean antialias, int pageIndex, int dpiX, int dpiY) {
        Image2 result = null;
        // The pageIndex < count test sends too-large indexes to the range check below. For
        // example, with limit 10 and 12 pages, index 11 gets a placeholder and index 12 throws.
        if (evaluationMode && pageIndex > pageLimit - 1 && pageIndex < getPages().getCount()) {
            result = createPlaceholderImage(pageIndex);
        } else if (this instanceof PdfDocumentWidget || this instanceof PdfDocumentBase) {
            if (pageIndex < 0 || pageIndex >= getPages().getCount()) {
                throw new IndexOutOfBoundsException(PdfFont2.decode(""));
            }
            AnnotationWidgetHelper helper = getPages().get(pageIndex).getAnnotationWidgetHelper();
            try {
                if (helper.cachedImage == null) {
                    // With antialias the watermark argument is canDrawWatermark(); without it the
                    // argument is false.
                    if (antialias) {
                        helper.renderImage(canDrawWatermark(), 1F, dpiX, dpiY);
                    } else {
                        helper.renderImage(antialias, 1F, dpiX, dpiY);
                    }
                }
                // The helper is disposed in the finally block after the image has been taken from
                // it.
                result = helper.cachedImage;
            } finally {
                if (helper != null) {
                    helper.dispose();
                }
            }
        }
        return result;
    }

    /**
     * Trims pages in evaluation mode, then caps both ends at PdfDocument.maxExportPages before
     * writing. Failures of either exception kind are printed, not thrown.
     */
    public void saveRangeAsSvg(String svgDirPath, int startIndex, int endIndex) {
        trimPages();
        // For example, a cap of 10 turns range 3 to 15 into 3 to 10 and range 12 to 15 into 10 to
        // 10.
        if (evaluationMode && startIndex > PdfDocument.maxExportPages - 1) {
            startIndex = PdfDocument.maxExportPages;
        }
        // The cap is applied to the end index only in evaluation mode; otherwise endIndex passes
        // through unchanged.
        int lastIndex = evaluationMode && endIndex > PdfDocument.maxExportPages - 1 ? PdfDocument.maxExportPages : endIndex;
        try {
            try {
                PageRangeWriter.writeRange(this, svgDirPath, false, startIndex, lastIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (com.spire.ms.System.Exception e) {
            e.printStackTrace();
        }
    }

    public abstract boolean hasFont(String name);

    /**
     * Appends the source's pages, merges its optional content into this catalog and copies its
     * name tree. In evaluation mode only the first pageLimit pages are imported and the source's
     * full page count is recorded.
     */
    public void importDocument(PdfDocumentBase pdfDocumentBase) {
        if (pdfDocumentBase == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        if (pdfDocumentBase instanceof PdfDocumentWidget && TypeUtil.safeCast(pdfDocumentBase, PdfDocumentWidget.class).hasXfa() && this instanceof PdfNewDocument) {
            _getForm().enableForceValueSync(true);
        }
        // Runs before any page is read, so an encrypted source is checked first, and a wrong
        // password throws after clearing this document's state.
        authenticate(TypeUtil.safeCast(pdfDocumentBase, PdfDocumentWidget.class));
        if (pdfDocumentBase instanceof PdfDocumentWidget && !TypeUtil.safeCast(pdfDocumentBase, PdfDocumentWidget.class).hasXfa()
                && pdfDocumentBase._getForm() != null && TypeUtil.safeCast(pdfDocumentBase._getForm(), PdfFormWidget.class).isXfaPresent()) {
        }
        // For example, a 25-page source with limit 10 imports indexes 0 to 9 and sets
        // originalPageCount to 25. An empty source gives lastPage -1, and importPageRange then
        // throws because start is after end.
        int lastPage = pdfDocumentBase.getPages().getCount() - 1;
        if (evaluationMode) {
            originalPageCount = pdfDocumentBase.getPages().getCount();
            if (lastPage > pageLimit - 1) {
                lastPage = pageLimit - 1;
            }
        }
        // The name tree is copied only after the pages exist, so named destinations can point at
        // imported pages.
        importPageRange(pdfDocumentBase, 0, lastPage);
        copyOptionalContent(pdfDocumentBase);
        copyMetadataFrom(pdfDocumentBase);
    }

    /**
     * Bitmap renders at the given DPI through renderPageToImage; Metafile goes through
     * renderPageImageScaled with antialiasing on. Any other type returns null.
     */
    public Image2 renderPage(int pageIndex, PdfImageType type, int dpiX, int dpiY) {
        Image2 result = null;
        if (type == PdfImageType.Bitmap) {
            result = renderPageToImage(pageIndex, dpiX, dpiY);
        } else if (type == PdfImageType.Metafile) {
            result = renderPageImageScaled(true, pageIndex, dpiX, dpiY);
        }
        return result;
    }

    /**
     * Renders one page at dpiX by dpiY with a fresh helper, so no cached image is read or kept.
     * Pages past pageLimit in evaluation mode get the placeholder image, and indexes outside the
     * page range throw.
     */
    public Image2 renderPageToImage(int pageIndex, int dpiX, int dpiY) {
        PdfBitmap4 bitmap = null;
        // Negative or too-large indexes fall through to the range check below.
        if (evaluationMode && pageIndex > pageLimit - 1 && pageIndex < getPages().getCount()) {
            bitmap = createPlaceholderImage(pageIndex);
        } else if (this instanceof PdfDocumentWidget || this instanceof PdfDocumentBase) {
            if (pageIndex < 0 || pageIndex >= getPages().getCount()) {
                throw new IndexOutOfBoundsException(PdfFont2.decode(""));
            }
            PdfPageBase byIndex = getPages().get(pageIndex);
            AnnotationWidgetHelper helper = new AnnotationWidgetHelper(byIndex);
            try {
                helper.initialize(byIndex, false);
                // The bitmap size scales the helper's bounds by dpi / 96. For example a bounds
                // width of 816 at 192 dpi gives 1632 pixels, and at 72 dpi gives 612.
                PdfBitmap4 image = new PdfBitmap4((int) (helper.getBounds().getWidth() * dpiX / 96.0), (int) (helper.getBounds().getHeight() * dpiY / 96.0));
                PdfCanvas2 canvas = PdfCanvas2.of(image);
                try {
                    canvas.setPageUnit(2);
                    canvas.setSmoothingMode(4);
                    canvas.translateTransform(0F, 0F);
                    canvas.scaleTransform(dpiX / 96F, dpiY / 96F);
                    // The fill is drawn after scaling, so it covers the whole page area at the
                    // chosen DPI.
                    canvas.fillRectangle(ClonedTemplateCache.getCachedTemplate92(), new Rectangle3(0, 0, helper.getBounds().getWidth(), helper.getBounds().getHeight()));

                    // Contents are loaded with the second initialize only if the first one left
                    // them null.
                    if (helper.getContents() == null) {
                        helper.initialize(byIndex, true);
                    }
                    PageContext renderer = new PageContext(helper.getContents(), helper.getResources(), canvas, helper, true);
                    try {
                        renderer.render(false);
                    } finally {
                        if (renderer != null) {
                            renderer.dispose();
                        }
                    }

                    canvas.setTransform(new Matrix5());
                    canvas.scaleTransform(dpiX / 96F, dpiY / 96F);
                    // The evaluation mark is drawn after the page so it stays on top.
                    // drawEvaluationMark only draws when canDrawWatermark allows it.
                    drawEvaluationMark(canvas, helper.getBounds());
                } finally {
                    if (canvas != null) {
                        canvas.dispose();
                    }
                }
                bitmap = image;
            } finally {
                if (helper != null) {
                    helper.dispose();
                }
            }
        }
        return bitmap;
    }

    /**
     * Writes one page to stream through XpsWriter at dpiX. Any Exception is printed, not thrown.
     */
    public void exportPageToStream(int pageIndex, int dpiX, ByteArrayStream stream) {
        XpsWriter writer = new XpsWriter();
        try {
            writer.exportPage(this, stream, pageIndex, dpiX);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ResourceCache getResourceCache() {
        return resourceCache;
    }

    /** The bytes of the font files that the document's fonts have read, kept so each is read once. */
    public FontCacheStore getFontCacheStore() {
        return fontCacheStore;
    }

    /**
     * Trims pages in evaluation mode before savePostscriptFile validates the name and writes.
     */
    public void savePostscript(String postscriptFileName) {
        trimPages();
        savePostscriptFile(postscriptFileName);
    }

    /**
     * Renders a page's contents through renderAll with the shared drawingState. Indexes outside
     * the page range throw IndexOutOfRangeException before anything is drawn.
     */
    public void drawPage(int pageIndex, boolean drawWatermark) {
        if (pageIndex < 0 || pageIndex >= getPages().getCount()) {
            throw new IndexOutOfRangeException(StringDecoder.decode(""));
        }
        // For the first page with drawWatermark set, the stamp is drawn first, onto the document's
        // own first page, and the stamp sets watermarkDrawn.
        if (pageIndex == 0 && drawWatermark) {
            drawWatermarkStamp();
        }
        AnnotationWidgetHelper helper = getPages().get(pageIndex).getAnnotationWidgetHelper();
        // Contents are loaded when missing or empty, so a page rendered before is not loaded
        // again.
        if (helper.getContents() == null || helper.getContents().count() == 0) {
            helper.initialize(getPages().get(pageIndex), true);
        }
        // This renderer is not disposed here, unlike the ones the image renders create.
        PageContext renderer = new PageContext(helper.getContents(), helper.getResources(), helper);
        renderer.setFlagFlag(true);
        renderer.renderAll(drawingState);
    }

    public void saveToXpsStream(InputSource inputStream) {
        new XpsWriter().writeXps(this, inputStream);
    }

    /**
     * Validates the name, creates the parent directory and writes the document through
     * DocumentWriter5 into a new file. The stream is closed even when writing throws. savePcl
     * trims pages before calling this; calling it directly does not trim.
     */
    public void saveAsPclFile(String xlsxFileName) throws com.spire.ms.System.Exception {
        if (xlsxFileName == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        if (xlsxFileName.length() == 0) {
            throw new IllegalArgumentException(PdfFont2.decode(""));
        }
        String normalizedPath = FilePathResolver.normalizePath(xlsxFileName);
        String parentPath = FilePathResolver.getParentDirectory(normalizedPath);
        if (!FileUtils3.isDirectory2(parentPath)) {
            FileUtils3.createDirectory(parentPath);
        }
        if (FileUtil.isExistingFile(normalizedPath)) {
        }
        FileStream fs = new FileStream(xlsxFileName, 2, 3, 1);
        try {
            new DocumentWriter5().writeDocument(this, fs);
        } finally {
            if (fs != null) {
                fs.close();
            }
        }
    }

    /**
     * canDrawWatermark asks LicenseUtil whether this value is licensed.
     */
    public void setLicenseInfo(LicenseInfo value) {
        licenseInfo = value;
    }

    public String getDocumentName() {
        return documentName;
    }

    /**
     * Draws the watermark text at (10, 0) in Arial, with size rounded to the nearest whole point:
     * 14 × 1.5 = 21.0 gives 21, and 14 × 1.25 = 17.5 gives 18. A PdfException2 from drawing is
     * ignored, unlike in drawEvaluationMark.
     */
    public void renderEvaluationMarkSized(PdfCanvas2 pdfCanvas2, float size) {
        if (canDrawWatermark()) {
            try {
                Point4 point = new Point4(10F, 0F);
                // The caller resets the transform before calling, so (10, 0) is in device units at
                // the top left of the image.
                pdfCanvas2.drawString(getWatermarkText(true), new FontCache("Arial", (int) (size + 0.5)), ClonedTemplateCache.getCachedTemplate8(), point);
            } catch (PdfException2 e) {
            }
        }
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public int getOriginalPageCount() {
        return originalPageCount;
    }

    /**
     * Trims pages in evaluation mode and writes the document through DocumentWriter5 to
     * outputStream.
     */
    public void copyStreamSetup(InputSource outputStream) throws com.spire.ms.System.Exception {
        trimPages();
        new DocumentWriter5().writeDocument(this, outputStream);
    }

    /**
     * Created on first use. clearState disposes it but does not reset the reference, so a later
     * call returns the same disposed instance.
     */
    public DocumentFontCache getSettings() {
        if (settings == null) {
            settings = new DocumentFontCache();
        }
        return settings;
    }

    public ClipHandler getPageContent(int pageIndex) {
        return getPageContentInternal(pageIndex, false);
    }

    /**
     * Runs the page's contents through a PdfContentRenderer whose graphics processor records text,
     * pending fills and strokes. It returns the first handler of the resulting page with the
     * helper's offset applied. ignoreBounds goes to the processor, and the renderer is finished
     * even when rendering throws.
     */
    public ClipHandler getPageContentInternal(int pageIndex, boolean ignoreBounds) {
        ClipHandler result = null;
        if (this instanceof PdfDocumentWidget || this instanceof PdfDocumentBase) {
            if (pageIndex < 0 || pageIndex >= getPages().getCount()) {
                throw new IndexOutOfBoundsException(PdfFont2.decode(""));
            }
            PdfPageBase byIndex = getPages().get(pageIndex);
            AnnotationWidgetHelper helper = byIndex.getAnnotationWidgetHelper();
            if (helper.getContents() == null || helper.getContents().count() == 0) {
                helper.initialize(byIndex, true);
            }
            PdfContentRenderer processor = new PdfContentRenderer(helper.getContents(), helper.getResources(), helper, true);
            try {
                // With forceSimpleRender the processor stops at depth 1.
                if (forceSimpleRender) {
                    processor.setDepth(1);
                }
                PdfGraphicsProcessor pdfGraphicsProcessor = TypeUtil.safeCast(processor.getGraphics().getGraphics(), PdfGraphicsProcessor.class);
                if (pdfGraphicsProcessor != null) {
                    pdfGraphicsProcessor.setRecordingText(true);
                    pdfGraphicsProcessor.setPendingFill(true);
                    pdfGraphicsProcessor.forceStroke = true;
                    pdfGraphicsProcessor.setIgnoreBounds(ignoreBounds);
                }
                processor.render();
                // The first handler on the recorded page is cast to ClipHandler, so the result
                // depends on that handler being registered first.
                result = (ClipHandler) TypeUtil.safeCast(processor.getGraphics().getGraphics().getDocumentInfo(), PdfPage2.class).getHandlers().get(0);
                result.setOffset(helper.getOffset());
            } finally {
                if (processor != null) {
                    processor.finish();
                }
            }
        }
        return result;
    }

    /** The root of the page tree: the catalog's Pages dictionary. */
    public PdfPageNode getPageNode() {
        PdfDictionary5 pages = getCatalog() == null ? null
                : TypeUtil.safeCast(PdfDocumentWriter2.dereference(getCatalog().get("Pages")), PdfDictionary5.class);
        return pages == null ? null : new PdfPageNode(pages);
    }

    public PdfDocumentObserver getCatalog() {
        return catalog;
    }

    /**
     * Paints a page onto an image created over outputStream by
     * AnnotationWidgetHelper.createCanvas, clipped to the helper's width and height. Unlike the
     * bitmap renders, it uses no evaluation placeholder and draws no evaluation mark.
     */
    public Image2 renderStreamPage(InputSource outputStream, int pageIndex) {
        Image2 result = null;
        if (this instanceof PdfDocumentWidget || this instanceof PdfDocumentBase) {
            // For index 0 the first-page stamp is drawn before the range check, so it is drawn
            // even if the check then fails for other reasons.
            if (pageIndex == 0) {
                drawWatermarkStamp();
            }
            if (pageIndex < 0 || pageIndex >= getPages().getCount()) {
                throw new IndexOutOfBoundsException(StringDecoder.decode(""));
            }
            PdfPageBase byIndex = getPages().get(pageIndex);
            AnnotationWidgetHelper helper = byIndex.getAnnotationWidgetHelper();
            // The clip uses the helper's width and height while the image and fill use its bounds,
            // so content outside the former is cut off.
            Rectangle3 clip = new Rectangle3(0, 0, helper.getWidth(), helper.getHeight());
            Image2 image = AnnotationWidgetHelper.createCanvas(outputStream, helper.getBounds().getWidth(), helper.getBounds().getHeight());
            result = image;
            PdfCanvas2 canvas = PdfCanvas2.of(image);
            try {
                canvas.setPageUnit(2);
                canvas.translateTransform(0F, 0F);
                canvas.fillRectangle(ClonedTemplateCache.getCachedTemplate92(), new Rectangle3(0, 0, helper.getBounds().getWidth(), helper.getBounds().getHeight()));
                // Clipping is set after the fill, so the fill itself covers the full bounds.
                canvas.setClip(clip, 0);
                if (helper.getContents() == null) {
                    helper.initialize(byIndex, true);
                }
                PageContext renderer = new PageContext(helper.getContents(), helper.getResources(), canvas, helper, true);
                try {
                    renderer.setRendered(false);
                    renderer.render(true);
                } finally {
                    if (renderer != null) {
                        renderer.dispose();
                    }
                }
            } finally {
                if (canvas != null) {
                    canvas.dispose();
                }
            }
        }
        return result;
    }

    /**
     * Copies pages startIndex to endIndex into a new document and writes it to outputStream
     * through writeStream. It uses the same index checks and OCProperties sharing as saveRange.
     */
    public void writePageRange(ByteArrayStream outputStream, int startIndex, int endIndex) {
        PdfNewDocument newDoc = new PdfNewDocument();
        if (getCatalog().containsKey("OCProperties")) {
            newDoc.getCatalog().setItem("OCProperties", getCatalog().get("OCProperties"));
        }
        if (startIndex < 0 || startIndex >= getPages().getCount() || endIndex < 0 || endIndex >= getPages().getCount()) {
            throw new IndexOutOfBoundsException();
        }
        if (startIndex > endIndex) {
            throw new com.spire.ms.System.Exception(StringDecoder.decode(""));
        }
        newDoc.importPageRange(this, startIndex, endIndex);
        newDoc.writeStream(outputStream);
    }

    /**
     * Copies one source page into this document. Link destination arrays it meets are added to
     * list2, so importPageRange can retarget them once all pages exist.
     */
    public abstract PdfPageBase importPageCore(PdfDocumentBase source, PdfPageBase page, List<PdfArray2> list2);

    /**
     * Returns a deep copy of the page helper's cached image. renderDefault runs only when nothing
     * is cached, so later calls reuse the first render whatever DPI it used.
     */
    public Image2 renderPageClone(int pageIndex) {
        Image2 result = null;
        if (this instanceof PdfDocumentWidget || this instanceof PdfDocumentBase) {
            if (pageIndex == 0) {
                drawWatermarkStamp();
            }
            if (pageIndex < 0 || pageIndex >= getPages().getCount()) {
                throw new IndexOutOfBoundsException(StringDecoder.decode(""));
            }
            AnnotationWidgetHelper helper = getPages().get(pageIndex).getAnnotationWidgetHelper();
            // Unlike renderPageImage, the helper is not disposed here, so its cached image stays
            // for the next call.
            if (helper.cachedImage == null) {
                helper.renderDefault();
            }
            result = (Image2) helper.cachedImage.deepClone();
        }
        return result;
    }

    /**
     * Draws the watermark text in 10-point Arial at (10, 0) after resetting the canvas transform
     * to identity, so its place does not depend on the page scale set by the caller. A
     * PdfException2 from drawing is rethrown.
     */
    public void drawEvaluationMark(PdfCanvas2 g2d, Rectangle3 r) {
        if (canDrawWatermark()) {
            try {
                Point4 point = new Point4(10F, 0F);
                // Because of this reset, any scaling the caller applies before calling has no
                // effect on the mark.
                g2d.setTransform(new Matrix5());
                g2d.drawString(getWatermarkText(true), new FontCache("Arial", 10F), ClonedTemplateCache.getCachedTemplate8(), point);
            } catch (PdfException2 e) {
                throw e;
            }
        }
    }

    /**
     * Changes the cap for later imports, renders and trims. Pages already removed are not
     * restored.
     */
    public void setPageLimit(int value) {
        pageLimit = value;
    }

    /**
     * Renders with the first-page stamp enabled.
     */
    public void drawPageAt(int pageIndex) throws com.spire.ms.System.Exception {
        drawPage(pageIndex, true);
    }

    /** The fonts the document's text is set in: those the font factory finds. */
    public FontSettings getFontSettings() {
        if (fontSettings == null) {
            fontSettings = new FontSettings(FontFactory.getInstance());
        }
        return fontSettings;
    }

    public PdfTextFindOptions getFindOptions() {
        if (findOptions == null) {
            findOptions = new PdfTextFindOptions();
        }
        return findOptions;
    }

    public PdfExportOptions getExportOptions() {
        if (exportOptions == null) {
            exportOptions = new PdfExportOptions();
        }
        return exportOptions;
    }

    /**
     * Created with defaults on first use. appendPageRange, saveAsDocument and saveAsHtml read it,
     * so setConvertOptions must come before those calls for new options to apply.
     */
    public PdfConvertOptions getConvertOptions() {
        if (convertOptions == null) {
            convertOptions = new PdfConvertOptions();
        }
        return convertOptions;
    }

    public abstract PdfForm _getForm();

    /**
     * Exports pages startIndex to endIndex to htmlStream through PdfSplitWriter. Any Exception is
     * printed, not thrown.
     */
    public void saveRangeAsHtmlStream(int startIndex, int endIndex, InputSource htmlStream) throws com.spire.ms.System.Exception {
        PdfSplitWriter converter = new PdfSplitWriter();
        try {
            converter.exportRange(this, htmlStream, startIndex, endIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like renderPageImageScaled but at the helper's default resolution, and it returns a deep
     * copy of the cached image, so the caller's image stays valid after the helper is disposed.
     */
    public Image2 renderPageImage(boolean antialias, int pageIndex) {
        Image2 result = null;
        if (evaluationMode && pageIndex > pageLimit - 1 && pageIndex < getPages().getCount()) {
            result = createPlaceholderImage(pageIndex);
        } else if (this instanceof PdfDocumentWidget || this instanceof PdfDocumentBase) {
            if (pageIndex < 0 || pageIndex >= getPages().getCount()) {
                throw new IndexOutOfBoundsException(StringDecoder.decode(""));
            }
            AnnotationWidgetHelper helper = getPages().get(pageIndex).getAnnotationWidgetHelper();
            try {
                if (helper.cachedImage == null) {
                    if (antialias) {
                        // With antialias the watermark argument is canDrawWatermark(); without it
                        // the argument is false.
                        helper.renderImageAt(canDrawWatermark(), 1F, false);
                    } else {
                        helper.renderImageAt(antialias, 1F, false);
                    }
                }
                // The copy is taken before the finally block disposes the helper.
                result = (Image2) helper.cachedImage.deepClone();
            } finally {
                if (helper != null) {
                    helper.dispose();
                }
            }
        }
        return result;
    }

    /**
     * Adds to list every field of the source's form whose page is targetPage by identity. A
     * PdfFormWidget is read through its widget field list, any other form through getFields. A
     * null form adds nothing.
     */
    public void collectFieldsOnPage(PdfDocumentBase source, PdfPageBase targetPage, List list) {
        PdfForm form = source._getForm();
        if (form != null) {
            // Returning after the widget loop keeps a widget form from being scanned twice.
            if (form instanceof PdfFormWidget) {
                PdfFormWidget formWidget = TypeUtil.safeCast(form, PdfFormWidget.class);
                for (int i2 = 0, i1 = 0, m = formWidget.getFieldsWidget().getCount(); i1 < m; i1 = ++i2) {
                    PdfField field = formWidget.getFieldsWidget().get(i2);
                    if (field.getPage() == targetPage) {
                        list.add(field);
                    }
                }
                return;
            }
            for (int i2 = 0, i1 = 0, m = form.getFields().getCount(); i1 < m; i1 = ++i2) {
                PdfField field2 = form.getFields().get(i2);
                if (field2.getPage() == targetPage) {
                    list.add(field2);
                }
            }
        }
    }

    public void setConverterSettings(BufferSettings value) {
        converterSettings = value;
    }

    /**
     * Returns the same decoded text whatever isAnnotation is.
     */
    public static String getWatermarkText(boolean isAnnotation) {
        return PdfFont2.decode("");
    }

    /**
     * Draws the watermark text once when canDrawWatermark allows it, in red 10-point Helvetica at
     * the origin of a page canvas. A PdfException2 from drawing is swallowed.
     */
    public void drawWatermarkStamp() {
        boolean canDraw = canDrawWatermark();
        try {
            if (canDraw) {
                PdfPageBase page = null;
                // The first page of the first section is preferred, and the first page of the
                // collection is used when no section has a page.
                if (getSections().getSectionCount() > 0 && getSections().get(0).getPages().getCount() > 0) {
                    page = getSections().get(0).getPages().get(0);
                } else if (getPages().getCount() > 0) {
                    page = getPages().get(0);
                }

                if (page != null) {
                    // PDF/A conformance builds the origin through Point4; other levels pass an
                    // Android PointF at (0, 0).
                    if (ConformanceChecks.isPdfA(getConformance())) {
                        page.getCanvas()
                                .drawString(getWatermarkText(false), new PdfFont(PdfFontFamily.Helvetica, 10F),
                                PdfBrushes.getRed(), Point4.toPointF(Point4.origin()));
                    } else {
                        page.getCanvas()
                                .drawString(getWatermarkText(false), new PdfFont(PdfFontFamily.Helvetica, 10F),
                                PdfBrushes.getRed(), new PointF());
                    }
                }
                // Set even when no page was found, so a document with no pages stops drawing
                // watermarks after the first call.
                watermarkDrawn = true;
            }
        } catch (PdfException2 e) {
        }
    }

    /**
     * Closes the document store and clears the file-bound state through clearState(true).
     */
    public void close() {
        clearState(true);
    }

    public PdfSectionCollection getSections() {
        return sections;
    }

    /**
     * Same as close.
     */
    @Override
    public void dispose() {
        close();
    }

    /**
     * Copies the listed source fields onto newPage. importPageRange calls it once per page that
     * has fields, with the list cleared afterwards.
     */
    public abstract void copyFieldsToPage(PdfDocumentBase sourceDocument, PdfPageBase newPage, List<PdfField> fields);

    /**
     * Walks the whole outline depth-first with a stack of BookmarkCursor frames and groups
     * bookmarks by destination page. Bookmarks without a destination or page are skipped, but
     * their children are still visited. The map is built once and cached; it is null when the
     * document has no bookmarks.
     */
    public Hashtable<PdfPageBase, Object> buildPageBookmarkMap() {
        PdfBookmarkCollection bookmarks = getBookmarks();
        // Because of the null check, bookmarks added after the first call are not reflected in the
        // cached map.
        if (pageBookmarkMap == null && bookmarks != null) {
            pageBookmarkMap = new Hashtable<PdfPageBase, Object>();
            Stack stack = new Stack();
            BookmarkCursor cursor = new BookmarkCursor(bookmarks.getChildren());
            while (true) {
                if (cursor.index < cursor.items.size()) {
                    PdfBookmarkCollection collection = TypeUtil.safeCast(cursor.items.get_Item(cursor.index), PdfBookmarkCollection.class);
                    // Every child item is cast to PdfBookmark to read its destination.
                    PdfDestination destination = TypeUtil.safeCast(collection, PdfBookmark.class).getDestination();
                    if (destination != null) {
                        PdfPageBase page = destination.getPage();
                        if (page != null) {
                            List list = null;
                            if (pageBookmarkMap.containsKey(page)) {
                                list = TypeUtil.safeCast(pageBookmarkMap.get(page), List.class);
                            }
                            if (list == null) {
                                list = new List();
                                pageBookmarkMap.put(page, list);
                            }
                            list.add(collection);
                        }
                    }
                    // The position moves past the item before descending, so the pop resumes at
                    // the next sibling.
                    cursor.index++;
                    if (collection.getCount() > 0) {
                        stack.push(cursor);
                        cursor = new BookmarkCursor(collection.getChildren());
                    }
                    continue;
                }
                // Exhausted frames are popped until one has items left or only the root remains;
                // the root's exhaustion then ends the walk.
                if (stack.size() > 0) {
                    cursor = (BookmarkCursor) stack.pop();
                    while (cursor.index == cursor.items.size() && stack.size() > 0) {
                        cursor = (BookmarkCursor) stack.pop();
                    }
                }
                if (cursor.index >= cursor.items.size()) {
                    break;
                }
            }
        }
        return pageBookmarkMap;
    }

    /**
     * Requires all three conditions: licenseInfo not licensed, the licensed flag set, and no stamp
     * drawn yet. An evaluation-mode document has licensed set to false, so this returns false for
     * it.
     */
    public boolean canDrawWatermark() {
        return !LicenseUtil.isLicensed(licenseInfo) && licensed && !watermarkDrawn;
    }

    /**
     * Renders at zoom with a fresh helper. Pages past pageLimit in evaluation mode get the
     * placeholder image. The evaluation mark, 14 × zoom in size, is drawn only when antialias is
     * true.
     */
    public Image2 renderPageScaled(int pageIndex, float zoom, boolean antialias) {
        PdfBitmap4 bitmap = null;
        if (evaluationMode && pageIndex > pageLimit - 1 && pageIndex < getPages().getCount()) {
            bitmap = createPlaceholderImage(pageIndex);
        } else if (this instanceof PdfDocumentWidget || this instanceof PdfDocumentBase) {
            if (pageIndex < 0 || pageIndex >= getPages().getCount()) {
                throw new IndexOutOfBoundsException(PdfFont2.decode(""));
            }
            PdfPageBase byIndex = getPages().get(pageIndex);
            AnnotationWidgetHelper helper = new AnnotationWidgetHelper(byIndex);
            try {
                helper.initialize(byIndex, false);
                // The width subtracts the pen width, cast to int first, times zoom. For example, a
                // page width of 600, a pen width of 1 and zoom 2 give 1200 - 2 = 1198 pixels; the
                // height is just the page height times zoom.
                PdfRectangle2 bounds = new PdfRectangle2(0F, 0F, (helper.getBounds().getWidth() * zoom) - (int) new StrokePen(PdfColor.namedColor35()).getWidth() * zoom, helper.getBounds().getHeight() * zoom);
                PdfBitmap4 image = new PdfBitmap4((int) bounds.getWidth(), (int) bounds.getHeight());
                PdfCanvas2 canvas = PdfCanvas2.of(image);
                try {
                    canvas.setPageUnit(2);
                    canvas.translateTransform(0F, 0F);
                    canvas.fillRectangle(ClonedTemplateCache.getCachedTemplate92(), bounds);
                    canvas.scaleTransform(zoom, zoom);
                    if (helper.getContents() == null) {
                        helper.initialize(byIndex, true);
                    }
                    PageContext renderer = new PageContext(helper.getContents(), helper.getResources(), canvas, helper, true);
                    try {
                        renderer.render(false);
                    } finally {
                        if (renderer != null) {
                            renderer.dispose();
                        }
                    }
                    canvas.setTransform(new Matrix5());
                    if (antialias) {
                        // The mark size scales with zoom: for example zoom 2 gives 28 points.
                        renderEvaluationMarkSized(canvas, 14F * zoom);
                    }
                } finally {
                    if (canvas != null) {
                        canvas.dispose();
                    }
                }
                bitmap = image;
            } finally {
                if (helper != null) {
                    helper.dispose();
                }
            }
        }
        return bitmap;
    }

    /**
     * A null key or a catalog without a name tree gives null. Otherwise the key is looked up from
     * the tree's root dictionary and the hit is resolved to an array.
     */
    public PdfArray2 getNamedDestination(PdfString key) {
        NameTree nameTree = getCatalog().getNameTree();
        return key != null && nameTree != null ? resolveDictionary(nameTree.findDestination(nameTree.getRootDictionary(), key)) : null;
    }

    public PdfCompressionLevel getCompressionLevel() {
        return compressionLevel;
    }

    /**
     * Built on first use. syncDocumentInfo may write XMP values into the Info dictionary, or add a
     * new Info entry to the trailer, so the first call can change the document.
     */
    public PdfDocumentInformation getDocumentInformation() {
        if (documentInformation == null) {
            syncDocumentInfo();
        }
        return documentInformation;
    }

    public PdfFileInfo getFileStructure() {
        if (fileStructure == null) {
            fileStructure = new PdfFileInfo();
            fileStructure.setDocumentBase(this);
        }
        return fileStructure;
    }

    /**
     * Creating the wrapper also stores it under the catalog's AA entry, so the first call adds
     * that entry to the document.
     */
    public DocumentActions getJavaScripts() {
        if (javaScripts == null) {
            javaScripts = new DocumentActions(getCatalog());
            getCatalog().setItem("AA", TypeUtil.safeCast(javaScripts, IPdfWrapper.class).getElement());
        }
        return javaScripts;
    }

    /**
     * Default settings get defaultPageSize and a back reference to this document.
     */
    public PdfPageSettings getPageSettings() {
        if (pageSettings == null) {
            pageSettings = new PdfPageSettings(defaultPageSize);
            pageSettings.document = this;
        }
        return pageSettings;
    }

    /**
     * Built over the document store present at the first call.
     */
    public PdfPageCollection getPages() {
        if (pages == null) {
            pages = new PdfPageCollection(this, getDocumentStore());
        }
        return pages;
    }

    /**
     * A failure to build it is printed and leaves the field null, so the next call tries again and
     * may return null.
     */
    public PdfSecurity getSecurity() {
        if (security == null) {
            try {
                security = new PdfSecurity(documentStore);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return security;
    }

    public PdfDocumentTemplate getTemplate() {
        if (template == null) {
            template = new PdfDocumentTemplate();
        }
        return template;
    }

    /**
     * Returns a new array on each call, built from the list cached by the first call.
     */
    public PdfUsedFont[] getUsedFonts() {
        if (usedFonts == null) {
            usedFonts = collectUsedFonts();
        }
        return usedFonts.toArray(new PdfUsedFont[0]);
    }

    public PdfViewerPreferences getViewerPreferences() {
        return catalog.getViewerPreferences();
    }

    public void setCatalog(PdfDocumentObserver value) {
        if (value == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        catalog = value;
    }

    /**
     * Trims pages in evaluation mode and caps both ends at PdfDocument.maxExportPages, as
     * saveRangeAsSvg does, then exports through PageImageExporter. Any Exception is printed, not
     * thrown.
     */
    public void saveImageRange(String xlsxFileName, int startIndex, int endIndex) {
        trimPages();
        if (evaluationMode && startIndex > PdfDocument.maxExportPages - 1) {
            startIndex = PdfDocument.maxExportPages;
        }
        int lastIndex = evaluationMode && endIndex > PdfDocument.maxExportPages - 1 ? PdfDocument.maxExportPages : endIndex;
        try {
            PageImageExporter.exportPages(this, xlsxFileName, false, startIndex, lastIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void savePostscriptStream(InputSource outputStream) {
        trimPages();
        new PostscriptWriter().writePostscript(this, outputStream);
    }

    /**
     * Checks pageIndex against the source's page count, then imports a one-page range. Returns
     * what importPageRange returns, which is null when the source page has no Resources entry of
     * its own.
     */
    public PdfPageBase importPage(PdfDocumentBase document, int pageIndex) {
        if (document == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        if (pageIndex < 0 || pageIndex >= document.getPages().getCount()) {
            throw new IllegalArgumentException(PdfFont2.decode(""));
        }
        return importPageRange(document, pageIndex, pageIndex);
    }

    /**
     * Imports page by its index in the source. A page that is not in the source yields index -1,
     * which the index overload rejects with IllegalArgumentException.
     */
    public PdfPageBase importPage(PdfDocumentBase sourceDocument, PdfPageBase page) {
        if (sourceDocument == null) {
            throw new NullPointerException(PdfFont2.decode(""));
        }
        if (page == null) {
            throw new NullPointerException("page");
        }
        // The page is found by its position, so it must belong to sourceDocument's collection.
        return importPage(sourceDocument, sourceDocument.getPages().indexOf(page));
    }

    /**
     * Copies source pages startIndex to lastIndex in two passes. The first creates each page
     * through importPageCore, maps its dictionary to the new page and gathers its bookmarks. The
     * second, once every page exists, copies annotations and form fields, so links between
     * imported pages can resolve. Link arrays are then retargeted and the gathered bookmarks
     * rebuilt. Returns the last new page whose source carried its own Resources, or null.
     */
    public PdfPageBase importPageRange(PdfDocumentBase source, int startIndex, int lastIndex) {
        if (source == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        // Checked before anything is read, so an empty source imported from 0 to -1 fails here.
        if (startIndex > lastIndex) {
            throw new IllegalArgumentException(PdfFont2.decode(""));
        }
        PdfPageBase result = null;

        PdfPageCollection pages = source.getPages();
        // The cleanup runs only when the source's page tree root is reachable through its store
        // catalog or, for a new document, through its own catalog.
        if ((source.getDocumentStore().getCatalog() != null && source.getDocumentStore().getCatalog().containsKey("Pages"))
                || (source instanceof PdfNewDocument && source.getCatalog().containsKey("Pages"))) {
            PdfReference2 pagesRef = null;
            if (source.getDocumentStore().getCatalog() != null) {
                pagesRef = TypeUtil.safeCast(source.getDocumentStore().getCatalog().get("Pages"), PdfReference2.class);
            } else if (source instanceof PdfNewDocument) {
                pagesRef = TypeUtil.safeCast(source.getCatalog().get("Pages"), PdfReference2.class);
            }
            // Kids may be stored directly or through a reference.
            PdfObject3 kids = TypeUtil.safeCast(pagesRef.getTarget(), PdfDictionary5.class).get("Kids");
            PdfArray2 kidsArray = TypeUtil.safeCast(kids instanceof PdfReference2 ? TypeUtil.safeCast(kids, PdfReference2.class).getTarget() : kids, PdfArray2.class);
            if (kidsArray.size() != pages.getCount()) {
                // Drops empty page dictionaries from their parent's Kids array.
                for (PdfPageBase page : (Iterable<PdfPageBase>) pages) {
                    // Only pages with no content streams are examined, and only those whose
                    // dictionary is empty are removed from the parent's Kids array.
                    if (page.getOrCreateContents().size() == 0) {
                        PdfDictionary5 pageDict = TypeUtil.safeCast(TypeUtil.safeCast(page, IPdfWrapper.class).getElement(), PdfDictionary5.class);
                        if (pageDict != null && pageDict.size() <= 0) {
                            PdfReference2 parentRef = TypeUtil.safeCast(pageDict.get("Parent"), PdfReference2.class);
                            PdfDictionary5 dict = TypeUtil.safeCast(parentRef.getTarget(), PdfDictionary5.class);
                            TypeUtil.safeCast(dict.get("Kids"), PdfArray2.class).remove(new PdfReference2(pageDict));
                        }
                    }
                }
            }
        }
        // Checked after the cleanup against the collection's count. For example, a 5-page source
        // rejects lastIndex 5.
        if (lastIndex >= pages.getCount() || startIndex >= pages.getCount()) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        List<PdfField> fields = new List<PdfField>();
        List bookmarks = new List();
        List<PdfArray2> pageLinks = new List<PdfArray2>();
        // Sized from the range, for example lastIndex 7 and startIndex 3 gives 4 for a 5-page
        // range.
        Dictionary dictionary = new Dictionary(lastIndex - startIndex);
        boolean hasBookmarks = false;
        int m = 0;
        // Built once per source and cached there, so importing from the same source again reuses
        // the same map.
        Hashtable<PdfPageBase, Object> dictionary2 = source.buildPageBookmarkMap();
        if (dictionary2 != null && dictionary2.size() > 0) {
            hasBookmarks = true;
        }

        for (int i3 = startIndex; i3 <= lastIndex; i3++) {
            PdfPageBase sourcePage = pages.get(i3);
            PdfPageBase newPage = importPageCore(source, sourcePage, pageLinks);
            IPdfWrapper wrapper = TypeUtil.safeCast(sourcePage, IPdfWrapper.class);
            // Counts imported pages and is passed to copyBookmarks as newlyPageCount; importing
            // indexes 3 to 5 gives 3.
            m++;
            dictionary.set_Item(wrapper.getElement(), newPage);
            if (hasBookmarks) {
                collectBookmarks(dictionary2.containsKey(sourcePage) ? TypeUtil.safeCast(dictionary2.get(sourcePage), List.class) : null, bookmarks);
            }

            if (sourcePage.getPageDictionary().containsKey("Resources")) {
                result = newPage;
            } else if (sourcePage.getPageDictionary().containsKey("Parent")) {
                // When the source page inherits its Resources from its parent node, the new page's
                // Resources entry is replaced with the parent's dictionary and its content list is
                // rebuilt from the source's streams. This happens only when the new page already
                // has a Resources entry.
                PdfDictionary5 parentDict = TypeUtil.safeCast(TypeUtil.safeCast(sourcePage.getPageDictionary().get("Parent"), PdfReference2.class).getTarget(), PdfDictionary5.class);
                if (parentDict.containsKey("Resources")) {
                    PdfDictionary5 resourceDict;
                    if (parentDict.get("Resources") instanceof PdfReference2) {
                        resourceDict = TypeUtil.safeCast(TypeUtil.safeCast(parentDict.get("Resources"), PdfReference2.class).getTarget(), PdfDictionary5.class);
                    } else {
                        resourceDict = TypeUtil.safeCast(parentDict.get("Resources"), PdfDictionary5.class);
                    }
                    // The new page is cast to PdfNewPage, so this step assumes importPageCore
                    // returned one.
                    if (resourceDict != null && TypeUtil.safeCast(newPage, PdfNewPage.class).getPageDictionary().containsKey("Resources")) {
                        TypeUtil.safeCast(newPage, PdfNewPage.class).getPageDictionary().removeEntry("Resources");
                        TypeUtil.safeCast(newPage, PdfNewPage.class).getPageDictionary().setItem("Resources", resourceDict);
                        // The content list is cleared before the source streams are added, so the
                        // new page does not keep content that importPageCore copied.
                        newPage.getOrCreateContents().clear();
                        int i = 0;
                        while (i < sourcePage.getOrCreateContents().size()) {
                            newPage.getOrCreateContents().add(sourcePage.getOrCreateContents().getItem(i));
                            i++;
                        }
                        TypeUtil.safeCast(newPage, PdfNewPage.class).getPageDictionary().markModified();
                    }
                }
            }

            // The source form records source page dictionary to new page the first time each page
            // is seen. A page already recorded by an earlier import keeps its first mapping.
            if (source._getForm() != null && !((PdfForm) source._getForm()).pageByDictionary.containsKey(sourcePage.getPageDictionary())) {
                ((PdfForm) source._getForm()).pageByDictionary.put(sourcePage.getPageDictionary(), newPage);
            }
        }
        // Second pass: all new pages exist now, so annotation links and fields can be attached to
        // their mapped pages.
        for (int i2 = startIndex; i2 <= lastIndex; i2++) {
            PdfPageBase sourcePage = pages.get(i2);
            PdfPageBase newPage = TypeUtil.safeCast(dictionary.get_Item(TypeUtil.safeCast(sourcePage, IPdfWrapper.class).getElement()), PdfPageBase.class);
            TypeUtil.safeCast(newPage, PdfPageBase.class).copyAnnotations(source, sourcePage, pageLinks);
            collectFieldsOnPage(source, sourcePage, fields);
            // The field list is cleared after each page, so each page's fields are copied only
            // with that page.
            if (fields.size() > 0) {
                copyFieldsToPage(source, newPage, fields);
                fields.clear();
                PdfForm form = _getForm();
                // This document's form gets the same mapping, again only if the page is not
                // already recorded.
                if (form != null && !form.pageByDictionary.containsKey(sourcePage.getPageDictionary())) {
                    form.pageByDictionary.put(sourcePage.getPageDictionary(), newPage);
                }
            }
        }
        // Retargets link arrays only after both passes, when the map holds every imported page.
        remapDestinationPages(dictionary, pageLinks);
        List list3;
        if (hasBookmarks) {
            if (bookmarks.size() > 1) {
                // Keeps the first bookmark and those nested under it.
                list3 = new List();
                list3.add(bookmarks.get_Item(0));
                PdfBookmarkWidget bookmark2 = TypeUtil.safeCast(bookmarks.get_Item(0), PdfBookmarkWidget.class);
                // Each later bookmark's parent chain is climbed. A bookmark whose chain reaches
                // the reference bookmark, itself under a bookmark parent, is kept. A bookmark
                // whose parent is not a PdfBookmarkWidget becomes the new reference without being
                // kept.
                for (int i = 1; i < bookmarks.size(); i++) {
                    PdfBookmarkWidget bookmark3 = TypeUtil.safeCast(bookmarks.get_Item(i), PdfBookmarkWidget.class);
                    PdfBookmarkWidget bookmark4 = TypeUtil.safeCast(bookmark3.getParent(), PdfBookmarkWidget.class);
                    while (bookmark4 != null && bookmark4.getParent() instanceof PdfBookmarkWidget && bookmark4 != bookmark2) {
                        bookmark4 = TypeUtil.safeCast(bookmark4.getParent(), PdfBookmarkWidget.class);
                        if (bookmark4 == bookmark2) {
                            break;
                        }
                    }
                    // Chains that reach the outline root without meeting the reference bookmark
                    // drop their bookmark.
                    if (bookmark4 != null) {
                        if (bookmark4 == bookmark2 && bookmark4.getParent() instanceof PdfBookmarkWidget) {
                            list3.add(bookmark3);
                        }
                    } else {
                        bookmark2 = bookmark3;
                    }
                }
            } else {
                list3 = bookmarks;
            }
            // The source page count compared with m decides in copyBookmarks whether the whole
            // outline or only the filtered list is copied.
            copyBookmarks(source, list3, dictionary, m, dictionary2);
            // Rebinds the outline's context to this document after copying.
            getBookmarks().getContext().setDocument(this);
        } else {
            list3 = bookmarks;
        }

        // Clears whichever list was used; when no filtering took place this is the gathered
        // bookmark list itself.
        list3.clear();
        pageLinks.clear();
        return result;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Trims pages in evaluation mode, validates the name and creates the parent directory, then
     * exports HTML through PdfSplitWriter.
     */
    public void saveAsHtml(String xlsxFileName) {
        trimPages();
        if (xlsxFileName == null) {
            throw new NullPointerException(PdfFont2.decode(""));
        }
        if (xlsxFileName.length() == 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        String normalizedPath = FilePathResolver.normalizePath(xlsxFileName);
        String parentPath = FilePathResolver.getParentDirectory(normalizedPath);
        if (!FileUtils3.isDirectory2(parentPath)) {
            FileUtils3.createDirectory(parentPath);
        }
        if (FileUtil.isExistingFile(normalizedPath)) {
        }
        // Header split exports through exportWithHeader; otherwise a fresh BufferSettings takes
        // the split flag and maximum size from the convert options.
        PdfSplitWriter converter = new PdfSplitWriter();
        if (getConvertOptions().isHeaderSplit()) {
            converter.exportWithHeader(this, xlsxFileName);
        } else {
            converter.setSettings(new BufferSettings());
            converter.getSettings().setEnabled(getConvertOptions().isSplitEnabled());
            converter.getSettings().setMaxSize(getConvertOptions().getSplitMaxSize());
            converter.exportSplit(this, xlsxFileName);
        }
    }

    public void setDocumentStore(PdfDocumentWriter2 value) {
        if (value == null) {
            throw new NullPointerException(PdfFont2.decode(""));
        }
        documentStore = value;
    }

    public void setMetadataStore(ObjectIndex value) {
        if (value == null) {
            throw new NullPointerException(PdfFont2.decode(""));
        }
        metadataStore = value;
    }

    /**
     * Records the current page count as originalPageCount, reads pages of the underlying
     * PdfDocumentWidget so they are loaded, then sets the collection's count. The pageLimit cap
     * applies whether or not evaluation mode is on.
     */
    public void syncPageCount() {
        int endPage = getPages().getCount();
        originalPageCount = getPages().getCount();
        // For example, 15 pages with limit 10 reads pages 0 to 10 and sets the count to 11, while
        // 6 pages reads 0 to 5 and sets 6.
        if (endPage > pageLimit) {
            endPage = pageLimit;
        }
        int startPage = 0;
        if (startPage > endPage) {
            throw new ArgumentException(PdfFont2.decode(""));
        }
        getPages();
        // Only a store whose document is a PdfDocumentWidget has pages to load; other stores skip
        // straight to the name tree step.
        if (getDocumentStore().getDocument() instanceof PdfDocumentWidget) {
            PdfDocumentWidget document = TypeUtil.safeCast(getDocumentStore().getDocument(), PdfDocumentWidget.class);
            // Holds only when the cap applied, so the extra page past the limit is loaded and
            // counted.
            if (endPage == pageLimit && originalPageCount > pageLimit) {
                for (int i = startPage; i <= endPage; i++) {
                    document.getPages().get(i);
                }
                getPages().updatePageCount(endPage + 1);
            } else {
                for (int i = startPage; i < endPage; i++) {
                    document.getPages().get(i);
                }
                getPages().updatePageCount(endPage);
            }
        }
        // Passes this document as the source, so it works on its own name tree.
        copyMetadataFrom(this);
    }

    /**
     * Trims pages in evaluation mode, then returns one stream for each remaining page.
     */
    public InputSource[] getAllPageStreams() {
        trimPages();
        return getPageStreams(0, getPages().getCount() - 1);
    }

    public Image getPageData(int pageIndex) {
        return renderPageSized(pageIndex).toImage();
    }

    public void setObjectStore(NumericPair value) {
        objectStore = value;
    }

    public void setPageSettings(PdfPageSettings value) {
        if (value == null) {
            throw new NullPointerException(PdfFont2.decode(""));
        }
        pageSettings = value;
    }

    public Image getPageImageData(int pageIndex, float zoom, boolean antialias) {
        return renderPageScaled(pageIndex, zoom, antialias).toImage();
    }

    public void saveAsHtmlStream(InputSource htmlStream) {
        saveRangeAsHtmlStream(0, getPages().getCount() - 1, htmlStream);
    }

    public void saveImagePage(String xlsxFileName, int pageIndex) {
        saveImageRange(xlsxFileName, pageIndex, pageIndex);
    }

    /**
     * A null event throws even when no handler is set. Otherwise the event goes to the handler
     * from setDocumentHandler, with this document as the sender.
     */
    public void notifyEvent(PdfStreamListener ev) {
        if (ev == null) {
            throw new NullPointerException(PdfFont2.decode(""));
        }
        if (handler != null) {
            handler.dispatch(this, ev);
        }
    }

    public void setSecurity(PdfSecurity value) {
        if (value == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        security = value;
    }

    /**
     * Built on first use over the catalog's OCProperties, resolved through the document store.
     * When the catalog has none, a new collection is stored there, so reading the layers adds that
     * entry.
     */
    public PdfLayerCollection getLayers() {
        if (layers == null) {
            if (getCatalog().containsKey("OCProperties")) {
                PdfDictionary5 config = TypeUtil.safeCast(documentStore.resolveObject(getCatalog().get("OCProperties")), PdfDictionary5.class);
                layers = new PdfLayerCollection(config, this, documentStore);
            } else {
                layers = new PdfLayerCollection(this, documentStore);
                getCatalog().setItem("OCProperties", TypeUtil.safeCast(layers, IPdfWrapper.class).getElement());
            }
        }
        return layers;
    }

    /**
     * Writes the document to a file through writeStream. A null or empty name throws. A document
     * whose reader recovered from a damaged file has incremental update turned off, so it is
     * written in full.
     */
    public void save(String xlsxFileName) {
        if (xlsxFileName == null) {
            throw new NullPointerException(PdfFont2.decode(""));
        }
        if (xlsxFileName.length() == 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        // A document with no reader skips this, so new documents keep whatever incremental setting
        // they had.
        if (getDocumentStore().getReader() != null && getDocumentStore().getReader().status == ParseStatus.RECOVERED) {
            fileStructure.setIncrementalUpdate(false);
        }
        String normalizedPath = FilePathResolver.normalizePath(xlsxFileName);
        String parentPath = FilePathResolver.getParentDirectory(normalizedPath);
        if (!FileUtils3.isDirectory2(parentPath)) {
            FileUtils3.createDirectory(parentPath);
        }
        if (FileUtil.isExistingFile(normalizedPath)) {
        }
        // The file is created before trimming, and trimPages runs inside the try, so the stream is
        // closed even if trimming throws.
        FileStream fs = new FileStream(xlsxFileName, 2, 3, 1);
        try {
            trimPages();
            writeStream(fs);
        } finally {
            if (fs != null) {
                fs.close();
            }
        }
        // Reached only after a successful write, and turns off the static switch that mergePaths
        // turned on.
        PdfNewDocument.setEnabled(false);
    }

    /**
     * Dispatches on fileFormat. DOCX and DOC share saveAsDocument, with isDocx setting the
     * converter's flow mode. IMAGEFROMPS writes images through saveAsImages. Formats not listed do
     * nothing.
     */
    public void save(String xlsxFileName, FileFormat fileFormat) {
        switch (fileFormat) {
            case PDF:
                save(xlsxFileName);
                return;
            // The same converter writes both formats; only the flow mode differs.
            case DOCX:
            case DOC:
                if (this instanceof PdfDocumentWidget || this instanceof PdfDocumentBase) {
                    saveAsDocument(xlsxFileName, fileFormat == FileFormat.DOCX);
                    return;
                }
                throw new PdfException2(PdfFont2.decode(""));
            case HTML:
                if (this instanceof PdfDocumentWidget || this instanceof PdfDocumentBase) {
                    saveAsHtml(xlsxFileName);
                    return;
                }
                throw new PdfException2(PdfFont2.decode(""));
            case PCL:
                savePcl(xlsxFileName);
                return;
            case XPS:
                if (this instanceof PdfDocumentWidget || this instanceof PdfDocumentBase) {
                    saveToXPS(xlsxFileName);
                    return;
                }
                throw new PdfException2(StringDecoder.decode(""));
            case XLSX:
                saveAsXlsx(xlsxFileName);
                return;
            case IMAGEFROMPS:
                saveAsImages(xlsxFileName);
                return;
            case POSTSCRIPT:
                savePostscript(xlsxFileName);
                return;
            case SVG:
                saveAsSvg(xlsxFileName);
                return;
            // Any other format writes nothing and raises no error.
            default:
                break;
        }
    }

    /**
     * Renders one page to an Android Bitmap in ARGB_8888 with a fresh helper. Pages past pageLimit
     * in evaluation mode get createPlaceholderBitmap. Large pages are scaled down so the longer
     * side is at most 2000 pixels.
     */
    public Bitmap saveAndroidImage(int pageIndex) {
        Bitmap bitmap = null;
        if (evaluationMode && pageIndex > pageLimit - 1 && pageIndex < getPages().getCount()) {
            bitmap = createPlaceholderBitmap(pageIndex);
        } else if (this instanceof PdfDocumentWidget || this instanceof PdfDocumentBase) {
            if (pageIndex < 0 || pageIndex >= getPages().getCount()) {
                throw new IndexOutOfBoundsException(StringDecoder.decode(""));
            }
            PdfPageBase byIndex = getPages().get(pageIndex);
            AnnotationWidgetHelper helper = new AnnotationWidgetHelper(byIndex);
            try {
                helper.initialize(byIndex, false);
                int width = helper.getBounds().getWidth();
                // The height is made non-negative before the size check, while the width is made
                // positive only after scaling.
                int height = Math.abs(helper.getBounds().getHeight());

                // Pages larger than 2000 px are scaled down to fit.
                float zoom = 0F;
                // For example, 3000 × 1500 gives zoom max(1.5, 0.75) = 1.5, a 2000 × 1000 bitmap
                // and a canvas scale of 1 / 1.5. A 1800 × 1900 page is not scaled.
                int maxOfBoth = Math.max(width, height);
                if (maxOfBoth > 2000) {
                    zoom = Math.max((float) width / 2000F, (float) height / 2000F);
                }
                if (zoom > 0F) {
                    width = (int) ((float) width / zoom);
                    height = (int) ((float) height / zoom);
                }
                // A negative bounds width still enters the comparison above as negative, so only
                // the height can trigger scaling in that case.
                if (width < 0) {
                    width = Math.abs(width);
                }

                Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                PdfCanvas2 canvas = PdfCanvas2.fromBitmap(image);
                try {
                    canvas.setPageUnit(2);
                    canvas.translateTransform(0F, 0F);
                    canvas.fillRectangle(ClonedTemplateCache.getCachedTemplate92(), new Rectangle3(0, 0, width, height));

                    // Scaling by the reciprocal of zoom makes the page, drawn at bounds size, fit
                    // the reduced bitmap.
                    if (zoom > 0F) {
                        canvas.scaleTransform(1F / zoom, 1F / zoom);
                    }

                    if (helper.getContents() == null) {
                        helper.initialize(byIndex, true);
                    }
                    PageContext renderer = new PageContext(helper.getContents(), helper.getResources(), canvas, helper, true);
                    try {
                        renderer.render(false);
                    } finally {
                        if (renderer != null) {
                            renderer.dispose();
                        }
                    }
                    canvas.setTransform(new Matrix5());
                    drawEvaluationMark(canvas, helper.getBounds());
                } finally {
                    if (canvas != null) {
                        canvas.dispose();
                    }
                }
                bitmap = image;
            } finally {
                if (helper != null) {
                    helper.dispose();
                }
            }
        }
        return bitmap;
    }

    /**
     * Trims pages in evaluation mode, validates the name, creates the parent directory and writes
     * XPS through XpsWriter. Any Exception during writing is printed, not thrown, and the file is
     * closed either way.
     */
    public void saveToXPS(String xlsxFileName) {
        trimPages();
        if (xlsxFileName == null) {
            throw new NullPointerException(PdfFont2.decode(""));
        }
        if (xlsxFileName.length() == 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        String normalizedPath = FilePathResolver.normalizePath(xlsxFileName);
        String parentPath = FilePathResolver.getParentDirectory(normalizedPath);
        if (!FileUtils3.isDirectory2(parentPath)) {
            FileUtils3.createDirectory(parentPath);
        }
        if (FileUtil.isExistingFile(normalizedPath)) {
        }
        // The file is opened before writing, so a failed write can leave an incomplete file.
        FileStream fs = new FileStream(xlsxFileName, 2, 3, 1);
        try {
            new XpsWriter().writeXps(this, fs);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fs != null) {
                fs.close();
            }
        }
    }

    public void setCompressionLevel(PdfCompressionLevel value) {
        compressionLevel = value;
    }

    public void setFileStructure(PdfFileInfo value) {
        fileStructure = value;
    }

    public void setTemplate(PdfDocumentTemplate value) {
        template = value;
    }

    public void setViewerPreferences(PdfViewerPreferences value) {
        if (value == null) {
            throw new NullPointerException("ViewerPreferences");
        }
        catalog.setViewerPreferences(value);
    }

    /**
     * Starts file numbering at 0.
     */
    public void split(String xlsxFileName) {
        split(xlsxFileName, 0);
    }

    /**
     * Writes each page to its own file, naming it by formatting the pattern with the page index
     * plus startNumber. A null pattern throws. A pattern the validator does not match gets a
     * placeholder for the number inserted before the last dot, or appended when there is no dot.
     */
    public void split(String xlsxFileName, int startNumber) {
        if (xlsxFileName == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        // A pattern that already matches the validator is used unchanged as the format string.
        if (!new BarcodeValidator(PdfFont2.decode(""), 0).match(xlsxFileName).isSuccess()) {
            int dot = xlsxFileName.lastIndexOf('.');
            if (dot < 0) {
                xlsxFileName = StringUtils2.format(StringDecoder.decode(""), xlsxFileName, PdfFont2.decode(""));
            } else {
                // The text from the last dot to the end stays as the suffix, so the number lands
                // before the extension.
                xlsxFileName = StringUtils2.format(StringDecoder.decode(""), xlsxFileName.substring(0, dot), "{0}", xlsxFileName.substring(dot, xlsxFileName.length() - dot + dot));
            }
        }
        int endPage = getPages().getCount();
        int i = 0;
        int j = 0;
        // i and j advance together, one page per pass; for example 3 pages with startNumber 1
        // produce files numbered 1, 2 and 3.
        while (i < endPage) {
            PdfNewDocument newDoc = new PdfNewDocument();
            newDoc.importPage(this, j);
            // Each page is imported into a fresh document, saved and closed before the next, so
            // only one extra document is open at a time.
            String newDocName = StringUtils2.format(xlsxFileName, j + startNumber);
            i = j + 1;
            newDoc.save(newDocName);
            newDoc.close();
            j = i;
        }
    }

    public ObjectIndex getMetadataStore() {
        return metadataStore;
    }

    public void setOriginalPageCount(int value) {
        originalPageCount = value;
    }

    /**
     * Trims pages in evaluation mode, then writes through saveAsPclFile.
     */
    public void savePcl(String pclFileName) throws com.spire.ms.System.Exception {
        trimPages();
        saveAsPclFile(pclFileName);
    }

    /**
     * Renders one page with a fresh helper at its bounds size. Pages past pageLimit in evaluation
     * mode get the placeholder image. The evaluation mark goes on top when canDrawWatermark allows
     * it.
     */
    public Image2 renderPageSized(int pageIndex) {
        PdfBitmap4 bitmap = null;
        if (evaluationMode && pageIndex > pageLimit - 1 && pageIndex < getPages().getCount()) {
            bitmap = createPlaceholderImage(pageIndex);
        } else if (this instanceof PdfDocumentWidget || this instanceof PdfDocumentBase) {
            if (pageIndex < 0 || pageIndex >= getPages().getCount()) {
                throw new IndexOutOfBoundsException(PdfFont2.decode(""));
            }
            PdfPageBase byIndex = getPages().get(pageIndex);
            AnnotationWidgetHelper helper = new AnnotationWidgetHelper(byIndex);
            try {
                helper.initialize(byIndex, false);
                int width = helper.getBounds().getWidth();
                int height = Math.abs(helper.getBounds().getHeight());

                // Pages above 6,000,000 pixels are scaled down to about 2000 px.
                float zoom = 0F;
                if (width * height > 6000000) {
                    // For example, 3000 × 2500 = 7,500,000 gives zoom max(1.5, 1.25) = 1.5 and a
                    // 2000 × 1666 bitmap. 2400 × 2400 = 5,760,000 stays unscaled.
                    zoom = Math.max((float) width / 2000, (float) height / 2000);
                }
                if (zoom > 0F) {
                    width = (int) ((float) width / zoom);
                    height = (int) ((float) height / zoom);
                }

                if (width < 0) {
                    width = Math.abs(width);
                }

                PdfBitmap4 image = new PdfBitmap4(width, height);
                PdfCanvas2 canvas = PdfCanvas2.of(image);
                try {
                    canvas.setPageUnit(2);
                    canvas.translateTransform(0F, 0F);
                    canvas.fillRectangle(ClonedTemplateCache.getCachedTemplate92(), new Rectangle3(0, 0, width, height));

                    if (zoom > 0F) {
                        canvas.scaleTransform(1F / zoom, 1F / zoom);
                    }

                    if (helper.getContents() == null) {
                        helper.initialize(byIndex, true);
                    }
                    PageContext renderer = new PageContext(helper.getContents(), helper.getResources(), canvas, helper, true);
                    try {
                        renderer.render(false);
                    } finally {
                        if (renderer != null) {
                            renderer.dispose();
                        }
                    }
                    canvas.setTransform(new Matrix5());
                    drawEvaluationMark(canvas, helper.getBounds());
                } finally {
                    if (canvas != null) {
                        canvas.dispose();
                    }
                }
                bitmap = image;
            } finally {
                if (helper != null) {
                    helper.dispose();
                }
            }
        }
        return bitmap;
    }

    public BufferSettings getConverterSettings() {
        return converterSettings;
    }

    /**
     * Trims pages in evaluation mode, validates the name, creates the parent directory and
     * converts every page through PdfToDocxConverter into a new file, which is closed even when
     * conversion throws.
     */
    public void saveAsDocument(String xlsxFileName, boolean isDocx) {
        trimPages();
        if (xlsxFileName == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        if (xlsxFileName.length() == 0) {
            throw new IllegalArgumentException(PdfFont2.decode(""));
        }
        String normalizedPath = FilePathResolver.normalizePath(xlsxFileName);
        String parentPath = FilePathResolver.getParentDirectory(normalizedPath);
        if (!FileUtils3.isDirectory2(parentPath)) {
            FileUtils3.createDirectory(parentPath);
        }
        if (FileUtil.isExistingFile(normalizedPath)) {
        }
        FileStream fs = new FileStream(xlsxFileName, 2, 3, 1);
        try {
            PdfToDocxConverter converter = new PdfToDocxConverter();
            // isDocx is the converter's flow mode, and the DocMergePath option sets image
            // compression, matching appendPageRange.
            converter.setFlowMode(isDocx);
            converter.setCompressImages(getConvertOptions().isDocMergePath());
            converter.convertAll(this, fs);
        } finally {
            if (fs != null) {
                fs.close();
            }
        }
    }

    /**
     * Wraps the page-size render in a new PdfBitmap4 before converting it to an Image.
     */
    public Image getPageBytes(int pageIndex) {
        return PdfBitmap4.createImage(new PdfBitmap4(renderPageSized(pageIndex)));
    }

    public void setDocumentName(String value) {
        documentName = value;
    }

    /**
     * Trims pages in evaluation mode, then converts every remaining page to a Word document in
     * outputStream.
     */
    public void appendAllPages(InputSource outputStream, Boolean isReflow) {
        trimPages();
        appendPageRange(0, getPages().getCount() - 1, outputStream, isReflow);
    }

    /**
     * Collects each page's bytes through PageRangeWriter and wraps each byte array in a
     * ByteArrayStream, keeping the order the writer returned. Failures of either exception kind
     * are printed rather than thrown.
     */
    public InputSource[] getPageStreams(int startIndex, int endIndex) {
        List list = null;
        try {
            try {
                list = PageRangeWriter.collectPageStreams(this, PdfFont2.decode(""), true, startIndex, endIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (com.spire.ms.System.Exception e) {
            e.printStackTrace();
        }
        InputSource[] result = new InputSource[list.size()];
        int i = 0;
        for (Iterator<Object> it = list.iterator(); it.hasNext(); i++) {
            Object obj = it.next();
            // Each collected element is expected to be a byte array.
            result[i] = new ByteArrayStream((byte[]) obj);
        }
        return result;
    }

    /**
     * Validates the name, creates the parent directory and writes PostScript through
     * PostscriptWriter into a new file, closed even when writing throws. savePostscript trims
     * pages first; this method does not.
     */
    public void savePostscriptFile(String postscriptFileName) {
        if (postscriptFileName == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        if (postscriptFileName.length() == 0) {
            throw new IllegalArgumentException(PdfFont2.decode(""));
        }
        String normalizedPath = FilePathResolver.normalizePath(postscriptFileName);
        String parentPath = FilePathResolver.getParentDirectory(normalizedPath);
        if (!FileUtils3.isDirectory2(parentPath)) {
            FileUtils3.createDirectory(parentPath);
        }
        if (FileUtil.isExistingFile(normalizedPath)) {
        }
        FileStream fs = new FileStream(postscriptFileName, 2, 3, 1);
        try {
            new PostscriptWriter().writePostscript(this, fs);
        } finally {
            if (fs != null) {
                fs.close();
            }
        }
    }
}
