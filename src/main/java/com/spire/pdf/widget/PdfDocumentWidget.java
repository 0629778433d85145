/*
 * Loads an existing PDF from a stream, a file path or a byte array, parses it into a
 * PdfDocumentWriter2 store, and wraps that store's catalog so forms, bookmarks, attachments, page
 * labels and conformance can be read and changed. Every loading constructor ends in
 * loadFromStream, which must run before anything else: it sets the source stream, builds the store
 * (rebuilding the cross-reference table for damaged input), authenticates security, creates the
 * catalog, then reads version and tagged flags. Forms, bookmarks, attachments and conformance are
 * built lazily from the catalog on first access and cached in fields. Signature lookups walk the
 * form's signature fields, and verification reads the signed byte ranges back from the source
 * stream. Saving goes through writeStream, which either rewrites the whole document through a
 * fresh store or copies the original bytes and appends an incremental update.
 */
package com.spire.pdf.widget;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Xml.XmlAttribute;
import com.spire.pdf.PdfConformanceLevel;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfDocumentInformation;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageNumber;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.PdfSectionCollection;
import com.spire.pdf.PdfVersion;
import com.spire.pdf.attachments.PdfAttachmentCollection;
import com.spire.pdf.bookmarks.PdfBookmarkCollection;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.fields.PdfForm;
import com.spire.pdf.htmlconverter.qt.Size;
import com.spire.pdf.packages.TextDecoderB;
import com.spire.pdf.packages.FileStream;
import com.spire.pdf.packages.ObjectStreamIndex;
import com.spire.pdf.packages.ByteArrayStream;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.OptionalContentManager;
import com.spire.pdf.packages.PdfDocumentObserver;
import com.spire.pdf.packages.FileUtil;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.PageLabelHolder;
import com.spire.pdf.packages.PdfTokenizer;
import com.spire.pdf.packages.LocalFile;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.NullValueException;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.SecurityState;
import com.spire.pdf.packages.ParseStatus;
import com.spire.pdf.packages.SignatureFormatter;
import com.spire.pdf.packages.SignatureParser;
import com.spire.pdf.packages.PdfStreamListener;
import com.spire.pdf.packages.XmlNode;
import com.spire.pdf.packages.ObjectIndex;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfContentStream2;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.KeywordTable;
import com.spire.pdf.packages.InputSource;
import com.spire.pdf.packages.XrefReader;
import com.spire.pdf.packages.ParseException2;
import com.spire.pdf.packages.ColorSpaceType3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Each constructor first resets the same defaults (no incremental save, no NeedAppearances, a new
 * memory stream, no attachments, clean page labels, conformance None, no on-demand form) before
 * doing its own loading.
 */
public class PdfDocumentWidget extends PdfDocumentBase {
    /**
     * Table searched by detectVersion with the second header line; lookup indexes 0 to 7 are
     * mapped to versions 1.0 to 1.7, and any other result keeps the 1.5 default.
     */
    private static final KeywordTable versionStrings = new KeywordTable(
            Size.eQ(""), TextDecoderB.eQ(""),
            Size.eQ(""), TextDecoderB.eQ(""),
            Size.eQ(""), TextDecoderB.eQ(""),
            Size.eQ(""), TextDecoderB.eQ(""));
    /**
     * Set to true only by the incremental branch of writeStream, after the original bytes have
     * been copied to the output.
     */
    public boolean savedIncrementally;
    private PdfFormWidget form;
    private PdfBookmarkCollection bookmarks;
    private PdfPageNumber pageLabel;
    /**
     * Source the document was parsed from; it is read again later for the version header, signed
     * byte ranges and the incremental copy, so it must stay open while the document is in use.
     */
    private InputSource stream;
    /**
     * When true, releaseResources closes and disposes the source stream; the path and byte-array
     * constructors and the single-argument stream constructor set it after loading.
     */
    private boolean streamOwned;
    /**
     * Recorded by the path and byte-array password constructors and by setFilePassword;
     * authentication at load uses password2 instead.
     */
    private String filePassword;
    /**
     * Read by getForm only while the form is still uncached, so it has to be set before the first
     * form access to take effect.
     */
    private boolean createFormOnDemand;
    /**
     * Result of security authentication at load; writeStream and save2 compare it with the current
     * encryption state to decide whether a full rewrite is needed.
     */
    private boolean encrypted;
    /**
     * Password handed to authentication; it is passed in a one-element array so authentication can
     * replace it, and the replaced value is stored back here.
     */
    private String password2;
    /**
     * Created on the first setPageLabel call and read by writePageLabels, which relies on it being
     * non-null.
     */
    private PageLabelHolder pageLabelHolder;
    /**
     * Set by setPageLabel; writeBody rewrites the PageLabels tree only when this is true.
     */
    private boolean pageLabelsDirty;
    /**
     * The getter and setter narrow it to RGB, CMYK or GRAY, and any other value reads back as RGB.
     */
    private ColorSpaceType3 colorSpace;
    /**
     * None means not yet determined, so getConformance repeats its search on each call until it
     * finds a level.
     */
    private PdfConformanceLevel conformance;
    private OptionalContentManager documentHelper;
    private boolean needAppearances;
    private PdfDocumentInformation documentInformation2;
    private PdfAttachmentCollection attachments;
    /**
     * Guards releaseResources so the stream is closed only once; the base state is still cleared
     * on every call.
     */
    private boolean disposed;
    /**
     * Set only by the path constructors; save2 writes to this file when it is non-empty.
     */
    private String filePath;
    /**
     * Ensures collectPageFields runs at most once, even when it finds no fields and the form stays
     * null.
     */
    private boolean formCreationAttempted;
    /**
     * Output target for save2 when it cannot append to the source and has to rewrite the whole
     * document.
     */
    private ByteArrayStream memoryStream;

    /**
     * Builds an empty, unloaded instance; releaseResources(false) marks it disposed, so later
     * dispose calls skip the stream cleanup and only reach super.clearState.
     */
    public PdfDocumentWidget() {
        this.savedIncrementally = false;
        this.needAppearances = false;
        this.memoryStream = new ByteArrayStream();
        this.attachments = null;
        this.pageLabelsDirty = false;
        this.formCreationAttempted = false;
        this.conformance = PdfConformanceLevel.None;
        this.createFormOnDemand = false;
        this.releaseResources(false);
    }

    /**
     * Parses a trimmed in-memory copy of the input rather than the input itself; streamOwned is
     * set after loading, so dispose closes that copy, while the caller's stream is left untouched.
     */
    public PdfDocumentWidget(final InputSource file) {
        this.savedIncrementally = false;
        this.needAppearances = false;
        this.memoryStream = new ByteArrayStream();
        this.attachments = null;
        this.pageLabelsDirty = false;
        this.formCreationAttempted = false;
        this.conformance = PdfConformanceLevel.None;
        this.createFormOnDemand = false;
        if (file == null) {
            throw new NullPointerException("file");
        }
        this.loadFromStream(this.trimStream(file));
        this.streamOwned = true;
    }

    /**
     * A null password throws before anything is read; streamOwned stays false here, so dispose
     * leaves the trimmed copy open unless a delegating constructor sets the flag.
     */
    public PdfDocumentWidget(final InputSource file, final String password) {
        this.savedIncrementally = false;
        this.needAppearances = false;
        this.memoryStream = new ByteArrayStream();
        this.attachments = null;
        this.pageLabelsDirty = false;
        this.formCreationAttempted = false;
        this.conformance = PdfConformanceLevel.None;
        this.createFormOnDemand = false;
        if (file == null) {
            throw new NullPointerException("file");
        }
        if (password == null) {
            throw new NullPointerException(Size.eQ(""));
        }
        this.password2 = password;
        this.loadFromStream(this.trimStream(file));
    }

