package com.spire.pdf.packages;

/**
 * An element of a chart's plot that lays itself out in the chart's area and draws itself:
 * its position, margins and box, the points it maps values and shapes to, and its kind.
 */
public interface PlotElement {
    /** Readies the element before layout. */
    void prepare();

    float getX();

    float getY();

    float getWidth();

    float getHeight();

    float getRightMargin();

    float getBottomMargin();

    /** The point the element is anchored at. */
    Point4 getAnchor();

    /** The element's box: position and size. */
    PdfRectangle2 getBox();

    /** The area the element may lay itself out in. */
    PdfRectangle2 getBounds();

    /** Lays the element out, once. */
    void layout();

    /** Where a value pair falls in the element. */
    Point4 getPoint(float xValue, float yValue);

    /** The points a shape's values map to. */
    Point4[] getPoints(ChildNode shape);

    /** The kind of element. */
    int getType();

    /** Widens the margins to at least the given ones. */
    void expandTo(float left, float right, float top, float bottom);

    /** Draws the element, once. */
    void draw();
}
