/*
 * A Task that, when invoked, asks its RangeProcessor to process the fixed index pair from
 * startIndex to endIndex. The task, callback and completion data pass unchanged to the Task
 * superclass.
 */
package com.spire.pdf.packages;

public class PendingCall2 extends Task {
    public final RangeProcessor target;
    public final int startIndex;
    public final int endIndex;

    public PendingCall2(RangeProcessor target, MergeableValue task, CompletionCallback callback, Object completionData, int startIndex, int endIndex) {
        super(task, callback, completionData);
        this.target = target;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public void invoke() {
        this.target.processRange(this.startIndex, this.endIndex);
    }
}
