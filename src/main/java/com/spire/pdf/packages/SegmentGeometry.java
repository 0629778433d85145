package com.spire.pdf.packages;

/**
 * A side of a shape or a border line: the straight segment that PositionedItem holds (its two
 * ends, width, colour and state, how it meets and overlaps others), under the name that the
 * shape code gives it.
 */
public class SegmentGeometry extends PositionedItem {

    public SegmentGeometry(Point4 start, Point4 end) {
        super(start, end);
    }
}
