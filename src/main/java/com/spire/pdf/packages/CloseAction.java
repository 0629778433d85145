package com.spire.pdf.packages;

public class CloseAction implements Action {
    public final ActionContext2 owner;

    public CloseAction(ActionContext2 owner) {
        this.owner = owner;
    }

    @Override
    public void release() {
        ActionContext2.getDelegate(owner).flush();
    }
}
