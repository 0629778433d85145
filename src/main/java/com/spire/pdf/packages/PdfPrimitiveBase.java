package com.spire.pdf.packages;

/**
 * The state a simple PDF object (a name, number, boolean or reference) keeps with the document
 * that writes it: its status, its index in the object collection and its changed mark.
 */
public abstract class PdfPrimitiveBase implements PdfObject3 {

    private ObjectStatus status = ObjectStatus.None;
    private int index = -1;
    private boolean marked;

    @Override
    public ObjectStatus getKind() {
        return status;
    }

    @Override
    public void setKind(ObjectStatus status) {
        this.status = status;
    }

    @Override
    public int getLevel() {
        return index;
    }

    @Override
    public void setLevel(int index) {
        this.index = index;
    }

    @Override
    public boolean isMarked() {
        return marked;
    }

    @Override
    public void setMarked(boolean marked) {
        this.marked = marked;
    }
}
