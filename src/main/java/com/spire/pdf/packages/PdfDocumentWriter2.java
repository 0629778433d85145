package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.widget.PdfDocumentWidget;

import java.util.Map;

/**
 * The objects of a document: for a file that was opened, its reader, through which references
 * by number are resolved, and its trailer; for a new document, a trailer of its own, a stream
 * that becomes the cross-reference stream when the document is saved with one. The
 * catalog and the encryption dictionary are found through the trailer. It is the cross table
 * of the document it reads, so it stands wherever one is asked for.
 */
public class PdfDocumentWriter2 extends ObjectResolver {

    private PdfDocumentReader reader;
    private PdfDictionary5 trailer;
    private PdfDictionary5 encryptDict;
    private PdfDocumentBase document;
    private long size;

    /** The objects of a new document. */
    public PdfDocumentWriter2() {
        this.trailer = new PdfStream();
    }

    /** The objects of the file the stream holds, read for the given document. */
    public PdfDocumentWriter2(InputSource source, PdfDocumentWidget document) {
        setDocument(document);
        this.reader = new PdfDocumentReader(source, this);
        this.trailer = reader.getTrailer();
        this.encryptDict = as(trailer == null ? null : trailer.get("Encrypt"), PdfDictionary5.class);
        this.size = reader.getObjectCount();
    }

    /** A new set of objects that keeps a document's size and encryption. */
    public PdfDocumentWriter2(long size, PdfDictionary5 encryptDict) {
        this.trailer = new PdfStream();
        this.size = size;
        this.encryptDict = encryptDict;
    }

    /** The object a reference points at; any other object as it is. */
    public static PdfObject3 dereference(PdfObject3 object) {
        return object instanceof PdfReference2 ? ((PdfReference2) object).getObject() : object;
    }

    public static PdfObject3 resolve(PdfObject3 object) {
        return dereference(object);
    }

    private <T> T as(PdfObject3 object, Class<T> type) {
        PdfObject3 value = resolveObject(object);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    /** The object a reference or an object number stands for; any other object as it is. */
    public PdfObject3 resolveObject(PdfObject3 object) {
        if (object instanceof PdfReference2) {
            return ((PdfReference2) object).getObject();
        }
        if (object instanceof NumericPair && reader != null) {
            return resolveObject((NumericPair) object);
        }
        return object;
    }

    public PdfObject3 resolveObject(PdfReference2 reference) {
        return reference == null ? null : reference.getObject();
    }

    /** The object read under the number; the document's object index holds it under that number from then on. */
    public PdfObject3 resolveObject(NumericPair identifier) {
        PdfObject3 object = reader == null ? null : super.resolveObject(identifier);
        ObjectIndex store = getMetadataStore();
        if (object != null && store != null && store.lookupIndex(identifier) < 0) {
            store.add(object, identifier);
        }
        return object;
    }

    /** The object number and generation a read reference holds; for any other object, the number the writer gives it. */
    @Override
    public NumericPair getReference(PdfObject3 object) {
        NumericPair read = object instanceof PdfReference2 ? ((PdfReference2) object).getIdentifier() : null;
        return read != null ? read : super.getReference(object);
    }

    /** The number of an object the reader has read, or null when it read no such object. */
    public NumericPair getReferenceKey(PdfDictionary5 dictionary) {
        if (reader == null) {
            return null;
        }
        for (Map.Entry<Long, ObjectStreamIndex> entry : reader.xrefTable.entrySet()) {
            if (entry.getValue() != null && entry.getValue().cachedObject == dictionary) {
                return new NumericPair(entry.getKey(), 0);
            }
        }
        return null;
    }

    public PdfDocumentReader getReader() {
        return reader;
    }

    /**
     * Puts the replacement where the reader keeps the object it read, so that the references to
     * that object resolve to the replacement from now on.
     */
    public void addToCache(PdfDictionary5 original, PdfDictionary5 replacement) {
        if (reader == null) {
            return;
        }
        for (ObjectStreamIndex entry : reader.xrefTable.values()) {
            if (entry != null && entry.cachedObject == original) {
                entry.cachedObject = replacement;
            }
        }
    }

    public PdfDictionary5 getTrailer() {
        return trailer;
    }

    /** The document catalog, the trailer's Root. */
    public PdfDictionary5 getCatalog() {
        return trailer == null ? null : as(trailer.get("Root"), PdfDictionary5.class);
    }

    public PdfDictionary5 getRootDictionary() {
        return getCatalog();
    }

    public PdfDictionary5 getEncryptDict() {
        return encryptDict;
    }

    /** Whether the document's objects are encrypted. */
    public boolean isEncrypting() {
        return encryptDict != null;
    }

    /** The number of objects: the read file's count, or the size this set was made with. */
    @Override
    public int getSize() {
        return (int) size;
    }

    /** The count the writer moves on as it numbers new objects; getSize gives it from then on. */
    @Override
    public void setSize(int value) {
        super.setSize(value);
        size = value;
    }

    public PdfDocumentBase getDocument() {
        return document;
    }

    public void setDocument(PdfDocumentBase document) {
        super.setDocument(document);
        this.document = document;
    }

    public ObjectIndex getMetadataStore() {
        return document == null ? null : document.getMetadataStore();
    }

    /** Marks the trailer changed after its Info entry was replaced. */
    public void updateInfoRef() {
        trailer.markModified();
    }

    public void close() {
        if (reader != null) {
            reader.close();
        }
    }
}
