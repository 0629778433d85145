package com.spire.pdf.automaticfields;

import android.graphics.PointF;

import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfBrushes;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.packages.FieldPlacement;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.SizeVector;

/**
 * A field whose text is worked out when it is drawn (a page number, a page count, the author):
 * its bounds, font, pen, brush and text format. Drawing it on a canvas records where it was
 * drawn, once a canvas, so that the canvas (or a page a template carrying it is drawn on) can
 * draw it again; subclasses draw their value as well, under draw or performDraw.
 */
public abstract class PdfAutomaticField {
    private PdfRectangle2 bounds = new PdfRectangle2();
    private PdfFontBase font;
    private PdfBrush brush;
    private PdfPen pen;
    private PdfStringFormat stringFormat;

    public PdfAutomaticField() {
    }

    public PdfAutomaticField(PdfFontBase font) {
        this.font = font;
    }

    public PdfAutomaticField(PdfFontBase font, PdfBrush brush) {
        this.font = font;
        this.brush = brush;
    }

    public PdfAutomaticField(PdfFontBase font, PdfRectangle2 bounds) {
        this.font = font;
        this.bounds = bounds;
    }

    /** The text of the field on the canvas's page. */
    public abstract String getValue(PdfCanvas canvas);

    public String getValueText(PdfCanvas canvas) {
        return getValue(canvas);
    }

    public void draw(PdfCanvas graphics, PointF location, float scalingX, float scalingY) {
        performDraw(graphics, location, scalingX, scalingY);
    }

    /** Records the field on the canvas, where it has not been recorded yet. */
    public void performDraw(PdfCanvas graphics, PointF location, float scalingX, float scalingY) {
        for (FieldPlacement placement : graphics.getTemplateItems()) {
            if (placement.getField() == this) {
                return;
            }
        }
        graphics.getTemplateItems().add(new FieldPlacement(this, Point4.fromPointF(location), scalingX, scalingY));
    }

    public PointF getLocation() {
        return new PointF(bounds.getX(), bounds.getY());
    }

    public SizeVector getSize() {
        return bounds.getSize();
    }

    /** The size the field's value is drawn in. */
    public SizeVector getBoundsSize() {
        return bounds.getSize();
    }

    public PdfFontBase getFont() {
        return font;
    }

    /** The font, or the document's default font where none is set. */
    public PdfFontBase obtainFont() {
        return font != null ? font : PdfNewDocument.getDefaultFont();
    }

    public PdfBrush getBrush() {
        return brush;
    }

    /** The brush, or black where none is set. */
    public PdfBrush obtainBrush() {
        return brush != null ? brush : PdfBrushes.getBlack();
    }

    public PdfPen getPen() {
        return pen;
    }

    public PdfStringFormat getStringFormat() {
        return stringFormat;
    }
}
