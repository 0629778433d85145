package com.spire.pdf.packages;

/**
 * Something that stands at a point: its coordinates and the point object itself.
 */
public interface PointSource {
    float getX();

    float getY();

    Object getPoint();
}