    /**
     * The input is copied first, and when preserveStream is true the caller's stream is disposed
     * right after copying; the copy is what gets parsed, so disposing the original does not affect
     * loading.
     */
    public PdfDocumentWidget(final InputSource file, final String password, final boolean preserveStream) {
        this.savedIncrementally = false;
        this.needAppearances = false;
        this.memoryStream = new ByteArrayStream();
        this.attachments = null;
        this.pageLabelsDirty = false;
        this.formCreationAttempted = false;
        this.conformance = PdfConformanceLevel.None;
        this.createFormOnDemand = false;
        if (file == null) {
            throw new NullPointerException("file");
        }
        final InputSource fileStream2 = this.trimStream(file);
        if (preserveStream) {
            file.dispose();
        }
        this.password2 = password;
        this.loadFromStream(fileStream2);
    }

    /**
     * Inputs over 30,000,000 bytes are parsed in place: no trimmed copy is made and preserveStream
     * has no effect, so the caller's stream must stay open. The finally block disposes the
     * original when asked, even if trimming throws.
     */
    public PdfDocumentWidget(final InputSource file, final boolean preserveStream) {
        this.savedIncrementally = false;
        this.needAppearances = false;
        this.memoryStream = new ByteArrayStream();
        this.attachments = null;
        this.pageLabelsDirty = false;
        this.formCreationAttempted = false;
        this.conformance = PdfConformanceLevel.None;
        this.createFormOnDemand = false;
        if (file == null) {
            throw new NullPointerException("file");
        }
        // large inputs are loaded directly instead of being copied into memory
        if (file.getSize() > 30000000L) {
            this.loadFromStream(file);
        } else {
            InputSource fileStream2;
            try {
                fileStream2 = this.trimStream(file);
            } finally {
                if (preserveStream) {
                    file.dispose();
                }
            }
            this.loadFromStream(fileStream2);
        }
    }

    /**
     * Opens the file, then passes preserveStream=true, so the opened channel is disposed once a
     * trimmed copy exists (inputs up to 30,000,000 bytes) and only the copy stays owned.
     */
    public PdfDocumentWidget(final String filePath) {
        this(openFileStream(filePath), true);
        this.streamOwned = true;
        this.filePath = filePath;
    }

    /**
     * The password ends up in two places: the delegated constructor stores it as password2 for
     * authentication, and setFilePassword records it as filePassword for getFilePassword.
     */
    public PdfDocumentWidget(final String filePath, final String password) {
        this(openFileStream(filePath), password);
        this.streamOwned = true;
        this.setFilePassword(password);
        this.filePath = filePath;
    }

    /**
     * A null array throws NullValueException inside createStream before any loading starts.
     */
    public PdfDocumentWidget(final byte[] data) {
        this(createStream(data), true);
        this.streamOwned = true;
    }

    /**
     * The password is used for authentication during the delegated load and is then also recorded
     * as filePassword.
     */
    public PdfDocumentWidget(final byte[] data, final String password) {
        this(createStream(data), password);
        this.setFilePassword(password);
        this.streamOwned = true;
    }

    /**
     * Page labels are rewritten before the store is saved so that the new PageLabels entry is part
     * of the output. Listeners are notified only after the save completes, with the output stream
     * wrapped in a PdfStreamListener.
     */
    private void writeBody(final PdfContentStream2 outputStream) {
        outputStream.setDocument(this);
        if (this.pageLabelsDirty) {
            this.writePageLabels();
        }
        this.getDocumentStore().save(outputStream);
        this.notifyEvent(new PdfStreamListener(outputStream));
    }

    private void onTaggedDocument() {
    }

    /**
     * Treats the ByteRange array as [start, length] pairs; with an odd number of items the last
     * one is ignored by the size / 2 loop bound.
     */
    private byte[] readByteRanges(final PdfArray2 byteRangeArray) {
        int offset = 0;
        final long fileSize = this.stream.getSize();
        long totalLength = 0L;
        // The first pass only validates: each range must start at zero or later, have a
        // non-negative length and end inside the file; the summed length must also fit in the file
        // size and in an int.
        for (int j = 0; j < byteRangeArray.size() / 2; ++j) {
            final long start = TypeUtil.cast(byteRangeArray.getItem(j * 2),
                    PdfNumber2.class).intValue();
            final long length = TypeUtil.cast(byteRangeArray.getItem(j * 2 + 1),
                    PdfNumber2.class).intValue();
            if (start < 0L || length < 0L || start + length > fileSize) {
                throw new IllegalArgumentException("ByteRange");
            }
            totalLength += length;
        }
        if (totalLength > fileSize || totalLength > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("ByteRange");
        }
        // The second pass reads the ranges in order into one buffer. Each pair's destination
        // offset is taken from the length of the pair before it, so for [0, 100, 200, 50] the
        // first 100 bytes land at 0 and the next 50 at 100, filling a 150-byte result.
        final byte[] result = new byte[(int) totalLength];
        int i = 0;
        offset = 0;
        while (i < byteRangeArray.size() / 2) {
            this.readRange(result,
                    TypeUtil.cast(byteRangeArray.getItem(i * 2),
                            PdfNumber2.class).intValue(),
                    offset,
                    TypeUtil.cast(byteRangeArray.getItem(i * 2 + 1),
                            PdfNumber2.class).intValue());
            offset = TypeUtil.cast(byteRangeArray.getItem(i * 2 + 1),
                    PdfNumber2.class).intValue();
            ++i;
        }
        return result;
    }

    /**
     * Only the first call closes the source stream, and only when it is owned; the form and
     * bookmarks caches are cleared so they are rebuilt from scratch, while super.clearState(true)
     * runs on every call.
     */
    private void releaseResources(final boolean disposing) {
        if (!this.disposed) {
            this.disposed = true;
            if (this.streamOwned && this.stream != null) {
                this.stream.close();
                this.stream.dispose();
            }
            this.stream = null;
            this.form = null;
            this.bookmarks = null;
        }
        super.clearState(true);
    }

    /**
     * Starts from version 1.5 and reads lines from the start of the source stream. When the first
     * line begins with "%", the next line is looked up in versionStrings.
     */
    private PdfVersion detectVersion(final boolean throwIfFileMustBeUpdated) {
        PdfVersion result = PdfVersion.Version_1_5;
        final PdfTokenizer lexer = new PdfTokenizer(this.stream);
        lexer.setPosition(0L);
        final String line = lexer.readLine();
        String catalogVersion = "";
        // A Version entry in the catalog may be a direct name or a reference to one; its text is
        // prefixed before it is compared with the header value.
        if (this.getCatalog() != null && this.getCatalog().hasKey("Version")) {
            PdfObject3 obj = this.getCatalog().getValue("Version");
            if (obj instanceof PdfReference2) {
                obj = TypeUtil.cast(obj, PdfReference2.class).getObject();
            }
            catalogVersion = TextDecoderB.eQ("") + TypeUtil.cast(obj, PdfName.class).getText();
        }
        if (line.startsWith("%")) {
            String s2 = lexer.readLine();
            if (s2 != null) {
                // When the catalog version compares higher than the header value under invariant
                // comparison, it takes precedence, so a catalog can raise the version but never
                // lower it.
                if (!StringUtils2.equalsNullSafe(catalogVersion, "") && StringUtils2.compareInvariant(s2, catalogVersion) < 0) {
                    s2 = catalogVersion;
                }
                switch (PdfDocumentWidget.versionStrings.lookup(s2)) {
                    case 0:
                        result = PdfVersion.Version_1_0;
                        break;
                    case 1:
                        result = PdfVersion.Version_1_1;
                        break;
                    case 2:
                        result = PdfVersion.Version_1_2;
                        // Only the load-time call passes true, so finding lookup index 2 during
                        // load turns off incremental update for the whole file structure;
                        // writeStream's comparison call leaves it unchanged.
                        if (throwIfFileMustBeUpdated) {
                            this.getFileStructure().setIncrementalUpdate(false);
                            break;
                        }
                        break;
                    case 3:
                        result = PdfVersion.Version_1_3;
                        break;
                    case 4:
                        result = PdfVersion.Version_1_4;
                        break;
                    case 5:
                        result = PdfVersion.Version_1_5;
                        break;
                    case 6:
                        result = PdfVersion.Version_1_6;
                        break;
                    case 7:
                        result = PdfVersion.Version_1_7;
                        break;
                }
            }
        }
        return result;
    }

