/*
 * Declares operations on a path, such as starting a subpath with moveTo, adding points, and
 * reading its points, segments, commands, bounds, clip box, weights and closed state.
 */
package com.spire.pdf.packages;

public interface PathContext {

    void moveTo(float x, float y, boolean closePath);

    TextLineLayout getFillStyle();

    Point4 getControlPoint();

    TextLine getCommand(int i);

    PdfRectangle2 getClipBox();

    int getCount(int a);

    float[] getWeights();

    PdfPath2 getLastSegment();

    float getLength(int a);

    void addPoint(Point4 pathExtent);

    PdfPath2 getSegmentAt(int i);

    int getPointCount();

    Point4 getStartPoint();

    Point4 getEndPoint();

    PdfPath2 getSegment(int i, int i1);

    boolean isClosed(int i);

    PdfRectangle2 getBounds();
    int findIndex(int a, int b);
}
