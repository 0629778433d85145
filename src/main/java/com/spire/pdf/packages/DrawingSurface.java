package com.spire.pdf.packages;

/**
 * The state a page-description canvas draws with: the line's width, dash and miter, the paint
 * and its opacities, the flatness, the transform, the text and line matrices and the font's size,
 * spacing and scaling, and the page's properties. A canvas pushes a copy before a nested part and
 * pops back to the saved one after it.
 */
public interface DrawingSurface {

    DashPattern getDashArray();

    void setDashArray(DashPattern dashes);

    double getDashPhase();

    void setDashOffset(double offset);

    double getDashGap();

    void setDashGap(double gap);

    double getLineWidth();

    double getMiterLimit();

    void setMiterLimit(double miterLimit);

    double getMiterAngle();

    Object getPaint();

    void setPaint(Object paint);

    double getOpacity();

    void setOpacity(double value);

    void setStrokeOpacity(double opacity);

    void setFlatness(double flatness);

    GraphicsState2 getTransform();

    /** Multiplies the transform by the one given and returns the result. */
    GraphicsState2 concat(GraphicsState2 transform);

    GraphicsState2 getState();

    PdfPageProperties getPageProperties();

    void setPageProperties(PdfPageProperties newPageProperties);

    /** The text state the surface draws text with. */
    DrawingSurface getTextState();

    /** The text rendering mode (0-7); modes 4 and above add the text to the clipping path. */
    int getRenderingMode();

    /** The text matrix, moved by each glyph shown. */
    GraphicsState2 getTextMatrix();

    /** The text line matrix, at the start of the current line. */
    GraphicsState2 getLineMatrix();

    double getFontSize();

    void setFontSize(double fontSize);

    /** The font text is shown in, as set last. */
    PdfTextLayouter getFont();

    void setFont(PdfTextLayouter font);

    /** Sets the text rendering mode (Tr) that getRenderingMode answers; CapStyle holds the modes. */
    void setLineCap(CapStyle cap);

    void setCharSpacing(float spacing);

    void setTextRise(float rise);

    /** The horizontal scaling of text, in percent. */
    void setHorizontalScale(double scale);

    /** The word spacing, added after each space (code 32), as getWordSpacing answers it. */
    void setCharScale(double scale);

    /** The distance between the baselines of text lines. */
    double getTextLeading();

    void setTextLeading(float leading);

    double getCharacterSpacing();

    double getWordSpacing();

    double getTextRise();

    /** The horizontal scaling, in percent. */
    double getHorizontalScaling();

    /** The font's matrix, glyph space to text space, as set now. */
    GraphicsState2 getMetrics();

    /** The text matrix a run of text starts from, as the text state holds it when the run is made. */
    GraphicsState2 getBaseMetrics();

    /** Saves this state and returns the surface to draw on next, a copy of this one. */
    Object pushState();

    /** Returns the state saved by the matching push. */
    Object popState();

    Object deepClone();

    /**
     * The render filter the surface draws under: Ⱬ paints no text (it is laid out transparent)
     * and no Type 3 glyphs, ___2 paints no images and no Type 3 glyphs; null paints everything.
     */
    JXa EH();
}
