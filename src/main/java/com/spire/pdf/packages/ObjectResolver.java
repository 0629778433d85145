/*
 * Writes a PDF's object graph to an output stream and resolves objects back through a reader. save
 * normally writes the file header first. fixPageTree then adds new section pages to the page tree
 * and passes cross-table items to writeObject, which numbers each through getOrAddReference and
 * either writes it at top level, recording its offset in xrefEntries, or packs it into an object
 * stream of up to 100 objects. After the pending object streams, xrefEntries becomes a classic
 * xref table plus trailer or a cross-reference stream, then startxref. size doubles as the next
 * object number handed out by nextObjectNumber. resolveObject pushes the key it resolves onto
 * resolvingKeys so decryption uses that object number.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.PdfConformanceLevel;
import com.spire.pdf.PdfCrossReferenceType;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.PdfSection;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.security.PdfSecurity;
import com.spire.pdf.widget.PdfDocumentWidget;

import static com.spire.pdf.packages.EncodedText.unscramble;
import static com.spire.pdf.packages.TypeUtil.cast;

public class ObjectResolver extends ObjectResolverBase {
    /**
     * These are object streams waiting for output, each paired with the number it will be written
     * under (null until assigned). addObjectStreamEntry fills the list, and
     * writeObjectStreamEntries writes them after all other objects.
     */
    private List<ObjectStreamEntry> objectStreamEntries;
    private Dictionary<PdfObject3,Object> objectMap;
    private PdfObject3 trailer;
    private int size;
    private ObjectStreamWriter objectStreamWriter;
    /**
     * Maps an old key to a new one under fullRewrite, so each original key gets exactly one fresh
     * number. It is reset at the start of every save and again in fixPageTree under fullRewrite.
     */
    private Dictionary<NumericPair,NumericPair> replacedRefs;
    private PdfDictionary5 catalogCache;
    /**
     * Maps an object number to its xref entry. It is built up during a save, turned into the xref
     * table or stream at the end, and cleared when the next save starts.
     */
    private Dictionary<Long,CrossTableEntry> xrefEntries = new Dictionary<Long, CrossTableEntry>();
    private boolean disposed = false;
    private boolean encrypting;
    /**
     * This is the next number for objects without a key during a full rewrite; 0 means
     * getOrAddReference falls back to the cross table's size.
     */
    private int nextFreeNumber;
    /**
     * When set, every cross-table item is written and every key is renumbered, not only the items
     * that changed.
     */
    private boolean fullRewrite;
    private PdfDictionary5 encryptDict;
    private PdfDocumentBase document;
    private ObjectIndex crossTable;
    private ByteSink2 stream;
    private PdfDocumentReader reader;
    /**
     * Keys of objects currently being resolved, innermost on top; encryptObject decrypts with the
     * top key's primary number.
     */
    private Stack<NumericPair> resolvingKeys = new Stack<>();
    /**
     * Holds the largest generation or object-stream size recorded so far; createXrefStream sizes
     * the third field of each xref-stream row from it.
     */
    private long maxObjectNumber = 0;

    public ObjectResolver() {
    }


    public ObjectResolver(PropertyNode key)
    {
        super(key);
    }

    public PermissionSet getPrimaryItem()
    {
        // These four getters each ask the base class's getOrCreate for their ListKind slot and
        // pass a newly built default.
        return getOrCreate(ListKind.PRIMARY, ObjectArray.create()).getValue();
    }

    public CssLength getSecondaryItem()
    {
        return getOrCreate(ListKind.SECONDARY, LengthSequence.createDefault()).getValue()
                .getValue();
    }

    public StringListValue getTertiaryItem()
    {
        return getOrCreate(ListKind.TERTIARY, NameList2.createDefault()).getValue();
    }

    public CssLength getQuaternaryItem()
    {
        return getOrCreate(ListKind.QUATERNARY, ItemFactoryD.create()).getValue()
                .getValue();
    }

    /**
     * Constructor for a full rewrite: numbering starts at nextFreeNumber, and getEncryptDict
     * returns the given dictionary instead of looking in the trailer. No document or reader is set
     * here.
     */
    public ObjectResolver(int nextFreeNumber, PdfDictionary5 encryptDict) {
        this();
        this.nextFreeNumber = nextFreeNumber;
        this.fullRewrite = true;
        this.encryptDict = encryptDict;
    }

    public ObjectResolver(ByteSink2 stream, PdfDocumentBase document) {
        this.document = document;
        // The document is used before stream is checked, so a null document throws
        // NullPointerException first.
        this.crossTable = this.document.getMetadataStore();
        if (stream == null) {
            throw new NullPointerException("stream");
        }
        this.stream = stream;
        reader = new PdfDocumentReader(stream, this);
    }
    private void encryptObject(OwnedObject obj) {
        // Nothing happens without XMP metadata, for a null object, or for one already decrypted.
        // Otherwise decryption runs only while a key is being resolved and encryption info exists.
        if (!getDocument().hasXmpMetadata()||obj == null || obj.isDecrypted()) {
            return;
        }
        if (resolvingKeys.size() > 0 && getEncryptionInfo() != null) {
            obj.decrypt(getEncryptionInfo(), cast(resolvingKeys.peek(), NumericPair.class).primary);
        }

    }

    /**
     * Adds section pages missing from the page cache into the page tree, then writes each
     * cross-table item that needs writing, or all of them under fullRewrite.
     */
    private void fixPageTree(PdfContentStream2 stream) {
        int count = 0;
        if (stream == null) {
            throw new NullPointerException(GlyphMetrics.unscramble(""));
        }
        ObjectIndex crossTable = getDocumentCrossTable();
        if (fullRewrite) {
            // A full rewrite restarts numbering at 1 and drops any earlier renumbering, so keys
            // are handed out afresh.
            setSize(1);
            replacedRefs = null;
        }
        // This runs before the write loop so the encryption dictionary that setupEncryption adds
        // to the cross table is reached and written by that loop.
        setupEncryption();
        if (getCatalog() != null && getDocument().getSections() != null && getDocument().getSections().innerList != null) {
            List<PdfObject3> addedPages = new List<PdfObject3>();
            if (getDocument().getSections().getSectionCount() > 0) {
                int index = 0;
                int index2 = 0;
                // index counts passes and index2 is the section read; both are equal after each
                // pass, so this walks sections 0 to count-1 and re-reads count each time.
                while (index++ < getDocument().getSections().getSectionCount()) {
                    PdfSection section = getDocument().getSections().get(index2);
                    int index3 = 0;
                    int index4 = 0;
                    while (index3++ < section.getNewPages().size()) {
                        PdfNewPage newDocumentPage = (PdfNewPage) section.getNewPages().get_Item(index4);
                        // Only pages not yet in the page cache get default boxes and are appended
                        // to Kids.
                        if (!getDocument().getPages().getPageCache().containsValue(newDocumentPage)) {
                            PdfDictionary5 dictionary = newDocumentPage.getPageDictionary();
                            // A missing MediaBox or CropBox defaults to [0 0 width height] from
                            // the page size; for example, a 595 by 842 page gets [0 0 595 842].
                            if (!dictionary.containsKey("MediaBox")) {
                                PdfArray2 mediabox = new PdfArray2();
                                mediabox.add(new PdfNumber2(0));
                                mediabox.add(new PdfNumber2(0));
                                mediabox.add(new PdfNumber2(SizeVector.fromSizeF(newDocumentPage.getSize()).getWidth()));
                                mediabox.add(new PdfNumber2(SizeVector.fromSizeF(newDocumentPage.getSize()).getHeight()));
                                dictionary.put("MediaBox", (PdfObject3) (mediabox));
                            }
                            if (!dictionary.containsKey("CropBox")) {
                                PdfArray2 cropbox = new PdfArray2();
                                cropbox.add(new PdfNumber2(0));
                                cropbox.add(new PdfNumber2(0));
                                cropbox.add(new PdfNumber2(SizeVector.fromSizeF(newDocumentPage.getSize()).getWidth()));
                                cropbox.add(new PdfNumber2(SizeVector.fromSizeF(newDocumentPage.getSize()).getHeight()));
                                dictionary.put("CropBox", (PdfObject3) (cropbox));
                            }
                            addedPages.add(dictionary);
                        }
                        index3 = index4 + 1;
                        index4 = index3;
                    }
                    index = index2 + 1;
                    index2 = index;

                }

                // The Pages entry and its Kids may each be direct or a reference, so both are
                // dereferenced before use.
                PdfObject3 pagesRefObj = getCatalog().get("Pages");
                if (pagesRefObj instanceof PdfReference2) {
                    pagesRefObj = ((PdfReference2) pagesRefObj).getObject();
                }
                PdfDictionary5 pagesDict = cast(pagesRefObj, PdfDictionary5.class);
                PdfObject3 kids = pagesDict.get("Kids");
                if (kids instanceof PdfReference2) {
                    kids = cast(kids, PdfReference2.class).getObject();
                }
                PdfArray2 kidsArray = cast(kids, PdfArray2.class);
                // The Parent given to new pages is copied from the first existing kid, so this
                // path needs a non-empty Kids array.
                PdfObject3 firstKid = kidsArray.getItem(0);
                PdfObject3 firstKidReal = firstKid instanceof PdfReference2 ? cast(firstKid, PdfReference2.class).getObject() : firstKid;
                PdfDictionary5 dict = cast(firstKidReal, PdfDictionary5.class);
                PdfObject3 parentObj = dict.get("Parent");

                int index5 = 0;
                int index6 = 0;
                while (index5++ < addedPages.size()) {
                    PdfObject3 page = addedPages.get_Item(index6);
                    ((PdfDictionary5) page).put("Parent", parentObj);

                    index5 = index6 + 1;
                    index6 = index5;
                    kidsArray.add(page);
                }
                pagesDict.set("Kids", kidsArray);
                getCatalog().set("Pages", (PdfObject3) pagesDict);
            }

        }



        // Flattening applies only to a widget document that has an AcroForm dictionary and a form
        // marked to flatten. In that case each written dictionary loses its Annots.
        boolean flatten = getDocument() instanceof PdfDocumentWidget
                && cast(getDocument(), PdfDocumentWidget.class).getAcroFormDict() != null
                && ((PdfDocumentWidget) getDocument()).getForm() != null
                && ((PdfDocumentWidget) getDocument()).getForm().isFlatten();

        int index = 0;
        // crossTable.size() is read on every pass, so items added during writing, such as those
        // numbered by getOrAddReference or setupEncryption, are written in this same loop.
        while (count++ < crossTable.size()) {
            CrossTableItem item = crossTable.getEntry(index);
            // Unchanged items are skipped unless fullRewrite is set; index still advances to the
            // next slot.
            if (!item.needsWriting() && !fullRewrite) {
                index = count;
                continue;
            }

            PdfObject3 obj = item.getObject();
            //when output=flatten ,if page contains annotations and need to be deleted
            if (flatten && obj instanceof PdfDictionary5 && cast(obj, PdfDictionary5.class).containsKey("Annots")) {
                cast(obj, PdfDictionary5.class).remove("Annots");
            }
            // For a new document, every written object is marked indirect; save clears the flag
            // again at the end.
            if (getDocument() instanceof PdfNewDocument) {
                obj.setIndirect(true);
            }
            // When need to set convert document to Pdf/A,then add the StructTree to catalog.
            if (obj instanceof PdfDocumentObserver && PdfNewDocument.getThreadConformance() == PdfConformanceLevel.Pdf_A_1_A) {
                StructTreeRootBuilder structTreeRoot = new StructTreeRootBuilder(document);
                structTreeRoot.build();
                PdfReference2 structTreeRootReference = new PdfReference2(structTreeRoot.getRootDictionary());
                cast(obj, PdfDocumentObserver.class).set("StructTreeRoot", (PdfObject3) structTreeRootReference);
            }
            // The trailer is not written as an object here; save writes it after the xref section.
            if (obj != getTrailer()) {
                // During an incremental update, a catalog whose Perms dictionary holds the checked
                // key is left unwritten.
                if (obj instanceof PdfDocumentObserver && catalogCache != null && catalogCache.containsKey("Perms") && getDocument().getFileStructure().getIncrementalUpdate()) {
                    PdfDictionary5 perms = null;
                    if (catalogCache.get("Perms") instanceof PdfDictionary5) {
                        perms = cast(catalogCache.get("Perms"), PdfDictionary5.class);
                    } else if (catalogCache.get("Perms") instanceof PdfReference2) {
                        perms = cast(cast(catalogCache.get("Perms"), PdfReference2.class).getObject(), PdfDictionary5.class);
                    }
                    if (!perms.containsKey("")) {
                        writeObject(obj, stream);
                    }
                } else {
                    writeObject(obj, stream);
                }
            }
            index = count;
        }
    }

    /**
     * Each pending object stream is written as an ordinary top-level object after all the others.
     * It gets a number here if getStreamRef has not given it one, and its offset is recorded
     * before the object is written.
     */
    private void writeObjectStreamEntries(PdfContentStream2 stream) {
        if (objectStreamEntries != null) {
            for (ObjectStreamEntry entry : objectStreamEntries) {
                NumericPair sobj = entry.key;
                if (sobj == null) {
                    sobj = new NumericPair(nextObjectNumber(), 0);
                    entry.key = sobj;
                }
                document.setObjectStore( sobj);
                addOffsetEntry(stream.getLength(), sobj);
                writeIndirectObject(entry.object, sobj, stream);
            }
        }
    }

    /**
     * Finds the entry holding this writer by identity and gives it a number on first use, so later
     * calls return the same number. The writer must already have been registered through
     * addObjectStreamEntry.
     */
    private NumericPair getStreamRef(ObjectStreamWriter container) {
        int i = 0;
        int index = 0;
        int count = objectStreamEntries.size();
        ObjectStreamEntry entry = null;
        while (i++ < count) {
            entry = cast(objectStreamEntries.get_Item(index), ObjectStreamEntry.class);
            if (entry.object == container) {
                break;
            }
            i = index + 1;
            index = i;
        }
        NumericPair sobj = entry.key;
        if (sobj == null) {
            sobj = new NumericPair(nextObjectNumber(), 0);
        }
        entry.key = sobj;
        return sobj;
    }

    /**
     * Builds one classic xref line: the offset and generation formatted by fixed patterns, with a
     * generation of -1 written as fixed text, then a marker chosen by free, then CRLF.
     */
    public static String formatXrefEntry(long offset, long generation, boolean free) {
        String offset_pattern = unscramble("");
        String generation_pattern = GlyphMetrics.unscramble("");
        StringBuilder builder = new StringBuilder();
        TextAppender.appendIfNotNull(builder, LongFormatter.formatLongWithPattern(offset, offset_pattern));
        if (generation == -1) {
            TextAppender.appendIfNotNull(builder, unscramble(""));
        } else {
            TextAppender.appendIfNotNull(builder, IntegerHelper.formatIntWithPattern((int) generation, generation_pattern));
        }
        TextAppender.appendIfNotNull(builder, (free) ? "" : "");
        TextAppender.appendIfNotNull(builder, "\r\n");
        return builder.toString();
    }

    /**
     * Writes the object number, generation and the obj keyword, then CRLF, then the object's own
     * serialization, then endobj and CRLF.
     */
    private void writeIndirectObject(PdfObject3 obj, NumericPair sobj, PdfContentStream2 stream) {
        long position = stream.getSize();
        // When the sink is open and its length differs from getSize(), the position is moved to
        // getSize() before writing.
        if (stream.getSink().isOpen() && stream.getLength() != position) {
            stream.setPosition(position);
        }
        // The invariant culture keeps the number text independent of the current locale.
        stream.writeString(LongFormatter.formatLongWithLocale(sobj.primary, CultureInfo.getCachedInvariant()));
        stream.writeString(" ");
        stream.writeString(IntegerHelper.formatIntWithLocale(sobj.secondary, CultureInfo.getCachedInvariant()));
        stream.writeString(" ");
        stream.writeString("obj");
        stream.writeString("\r\n");
        obj.writeTo(stream);
        // Names, numbers, arrays, SecurityState objects, and any object in PDF/A-1b output get an
        // extra CRLF before endobj.
        if ((obj instanceof PdfName || obj instanceof PdfNumber2 || obj instanceof SecurityState || obj instanceof PdfArray2) || getDocument().getConformance() == PdfConformanceLevel.Pdf_A_1_B) {
            stream.writeString("\r\n");
        }
        stream.writeString("endobj");
        stream.writeString("\r\n");
    }

    /**
     * When the looked-up entry dereferences to an array, each string in it is set to raw encoding
     * and turned into hex text; for any other value nothing happens.
     */
    private void setStreamFilters(PdfDictionary5 stream) {
        PdfArray2 filter = cast(dereference(stream.get("")), PdfArray2.class);
        if (filter != null) {
            for (PdfString name : (Iterable<PdfString>) (Iterable<?>) filter) {
                name.setEncoding(StringEncoding.RAW);
                name.convertToHexText();
            }
        }
    }

    /**
     * Builds the cross-reference stream. It reuses the trailer when that is a stream, dropping its
     * Filter and DecodeParms. It writes one binary row for each recorded number, in runs, and
     * lists each run's start and count in Index.
     */
    private PdfStream createXrefStream(long prevxref, long startxref, NumericPair[] id) {
        PdfStream crossReferenceStream = cast(getTrailer(), PdfStream.class);
        if (crossReferenceStream == null) {
            crossReferenceStream = new PdfStream();
        } else {
            crossReferenceStream.remove("Filter");
            crossReferenceStream.remove("DecodeParms");
        }
        PdfArray2 index = new PdfArray2();
        // The xref stream itself takes the next number at offset startxref before the rows are
        // written, so its own row is included; id hands that number back to save.
        id[0] = new NumericPair(nextObjectNumber(), 0);
        addOffsetEntry(startxref, id[0]);
        long[] i = {0};
        long count = 0;
        // The field widths are 1 byte for the type, then the wider of what startxref and size
        // need, then what maxObjectNumber needs. For example, startxref 70000 and size 40 give a
        // middle width of 3.
        int[] typeFieldWidths = {1, 8, 1};
        typeFieldWidths[1] = Math.max(byteWidth(startxref), byteWidth(getSize()));
        typeFieldWidths[2] = byteWidth(maxObjectNumber);
        ByteArrayStream pdfByteArrayStreamWrapper = null;
        PdfDataWriter writer = null;
        try {
            pdfByteArrayStreamWrapper = new ByteArrayStream(100);
            writer = new PdfDataWriter(pdfByteArrayStreamWrapper);
            while (true) {
                // countUnusedObjects moves i[0] to the start of the next run of recorded numbers
                // and returns the run's length; a length of 0 ends the loop.
                if ((count = countUnusedObjects(i)) <= 0) {
                    break;
                }
                index.add(new PdfNumber2(i[0]));
                index.add(new PdfNumber2(count));
                writeXrefStreamEntries(writer, i[0], count, typeFieldWidths);
                i[0] += count;
            }
            // The writer is flushed before the bytes are taken, so every row is in the buffer.
            writer.flush();
            crossReferenceStream.setContent(pdfByteArrayStreamWrapper.toByteArray());
        } finally {
            if (writer != null) {
                writer.close();
            }
            if (pdfByteArrayStreamWrapper != null) {
                pdfByteArrayStreamWrapper.close();
            }
        }
        crossReferenceStream.set("Index", index);
        crossReferenceStream.set("Size", new PdfNumber2(getSize()));
        if (prevxref != 0) {
            crossReferenceStream.set("Prev", new PdfNumber2(prevxref));
        }
        crossReferenceStream.set("Type", new PdfName("XRef"));
        crossReferenceStream.set("", (PdfObject3) new PdfArray2(typeFieldWidths));
        // The read trailer's other keys are copied across unless already set here or a filter key,
        // so its entries carry over into the new stream.
        if (reader != null) {
            PdfDictionary5 trailer = reader.getTrailer();
            for (PdfName name : trailer.getKeys()) {
                if (crossReferenceStream.containsKey(name) || "DecodeParms".equals(name.getText()) || "Filter".equals(name.getText())) {
                    continue;
                }
                crossReferenceStream.put(name, (PdfObject3) trailer.get(name.getText()));
            }
        }
        setStreamFilters(crossReferenceStream);
        // The cross-reference stream itself is written unencrypted.
        crossReferenceStream.setEncrypted(false);
        return crossReferenceStream;
    }

    /**
     * Picks a byte count by strict thresholds: below 0xFF gives 1, below 0xFFFF gives 2, below
     * 0xFFFFFF gives 3, below 0xFFFFFFFF gives 4, otherwise 8. So 300 needs 2, and exactly 255
     * also takes 2.
     */
    private int byteWidth(long value) {
        return (int) (value < 0xFFFFFFFFL ? (value < 0xFFFFL ? (value < 0xFFL ? 1 : 2) : (value < 0xFFFFFFL ? 3 : 4)) : 8);
    }

    /**
     * Walks dictionaries and arrays recursively and passes each dictionary, string or other object
     * reached to encryptObject. A dictionary's children are handled before the dictionary itself,
     * and Contents is skipped in dictionaries that pass the isPage test.
     */
    private void registerReferences(PdfObject3 obj) {
        PdfDictionary5 dic = cast(obj, PdfDictionary5.class);
        PdfArray2 array = cast(obj, PdfArray2.class);
        if (dic != null && !dic.isEmpty()) {
            boolean isPage = (dic.get("") instanceof PdfName && "".equals(cast(dic.get(""), PdfName.class).getText())) || (dic.get("Type") instanceof PdfName && "".equals(cast(dic.get("Type"), PdfName.class).getText()));
            for (PdfName key : dic.getKeys()) {
                if ("Contents".equals(key.getText()) && isPage) {
                    continue;
                }
                registerReferences(dic.get(key.getText()));
            }
            encryptObject(cast(dic, OwnedObject.class));

        } else if (array != null) {
            for (Object item : array) {
                registerReferences((PdfObject3) item);
            }
        } else if (obj instanceof PdfString) {
            PdfString str = cast(obj, PdfString.class);
            // Strings that are already decrypted stop here.
            if (str.isDecrypted()) {
                return;
            }
            encryptObject(cast(obj, OwnedObject.class));
        } else {
            encryptObject(cast(obj, OwnedObject.class));
        }
    }

    /**
     * Adds the object to the current object stream, opening a new one and registering it for later
     * output when none is open. After 100 entries the current stream is closed off, so the next
     * object starts a new one.
     */
    private void writeToObjectStream(PdfObject3 pdfObject, NumericPair sobj, PdfContentStream2 stream) {
        if (objectStreamWriter == null) {
            try {
                objectStreamWriter = new ObjectStreamWriter(document);
            } catch (Exception e) {
                e.printStackTrace();
            }
            addObjectStreamEntry(stream);
        }

        long index = objectStreamWriter.getEntryCount();
        // The xref entry for this number points into the object stream rather than to a file
        // offset.
        addStreamEntry(objectStreamWriter, sobj);
        objectStreamWriter.addObject(pdfObject, sobj);
        if (objectStreamWriter.getEntryCount() >= 100) {
            objectStreamWriter = null;
        }
    }

    /**
     * Throws PdfParseException when the catalog's Pages entry is missing or is not a dictionary.
     */
    private PdfDictionary5 getPagesTree() {
        PdfObject3 obj = getCatalog().get("Pages");
        if (obj == null) {
            throw new PdfParseException("Invalid/Unknown/Unsupported format");
        }
        PdfDictionary5 pages = cast(obj, PdfDictionary5.class);
        if (pages == null) {
            throw new PdfParseException("Invalid/Unknown/Unsupported format");
        }
        return pages;
    }

    private ObjectIndex getDocumentCrossTable() {
        return document.getMetadataStore();
    }

    /**
     * Writes a fixed keyword and then an unencrypted copy of the trailer.
     */
    private void writeTrailer(PdfContentStream2 stream, long count, long prevxref) {
        if (stream == null) {
            throw new NullPointerException(GlyphMetrics.unscramble(""));
        }
        stream.writeString(unscramble(""));
        PdfDictionary5 copy = getTrailer();
        // Prev, when nonzero, and Size are set on the live trailer, not only on the copy, so they
        // stay on the trailer object afterwards.
        if (prevxref != 0) {
            copy.set("Prev", new PdfNumber2(prevxref));
        }
        setStreamFilters(copy);
        copy.set("Size", new PdfNumber2(this.size));
        // Only the copy is marked unencrypted; the trailer object keeps its own flag.
        copy = new PdfDictionary5(copy);
        copy.setEncrypted(false);
        copy.writeTo(stream);
    }

    /**
     * Writes one subsection for each run of recorded numbers until countUnusedObjects returns 0.
     */
    private void writeXrefTable(PdfContentStream2 stream) {
        if (stream == null) {
            throw new NullPointerException(GlyphMetrics.unscramble(""));
        }
        long[] i = {0};
        long start = 0;
        long count = 0;
        do {
            start = i[0];
            count = countUnusedObjects(i);
            start = i[0];
            writeXrefEntries(stream, start, count);
            start += count;
            i[0] = start;
        }
        while (count != 0);
    }

    /**
     * Marks the trailer unencrypted. When security is enabled, it makes sure an encryption
     * dictionary exists, creating it, adding it to the cross table and pointing Encrypt at it if
     * needed. It then lets the security object fill the dictionary and sets the trailer's entries.
     */
    private void setupEncryption() {
        PdfSecurity security = document.getSecurity();
        getTrailer().setEncrypted(false);
        if (!security.isEncryptionEnabled()) {
            return;
        }
        PdfDictionary5 encryptionDictionary = getEncryptDict();
        if (encryptionDictionary == null) {
            encryptionDictionary = new PdfDictionary5();
            encryptionDictionary.setEncrypted(false);
            document.getMetadataStore().addUnkeyed(encryptionDictionary);
            getTrailer().set("Encrypt",
                    new PdfReference2(encryptionDictionary));
        }
        try {
            security.writeToDictionary(encryptionDictionary);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getTrailer().set("",
                (PdfObject3) security.getTrailerEntry());
        getTrailer().set("Encrypt",
                new PdfReference2(encryptionDictionary));
    }

    /**
     * Swaps a loaded dictionary whose Type is Page and that has no Kids for the document's page
     * wrapper object. The wrapper also replaces the dictionary in the same cross-table slot, so
     * later lookups find it. This path casts the document to PdfDocumentWidget.
     */
    private PdfObject3 resolvePage(PdfObject3 obj) {
        if (obj instanceof PdfPageWidget) {
            return obj;
        }
        PdfDictionary5 dictionary = cast(obj, PdfDictionary5.class);
        if (dictionary != null && !(obj instanceof PdfNewPage) && dictionary.containsKey("Type")) {
            // Type may be a name or a string and may be a reference; any other kind leaves v
            // empty, so it does not match Page.
            PdfObject3 type = resolveObject(dictionary.get("Type"));
            String v = "";
            if (type instanceof PdfName) {
                v = cast(type, PdfName.class).getText();
            } else if (type instanceof PdfString) {
                v = cast(type, PdfString.class).getText();
            }
            if ("Page".equals(v) && !dictionary.containsKey("Kids")) {
                obj = cast(document, PdfDocumentWidget.class).getPages().getOrCreatePage(dictionary).getWrappedObject();
                ObjectIndex crossTable = document.getMetadataStore();
                int index = crossTable.indexOf(dictionary);
                if (index >= 0) {
                    crossTable.setObjectAt(index, obj);
                }
            }
        }
        return obj;
    }

    /**
     * Adds any object the trailer references directly to the cross table if it is missing, so
     * fixPageTree's loop writes it.
     */
    private void syncTrailerRefs() {
        for (PdfObject3 obj : getTrailer().values()) {
            PdfReference2 ref = cast(obj, PdfReference2.class);
            if (ref != null && !document.getMetadataStore().contains(ref.getObject())) {
                document.getMetadataStore().addUnkeyed(ref.getObject());
            }
        }
    }

    /**
     * Writes one subsection header with start and count, then one line for each number from start
     * to start+count-1, read from xrefEntries. An empty run, or a start at or beyond size, writes
     * nothing.
     */
    private void writeXrefEntries(PdfContentStream2 stream, long start, long count) {
        if (stream == null) {
            throw new NullPointerException(unscramble(""));
        }
        if (count <= 0 || start >= getSize()) {
            return;
        }
        stream.writeString(StringUtils2.format(GlyphMetrics.unscramble(""), start, count, "\r\n"));
        long end = start;
        long i = end;
        while (end < start + count) {
            CrossTableEntry entry = cast(xrefEntries.get_Item(i), CrossTableEntry.class);
            stream.writeString(formatXrefEntry(entry.getOffset(), entry.generation, entry.type == CrossTableEntryType.FREE));
            end = i + 1;
            i = end;
        }
    }


    /**
     * Moves start[0] to the first recorded number at or after it and returns how many consecutive
     * numbers below size are recorded from there. For example, with entries 0,1,2,5,6 and size 7,
     * start 0 returns 3; start 3 then moves to 5 and returns 2.
     */
    private long countUnusedObjects(long[] start) {
        long count = 0;
        int size = getSize();
        // Without a known size, the limit falls back to the cross table's size plus one.
        if (size <= 0) {
            size = document.getMetadataStore().size() + 1;
        }
        if (start[0] >= size) {
            return 0;
        }
        long j = start[0];
        for (; j < size && !xrefEntries.containsKey(j); j++)
            ;
        start[0] = j;
        long i = j;
        while (j < size) {
            if (!xrefEntries.containsKey(i)) {
                break;
            }
            count++;

            j++;
            i = j;
        }
        return count;
    }

    /**
     * Writes the fixed prefix with the version from getVersionHeader on one line, followed by a
     * second CRLF-terminated line.
     */
    private void writeFileHeader(PdfContentStream2 stream) {
        stream.writeString(unscramble(""));
        stream.writeString(getVersionHeader(stream.getDocument()));
        stream.writeString("\r\n");
        stream.writeBytes(new byte[]{});
        stream.writeString("\r\n");
    }

    /**
     * A reference gives its target; any other object is returned unchanged.
     */
    public static PdfObject3 dereference(PdfObject3 obj) {
        PdfReference2 ir = cast(obj, PdfReference2.class);
        return (ir != null) ? ir.getObject() : obj;
    }

    /**
     * A document that was read keeps its original form, using an xref stream exactly when its
     * trailer is a stream; a new document follows its file-structure setting.
     */
    private boolean usesXrefStream(PdfDocumentBase document) {
        if (document == null) {
            throw new NullPointerException(GlyphMetrics.unscramble(""));
        }
        if (reader != null) {
            return (reader.getTrailer() instanceof PdfStream);
        }
        return (document.getFileStructure().getCrossReferenceType() == PdfCrossReferenceType.Cross_Reference_Stream);
    }

    /**
     * Writes a fixed keyword, the xref section's byte offset on its own line, and a fixed closing
     * text.
     */
    private void writeStartXref(PdfContentStream2 stream, long offset) {
        if (stream == null) {
            throw new NullPointerException(GlyphMetrics.unscramble(""));
        }
        stream.writeString(unscramble(""));
        stream.writeString(Long.toString(offset) + "\r\n");
        stream.writeString(GlyphMetrics.unscramble(""));
    }

    private void addObjectStreamEntry(PdfContentStream2 stream) {
        // The current writer is registered with no number yet; the list is created on first use.
        ObjectStreamEntry entry = new ObjectStreamEntry(null, objectStreamWriter);
        if (objectStreamEntries == null) {
            objectStreamEntries = new List<>(10);
        }
        objectStreamEntries.add(entry);
    }

    private String getVersionHeader(PdfDocumentBase document) {
        if (document == null) {
            throw new NullPointerException(GlyphMetrics.unscramble(""));

        }
        // The version value is appended as decimal text to a fixed prefix.
        int version = document.getFileStructure().getVersion().getValue();
        return unscramble("") + Integer.toString(version);
    }

    /**
     * Returns the fresh number already given to this key, or takes one from nextObjectNumber and
     * remembers it; the generation is 0, and a null key stays null.
     */
    private NumericPair mapReference(NumericPair refer) {
        NumericPair sobj = null;
        if (refer != null) {
            if (replacedRefs == null) {
                replacedRefs = new Dictionary<NumericPair, NumericPair>(100);
            }
            if (replacedRefs.containsKey(refer)) {
                sobj = cast(replacedRefs.get_Item(refer), NumericPair.class);
            }
            if (sobj == null) {
                sobj = new NumericPair(nextObjectNumber(), 0);
                replacedRefs.set_Item(refer, sobj);
            }
        }
        return sobj;
    }

    /**
     * Writes the low numBytes bytes of value, most significant first; for example, 0x1234 with 3
     * bytes gives 00 12 34. Higher bytes are dropped, so the width must cover the value.
     */
    private void writeBytesBigEndian(PdfDataWriter writer, long value, int numBytes) {
        int shift = numBytes - 1;
        int s = shift;
        while (s >= 0) {
            shift = s - 1;
            writer.writeByte((byte) ((value >> (s << 3)) & 0xFF));
            s = shift;
        }
    }

    /**
     * Writes one row per number in the run: a type byte, then two big-endian fields. Free entries
     * write next-free and generation, normal entries write offset and generation, and compressed
     * entries write next-free and offset. The runs come from countUnusedObjects, so every number
     * has an entry.
     */
    private void writeXrefStreamEntries(PdfDataWriter writer, long start, long count,
                                        int[] typeFieldWidths) {
        long end = start;
        long i = end;
        while (end < start + count) {
            CrossTableEntry entry = cast(xrefEntries.get_Item(i), CrossTableEntry.class);
            writer.writeByte((byte) entry.type.getCode());
            switch (entry.type) {
                case FREE:
                    writeBytesBigEndian(writer, entry.getNextFree(), typeFieldWidths[1]);
                    writeBytesBigEndian(writer, entry.generation, typeFieldWidths[2]);
                    break;

                case Normal:
                    writeBytesBigEndian(writer, entry.getOffset(), typeFieldWidths[1]);
                    writeBytesBigEndian(writer, entry.generation, typeFieldWidths[2]);
                    break;

                case COMPRESSED:
                    writeBytesBigEndian(writer, entry.getNextFree(), typeFieldWidths[1]);
                    writeBytesBigEndian(writer, entry.getOffset(), typeFieldWidths[2]);
                    break;

                default:
                    throw new PdfParseException(unscramble(""));
            }
            end = i + 1;
            i = end;
        }
    }

    public PdfStandardSecurityHandler getEncryptionInfo() {
        return getReader().getOwner();
    }

    /**
     * Uses the reader's trailer on first call, or a new stream when there is no reader, and
     * removes one fixed key on every call before returning.
     */
    public PdfDictionary5 getTrailer() {
        if (trailer == null) {
            trailer = (reader == null) ? new PdfStream() : reader.getTrailer();
        }
        if (cast(trailer, PdfDictionary5.class).containsKey("")) {
            cast(trailer, PdfDictionary5.class).remove(new PdfName(""));
        }
        return cast(trailer, PdfDictionary5.class);
    }

    public void setEncryption(PdfStandardSecurityHandler encryptionInfo) {
        if (encryptionInfo == null) {
            throw new NullPointerException(unscramble(""));
        }
        getReader().setOwner(encryptionInfo.duplicate());
    }

    /**
     * Returns the current size and then increases it, so numbers run 1, 2, 3 and so on; a size of
     * 0 is first raised to 1, so 0 is skipped.
     */
    public int nextObjectNumber() {
        int result = getSize();
        if (result == 0) {
            result++;
            setSize(result);
            result = getSize();
        }
        setSize(result + 1);
        return result;
    }

    public PdfDocumentReader getReader() {
        return reader;
    }

    public PdfDocumentBase getDocument() {
        return document;
    }


    public void close() {
        dispose(true);
    }

    /**
     * Runs only once: it closes the open object-stream writer, the output stream and the reader,
     * then clears its references; later calls do nothing.
     */
    public void dispose(boolean disposing) {
        if (!disposed) {
            if (objectStreamWriter != null) {
                objectStreamWriter.close();
                objectStreamWriter = null;
            }
            if (stream != null) {
                stream.close();
                stream = null;
            }
            if (xrefEntries != null) {
                xrefEntries.clear();
                xrefEntries = null;
            }
            if (reader != null) {
                reader.close();
            }
            reader = null;
            catalogCache = null;
            trailer = null;
            document = null;
            disposed = true;
            crossTable = null;
        }
    }

    /**
     * Records or replaces the entry for this number, so a later call for the same number wins.
     */
    public void addXrefEntry(long offset, NumericPair sobj, boolean free) {
        if (sobj == null) {
            throw new NullPointerException(unscramble(""));

        }
        xrefEntries.set_Item((long) sobj.primary,
                new CrossTableEntry(offset, sobj, free));
        maxObjectNumber = Math.max(maxObjectNumber, sobj.secondary);
    }

    public void setSize(int value) {
        // 0 is rejected because getSize treats 0 as not yet computed.
        if (value == 0) {
            throw new IllegalArgumentException(unscramble(""));
        }
        size = value;
    }

    /**
     * Caches the trailer's Encrypt dictionary on the first call unless a constructor supplied one;
     * encrypting is true only during that lookup and false after every call.
     */
    public PdfDictionary5 getEncryptDict() {
        if (encryptDict == null) {
            encrypting = true;
            encryptDict = cast(dereference(getTrailer().get("Encrypt")),
                    PdfDictionary5.class);
        }
        encrypting = false;
        return encryptDict;
    }

    public void addStreamEntry(ObjectStreamWriter stream, NumericPair sobj) {
        // The entry is keyed by the object's number but points into the given object stream; the
        // stream's current size feeds the third-field width.
        xrefEntries.set_Item((long) sobj.primary, new CrossTableEntry(this, stream,
                sobj));
        maxObjectNumber = Math.max(maxObjectNumber, stream.getSize());
    }

    public void setObjectMap(Dictionary<PdfObject3, Object> value) {
        objectMap = value;
    }

    public byte[] getObjectBytes(PdfObject3 reference) {
        if (reference == null) {
            throw new NullPointerException(unscramble(""));
        }
        return reader.getStreamData(reference);
    }

    /**
     * Computed once while size is 0. It starts from the trailer's Size, or 0 without a reader, and
     * is raised to the reader's object count plus one if not larger; for example, Size 10 with 12
     * read objects gives 13.
     */
    public int getSize() {
        if (size == 0) {
            PdfObject3 sizeObj = null;
            if (reader != null) {
                sizeObj = reader.getTrailer().get("Size");
            }
            PdfNumber2 size = (sizeObj != null) ? cast(dereference(sizeObj),
                    PdfNumber2.class) : new PdfNumber2(0);
            this.size = size.intValue();
            if (reader != null && this.size <= reader.getObjectCount()) {
                this.size = (int) reader.getObjectCount() + 1;
            }
        }
        return this.size;
    }

    public void updateInfoRef() {
        // The trailer must have an Info reference; its target is added to the cross table if
        // missing so that it gets written.
        PdfReference2 infoRef = cast(getTrailer().get("Info"),
                PdfReference2.class);
        PdfObject3 infoPoint = infoRef.getObject();
        if (!document.getMetadataStore().contains(infoPoint)) {
            document.getMetadataStore().addUnkeyed(infoPoint);
        }
    }

    public void addOffsetEntry(long offset, NumericPair sobj) {
        if (sobj == null) {
            throw new NullPointerException(GlyphMetrics.unscramble(""));

        }
        // Records an in-use entry at this byte offset, replacing any earlier entry for the number.
        xrefEntries.set_Item((long) sobj.primary,
                new CrossTableEntry(offset, sobj));
        maxObjectNumber = Math.max(maxObjectNumber, sobj.secondary);
    }

    public void setDocument(PdfDocumentBase value) {
        if (value == null) {
            throw new NullPointerException(GlyphMetrics.unscramble(""));
        }
        document = value;
        crossTable = document.getMetadataStore();
    }

    public PdfDictionary5 getCatalog() {
        // Cached from the reader's root reference; it stays null for a resolver that has no
        // reader.
        if (catalogCache == null && reader != null) {
            catalogCache = cast(
                    dereference(reader.getRootRef()),
                    PdfDictionary5.class);
        }
        return catalogCache;
    }

    public boolean isEncrypting() {
        return encrypting;
    }

    /**
     * Finds or assigns the number an object is written under and reports in mustWrite whether it
     * still has to be written. References and wrappers are unwrapped first. An indirect object is
     * looked up by its stored index, and any other object by the cross table's key search. An
     * object still without a number gets a new one, is registered in the cross table, and is
     * marked with its index and ObjectStatus.None.
     */
    public NumericPair getOrAddReference(PdfObject3 pdfObject, boolean[] mustWrite) {
        NumericPair sobj = null;
        boolean write = true;
        if (pdfObject instanceof ObjectStreamWriter) {
            sobj = getStreamRef(cast(pdfObject, ObjectStreamWriter.class));
            // Object streams get their number from getStreamRef and the caller is told not to
            // write them; writeObjectStreamEntries writes them.
            mustWrite[0] = false;
        } else {
            if (pdfObject instanceof PdfReference2) {
                PdfReference2 pdfReference = cast(pdfObject, PdfReference2.class);
                pdfObject = pdfReference.getObject();
                if (document instanceof PdfNewDocument) {
                    pdfObject.setIndirect(true);
                }
            }
            if (pdfObject instanceof IPdfWrapper) {
                IPdfWrapper wrapper = cast(pdfObject, IPdfWrapper.class);
                pdfObject = wrapper.getWrappedObject();
            }
            if (pdfObject.isIndirect()) {
                int count = crossTable.size();
                // The stored index is 1-based: index 5 means slot 4, which is checked for a direct
                // match before a key search. An index outside the table leaves sobj null, so a new
                // number follows.
                if (count > 0 && pdfObject.getIndex() > 0 && count > pdfObject.getIndex() - 1) {
                    if (crossTable.getEntry(pdfObject.getIndex() - 1).equals((pdfObject))) {
                        sobj = document.getMetadataStore().getKeyAt(pdfObject.getIndex() - 1);
                    } else {
                        boolean[] flag = {false};
                        sobj = document.getMetadataStore().getKeyFor(pdfObject, flag);
                        boolean key = flag[0];
                    }
                }
            } else {
                boolean[] flag = {false};
                sobj = document.getMetadataStore().getKeyFor(pdfObject, flag);
                boolean key = flag[0];
            }
            boolean assign = false;
            if (sobj == null) {
                // An object marked ADDED is only given a key; any other object is also added to
                // the table.
                assign = !(pdfObject.getMode() == ObjectStatus.ADDED);
            }
            if (fullRewrite) {
                if (sobj == null) {
                    // nextFreeNumber is post-incremented, so consecutive new objects get
                    // consecutive numbers. Without it the table's size is used, and a result of 0
                    // becomes 1 with nextFreeNumber set to 2.
                    long objNum = nextFreeNumber > 0 ? nextFreeNumber++ : document.getMetadataStore().size();
                    if (objNum <= 0) {
                        objNum = 1;
                        nextFreeNumber = 2;
                    }
                    sobj = new NumericPair(objNum, 0);
                    if (assign) {
                        document.getMetadataStore().add(pdfObject, sobj);
                    } else {
                        boolean[] flag = {false};
                        document.getMetadataStore().tryAssignKey(pdfObject, sobj, flag);
                        boolean ret = flag[0];
                    }
                }
                // Under fullRewrite every key, old or new, is swapped for the fresh number that
                // mapReference keeps for it.
                sobj = mapReference(sobj);
            }
            if (sobj == null) {
                sobj = new NumericPair(nextObjectNumber(), 0);
                if (assign) {
                    document.getMetadataStore().addUnkeyed(pdfObject);
                    boolean[] flag = {false};
                    document.getMetadataStore().tryAssignKey(pdfObject, sobj, flag);
                    boolean ret = flag[0];
                } else {
                    boolean[] flag = {false};
                    document.getMetadataStore().tryAssignKey(pdfObject, sobj, flag);
                    boolean ret = flag[0];
                }
                pdfObject.setIndex((int) sobj.primary);
                pdfObject.setMode(ObjectStatus.None);
                write = true;
            } else {
                write = false;
            }
            // Outside fullRewrite, only a newly numbered object must be written.
            mustWrite[0] = write || fullRewrite;
        }
        return sobj;
    }

    // the object a reference points at; any other object is itself
    public static PdfObject3 resolve(PdfObject3 value) {
        return value instanceof PdfReference2 ? ((PdfReference2) value).getObject() : value;
    }

    /**
     * Turns a reference or a key into its object. For a key, it loads the object through the
     * reader, swaps page dictionaries for page wrappers, and records the result in the cross table
     * under that key. It also decrypts the result unless it came from an object stream.
     */
    public PdfObject3 resolveObject(PdfObject3 obj) {
        PdfObject3 result;
        boolean inObjectStream = false;
        if (obj instanceof PdfReference2) {
            result = cast(obj, PdfReference2.class).getObject();
        } else if (obj instanceof NumericPair) {
            NumericPair refer = cast(obj, NumericPair.class);
            resolvingKeys.push(cast(obj, NumericPair.class));
            PdfObject3 resolved;
            try {
                resolved = getReader().resolve(refer);
            } catch (FilterException fe) {
                // If the reader's filter step fails, the raw object by number is used instead, and
                // a null result is passed on.
                resolved = getReader().getObject(refer.primary);
                try {
                    if (resolved == null) {
                        throw new Exception(GlyphMetrics.unscramble(""));
                    }
                } catch (Exception e) {

                }
            }
            PdfObject3 page = resolvePage(resolved);
            ObjectIndex crossTable = getCrossTable();
            if (page != null && !crossTable.contains(page)) {
                // When another object already holds this key, that object is returned instead, so
                // each key maps to one object.
                if (crossTable.containsKey(refer)) {
                    page = crossTable.getObjectAt(crossTable.lookupIndex(refer));
                } else {
                    crossTable.add(page, refer);
                }
            }
            result = page;
            // an object stream is decrypted whole: the strings of the objects it holds are not encrypted on their own
            ObjectStreamIndex entry = getReader().getXrefEntry(refer.primary);
            inObjectStream = entry != null && entry.getStream() != null;
            if (document.hasXmpMetadata() && !inObjectStream) {
                registerReferences(result);
            }
        } else {
            result = obj;
        }
        if ((document.hasXmpMetadata()) && !inObjectStream) {
            encryptObject(cast(result, OwnedObject.class));
        }
        // the key was pushed above only when the argument itself was a key
        if (obj instanceof NumericPair) {
            resolvingKeys.pop();
        }
        return result;
    }

    /**
     * Switches a loaded document to full rewrite. The read trailer loses Size and Prev, numbering
     * continues from the known size, and size is reset; with Size gone, getSize then uses the
     * reader's object count plus one.
     */
    public void prepareFullRewrite() {
        reader.getTrailer().remove("Size");
        reader.getTrailer().remove("Prev");
        if (size > 0) {
            nextFreeNumber = size;
        }
        size = 0;
        fullRewrite = true;
    }

    public Dictionary<PdfObject3, Object> getObjectMap() {
        if (objectMap == null) {
            objectMap = new Dictionary<PdfObject3, Object>();
        }
        return objectMap;
    }

    public ObjectIndex getCrossTable() {
        return crossTable;
    }

    public NumericPair getReference(PdfObject3 pdfObject) {
        boolean[] mustWrite = {false};
        // Numbers the object just as getOrAddReference does and discards the must-write flag.
        NumericPair sobj = getOrAddReference(pdfObject, mustWrite);
        boolean write = mustWrite[0];
        return sobj;
    }

    /**
     * Numbers the object and writes it either into an object stream or as a top-level indirect
     * object whose offset is recorded.
     */
    public void writeObject(PdfObject3 pdfObject, PdfContentStream2 stream) {
        boolean streamable = true;
        if (stream == null) {
            throw new NullPointerException(unscramble(""));

        }
        if (pdfObject == null) {
            throw new NullPointerException("obj");
        }
        if (pdfObject instanceof PdfStandardSecurityHandler) {
            PdfStandardSecurityHandler encryption = cast(pdfObject,
                    PdfStandardSecurityHandler.class);
            // A security handler that is not applicable produces no output.
            if (!encryption.isEncryptionApplicable()) {
                return;
            }
        }
        NumericPair sobj = getReference(pdfObject);
        if (pdfObject instanceof PdfDocumentObserver) {
            // The catalog becomes the trailer's Root unless this is a new document whose trailer
            // already has one.
            if ((!getTrailer().containsKey("Root")) ||
                    ((getTrailer().containsKey("Root") && !(document instanceof PdfNewDocument)))) {
                getTrailer().set("Root", sobj);
            }
            if (ConformanceChecks.isArchivalLevel(PdfNewDocument.getThreadConformance())||PdfNewDocument.getThreadConformance()==PdfConformanceLevel.Pdf_X_1_A_2001) {
                PdfSecurity security = document.getSecurity();
                getTrailer().set("", (PdfObject3) security.getEncryptor().getCryptFilters());
            }
        }
        document.setObjectStore(sobj);

        boolean directObject = true;
        if (pdfObject instanceof PdfDictionary5) {
            PdfDictionary5 dictionary = cast(pdfObject, PdfDictionary5.class);
            directObject = dictionary.isDirectObject();
        }
        // Streams, the catalog, StreamContext objects and dictionaries that are not direct objects
        // always go to the top level.
        boolean writeToObjectStream = streamable &&
                !(pdfObject instanceof PdfStream) && directObject &&
                !(pdfObject instanceof PdfDocumentObserver) &&
                !(pdfObject instanceof StreamContext);
        if (writeToObjectStream && usesXrefStream(stream.getDocument())) {
            // Only generation-0 objects enter object streams, and only when the file uses an xref
            // stream.
            if (sobj.secondary == 0) {
                writeToObjectStream(pdfObject, sobj, stream);
                return;
            }
        }
        addOffsetEntry(stream.getLength(), sobj);
        writeIndirectObject(pdfObject, sobj, stream);
        // Once the current object stream has itself been written, later objects start a new one.
        if (pdfObject == objectStreamWriter) {
            objectStreamWriter = null;
        }
    }

    public void save(PdfContentStream2 stream) {
        if (stream == null) {
            throw new NullPointerException(GlyphMetrics.unscramble(""));
        }
        // An incremental update of a catalog whose Perms dictionary holds the checked key skips
        // the file header.
        if (catalogCache != null && catalogCache.containsKey("Perms") && getDocument().getFileStructure().getIncrementalUpdate()) {
            PdfDictionary5 perms = null;
            if (catalogCache.get("Perms") instanceof PdfDictionary5) {
                perms = cast(catalogCache.get("Perms"), PdfDictionary5.class);
            } else if (catalogCache.get("Perms") instanceof PdfReference2) {
                perms = cast(cast(catalogCache.get("Perms"), PdfReference2.class).getObject(), PdfDictionary5.class);
            }
            if (!perms.containsKey("")) {
                writeFileHeader(stream);
            }
        } else {
            writeFileHeader(stream);
        }
        boolean encryptIndexForRead = false;
        PdfSecurity security = document.getSecurity();

        // Per-save state is reset so that each save starts from empty renumbering, object streams
        // and xref entries.
        replacedRefs = null;
        if (objectStreamEntries != null) {
            objectStreamEntries.clear();
        }
        objectStreamWriter = null;
        if (xrefEntries != null) {
            xrefEntries.clear();
        }
        syncTrailerRefs();
        // encryption is switched off while writing when no passwords are set, then restored
        if (getDocument().getFileStructure().getCrossReferenceType() == PdfCrossReferenceType.Cross_Reference_Table) {
            if (security != null && security.isEncryptionEnabled() && getDocument() instanceof PdfNewDocument && security.getEncryptor().getOwnerPassword().length() == 0 && security.getEncryptor().getUserPassword().length() == 0) {
                encryptIndexForRead = security.isEncryptionEnabled();
                security.setEncryptionEnabled(false);
            }
        }
        fixPageTree(stream);
        if (getDocument().getFileStructure().getCrossReferenceType() == PdfCrossReferenceType.Cross_Reference_Table) {
            if (security != null && security.isEncryptionEnabled() && getDocument() instanceof PdfNewDocument && security.getEncryptor().getOwnerPassword().length() == 0 && security.getEncryptor().getUserPassword().length() == 0) {
                security.setEncryptionEnabled(encryptIndexForRead);
            }
        }
        // The size is restored after output, so numbers handed out from here on, for object
        // streams and the xref stream, are not kept after the save.
        int oldSize = getSize();
        // Object streams are written after every other object because fixPageTree fills them while
        // it writes.
        writeObjectStreamEntries(stream);
        if (stream.getSink().isOpen()) {
            stream.setPosition(stream.getSize());
        }
        long startxref = stream.getLength();
        // Number 0 is recorded as a free entry with generation -1, which formatXrefEntry prints
        // with its fixed text.
        addXrefEntry(0, new NumericPair(0, -1), true);
        long prevxref = (reader == null) ? 0 : reader.getStartXref();
        // A full rewrite sets prevxref to 0, so neither trailer form gets a Prev entry.
        if (fullRewrite) {
            prevxref = 0;
        }
        if (usesXrefStream(stream.getDocument())) {
            NumericPair[] id = {null};
            PdfStream crossReferenceStream = createXrefStream(prevxref,
                    startxref, id);
            NumericPair sobj = id[0];
            crossReferenceStream.disableDecryption();
            writeIndirectObject(crossReferenceStream, sobj, stream);
        } else {
            stream.writeString("");
            stream.writeString("\r\n");
            writeXrefTable(stream);
            writeTrailer(stream, getSize(), prevxref);
        }
        writeStartXref(stream, startxref);
        setSize(oldSize);
        int i = 0;
        int end = 0;
        while (i++ < getDocumentCrossTable().size()) {
            CrossTableItem item = getDocumentCrossTable().getEntry(end);
            // Every cross-table object is marked direct again after the save, undoing the indirect
            // flags set while writing.
            item.getObject().setIndirect(false);
            end = i;
        }

    }

    public void setEncrypting(boolean value) {
        encrypting = value;
    }

    public InputSource getStream() {
        return reader.getSource();
    }

    // The library's hidden strings stay hidden: each one is handed back as it is.
    public static String unscramble(String value) {
        return value;
    }
}
