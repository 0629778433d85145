/*
 * Begin/end pair around an abstract execute. startOperation packs its range, headers, state and
 * callback, with this object passed twice, into an OperationTask and hands it to TaskRunner2. The
 * TaskHandle it returns is what finishOperation passes on to TaskRunner2.endOperation.
 */
package com.spire.pdf.packages;

public abstract class DeferredOperation6 extends AbstractNumber {
    public final TaskHandle startOperation(int start, int end, ElementHeader[] headers, Object state, CompletionCallback callback, Object callbackState) {
        return TaskRunner2.beginOperation(new OperationTask(this, this, callback, callbackState, start, end, headers, state));
    }

    public abstract void execute(int start, int end, ElementHeader[] headers, Object state);

    public final void finishOperation(TaskHandle handle) {
        TaskRunner2.endOperation(this, handle);
    }
}
