/*
 * Adapts a FilterPredicate to CallableTask, so that test simply returns the owner's matches
 * result.
 */
package com.spire.pdf.packages;

public class PredicateAdapter2 extends CallableTask {
    public final FilterPredicate owner;

    public PredicateAdapter2(FilterPredicate adapter) {
        super();
        owner = adapter;
    }

    @Override
    public boolean test(FrameInfo frame) {
        return owner.matches(frame);
    }
}
