package com.spire.pdf.packages;

/**
 * What a change to a context manager's logical context hands back: disposing of it undoes the
 * change, once. Kind 1 is a logical context marked deleted, so that it does not flow on.
 */
public final class Scope2 implements Disposable2 {
    private ContextManager manager;
    private final int kind;

    public Scope2(ContextManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        if (manager == null) {
            throw new InvalidStateException();
        }
        if (kind == 1) {
            manager.getLogicalContext().setDeleted(false);
        }
        manager = null;
    }
}
