/*
 * Fans one dispatch out to every child binding in the held collection, in the order
 * ChildCollection.items yields them, passing the same node and visitor to each.
 */
package com.spire.pdf.packages;

import java.util.List;

public class CompositeVisitor5 extends TaskBinding {
    public final ChildCollection childList;

    public CompositeVisitor5(ChildCollection childList) {
        this.childList = childList;
    }

    @Override
    public void dispatch(Object node, Visitor visitor) {
        for (TaskBinding child : (List<TaskBinding>) ChildCollection.items(this.childList)) {
            child.dispatch(node, visitor);
        }
    }
}
