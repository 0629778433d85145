package com.spire.pdf.packages;

/** Works out the bounding rectangle of a transformed rectangle. */
public interface BoundsProvider {

    PdfRectangle2 getBounds(TransformedRectangle rect);
}
