package com.spire.pdf.collections;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.FolderWriter;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfObjectHolder;
import com.spire.pdf.packages.PdfString;

/**
 * A folder of a portable collection (PDF 7.11.6.2): a dictionary of type Folder whose name is
 * written when the dictionary is saved.
 */
public class PdfFolder implements IPdfWrapper {

    private final PdfDictionary5 dictionary = new PdfDictionary5();
    private String name;

    public PdfFolder(String name) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        this.name = name;
        this.dictionary.setName("Type", "Folder");
        this.dictionary.handlers.add(new FolderWriter(this));
    }

    private void writeName(Object sender, PdfObjectHolder args) {
        this.dictionary.setItem("Name", new PdfString(this.name));
    }

    /** Writes the folder's name as its dictionary is saved. */
    public static void applyBinding(PdfFolder folder, Object sender, PdfObjectHolder args) {
        folder.writeName(sender, args);
    }

    @Override
    public PdfObject3 getElement() {
        return this.dictionary;
    }
}
