package com.spire.pdf.packages;

/**
 * Reads the entries of PDF objects that are imported from a file.
 */
public final class PdfImporter {

    private PdfImporter() {
    }

    /**
     * The entry of a dictionary (or of a stream, which is one), followed through a reference;
     * null when the object is no dictionary or has no such entry.
     */
    public static PdfObject3 getEntry(PdfObject3 object, String key) {
        PdfObject3 resolved = PdfDocumentWriter2.dereference(object);
        if (!(resolved instanceof PdfDictionary5)) {
            return null;
        }
        return PdfDocumentWriter2.dereference(((PdfDictionary5) resolved).get(key));
    }
}
