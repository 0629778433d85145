package com.spire.pdf.packages;

/**
 * The handler a run of text is given to for writing: its name, the layouter to set it with,
 * the text, and whether it is to be written.
 */
public abstract class EntryWriter implements TextEmitter {

    public abstract void writeEntry(String name, PdfTextLayouter layouter, String text, boolean enabled);

    @Override
    public void emit(String fontRef, PdfTextLayouter layouter, String text, boolean adjusted) {
        writeEntry(fontRef, layouter, text, adjusted);
    }
}
