package com.spire.pdf.packages;

/**
 * A user shape anchored on a chart (a chart's drawing items, {@link ReportSettings#getItems}):
 * the shape and the two corners it is stretched between, in points (coordinate mode 0) or as
 * fractions of the page size (any other mode).
 */
public interface ItemSpec {
    int getCoordinateMode();

    /** The first corner. */
    Point4 getStart();

    /** The opposite corner. */
    Point4 getEnd();

    ItemShape getShape();
}
