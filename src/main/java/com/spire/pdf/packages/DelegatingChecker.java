/*
 * Adapts a FilterPredicate to the CallableTask test contract by forwarding each FrameInfo to
 * matches.
 */
package com.spire.pdf.packages;

public class DelegatingChecker extends CallableTask {
    public final FilterPredicate delegate;

    public DelegatingChecker(FilterPredicate delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public boolean test(FrameInfo measurement) {
        return delegate.matches(measurement);
    }
}
