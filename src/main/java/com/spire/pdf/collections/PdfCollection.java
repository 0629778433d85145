package com.spire.pdf.collections;

import com.spire.pdf.attachments.PdfAttachmentCollection;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfObjectHolder;

/**
 * The portfolio of a document (its catalog's /Collection dictionary): the document's attached
 * files shown as a collection. A document that has none gets a new collection dictionary shown
 * in details view.
 */
public class PdfCollection implements IPdfWrapper {

    private final PdfDictionary5 dictionary;
    private final PdfAttachmentCollection attachments;

    private PdfCollection(PdfDictionary5 dictionary, PdfAttachmentCollection attachments) {
        this.dictionary = dictionary;
        this.attachments = attachments;
    }

    /** The collection a document's catalog already holds. */
    public static PdfCollection fromDictionary(PdfDictionary5 dictionary, PdfAttachmentCollection attachments,
                                               PdfDocumentWriter2 document) {
        return new PdfCollection(dictionary, attachments);
    }

    /** A new collection, in details view, of the document's attached files. */
    public static PdfCollection create(PdfAttachmentCollection attachments, PdfDocumentWriter2 document) {
        PdfDictionary5 dictionary = new PdfDictionary5();
        dictionary.setName("Type", "Collection");
        dictionary.setName("View", "D");
        return new PdfCollection(dictionary, attachments);
    }

    /**
     * Run as the collection dictionary is written: a portfolio without an initial document opens
     * on its first attached file.
     */
    public static void applyBinding(PdfCollection collection, Object sender, PdfObjectHolder args) {
        if (!collection.dictionary.containsKey("D") && collection.attachments != null
                && collection.attachments.getCount() > 0) {
            collection.dictionary.setString("D", collection.attachments.getName(0));
        }
    }

    @Override
    public PdfObject3 getElement() {
        return this.dictionary;
    }
}