    /**
     * The steps run in a fixed order: the store needs the stream, authentication needs the store,
     * createCatalog reads the store's catalog, and version and tagged detection read that catalog,
     * so reordering them breaks loading.
     */
    private void loadFromStream(final InputSource notTrimmed) {
        if (!notTrimmed.canRead() || !notTrimmed.isOpen()) {
            throw new IllegalArgumentException(Size.eQ(""));
        }
        this.stream = notTrimmed;
        this.setMetadataStore(new ObjectIndex());
        this.sections = new PdfSectionCollection(this);
        final PdfDocumentWriter2 store = new PdfDocumentWriter2(notTrimmed, this);
        // Any of the four damaged parse states triggers a scan of the raw stream for object
        // streams, and the cross-reference table is rebuilt from that index before the store is
        // installed.
        if (store.getReader().status == ParseStatus.BROKEN || store.getReader().status == ParseStatus.DAMAGED || store.getReader().status == ParseStatus.TRUNCATED || store.getReader().status == ParseStatus.MALFORMED) {
            final XrefReader stmReader = new XrefReader(notTrimmed, store.getReader());
            final HashMap<Long, ObjectStreamIndex> fixedObjectStreams = stmReader.readStreamIndex();
            store.getReader().rebuildXref(fixedObjectStreams, store);
        }
        this.setDocumentStore(store);
        // A one-element array lets authenticate hand back a replacement password, which is kept in
        // password2.
        final String[] pass = {this.password2};
        this.encrypted = this.getSecurity().authenticate(pass);
        this.password2 = pass[0];
        this.setCatalog(this.createCatalog());
        this.updateFileVersion();
        this.loadTaggedFlag();
        if (this.getCatalog().hasKey(TextDecoderB.eQ(""))) {
            final PdfObject3 markInfo = this.getCatalog().getValue(Size.eQ(""));
            if (markInfo instanceof PdfBoolean && TypeUtil.cast(markInfo, PdfBoolean.class).getValue()) {
                this.onTaggedDocument();
            }
        }
    }

    /**
     * Copies the whole input into memory from position 0 and drops trailing zero bytes, for
     * example 10 bytes ending in three zeros become a 7-byte stream. The input must hold at least
     * one non-zero byte; otherwise the scan runs past the start of the array and throws. Sizes are
     * cast to int, so the copy is limited by array size.
     */
    private InputSource trimStream(final InputSource stream) {
        final byte[] bytes = new byte[(int) stream.getSize()];
        stream.setPosition(0L);
        stream.read(bytes, 0, bytes.length);
        int index = bytes.length - 1;
        // drop trailing zero padding
        while (bytes[index] == 0) {
            --index;
        }
        final byte[] result = new byte[index + 1];
        System.arraycopy(bytes, 0, result, 0, index + 1);
        final ByteArrayStream trimmedStream = new ByteArrayStream();
        trimmedStream.write(result, 0, result.length);
        return trimmedStream;
    }

    private static InputSource createStream(final byte[] data) {
        if (data == null) {
            throw new NullValueException("file");
        }
        return new ByteArrayStream(data);
    }

