/*
 * Stores a FilterHost as delegate, but decodeSegment passes its arguments for the given output to
 * the static FilterHost.processSegment.
 */
package com.spire.pdf.packages;

public class DelegatingFilter3 extends AsyncOperation6 {
    public final FilterHost delegate;

    public DelegatingFilter3(FilterHost filter) {
        this.delegate = filter;
    }

    @Override
    public boolean decodeSegment(FilterHost output, int[] buf, int off, int length, int flags) {
        return FilterHost.processSegment(output, buf, off, length, flags);
    }
}
