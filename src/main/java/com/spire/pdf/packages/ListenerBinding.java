/*
 * Binds a target context to a callback as a Step; fire() runs only the handler, and the target is
 * just stored in a public final field.
 */
package com.spire.pdf.packages;

public class ListenerBinding extends Step {

    public final Context7 target;
    public final OperationCallback handler;

    public ListenerBinding(Context7 target, OperationCallback handler) {
        this.target = target;
        this.handler = handler;
    }

    @Override
    public void fire() {
        handler.invoke();
    }
}
