/*
 * Holds the drawing and text settings in effect on one canvas so they can be kept and read back as
 * a unit. The public constructor requires the canvas and the transform; the other settings start
 * at PDF defaults (fill rendering, zero spacing, 100 percent scaling, RGB) and change only through
 * plain setters that do no checks.
 */
package com.spire.pdf.graphics;

import com.spire.pdf.packages.ColorSpaceType3;
import com.spire.pdf.packages.GraphicsTransform;
import com.spire.pdf.packages.ParamSet;
import com.spire.pdf.packages.ShortTriple;
import com.spire.pdf.packages.TextRenderingMode;

public class PdfGraphicsState {
    private PdfBrush brush;
    private PdfPen pen;
    private TextRenderingMode renderMode = TextRenderingMode.FILL;
    private float charSpacing = 0.000f;
    private float wordSpacing = 0.000f;
    /**
     * Percent of normal glyph width, so 100 means no scaling.
     */
    private float horizontalScaling = 100.000f;
    private PdfFontBase font;
    /**
     * Set only by the constructor; there is no setter.
     */
    private GraphicsTransform matrix;
    private ColorSpaceType3 colorSpace = ColorSpaceType3.RGB;
    private PdfCanvas canvas;

    /**
     * Leaves canvas and transform null; only callable inside this class.
     */
    private PdfGraphicsState() {
    }

    /**
     * Both arguments are required; the transform is stored as given, so changes the caller makes
     * to it afterwards show through getMatrix.
     */
    public PdfGraphicsState(PdfCanvas canvas, GraphicsTransform matrix) {
        if (canvas == null) {
            throw new NullPointerException(ShortTriple.decodeString(""));
        }
        if (matrix == null) {
            throw new NullPointerException(ParamSet.decodeString(""));
        }
        this.canvas = canvas;
        this.matrix = matrix;
    }

    public PdfBrush getBrush() {
        return brush;
    }

    public TextRenderingMode getTextRenderingMode() {
        return renderMode;
    }

    public float getWordSpacing() {
        return wordSpacing;
    }

    public PdfPen getPen() {
        return pen;
    }

    public void setColorSpace(ColorSpaceType3 colorSpace) {
        this.colorSpace = colorSpace;
    }

    public ColorSpaceType3 getColorSpace() {
        return colorSpace;
    }

    public float getHorizontalScaling() {
        return horizontalScaling;
    }

    public void setCharSpacing(float charSpacing) {
        this.charSpacing = charSpacing;
    }

    public PdfCanvas getCanvas() {
        return canvas;
    }

    public float getCharSpacing() {
        return charSpacing;
    }

    public void setWordSpacing(float wordSpacing) {
        this.wordSpacing = wordSpacing;
    }

    public void setPen(PdfPen pen) {
        this.pen = pen;
    }

    public void setFont(PdfFontBase font) {
        this.font = font;
    }

    public GraphicsTransform getMatrix() {
        return matrix;
    }

    public PdfFontBase getFont() {
        return font;
    }

    public void setBrush(PdfBrush brush) {
        this.brush = brush;
    }

    public void setHorizontalScaling(float horizontalScaling) {
        this.horizontalScaling = horizontalScaling;
    }

    public void setTextRenderingMode(TextRenderingMode renderMode) {
        this.renderMode = renderMode;
    }
}
