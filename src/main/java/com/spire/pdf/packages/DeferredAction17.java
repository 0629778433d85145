/*
 * Task that holds an action target, two ints and a data object, and forwards them to that target
 * when run; callback, options and key go to the Task superclass.
 */
package com.spire.pdf.packages;

public class DeferredAction17 extends Task {

    public final ActionTarget action;
    public final int param0;
    public final int param1;
    public final Object data;

    public DeferredAction17(ActionTarget action,
                            MergeableValue callback,
                            AsyncOptions options,
                            Object key,
                            int param0,
                            int param1,
                            Object data) {
        super(callback, options, key);
        this.action = action;
        this.param0 = param0;
        this.param1 = param1;
        this.data = data;
    }

    @Override
    public void run() {
        // run does nothing besides this call, so any exception thrown by invoke propagates out of
        // run.
        action.invoke(param0, param1, data);
    }
}
