/*
 * Keeps the construction-time FilterHost in source, while decodeSegment delegates to
 * FilterHost.processSegment with the host passed to each call.
 */
package com.spire.pdf.packages;

public class ReferenceMatcher2 extends AbstractMatcher {
    public final FilterHost source;

    public ReferenceMatcher2(FilterHost arrayUtils) {
        this.source = arrayUtils;
    }

    @Override
    public boolean decodeSegment(FilterHost arrayUtils, int[] src, int offset, int start, int end) {
        return FilterHost.processSegment(arrayUtils, src, offset, start, end);
    }
}
