package com.spire.pdf.annotations;

/**
 * How the ends of a line annotation are drawn.
 */
public enum PdfLineEndingStyle {
    None;

    /** The name PDF writes for it. */
    public String getName() {
        return name();
    }
}
