/*
 * Represents a parameter interval [start, end] on a Curve, together with an index, and links to
 * the following segment through next. The interval must lie within the curve's own start and end;
 * this is checked at construction and again when extending. tryExtend and tryMerge grow the
 * interval in place to cover an overlapping or touching piece of the same curve and index.
 * subSegment turns the interval back into a Curve.
 */
package com.spire.pdf.packages;

public final class Segment2 {
    public Segment2 next;
    public Curve domain;
    public double start, end;
    public int index;

    public Segment2(Curve domain, double start, double end, int index) {
        this.domain = domain;
        this.start = start;
        this.end = end;
        this.index = index;
        if (this.start < domain.getStart() ||
            this.end > domain.getEnd())
        {
            throw new InternalError(SegmentStrings.decode("") +
                                              start + RangeStrings.decode("") +
                                              end + SegmentStrings.decode("") +
                                              domain);
        }
    }

    public void setNext(Segment2 next) {
        this.next = next;
    }

    public double getStartValue() {
        return domain.valueAt(start);
    }

    public int getIndex() {
        return index;
    }

    public Segment2 getNext() {
        return next;
    }

    public double getEndValue() {
        return domain.valueAt(end);
    }

    public Curve getDomain() {
        return domain;
    }

    public CurveSegment getRange() {
        // Pairs the curve value at start with the start parameter itself.
        return new PointSegment(getStartPoint(), getStart());
    }

    public double getEnd() {
        return end;
    }

    public Curve subSegment() {
        // When both ends match exactly, the whole curve is reused via copyWithIndex; any narrower
        // range is cut out with subCurve.
        if (start == domain.getStart() && end == domain.getEnd()) {
            return domain.copyWithIndex(index);
        } else {
            return domain.subCurve(start, end, index);
        }
    }

    public double getStartPoint() {
        return domain.valueAt(start);
    }

    public double getStart() {
        return start;
    }

    public boolean isDegenerate() {
        return (start == end);
    }

    public boolean tryMerge(Segment2 segment) {
        return tryExtend(segment.domain, segment.start, segment.end, segment.index);
    }

    public boolean tryExtend(Curve domain, double start, double end, int index) {
        boolean extended = false;
        // Curves are compared by reference. Ranges that only touch still merge: [0.2, 0.5] with
        // [0.5, 0.8] becomes [0.2, 0.8]. By contrast, [0.2, 0.4] with [0.5, 0.8] returns false and
        // leaves this segment unchanged.
        if (this.domain == domain &&
            this.index == index &&
            !(this.end < start) &&
            !(this.start > end)) {
            if (start < domain.getStart() ||
                end > domain.getEnd()) {
                throw new InternalError(RangeStrings.decode("") +
                                                  start +
                                                  SegmentStrings.decode("") +
                                                  end +
                                                  RangeStrings.decode("") +
                                                  domain);
            }
            this.start = Math.min(this.start, start);
            this.end = Math.max(this.end, end);
            extended = true;
        }
        return extended;
    }
}
