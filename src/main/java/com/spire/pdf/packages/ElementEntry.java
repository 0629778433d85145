package com.spire.pdf.packages;

/** An element an element collection holds, with the mode it was put in with. */
public class ElementEntry {

    private final PdfElement2 element;
    private final InsertMode mode;

    public ElementEntry(PdfElement2 element, InsertMode mode) {
        this.element = element;
        this.mode = mode;
    }

    public PdfElement2 getElement() {
        return element;
    }

    public InsertMode getMode() {
        return mode;
    }
}
