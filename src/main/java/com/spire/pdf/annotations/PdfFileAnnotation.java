package com.spire.pdf.annotations;

import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfRectangle2;

/**
 * An annotation that carries a file (such as 3D artwork). Its subclasses name the file and set
 * up (initDictionary) and fill in (buildDictionary) their dictionary entries; these run when the
 * annotation sets up its dictionary and when the dictionary is written.
 */
public abstract class PdfFileAnnotation extends PdfAnnotation {
    public PdfFileAnnotation(PdfRectangle2 bounds) {
        super(bounds);
    }

    /** An annotation over a dictionary read from the document. */
    public PdfFileAnnotation(PdfDictionary5 dictionary, PdfDocumentWriter2 document) {
        super(dictionary);
    }

    public abstract String getFileName();

    public abstract void setFileName(String value);

    /** Sets up the entries of a new annotation's dictionary. */
    public void initDictionary() {
    }

    /** Fills in the dictionary before it is written. */
    public void buildDictionary() {
    }

    @Override
    public void registerListener() {
        super.registerListener();
        initDictionary();
    }

    @Override
    public void updateFlags() {
        super.updateFlags();
        buildDictionary();
    }
}
