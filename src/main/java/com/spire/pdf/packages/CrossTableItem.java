package com.spire.pdf.packages;

/**
 * An object registered with a document's cross-reference table: the object, the key (object and
 * generation number) it is written under, and whether it has to be written when the document is
 * saved. An object read from the file is registered with its key and is written again only once
 * it has been replaced or marked modified; an object added to the document is registered without
 * a key (it gets one when it is numbered) and is always written.
 */
public class CrossTableItem {

    private PdfObject3 object;

    private NumericPair key;

    private boolean modified;

    /**
     * Registers an object added to the document; it has no key yet.
     *
     * @param object the object
     */
    public CrossTableItem(PdfObject3 object) {
        this(object, null);
        this.modified = true;
    }

    /**
     * Registers an object under the given key.
     *
     * @param object the object
     * @param key its object and generation number
     */
    public CrossTableItem(PdfObject3 object, NumericPair key) {
        if (object == null) {
            throw new NullPointerException("object");
        }
        this.object = object;
        this.key = key;
    }

    /** The registered object. */
    public PdfObject3 getObject() {
        return object;
    }

    /** Replaces the registered object; the entry is then written again. */
    public void setObject(PdfObject3 object) {
        if (object == null) {
            throw new NullPointerException("object");
        }
        this.object = object;
        this.modified = true;
    }

    /** The key the object is written under, or null when it has not been numbered. */
    public NumericPair getKey() {
        return key;
    }

    /** Sets the key the object is written under. */
    public void setKey(NumericPair key) {
        this.key = key;
    }

    /** Whether the object has to be written when the document is saved. */
    public boolean needsWriting() {
        return modified;
    }

    @Override
    public String toString() {
        return (key != null ? key + " " : "") + object;
    }
}
