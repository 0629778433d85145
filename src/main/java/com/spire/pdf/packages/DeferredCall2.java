/*
 * A Task whose run passes a stored target and Fraction3 to its PageChangeListener's notifyChange.
 * The dispatcher, completion callback and state go to Task.
 */
package com.spire.pdf.packages;

public class DeferredCall2 extends Task {
    public final PageChangeListener owner;
    public final Object target;
    public final Fraction3 callback;
    public DeferredCall2(PageChangeListener owner,MergeableValue dispatcher,CompletionCallback callback,Object state,Object target,Fraction3 fraction3){
        super(dispatcher,callback,state);
        this.owner = owner;
        this.target = target;
        // The field named callback holds the Fraction3 argument, not the CompletionCallback, which
        // only Task receives.
        this.callback = fraction3;
    }

    @Override
    public void run() {
        owner.notifyChange(target,callback);
    }
}
