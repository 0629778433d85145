package com.spire.pdf.packages;

/**
 * Receives the pieces of text that a text-showing array gives, as the text layouter splits the
 * array at its position adjustments: the font resource's name, the layouter, the text of the
 * piece, and whether a position adjustment follows it.
 */
public interface TextEmitter {
    void emit(String fontRef, PdfTextLayouter layouter, String text, boolean adjusted);
}
