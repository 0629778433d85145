package com.spire.pdf.packages;

/**
 * The document a parsed file's objects belong to, as its references see it.
 */
public class PdfDocumentWriter2 {

    /** The object a reference points at; any other object as it is. */
    public static PdfObject3 dereference(PdfObject3 object) {
        return object instanceof PdfReference2 ? ((PdfReference2) object).getObject() : object;
    }

    public static PdfObject3 resolve(PdfObject3 object) {
        return dereference(object);
    }
}
