package com.spire.pdf.packages;

/**
 * A run of extracted page text at one position: the text as shown and as drawn,
 * its advance width, its size and its bounds on the page.
 */
public class TextRun3 {
    public String text;
    public String sourceText;
    public float width;
    public SizeVector size;
    public PdfRectangle2 bounds;
}
