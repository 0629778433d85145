/*
 * Forwards each process call, with the same target and primitive, to every handler that
 * ListenerEvent.getHandlers returns for the held children, in list order.
 */
package com.spire.pdf.packages;

import java.util.List;

public class CompositeVisitor6 extends AbstractDispatcher {
    public final ListenerEvent children;

    public CompositeVisitor6(ListenerEvent children) {
        this.children = children;
    }

    @Override
    public void process(Object target, PdfPrimitive primitive) {
        for (AbstractDispatcher handler : (List<AbstractDispatcher>) ListenerEvent.getHandlers(this.children)) {
            handler.process(target, primitive);
        }
    }
}
