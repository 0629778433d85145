package com.spire.pdf.packages;

/** Converts the CSS border-collapse keywords. */
public class SegmentKindConverter extends ValueKeywordConverter<SegmentKind> {
    public SegmentKindConverter() {
        super(SegmentKind.class, "separate", "collapse");
    }
}
