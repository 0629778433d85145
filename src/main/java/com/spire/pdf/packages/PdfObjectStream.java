package com.spire.pdf.packages;

/**
 * An indirect object of a written document. It takes the next object number of
 * the document it is made for, gives the reference other objects write to it,
 * and writes itself, numbered, through the document's writer.
 */
public abstract class PdfObjectStream {

    /** The document the object belongs to. */
    protected ContextAccessor context;

    private int objectNumber;

    protected PdfObjectStream() {
    }

    protected PdfObjectStream(ContextAccessor context) {
        this.context = context;
        this.objectNumber = context.nextId();
    }

    public int getObjectNumber() {
        return this.objectNumber;
    }

    /** The reference to this object as it is written: its number, generation 0, R. */
    public String getReference() {
        return this.objectNumber + " 0 R";
    }

    /** Lets go of the document once the object is written. */
    public void releaseResources() {
        this.context = null;
    }

    /** Writes the object, from its number to its end, to the document. */
    public abstract void writeTo(ArrayWriter writer);
}
