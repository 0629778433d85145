/*
 * Fans a visit out to every renderer the owning listener list returns, passing the same caller and
 * callback to each in list order.
 */
package com.spire.pdf.packages;

import java.util.List;

public class ForwardingVisitor extends PageRenderer {
    public final ListenerList owner;

    public ForwardingVisitor(final ListenerList listenerList) {
        this.owner = listenerList;
    }

    @Override
    public void visit(Object caller, Callback2 callback) {
        for (final PageRenderer visitor : (List<PageRenderer>) ListenerList.getListeners(this.owner)) {
            visitor.visit(caller, callback);
        }
    }
}
