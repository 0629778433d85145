package com.spire.pdf.packages;

/**
 * What a content renderer offers the helpers that draw for it (images, patterns, shadings and
 * forms): its own and its parent's resources, the direction it renders in, the line style and
 * the scale of line widths, the fill colour and the current transformation.
 */
public interface xB {

    /** The resources of the content the rendered content was called from. */
    ResourceDictionary3 Ci();

    /** The resources of the rendered content. */
    ResourceDictionary3 wi();

    /** Whether the content is rendered forward. */
    boolean GH();

    void yh(boolean forward);

    /** The scale of the current transformation. */
    float Gf();

    /** Sets the colour lines are stroked with. */
    void MI(PdfColor color);

    /** The colour shapes are filled with. */
    PdfColor ei();

    Point4 bI();

    void Ti(Point4 lineStyle);

    /** The scale that line widths are multiplied by. */
    float Wg();

    void xg(float lineWidthScale);

    /** Sets the width lines are stroked with. */
    void kI(float size);

    /** The current transformation. */
    Matrix5 rh();
}
