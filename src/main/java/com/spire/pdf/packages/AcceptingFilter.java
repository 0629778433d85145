/*
 * Adapts a FilterPredicate to CallableTask: test answers for each frame by calling the stored
 * predicate's matches method.
 */
package com.spire.pdf.packages;

public class AcceptingFilter extends CallableTask {
    public AcceptingFilter(FilterPredicate predicate) {
        super();
        source = predicate;
    }

    @Override
    public boolean test(FrameInfo frame) {
        return source.matches(frame);
    }

    public final FilterPredicate source;
}
