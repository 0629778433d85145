/*
 * Task that, when run, hands its stored argument and execution context to the owning
 * AbstractAsyncTask2's execute method.
 */
package com.spire.pdf.packages;

public class DeferredCallback4 extends Task {
    public final AbstractAsyncTask2 owner;
    public final Object argument;
    public final ExecutionContext callback;

    /**
     * The key parameter becomes the argument passed to execute, while identityIndex,
     * completionCallback and keyPoolName go only to the Task superclass.
     */
    public DeferredCallback4(AbstractAsyncTask2 owner, MergeableValue identityIndex, CompletionCallback completionCallback,
                             Object keyPoolName, Object key, ExecutionContext callback) {
        super(identityIndex, completionCallback, keyPoolName);
        this.owner = owner;
        this.argument = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.execute(argument, callback);
    }
}
