package com.spire.pdf.packages;

public class ReferenceMatcher2 extends AbstractMatcher {
    public final ArrayUtils source;

    public ReferenceMatcher2(ArrayUtils arrayUtils) {
        this.source = arrayUtils;
    }

    @Override
    public boolean decodeSegment(ArrayUtils arrayUtils, int[] src, int offset, int start, int end) {
        return ArrayUtils.decodeSegmentOf(arrayUtils, src, offset, start, end);
    }
}
