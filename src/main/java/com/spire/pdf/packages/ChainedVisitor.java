/*
 * Sends each handle call to every VisitHandler that ChangeEvent2.getListeners returns for the
 * stored handlers, in list order, with the same visitable and visitor.
 */
package com.spire.pdf.packages;

import java.util.List;

public class ChainedVisitor extends VisitHandler {
    public final ChangeEvent2 handlers;

    public ChainedVisitor(ChangeEvent2 handlers) {
        this.handlers = handlers;
    }

    @Override
    public void handle(Object visitable, NodeVisitor visitor) {
        for (VisitHandler v : (List<VisitHandler>) ChangeEvent2.getListeners(handlers)) {
            v.handle(visitable, visitor);
        }
    }

}
