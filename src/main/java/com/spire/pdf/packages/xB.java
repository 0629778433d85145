package com.spire.pdf.packages;

/**
 * What a content renderer offers the helpers that draw for it (images, patterns, shadings and
 * forms): its own and its parent's resources, the direction it renders in, the line style and
 * the scale of line widths, the fill colour and the current transformation.
 */
public interface xB extends RenderContext3 {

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

    // the same members under RenderContext3's names

    @Override
    default ResourceDictionary3 getExternalResources() {
        return Ci();
    }

    @Override
    default ResourceDictionary3 getResources() {
        return wi();
    }

    @Override
    default boolean isSkip() {
        return GH();
    }

    @Override
    default void setSkip(boolean value) {
        yh(value);
    }

    @Override
    default float getFontSize() {
        return Gf();
    }

    @Override
    default void setFontSize(float value) {
        kI(value);
    }

    @Override
    default void setFillColor(PdfColor value) {
        MI(value);
    }

    @Override
    default PdfColor getFillColor() {
        return ei();
    }

    @Override
    default Point4 getCurrentPoint() {
        return bI();
    }

    @Override
    default void setCurrentPoint(Point4 value) {
        Ti(value);
    }

    @Override
    default float getHorizontalScaling() {
        return Wg();
    }

    @Override
    default void setHorizontalScaling(float value) {
        xg(value);
    }

    @Override
    default Matrix5 getTextMatrix() {
        return rh();
    }
}
