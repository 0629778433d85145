package com.spire.pdf.packages;

/** One side of a cell's borders (top, left, bottom or right): a {@link FieldBorder} read from its tagged value. */
public class EdgeSpec extends FieldBorder {

    public EdgeSpec(TaggedValue value) throws Exception {
        super(value);
    }

    /** The same as {@link #getSpacing()}: the space between the border and the text. */
    public LongValue getSpace() {
        return getSpacing();
    }

    /** The same as {@link #getWidth()}: the border's width, in eighths of a point. */
    public long getLineWidth() {
        return getWidth();
    }
}
