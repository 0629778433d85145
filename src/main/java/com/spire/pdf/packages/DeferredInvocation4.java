package com.spire.pdf.packages;

public class DeferredInvocation4 implements Action {
    public final ActionContext2 store;

    public final StrokeStyle key;

    public final RectF2 callback;

    public DeferredInvocation4(ActionContext2 firstArg, StrokeStyle secondArg, RectF2 thirdArg) {
        this.store = firstArg;
        this.key = secondArg;
        this.callback = thirdArg;
    }

    @Override
    public void run() {
        (ActionContext2.getDelegate(this.store)).setStrokePaint(this.key, this.callback);
    }
}
