package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * A reference to an indirect PDF object. A reference made while writing holds the object (or
 * the wrapper's element) it points at, and is written with the number the document's writer
 * gives that object; one read from a file holds the object's number and generation and finds
 * the object through its document when it is first asked for.
 */
public class PdfReference2 extends PdfPrimitiveBase {

    private PdfObject3 object;
    private NumericPair identifier;
    private ObjectResolver document;

    /** The page the object referred to stands on; null while it is not known. */
    private PageRef pageInfo;

    public PageRef getPageInfo() {
        return pageInfo;
    }

    public PdfReference2(PdfObject3 object) {
        if (object == null) {
            throw new NullPointerException("object");
        }
        this.object = object;
    }

    public PdfReference2(IPdfWrapper wrapper) {
        this(wrapper.getElement());
    }

    public PdfReference2(NumericPair identifier, ObjectResolver document) {
        this.identifier = identifier;
        this.document = document;
    }

    /** The object referred to, found through the document the first time for a read reference. */
    public PdfObject3 getObject() {
        if (object == null && document != null) {
            object = document.resolveObject(identifier);
        }
        return object;
    }

    public PdfObject3 resolve() {
        return getObject();
    }

    public PdfObject3 dereference() {
        return getObject();
    }

    public PdfObject3 getTarget() {
        return getObject();
    }

    public PdfObject3 getReferencedObject() {
        return getObject();
    }

    /** The number and generation of the object, or null for a reference made while writing. */
    public NumericPair getIdentifier() {
        return identifier;
    }

    public NumericPair getKey() {
        return identifier;
    }

    public NumericPair getReferenceKey() {
        return identifier;
    }

    public NumericPair getObjectKey() {
        return identifier;
    }

    @Override
    public void writeTo(PdfSink sink) {
        NumericPair key = identifier != null ? identifier : sink.getDocument().getCrossTable().getReference(this);
        sink.setTitle(key.primary + " " + key.secondary + " R");
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PdfReference2)) {
            return false;
        }
        PdfReference2 that = (PdfReference2) other;
        if (identifier != null && that.identifier != null) {
            return identifier.primary == that.identifier.primary && identifier.secondary == that.identifier.secondary;
        }
        return getObject() == that.getObject();
    }

    @Override
    public int hashCode() {
        return identifier != null ? (int) identifier.primary * 31 + identifier.secondary : System.identityHashCode(getObject());
    }
}
