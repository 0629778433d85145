package com.spire.pdf.packages;

/**
 * A test that the frame-checking tasks (PredicateFilter, WrappedFilter, AcceptingFilter,
 * DelegatingChecker, PredicateAdapter2) hand each frame on to.
 */
public interface FilterPredicate {
    boolean matches(FrameInfo frame);
}
