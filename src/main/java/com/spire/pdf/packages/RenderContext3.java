package com.spire.pdf.packages;

/**
 * What an image being decoded asks of the content it is drawn in: the resources of the content
 * stream (a form's own, else none), the resources of the page, and the colour that stencil masks
 * are painted with (the fill colour; the empty colour when there is none); and the text and
 * graphics state that the content's operators set.
 *
 * The implementers name the state members in their own words, so each member below hands on to
 * the other name it has; an implementer overrides one of the two.
 */
public interface RenderContext3 {
    default ResourceDictionary3 getResources() {
        return getColorSpace();
    }

    default ResourceDictionary3 getColorSpace() {
        return getResources();
    }

    PdfPageResources getPageResources();

    default PdfColor getBaseColor() {
        return getFillColor();
    }

    default ResourceDictionary3 getExternalResources() {
        return getFontResource();
    }

    default ResourceDictionary3 getFontResource() {
        return getExternalResources();
    }

    default boolean isSkip() {
        return isSkipped();
    }

    default boolean isSkipped() {
        return isSkip();
    }

    default void setSkip(boolean value) {
        setStrokeAdjust(value);
    }

    default void setStrokeAdjust(boolean value) {
        setSkip(value);
    }

    float getFontSize();

    default void setFontSize(float value) {
        setAlpha(value);
    }

    default void setAlpha(float value) {
        setFontSize(value);
    }

    float getHorizontalScaling();

    default void setHorizontalScaling(float value) {
        setMiterLimit(value);
    }

    default void setMiterLimit(float value) {
        setHorizontalScaling(value);
    }

    default PdfColor getFillColor() {
        return getTextState();
    }

    default PdfColor getTextState() {
        return getFillColor();
    }

    default void setFillColor(PdfColor value) {
        applyExtGState(value);
    }

    default void applyExtGState(PdfColor value) {
        setFillColor(value);
    }

    default Point4 getCurrentPoint() {
        return getPattern();
    }

    default Point4 getPattern() {
        return getCurrentPoint();
    }

    default void setCurrentPoint(Point4 value) {
        applyClipPath(value);
    }

    default void applyClipPath(Point4 value) {
        setCurrentPoint(value);
    }

    default Matrix5 getTextMatrix() {
        return getShadingPattern();
    }

    default Matrix5 getShadingPattern() {
        return getTextMatrix();
    }
}
