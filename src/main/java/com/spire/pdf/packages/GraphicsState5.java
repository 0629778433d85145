/*
 * Bundles a fill color, a stroke color and shape, text and image sub-states; each new instance
 * gets its own sub-state objects, while both colors start at the shared LongWrapper.EMPTY.
 */
package com.spire.pdf.packages;

public class GraphicsState5 {
    public LongWrapper fillColor;
    public LongWrapper strokeColor;
    public PdfRectangle3 shapeState;
    public PdfRectangle3 textState;
    public IntPoint2 imageState;

    public GraphicsState5() {
        fillColor = LongWrapper.EMPTY;
        strokeColor = LongWrapper.EMPTY;
        shapeState = new PdfRectangle3();
        textState = new PdfRectangle3();
        imageState = new IntPoint2();
    }
}
