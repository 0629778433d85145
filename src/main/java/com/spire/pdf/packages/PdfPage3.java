package com.spire.pdf.packages;

/**
 * A handler told of a page change, with the page's label. Callers invoke it
 * under several names; each tells {@link #visit(String)}.
 */
public abstract class PdfPage3 {

    public abstract void visit(String label);

    public final void executeCommand(String label) {
        visit(label);
    }

    public final void setLabel(String label) {
        visit(label);
    }
}
