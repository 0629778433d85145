/*
 * Holds one graphics state for drawing: the current path, fill and stroke colours, fill and stroke
 * colour spaces, and a soft mask. Several pairs of accessors are aliases, so fill-space names all
 * read and write fillPaint, and stroke-space names all use strokePaint. copy gives a
 * field-by-field clone in which only the path is deep-cloned.
 */
package com.spire.pdf.packages;

public class GraphicsState6
        implements Cloneable {
    /**
     * Public, static and not final, so one object is shared by all code that reads it.
     */
    public static PdfColor DEFAULT_COLOR = new PdfColor();
    private PdfPath2 path = new PdfPath2();
    private PdfColor fillColor;
    private PdfColor strokeColor;
    private PdfColorSpace fillPaint;
    private PdfColorSpace strokePaint;
    private FontCache softMask;

    /**
     * Both colours start as PdfColor.Empty, while the colour spaces and the soft mask start as
     * null.
     */
    public GraphicsState6() {
        fillColor = PdfColor.Empty;
        strokeColor = PdfColor.Empty;
    }

    public void setPath(PdfPath2 pc) {
        path = pc;
    }

    public void setFillPaint(PdfColorSpace paint) {
        fillPaint = paint;
    }

    public GraphicsState6 copy() {
        Object obj = null;
        try {
            // Object.clone copies each field by reference, so copies share colours, colour spaces
            // and the soft mask.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        ((GraphicsState6) obj).setPath((PdfPath2) this.getPath().deepClone());
        return (GraphicsState6) obj;
    }

    public PdfColorSpace getStrokePaint() {
        return strokePaint;
    }

    public void setStrokeColor(PdfColor color) {
        strokeColor = color;
    }

    public PdfColorSpace getFillPaint() {
        return fillPaint;
    }

    public void setStrokePaint(PdfColorSpace paint) {
        strokePaint = paint;
    }

    public void setSoftMask(FontCache font) {
        softMask = font;
    }

    public PdfColor getFillColor() {
        return fillColor;
    }

    public PdfColor getStrokeColor() {
        return strokeColor;
    }

    public void setFillColor(PdfColor color) {
        fillColor = color;
    }

    public FontFace2 getSoftMaskSettings() {
        return FontCache.getNativeFontOf(softMask);
    }

    public PdfPath2 getPath() {
        return path;
    }

    /** The colour space for filling, under the name the content parsers use. */
    public PdfColorSpace getFillColorSpace() {
        return fillPaint;
    }

    public void setFillColorSpace(PdfColorSpace space) {
        fillPaint = space;
    }

    /**
     * Third name for fillPaint: setFillPaint, setFillColorSpace and setNonStrokingColorSpace all
     * write the same field, so the last call wins.
     */
    public PdfColorSpace getNonStrokingColorSpace() {
        return fillPaint;
    }

    public void setNonStrokingColorSpace(PdfColorSpace space) {
        fillPaint = space;
    }

    /** The colour space for stroking, under the name the content parsers use. */
    public PdfColorSpace getStrokeColorSpace() {
        return strokePaint;
    }

    public void setStrokeColorSpace(PdfColorSpace space) {
        strokePaint = space;
    }

    /**
     * Third name for strokePaint, shared with setStrokePaint and setStrokeColorSpace, so the last
     * setter called wins.
     */
    public PdfColorSpace getStrokingColorSpace() {
        return strokePaint;
    }

    public void setStrokingColorSpace(PdfColorSpace space) {
        strokePaint = space;
    }
}
