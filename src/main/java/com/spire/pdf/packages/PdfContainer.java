package com.spire.pdf.packages;

/**
 * A PDF object that holds others (an array or a dictionary) and knows whether it was changed
 * since it was read: reading it through a parser leaves it clean.
 */
public interface PdfContainer {

    void setKind(ObjectStatus kind);

    ObjectStatus getKind();

    /** The index of the object in its document's object collection. */
    void setLevel(int level);

    int getLevel();

    boolean isIndirect();

    void setIndirect(boolean indirect);

    boolean isDirty();

    /** Marks the object unchanged when the one asking is the object itself or a parser. */
    void markClean(Object item);

    /** Tells the object the parser that read it, which leaves it clean. */
    void setParser(PdfObjectParser parser);
}
