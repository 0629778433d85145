package com.spire.pdf.actions;

/**
 * The page a named action goes to.
 */
public enum PdfActionDestination {
    NextPage;

    /** The name PDF writes for it. */
    public String getName() {
        return name();
    }
}
