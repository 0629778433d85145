/*
 * A Task whose execute step runs the Step it was given; the mergeable value, callback and user
 * data go to Task unchanged.
 */
package com.spire.pdf.packages;

public class DeferredTask4 extends Task {
    public final Step target;

    public DeferredTask4(Step target, MergeableValue mergeable,
                         CompletionCallback completionCallback, Object userData) {
        super(mergeable, completionCallback, userData);
        this.target = target;
    }

    @Override
    public void execute() {
        target.run();
    }
}
