/*
 * Runs transform asynchronously: newCall schedules a DeferredUpdateTask through TaskRunner2 and
 * returns its handle. await waits on that handle and then returns the stored result cast to
 * NamedEntries. dispatchValue sets that result, and the public constructor ignores its token.
 */
package com.spire.pdf.packages;

public abstract class DeferredTask10 extends AbstractNumber {
    public DeferredTask10(CreationToken token) {
        this();
    }

    public static void dispatchValue(DeferredTask10 call, Object result) {
        call.setResult(result);
    }

    public abstract NamedEntries transform(IpAddress2 arg);

    public final NamedEntries await(TaskHandle handle) {
        TaskRunner2.waitForCompletion(this, handle);
        return (NamedEntries)this.getResult();
    }

    public final TaskHandle newCall(IpAddress2 arg, CompletionCallback callback, Object stateObject) {
        return TaskRunner2.schedule(new DeferredUpdateTask(this, this, callback, stateObject, arg));
    }

    private DeferredTask10() {
    }
}
