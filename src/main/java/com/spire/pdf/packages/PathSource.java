package com.spire.pdf.packages;

/**
 * A sequence of glyph outlines that can be measured and drawn as a whole or part by part: each
 * part's value and position, its bounds and transform, and its outline; a composite of
 * sequences hands each call on to the part that holds the index.
 */
public interface PathSource {
    int getValueAt(int index);

    boolean hasPoint(int index);

    Point4 getPointAt(int index);

    void setPointAt(int index, Point4 point);

    float[] readFloats(int start, int count, float[] buffer);

    int[] readInts(int start, int count, int[] buffer);

    int getLength();

    Resource getMeta();

    RectF2 getBounds();

    RectF2 getExtent();

    RectF2 getBoundsAt(int index);

    void setFlag(int index, boolean value);

    Matrix5 getVectorAt(int index);

    void fillVectorAt(int index, Matrix5 matrix);

    PdfPath2 getSegmentAt(int index);

    PdfPath2 getSubpath(int index);

    PdfPath2 getPartAt(int index);

    PdfPath2 getAllPoints();

    PdfPath2 translatedPath(float x, float y);

    RectF2 measure(AttributedText text);
}
