package com.spire.pdf.packages;

/**
 * The box a chart's user shape is drawn in (its position and size in the chart's points), which
 * the page layout moves and stretches onto the rectangle the shape's anchor gives
 * ({@link PageLayoutBuilder3}).
 */
public interface ItemBox {
    double getX();

    double getY();

    float getWidth();

    float getHeight();

    /** Stretches the box (and what is drawn in it) by the factors. */
    void scale(float scaleX, float scaleY);

    /** Moves the box (and what is drawn in it) by the offsets. */
    void translate(float dx, float dy);
}
