package com.spire.pdf.packages;

/**
 * A sequence of glyph outlines that can be measured and drawn as a whole or part by part: each
 * part's value and position, its bounds and transform, and its outline; a composite of
 * sequences hands each call on to the part that holds the index.
 * <p>
 * Implementers name the operations in one of two ways (the glyph sequences by part, a text
 * line layout by line); each name of a pair hands on to the other, so that a call under either
 * name reaches the one an implementer gives. The whole bounds are given by each implementer in
 * the rectangle type it keeps.
 */
public interface PathSource {

    default int getValueAt(int index) {
        return getLineCode(index);
    }

    default int getLineCode(int index) {
        return getValueAt(index);
    }

    default boolean hasPoint(int index) {
        return isVisible(index);
    }

    default boolean isVisible(int index) {
        return hasPoint(index);
    }

    default Point4 getPointAt(int index) {
        return getPoint(index);
    }

    default Point4 getPoint(int index) {
        return getPointAt(index);
    }

    default void setPointAt(int index, Point4 point) {
        setPoint(index, point);
    }

    default void setPoint(int index, Point4 point) {
        setPointAt(index, point);
    }

    default float[] readFloats(int start, int count, float[] buffer) {
        return getPointCoords(start, count, buffer);
    }

    default float[] getPointCoords(int start, int count, float[] buffer) {
        return readFloats(start, count, buffer);
    }

    default int[] readInts(int start, int count, int[] buffer) {
        return getLineCodes(start, count, buffer);
    }

    default int[] getLineCodes(int start, int count, int[] buffer) {
        return readInts(start, count, buffer);
    }

    default int getLength() {
        return getLineCount();
    }

    default int getLineCount() {
        return getLength();
    }

    default Resource getMeta() {
        return getFont();
    }

    default Resource getFont() {
        return getMeta();
    }

    /** The bounds of the whole sequence, as a RectF2 or a PdfRectangle2. */
    Object getBounds();

    default RectF2 getExtent() {
        return toRectF2(getTotalBounds());
    }

    default PdfRectangle2 getTotalBounds() {
        return toPdfRectangle(getExtent());
    }

    default RectF2 getBoundsAt(int index) {
        return toRectF2(getLineBounds(index));
    }

    default PdfRectangle2 getLineBounds(int index) {
        return toPdfRectangle(getBoundsAt(index));
    }

    default void setFlag(int index, boolean value) {
        setVisible(index, value);
    }

    default void setVisible(int index, boolean value) {
        setFlag(index, value);
    }

    default Matrix5 getVectorAt(int index) {
        return getLineStyle(index);
    }

    default Matrix5 getLineStyle(int index) {
        return getVectorAt(index);
    }

    default void fillVectorAt(int index, Matrix5 matrix) {
        setLineStyle(index, matrix);
    }

    default void setLineStyle(int index, Matrix5 matrix) {
        fillVectorAt(index, matrix);
    }

    default PdfPath2 getSegmentAt(int index) {
        return getLinePath(index);
    }

    default PdfPath2 getLinePath(int index) {
        return getSegmentAt(index);
    }

    default PdfPath2 getSubpath(int index) {
        return getLineCache(index);
    }

    default PdfPath2 getLineCache(int index) {
        return getSubpath(index);
    }

    default PdfPath2 getPartAt(int index) {
        return getLinePathAt(index);
    }

    default PdfPath2 getLinePathAt(int index) {
        return getPartAt(index);
    }

    default PdfPath2 getAllPoints() {
        return buildPath();
    }

    default PdfPath2 buildPath() {
        return getAllPoints();
    }

    default PdfPath2 translatedPath(float x, float y) {
        return hitTest(x, y);
    }

    default PdfPath2 hitTest(float x, float y) {
        return translatedPath(x, y);
    }

    default RectF2 measure(AttributedText text) {
        return toRectF2(getCachedBounds(text));
    }

    default PdfRectangle2 getCachedBounds(AttributedText text) {
        return toPdfRectangle(measure(text));
    }

    static RectF2 toRectF2(PdfRectangle2 rect) {
        return rect == null ? null : new RectF2(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    static PdfRectangle2 toPdfRectangle(RectF2 rect) {
        return rect == null ? null : new PdfRectangle2(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }
}