    /**
     * Fallback for documents with no AcroForm: fields are found by matching each page's pending
     * item dictionaries against a temporary form's lookup. Nothing happens once pages have already
     * processed their annotations.
     */
    private void collectPageFields() {
        final PdfFormWidget tempForm = new PdfFormWidget(this.getDocumentStore());
        if (!PdfPageWidget.annotationsProcessed) {
            final ArrayList<PdfPageBase> pageList = this.getPages().getAllPages();
            for (int i = 0; i < pageList.size(); ++i) {
                if (pageList.get(i) instanceof PdfPageWidget) {
                    final List<PdfDictionary5> pendingFields = (List<PdfDictionary5>) TypeUtil.cast(pageList.get(i), PdfPageWidget.class).getPendingItems();
                    for (final PdfDictionary5 fieldDict : pendingFields) {
                        final PdfField field = tempForm.getFieldsWidget().findField(fieldDict);
                        if (field != null) {
                            // The real form is created and registered with the catalog on the
                            // first matching field, so a document with no matches keeps a null
                            // form. This path does not add an AcroForm entry to the catalog,
                            // unlike ensureForm.
                            if (this.form == null) {
                                this.form = new PdfFormWidget(this.getDocumentStore());
                                this.getCatalog().addForm(this.form);
                            }
                            this.form.getFieldDicts().add(fieldDict);
                            this.form.getFieldsWidget().addFormField(field);
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies MarkInfo/Marked into the file structure's tagged flag; a missing MarkInfo dictionary
     * or Marked key leaves the flag unchanged.
     */
    private void loadTaggedFlag() {
        final PdfDictionary5 markInfo = TypeUtil.cast(this.getDocumentStore().getCatalog().getValue("MarkInfo"), PdfDictionary5.class);
        if (markInfo != null && markInfo.hasKey("Marked")) {
            final PdfBoolean marked = TypeUtil.cast(markInfo.getValue("Marked"), PdfBoolean.class);
            this.getFileStructure().setTaggedPdf(marked.getValue());
        }
    }

    /**
     * Finds the field named signatureName, matched by the field dictionary's string entry or by
     * the signature's own name, and returns the field after it. For fields [A, B, C], asking for B
     * returns C, and asking for C returns C itself. When nothing matches, the value from the last
     * loop pass is returned, which is null if the last field is not a signature field.
     */
    private PdfSignatureFieldWidget findNextSignature(final PdfFormWidget form, final String signatureName) {
        PdfSignatureFieldWidget result = null;
        for (int index = 0; index < form.getFieldsWidget().getCount(); ++index) {
            final PdfSignatureFieldWidget currentField = TypeUtil.cast(form.getFieldsWidget().get(index), PdfSignatureFieldWidget.class);
            result = currentField;
            if (currentField != null) {
                final PdfDictionary5 fieldDic = currentField.getDictionary2();
                if ((fieldDic != null && fieldDic.getValue("") != null && StringUtils2.equalsNullSafe(TypeUtil.cast(fieldDic.getValue(""), PdfString.class).getText(), signatureName)) || (currentField.getSignature() != null && currentField
                        .getSignature().getSignatureName().equals(signatureName))) {
                    if (index == form.getFieldsWidget().getCount() - 1) {
                        return currentField;
                    }
                    return TypeUtil.cast(form.getFieldsWidget().get(index + 1), PdfSignatureFieldWidget.class);
                }
            }
        }
        return result;
    }

    /**
     * Sets needAppearances from the catalog's AcroForm, checking both the "AcroForm" and
     * "Acroform" spellings. The second spelling is checked only when the first did not already set
     * the flag. Only the presence of a key is tested, never its value, so an entry holding false
     * still sets the flag. For a referenced "AcroForm" only the first key is looked at.
     */
    private void checkAcroForm(final PdfDictionary5 catalog) {
        if (catalog.hasKey("AcroForm")) {
            if (catalog.getValue("AcroForm") instanceof PdfReference2) {
                final PdfDictionary5 acroFormDictionary = TypeUtil.cast(TypeUtil.cast(catalog.getValue("AcroForm"), PdfReference2.class).getObject(), PdfDictionary5.class);
                if (acroFormDictionary != null && acroFormDictionary.hasKey("")) {
                    this.setNeedAppearances2(true);
                }
            } else if (catalog.getValue("AcroForm") instanceof PdfDictionary5) {
                final PdfDictionary5 acroForm = TypeUtil.cast(catalog.getValue("AcroForm"), PdfDictionary5.class);
                if (acroForm.hasKey("")) {
                    this.setNeedAppearances2(true);
                } else if (acroForm.hasKey("NeedAppearances")) {
                    this.setNeedAppearances2(true);
                }
            }
        }
        if (!this.needsAppearances() && catalog.hasKey("Acroform")) {
            if (catalog.getValue("Acroform") instanceof PdfReference2) {
                final PdfDictionary5 acroFormDictionary = TypeUtil.cast(TypeUtil.cast(catalog.getValue("Acroform"), PdfReference2.class).getObject(), PdfDictionary5.class);
                if (acroFormDictionary != null && acroFormDictionary.hasKey("")) {
                    this.setNeedAppearances2(true);
                } else if (acroFormDictionary != null && acroFormDictionary.hasKey("NeedAppearances")) {
                    this.setNeedAppearances2(true);
                }
            } else if (catalog.getValue("Acroform") instanceof PdfDictionary5) {
                final PdfDictionary5 acroForm = TypeUtil.cast(catalog.getValue("Acroform"), PdfDictionary5.class);
                if (acroForm.hasKey("")) {
                    this.setNeedAppearances2(true);
                } else if (acroForm.hasKey("NeedAppearances")) {
                    this.setNeedAppearances2(true);
                }
            }
        }
    }

    /**
     * Dereferences the catalog's Names entry; getAttachments treats a null result as "no names
     * tree" and creates an empty collection.
     */
    private PdfDictionary5 getNamesDict() {
        final PdfDocumentObserver catalog = this.getCatalog();
        return TypeUtil.cast(PdfDocumentWriter2.dereference(catalog.getValue("Names")), PdfDictionary5.class);
    }

    /**
     * Copies the entire source into the output first, so the incremental update written by
     * writeBody follows the unchanged original bytes. The size is cast to int, which bounds how
     * large a source this path can handle.
     */
    private void copyOriginalBytes(final PdfContentStream2 outputStream) {
        final long originalSize = this.stream.getSize();
        final byte[] originalData = new byte[(int) originalSize];
        this.stream.setPosition(0L);
        this.stream.read(originalData, 0, (int) originalSize);
        outputStream.setData(originalData);
    }

    /**
     * Returns the first field whose signature name or field-dictionary string entry equals
     * signatureName, checking the signature first. When nothing matches, it returns the cast of
     * the last field, which is null when that field is not a signature field.
     */
    private PdfSignatureFieldWidget findSignatureField(final PdfFormWidget form, final String signatureName) {
        PdfSignatureFieldWidget result = null;
        for (int i = 0; i < form.getFieldsWidget().getCount(); ++i) {
            final PdfSignatureFieldWidget field = TypeUtil.cast(form.getFieldsWidget().get(i), PdfSignatureFieldWidget.class);
            result = field;
            if (field != null) {
                final PdfDictionary5 fieldDic = field.getDictionary2();
                if ((field.getSignature() != null && field.getSignature().getSignatureName()
                        .equals(signatureName)) || (fieldDic != null && fieldDic
                        .getValue("") != null && StringUtils2.equalsNullSafe(TypeUtil.cast(fieldDic.getValue(""), PdfString.class).getText(), signatureName))) {
                    return field;
                }
            }
        }
        return result;
    }

    /**
     * setVersion runs while the version-fixed flag is true, and the flag is cleared afterwards.
     * detectVersion(true) may also turn off incremental update as a side effect.
     */
    private void updateFileVersion() {
        this.getFileStructure().setVersionFixed(true);
        this.getFileStructure().setVersion(this.detectVersion(true));
        this.getFileStructure().setVersionFixed(false);
    }

    /**
     * A null path and a path that is not an existing file both throw NullValueException before
     * anything is opened.
     */
    private static InputSource openFileStream(final String filePath) {
        if (filePath == null) {
            throw new NullValueException(Size.eQ(""));
        }
        if (!FileUtil.isExistingFile(filePath)) {
            throw new NullValueException(TextDecoderB.eQ(""));
        }
        return new LocalFile(filePath).openFileChannel(3, 1, 1);
    }

    /**
     * Seeks with readFrom, reads count bytes into buffer at dstOffset, then seeks back to the
     * value saved beforehand; the byte count read is returned but readByteRanges ignores it.
     */
    private int readRange(final byte[] buffer, final int offset, final int dstOffset, final int count) {
        // the stream position is restored after reading
        final long oldPos = this.stream.getLength();
        this.stream.readFrom(offset, 0);
        final int result = this.stream.read(buffer, dstOffset, count);
        this.stream.readFrom(oldPos, 0);
        return result;
    }

    /**
     * Checks only the cached field, not the catalog, so callers (_getForm, copyFieldsToPage) call
     * getForm first to load an existing AcroForm instead of replacing it. The new form is both
     * referenced under AcroForm and registered with the catalog wrapper.
     */
    public void ensureForm() {
        if (this.form == null) {
            this.form = new PdfFormWidget(this.getDocumentStore());
            this.getCatalog().put("AcroForm", new PdfReference2(this.form));
            this.getCatalog().addForm(this.form);
        }
    }

    /**
     * Sections are dropped before the base state is cleared. dispose then runs releaseResources,
     * which calls super.clearState(true) a second time.
     */
    @Override
    public void clearState(final boolean keepReferences) {
        this.sections = null;
        super.clearState(keepReferences);
        this.dispose();
    }

    /**
     * Has no effect once a form has been cached, because getForm only consults this flag while its
     * form field is null.
     */
    public void setCreateFormOnDemand(final boolean value) {
        this.createFormOnDemand = value;
    }

    /**
     * Returns true as soon as any signature field's Reference array contains a reference
     * dictionary whose TransformMethod matches the expected value. Failing that, it looks for a
     * key in the catalog's Perms dictionary. A form that exists but has no fields throws
     * IllegalStateException.
     */
    public boolean hasCertifyingSignature() {
        boolean certifying = false;
        final PdfFormWidget form = (PdfFormWidget) this.getForm();
        if (form != null && (form.getFieldsWidget() == null || form.getFieldsWidget().getCount() == 0)) {
            throw new IllegalStateException(Size.eQ(""));
        }
        for (int i = 0; i < form.getFieldsWidget().getCount(); ++i) {
            final PdfSignatureFieldWidget signatureField = TypeUtil.cast(form.getFieldsWidget().get(i), PdfSignatureFieldWidget.class);
            if (signatureField != null) {
                final PdfDictionary5 fieldDic = signatureField.getDictionary2();
                if (fieldDic.hasKey("Reference")) {
                    final PdfArray2 references = TypeUtil.cast(PdfDocumentWriter2.dereference(fieldDic.getValue("Reference")), PdfArray2.class);
                    // Both the Reference array and each item in it may be indirect, so every level
                    // is dereferenced before it is cast.
                    for (final Object item : references) {
                        final PdfDictionary5 reference = TypeUtil.cast(PdfDocumentWriter2.dereference((PdfObject3) item), PdfDictionary5.class);
                        if (reference != null && reference.hasKey("TransformMethod") && ""
                                .equals(TypeUtil.cast(PdfDocumentWriter2.dereference(reference.getValue("TransformMethod")), PdfString.class).getText())) {
                            return true;
                        }
                    }
                }
            }
        }
        final PdfDictionary5 permsDict = TypeUtil.cast(PdfDocumentWriter2.dereference(this.getCatalog().getValue("Perms")), PdfDictionary5.class);
        if (permsDict != null && permsDict.hasKey("")) {
            certifying = true;
        }
        return certifying;
    }

    // Whether the pages of this document leave their annotations unloaded (PdfPageBase.loadAnnotations);
    // nothing in the library sets it, so they are loaded.
    private boolean annotationsUnloaded;

    /**
     * Reports the annotationsUnloaded flag as it stands.
     */
    public boolean sub() {
        return this.annotationsUnloaded;
    }

    public boolean getCreateFormOnDemand() {
        return this.createFormOnDemand;
    }

    public String getFilePassword() {
        return this.filePassword;
    }

    /**
     * The source object is a clone of this document produced by cloneInternal, so a
     * CloneNotSupportedException surfaces as IllegalStateException.
     */
    @Override
    public Object getSourceObject() {
        return this.cloneInternal();
    }

    /**
     * The watermark stamp is drawn before the save path is chosen, so it is included in either
     * kind of output.
     */
    @Override
    public void writeStream(final InputSource outputStream) {
        PdfContentStream2 newStream = null;
        try {
            newStream = new PdfContentStream2(outputStream);
            this.drawWatermarkStamp();
            // A full rewrite happens when the encryption state differs from load time, encryption
            // settings were changed, incremental update is off, or the header version no longer
            // matches the file structure version; detectVersion(false) rereads the source header,
            // so the source must still be open.
            if (this.getSecurity().isEncrypted() != this.encrypted || (this.encrypted && this.getSecurity().getEncryptionInfo().isDirty()) || !this
                    .getFileStructure().getIncrementalUpdate() || this.detectVersion(false) != this .getFileStructure().getVersion()) {
                final PdfDocumentWriter2 oldStore = this.getDocumentStore();
                // The full rewrite swaps in a fresh store that keeps the old object count and
                // encryption dictionary, and carries over trailer entries whose lowercase name
                // matches the expected key.
                this.setDocumentStore(new PdfDocumentWriter2(oldStore.getSize(), oldStore.getEncryptDict()));
                this.getDocumentStore().setDocument(this);
                if (oldStore.getTrailer() != null) {
                    final Iterator entries = oldStore.getTrailer().getEntries().iterator();
                    while (entries.hasNext()) {
                        final KeyValuePair keyValue = (KeyValuePair) entries.next();
                        if (keyValue.getKey() instanceof PdfName && TypeUtil.cast(keyValue.getKey(), PdfName.class).getText().toLowerCase().equals(TextDecoderB.eQ(""))) {
                            ((Dictionary) this.getDocumentStore().getTrailer().getEntries()).addItem(keyValue.getKey(), keyValue.getValue());
                        }
                    }
                }
                try {
                    this.writeBody(newStream);
                } finally {
                    // The parsed store is restored in finally so the document keeps pointing at
                    // its original objects even if writing throws.
                    this.setDocumentStore(oldStore);
                }
            } else {
                // The incremental path writes the original bytes unchanged, then appends the
                // changed objects after them.
                this.copyOriginalBytes(newStream);
                this.savedIncrementally = true;
                this.writeBody(newStream);
            }
        } finally {
            if (newStream != null) {
                newStream.close();
            }
        }
    }

    /**
     * Verifies the named signature and returns true when it holds. A null or empty name throws
     * IllegalArgumentException, a form with no fields throws IllegalStateException, and a name
     * with no matching field throws IllegalStateException. isSignatureTampered returns the
     * negation of this result.
     */
    @Override
    public boolean hasFont(final String signatureName) {
        if (signatureName == null || "".equals(signatureName)) {
            throw new IllegalArgumentException(Size.eQ(""));
        }
        final PdfFormWidget form = (PdfFormWidget) this.getForm();
        if (form != null && (form.getFieldsWidget() == null || form.getFieldsWidget().getCount() == 0)) {
            throw new IllegalStateException(TextDecoderB.eQ(""));
        }
        final PdfSignatureFieldWidget signatureField = this .findSignatureField(form, signatureName);
        if (signatureField == null) {
            throw new IllegalStateException(StringUtils2.format(TextDecoderB.eQ(""), signatureName));
        }
        final PdfDictionary5 fieldDic = signatureField.getDictionary2();
        try {
            PdfDictionary5 valueDic = null;
            // The signature value may be direct or referenced; a field without a value dictionary
            // is reported as valid.
            if (fieldDic.getValue("") instanceof PdfReference2) {
                valueDic = TypeUtil.cast(TypeUtil.cast(fieldDic.getValue(""), PdfReference2.class).getObject(), PdfDictionary5.class);
            } else {
                valueDic = TypeUtil.cast(fieldDic.getValue(""), PdfDictionary5.class);
            }
            boolean valid;
            if (valueDic == null) {
                valid = true;
            } else {
                final PdfArray2 blackBox = TypeUtil.cast(valueDic.getValue("ByteRange"), PdfArray2.class);
                // The signed bytes come from the source stream through readByteRanges, and the
                // parsed signature verifies them.
                final byte[] anan = this.readByteRanges(blackBox);
                final SignatureFormatter helper = SignatureParser.parse(valueDic);
                valid = helper.verify(anan);
                if (valid) {
                    // the signed ranges must cover the whole file
                    int seed = 0;
                    // Beyond the cryptographic check, the last range must end exactly at the end
                    // of the file. ByteRange [0, 100, 200, 50] with a 250-byte file gives 200 + 50
                    // = 250 and stays valid; with a 300-byte file the result becomes false.
                    if (blackBox.size() >= 2) {
                        seed = TypeUtil.cast(blackBox.getItem(blackBox.size() - 2), PdfNumber2.class).intValue();
                        seed += TypeUtil.cast(blackBox.getItem(blackBox.size() - 1), PdfNumber2.class).intValue();
                    }
                    if (this.stream.getSize() != seed) {
                        valid = false;
                    }
                }
            }
            return valid;
        } catch (Exception e) {
            throw new IllegalArgumentException(StringUtils2.format(Size.eQ(""), signatureName));
        }
    }

    @Override
    public boolean hasXmpMetadata() {
        return this.encrypted;
    }

    /**
     * Replaces any existing Outlines entry with a reference to a new, empty collection and caches
     * that collection.
     */
    public PdfBookmarkCollection createBookmarks() {
        this.bookmarks = new PdfBookmarkCollection();
        this.getCatalog().put("Outlines", new PdfReference2(this.bookmarks));
        return this.bookmarks;
    }

    /**
     * Returns the raw bytes of the named signature's Contents entry. The result is null when there
     * is no signature dictionary, when Contents is a SecurityState, or when reading fails. Invalid
     * names and empty forms still throw from findSignatureDictionary, because that call runs
     * outside the try block.
     */
    public byte[] getSignedData(final String signatureName) {
        byte[] signedData = null;
        final PdfDictionary5 signDic = this.findSignatureDictionary(signatureName);
        try {
            if (signDic != null && !(signDic.getValue("Contents") instanceof SecurityState)) {
                signedData = TypeUtil.cast(signDic.getValue("Contents"), PdfString.class).getBytes();
            }
        } catch (Exception ex) {
            // unreadable signature data yields null
        }
        return signedData;
    }

    /**
     * Delegates to the page collection, which does the actual import together with the flattening
     * list.
     */
    @Override
    public PdfPageBase importPageCore(final PdfDocumentBase doc, final PdfPageBase page, final List<PdfArray2> flaten) {
        return this.getPages().importPage(doc, page, flaten);
    }

    /**
     * Saves back into the source stream, which must be writable or ParseException2 is thrown.
     */
    public void save2() {
        this.stream.setPosition(0L);
        if (!this.stream.canWrite()) {
            throw new ParseException2(TextDecoderB.eQ(""));
        }
        PdfContentStream2 newStream = null;
        try {
            newStream = new PdfContentStream2(this.stream);
            // The same full-rewrite conditions as writeStream apply, except that the version
            // comparison is replaced by a writability check. In this branch the document is
            // written to memoryStream, and when a file path is known, that file is rewritten from
            // bytes read from the start of the source stream.
            if (this.getSecurity().isEncrypted() != this.encrypted || (this.encrypted && this.getSecurity().getEncryptionInfo().isDirty()) || !this.getFileStructure().getIncrementalUpdate() || !this.stream.canWrite()) {
                this.writeStream(this.memoryStream);
                if (!StringUtils2.isNullOrEmpty(this.filePath)) {
                    FileStream memStream = null;
                    try {
                        memStream = new FileStream(this.filePath, 3, 2);
                        final int length = (int) this.stream.getSize();
                        this.stream.setPosition(0L);
                        final byte[] bMemoryStream = new byte[length];
                        this.stream.read(bMemoryStream, 0, length);
                        memStream.write(bMemoryStream, 0, bMemoryStream.length);
                        memStream.flush();
                    } finally {
                        if (memStream != null) {
                            memStream.close();
                        }
                    }
                }
            } else {
                // Otherwise writeStream appends to the source stream itself and evaluates its own
                // path conditions again. The extra PdfContentStream2 over the source is closed in
                // finally.
                newStream.setPosition(0L);
                this.writeStream(this.stream);
            }
        } finally {
            if (newStream != null) {
                newStream.close();
            }
        }
    }

    @Override
    public PdfForm _getForm() {
        final PdfFormWidget testForm = (PdfFormWidget) TypeUtil.cast(this.getForm(), PdfFormWidget.class);
        if (testForm == null) {
            this.ensureForm();
        }
        return this.getForm();
    }

    /**
     * Returns the dereferenced value dictionary of the first signature field whose
     * field-dictionary string entry equals signatureName, or null when no field matches. A null or
     * empty name throws IllegalArgumentException, and a form with no fields throws
     * IllegalStateException.
     */
    public PdfDictionary5 findSignatureDictionary(final String signatureName) {
        if (signatureName == null || "".equals(signatureName)) {
            throw new IllegalArgumentException(TextDecoderB.eQ(""));
        }
        final PdfFormWidget form = (PdfFormWidget) this.getForm();
        if (form != null && (form.getFieldsWidget() == null || form.getFieldsWidget().getCount() == 0)) {
            throw new IllegalStateException(Size.eQ(""));
        }
        for (int i = 0; i < form.getFieldsWidget().getCount(); ++i) {
            final PdfSignatureFieldWidget signatureField = TypeUtil.cast(form.getFieldsWidget().get(i), PdfSignatureFieldWidget.class);
            if (signatureField != null) {
                final PdfDictionary5 fieldDic = signatureField.getDictionary2();
                if (fieldDic != null && fieldDic.getValue("") != null && StringUtils2.equalsNullSafe(TypeUtil.cast(fieldDic.getValue(""), PdfString.class).getText(), signatureName)) {
                    return (fieldDic.getValue("") instanceof PdfReference2) ? TypeUtil.cast(TypeUtil.cast(fieldDic.getValue(""), PdfReference2.class).getObject(), PdfDictionary5.class) : TypeUtil.cast(fieldDic.getValue(""), PdfDictionary5.class);
                }
            }
        }
        return null;
    }

    @Override
    public void dispose() {
        this.releaseResources(true);
    }

    /**
     * Adds each field to this document's form on destPage, creating a form when fields are given
     * and none exists. When the catalog's AcroForm is a reference to a dictionary with a Fields
     * array, a reference to each new field dictionary is appended unless one is already present.
     * An AcroForm held directly in the catalog is not updated here.
     */
    @Override
    public void copyFieldsToPage(final PdfDocumentBase destDoc, final PdfPageBase destPage, final List<PdfField> fields) {
        if (fields.size() > 0) {
            if (this.getForm() == null) {
                this.ensureForm();
            }
        }
        for (int i = 0; i < fields.size(); ++i) {
            final PdfField field = fields.get_Item(i);
            final int index = this.getForm().getFields().addWithPage(field, destPage);
            final PdfDictionary5 newFieldDic = this.getForm().getFields().get(index).getDictionary2();
            if (this.getCatalog().hasKey("AcroForm")) {
                PdfObject3 acroForm = this.getCatalog().getValue("AcroForm");
                if (acroForm instanceof PdfReference2 && TypeUtil.cast(acroForm, PdfReference2.class).getObject() != null) {
                    acroForm = TypeUtil.cast(acroForm, PdfReference2.class).getObject();
                    if (acroForm instanceof PdfDictionary5) {
                        final PdfDictionary5 dict = TypeUtil.cast(acroForm, PdfDictionary5.class);
                        if (dict.hasKey("Fields")) {
                            final PdfObject3 fields2 = dict.getValue("Fields");
                            if (fields2 instanceof PdfArray2) {
                                final PdfArray2 arrayFields = TypeUtil.cast(fields2, PdfArray2.class);
                                if (!arrayFields.contains(new PdfReference2(TypeUtil.cast(newFieldDic, PdfObject3.class)))) {
                                    arrayFields.add(new PdfReference2(TypeUtil.cast(newFieldDic, PdfObject3.class)));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds PageLabels/Nums from scratch, creating the PageLabels dictionary when it is absent.
     * Each kid of the root Pages node gets a start index followed by its label, or a default
     * PdfPageNumber when the holder has none. The index advances by the size of each kid's own
     * Kids array, so root kids with 3 and 2 pages give Nums [0, label0, 3, label1].
     * pageLabelHolder must be non-null, which setPageLabel guarantees before it marks labels
     * dirty.
     */
    public void writePageLabels() {
        PdfDictionary5 pageLabels = TypeUtil.cast(this.getCatalog().getValue("PageLabels"), PdfDictionary5.class);
        if (pageLabels == null) {
            pageLabels = new PdfDictionary5();
            this.getCatalog().setItem("PageLabels", pageLabels);
        }
        final PdfArray2 nums = new PdfArray2();
        pageLabels.setItem("Nums", nums);
        final PdfObject3 pagesRef = this.getCatalog().getValue("Pages");
        final PdfDictionary5 pagesDic = TypeUtil.cast(this.getDocumentStore().resolveObject(pagesRef), PdfDictionary5.class);
        final PdfArray2 kids = TypeUtil.cast(pagesDic.getValue("Kids"), PdfArray2.class);
        int index = 0;
        for (int i = 0; i < kids.size(); ++i) {
            PdfPageNumber pageLabel = TypeUtil.cast(this.pageLabelHolder.getItem(i), PdfPageNumber.class);
            if (pageLabel == null) {
                pageLabel = new PdfPageNumber();
            }
            nums.add(new PdfNumber2(index));
            final PdfReference2 pageRef = TypeUtil.cast(kids.getItem(i), PdfReference2.class);
            final PdfDictionary5 pageDic = TypeUtil.cast(this.getDocumentStore().resolveObject(pageRef), PdfDictionary5.class);
            final PdfArray2 pagesArr = TypeUtil.cast(pageDic.getValue("Kids"), PdfArray2.class);
            index += pagesArr.size();
            nums.add(pageLabel.getElement());
        }
    }

    /**
     * Built once and cached: the collection is read from the Names dictionary when present and
     * registered with the catalog, and otherwise createAttachments supplies an empty one.
     */
    @Override
    public PdfAttachmentCollection getAttachments() {
        if (this.attachments == null) {
            final PdfDictionary5 namesDict = this.getNamesDict();
            if (namesDict != null) {
                this.attachments = new PdfAttachmentCollection(namesDict, this.getDocumentStore());
                if (this.attachments != null) {
                    this.getCatalog().addAttachments(this.attachments);
                }
            } else {
                this.createAttachments();
            }
        }
        return this.attachments;
    }

    /**
     * Built once and cached: an existing Outlines dictionary is loaded and its chain walked, and
     * otherwise createBookmarks adds a new empty Outlines entry.
     */
    @Override
    public PdfBookmarkCollection getBookmarks() {
        if (this.getCatalog().hasKey("Outlines") && this.bookmarks == null) {
            final PdfObject3 obj = this.getCatalog().getValue("Outlines");
            final PdfDictionary5 dict = TypeUtil.cast(PdfDocumentWriter2.dereference(obj), PdfDictionary5.class);
            this.bookmarks = new PdfBookmarkCollection(dict, this.getDocumentStore());
            this.bookmarks.loadWidgetChain();
        } else if (this.bookmarks == null) {
            this.bookmarks = this.createBookmarks();
        }
        return this.bookmarks;
    }

    @Override
    public ColorSpaceType3 getColorSpace() {
        return (this.colorSpace == ColorSpaceType3.RGB || this.colorSpace == ColorSpaceType3.CMYK || this.colorSpace == ColorSpaceType3.GRAY) ? this.colorSpace : ColorSpaceType3.RGB;
    }

    /**
     * Computed lazily and cached only when a level is found; a None result is recomputed on every
     * call.
     */
    @Override
    public PdfConformanceLevel getConformance() {
        if (this.conformance == PdfConformanceLevel.None) {
            PdfObject3 intents = this.getCatalog().getValue("OutputIntents");
            if (intents instanceof PdfReference2) {
                intents = ((PdfReference2) intents).getObject();
            }
            final PdfArray2 outputIntents = TypeUtil.cast(intents, PdfArray2.class);
            if (outputIntents != null) {
                // Output intents may be direct dictionaries or references. The first intent with
                // the first matching subtype gives PDF/A-1B. An intent with the second subtype
                // gives PDF/X-1a:2001 only when the info dictionary's GTS_PDFXConformance says so.
                for (int index = 0; index < outputIntents.size(); ++index) {
                    PdfDictionary5 outputIntent = TypeUtil.cast(outputIntents.getItem(index), PdfDictionary5.class);
                    if (outputIntent == null && TypeUtil.isOfType(outputIntents.getItem(index), PdfReference2.class)) {
                        outputIntent = TypeUtil.cast(TypeUtil.cast(outputIntents.getItem(index), PdfReference2.class).getObject(), PdfDictionary5.class);
                    }
                    if (outputIntent != null) {
                        final PdfName outputIntentName = (PdfName) outputIntent .getValue("");
                        if (outputIntentName.getText().equals("")) {
                            this.conformance = PdfConformanceLevel.Pdf_A_1_B;
                            break;
                        }
                        if (outputIntentName.getText().equals("")) {
                            if (this.getDocumentInformation().getInfoDictionary()
                                    .hasKey("GTS_PDFXConformance")) {
                                final PdfString infoText = (PdfString) this.getDocumentInformation().getInfoDictionary()
                                        .getValue("GTS_PDFXConformance");
                                if ("PDF/X-1a:2001".equals(infoText.getText())) {
                                    this.conformance = PdfConformanceLevel.Pdf_X_1_A_2001;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // The non-short-circuit "|" evaluates both sides. XMP is consulted when there are no
            // output intents or PDF/A-1B was found. If XMP confirms nothing, conformance is reset
            // to None, so a PDF/A-1B result from output intents alone is dropped, while a PDF/X
            // result is kept.
            if ((outputIntents == null | this.conformance == PdfConformanceLevel.Pdf_A_1_B) && this.getDocumentInformation() != null) {
                // fall back to the XMP metadata
                final String nsurl = Size.eQ("");
                final String partTag = TextDecoderB.eQ("");
                boolean bXlabsReallyFound = false;
                final Iterator rootNodes = this.getDocumentInformation().getXmpMetadata().getDocumentElement().getChildNodes().iterator();
            search:
                while (rootNodes.hasNext()) {
                    final XmlNode rootNode = (XmlNode) rootNodes.next();
                    final Iterator childNodes = rootNode.getChildNodes().iterator();
                    while (childNodes.hasNext()) {
                        final XmlNode descriptionNode = (XmlNode) childNodes.next();
                        final XmlAttribute partAtt = descriptionNode.getAttributes().getNamedItem(nsurl);
                        final XmlAttribute confAtt = descriptionNode.getAttributes().getNamedItem(partTag);
                        // Attribute-style description nodes are checked first; element-style nodes
                        // are examined only when their inner XML mentions pdfaid. The element
                        // checks run in order and the first match wins, with part "1" giving level
                        // 1 results and part "2" giving PDF/A-2A.
                        if (partAtt != null && confAtt != null && partAtt.getValue().equals("1") && confAtt.getValue().equals("")) {
                            this.conformance = PdfConformanceLevel.Pdf_A_1_B;
                            bXlabsReallyFound = true;
                            break search;
                        }
                        if (!descriptionNode.getInnerXml().contains("pdfaid")) {
                            continue;
                        }
                        if (descriptionNode.get_Item(nsurl) != null && descriptionNode.get_Item(nsurl) .getInnerText().equals("1") && descriptionNode.get_Item(partTag) != null && descriptionNode .get_Item(partTag).getInnerText().equals("")) {
                            this.conformance = PdfConformanceLevel.Pdf_A_1_B;
                            bXlabsReallyFound = true;
                            break search;
                        }
                        if (descriptionNode.get_Item(nsurl) != null && descriptionNode.get_Item(nsurl) .getInnerText().equals("1") && descriptionNode.get_Item(partTag) != null && descriptionNode .get_Item(partTag).getInnerText().equals("")) {
                            this.conformance = PdfConformanceLevel.Pdf_A_1_A;
                            bXlabsReallyFound = true;
                            break search;
                        }
                        if (descriptionNode.get_Item(nsurl) != null && descriptionNode.get_Item(nsurl).getInnerText().equals("2") && descriptionNode.get_Item(partTag) != null && descriptionNode.get_Item(partTag).getInnerText().equals("")) {
                            this.conformance = PdfConformanceLevel.Pdf_A_2_A;
                            bXlabsReallyFound = true;
                            break search;
                        }
                    }
                }
                if (!bXlabsReallyFound) {
                    this.conformance = PdfConformanceLevel.None;
                }
            }
        }
        return this.conformance;
    }

    @Override
    public PdfDocumentInformation getDocumentInformation() {
        return super.getDocumentInformation();
    }

    /**
     * Resolution order: an existing AcroForm dictionary is wrapped first; otherwise a new form is
     * created if on-demand creation is enabled. If the form is still null, page annotations are
     * scanned once through collectPageFields.
     */
    public PdfForm getForm() {
        if (this.form == null) {
            final PdfDictionary5 acroFormDic = this.getAcroFormDict();
            if (acroFormDic != null) {
                this.form = new PdfFormWidget(acroFormDic, this.getDocumentStore());
                if (this.form != null) {
                    this.getCatalog().addForm(this.form);
                }
            } else if (this.getCreateFormOnDemand()) {
                this.form = new PdfFormWidget(this.getDocumentStore());
                this.getCatalog().put("AcroForm", new PdfReference2(this.form));
                this.getCatalog().addForm(this.form);
            }
            if (this.form == null && !this.formCreationAttempted) {
                this.formCreationAttempted = true;
                this.collectPageFields();
            }
            // NeedAppearances is applied only to a form loaded from an existing dictionary; a
            // missing or non-boolean entry applies false.
            if (acroFormDic != null && this.form != null) {
                if (acroFormDic.hasKey("NeedAppearances") && acroFormDic
                        .getValue("NeedAppearances") instanceof PdfBoolean) {
                    this.form.applyNeedAppearances(TypeUtil.cast(acroFormDic.getValue("NeedAppearances"), PdfBoolean.class).getValue());
                } else {
                    this.form.applyNeedAppearances(false);
                }
            }
        }
        return this.form;
    }

    @Override
    public PdfPageNumber getPageLabel() {
        return this.pageLabel;
    }

    public OptionalContentManager getDocumentHelper() {
        // Created once on first request and reused after that.
        if (this.documentHelper == null) {
            this.documentHelper = new OptionalContentManager(this);
        }
        return this.documentHelper;
    }

    /**
     * The wrapper replaces the store's catalog in the metadata index so that later lookups resolve
     * to it. checkAcroForm then sets needAppearances. The store must already be set, which
     * loadFromStream guarantees.
     */
    public PdfDocumentObserver createCatalog() {
        final PdfDocumentObserver newCatalog = new PdfDocumentObserver(this, this.getDocumentStore().getCatalog());
        this.getMetadataStore().replaceObject(this.getDocumentStore().getCatalog(), newCatalog);
        final PdfDictionary5 catalog = TypeUtil.cast(newCatalog, PdfDictionary5.class);
        if (catalog != null) {
            this.checkAcroForm(catalog);
        }
        return newCatalog;
    }

    /**
     * Uses the same Reference/TransformMethod scan as hasCertifyingSignature, but removes every
     * matching signature field from the form instead of reporting it. It then deletes the matching
     * key from the catalog's Perms dictionary.
     */
    public void removeDocMdpReferences() {
        final PdfFormWidget form = (PdfFormWidget) this.getForm();
        if (form != null && (form.getFieldsWidget() == null || form.getFieldsWidget().getCount() == 0)) {
            throw new IllegalStateException(TextDecoderB.eQ(""));
        }
        for (int i = 0; i < form.getFieldsWidget().getCount(); ++i) {
            final PdfSignatureFieldWidget signatureField = TypeUtil.cast(form.getFieldsWidget().get(i), PdfSignatureFieldWidget.class);
            if (signatureField != null) {
                final PdfDictionary5 fieldDic = signatureField.getDictionary2();
                if (fieldDic.hasKey("Reference")) {
                    final PdfArray2 references = TypeUtil.cast(PdfDocumentWriter2.dereference(fieldDic.getValue("Reference")), PdfArray2.class);
                    for (final Object item : references) {
                        final PdfDictionary5 reference = TypeUtil.cast(PdfDocumentWriter2.dereference((PdfObject3) item), PdfDictionary5.class);
                        if (reference != null && reference.hasKey("TransformMethod") && ""
                                .equals(TypeUtil.cast(PdfDocumentWriter2.dereference(reference.getValue("TransformMethod")), PdfString.class).getText())) {
                            form.getFieldsWidget().remove(signatureField);
                        }
                    }
                }
            }
        }
        final PdfDictionary5 permsDict = TypeUtil.cast(PdfDocumentWriter2.dereference(this.getCatalog().getValue("Perms")), PdfDictionary5.class);
        if (permsDict.hasKey("")) {
            permsDict.removeKey("");
        }
    }

    public void setFilePassword(final String filePassword) {
        this.filePassword = filePassword;
    }

    public void setNeedAppearances2(final boolean value) {
        this.needAppearances = value;
    }

    @Override
    public void setColorSpace(final ColorSpaceType3 colorSpace) {
        if (colorSpace == ColorSpaceType3.RGB || colorSpace == ColorSpaceType3.CMYK || colorSpace == ColorSpaceType3.GRAY) {
            this.colorSpace = colorSpace;
        } else {
            this.colorSpace = ColorSpaceType3.RGB;
        }
    }

    @Override
    public void setConformance(final PdfConformanceLevel conformance) {
        this.conformance = conformance;
    }

    @Override
    public void setPageLabel(final PdfPageNumber value) {
        if (this.pageLabelHolder == null) {
            this.pageLabelHolder = new PageLabelHolder();
        }
        this.pageLabelsDirty = true;
        this.pageLabelHolder.setNumber(value);
    }

    public boolean needsAppearances() {
        return this.needAppearances;
    }

    public Object cloneInternal() {
        // Turns the checked CloneNotSupportedException into an unchecked IllegalStateException.
        try {
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Unlike getSignedData, a Contents entry that cannot be read as a string throws
     * IllegalArgumentException instead of yielding null. The result is null only when no signature
     * dictionary matches.
     */
    public byte[] getSignatureContents(final String signatureName) {
        final PdfDictionary5 signDic = this.findSignatureDictionary(signatureName);
        if (signDic != null) {
            byte[] bytes = null;
            try {
                final PdfString value = TypeUtil.cast(signDic.getValue("Contents"), PdfString.class);
                bytes = value.getBytes();
            } catch (Exception ex) {
                throw new IllegalArgumentException(StringUtils2.format(Size.eQ(""), signatureName));
            }
            return bytes;
        }
        return null;
    }

    public PdfAttachmentCollection createAttachments() {
        // Replaces any cached collection with an empty one; clearForm is called on the catalog
        // wrapper before the new collection is registered.
        this.attachments = new PdfAttachmentCollection();
        this.getCatalog().clearForm();
        this.getCatalog().addAttachments(this.attachments);
        return this.attachments;
    }

    /** Whether the document's interactive form carries an XFA form. */
    public boolean hasXfa() {
        // Returns false when neither AcroForm spelling resolves to a dictionary.
        final PdfDictionary5 acroForm = this.getAcroFormDict();
        return acroForm != null && acroForm.containsKey("");
    }

    /**
     * Prefers the "AcroForm" entry but switches to "Acroform" when that entry exists and the first
     * has no Fields entry or an empty one. An AcroForm with two fields is kept even if Acroform is
     * present.
     */
    public PdfDictionary5 getAcroFormDict() {
        final PdfDocumentObserver catalog = this.getCatalog();
        PdfObject3 acroFormRef = catalog.getValue("AcroForm");
        PdfDictionary5 acroFormDic = TypeUtil.cast(PdfDocumentWriter2.dereference(acroFormRef), PdfDictionary5.class);
        PdfArray2 fields = new PdfArray2();
        if (acroFormDic != null && acroFormDic.hasKey("Fields")) {
            fields = TypeUtil.cast(acroFormDic.getValue("Fields"), PdfArray2.class);
        }
        if (catalog.hasKey("Acroform") && fields.size() == 0) {
            acroFormRef = catalog.getValue("Acroform");
            acroFormDic = TypeUtil.cast(PdfDocumentWriter2.dereference(acroFormRef), PdfDictionary5.class);
        }
        return acroFormDic;
    }

    public boolean isSignatureTampered(final String signatureName) {
        // Returns the negation of hasFont, so it throws in the same cases: an invalid name, an
        // empty form, an unknown signature or a failed read.
        return !this.hasFont(signatureName);
    }
}
