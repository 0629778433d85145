/*
 * A Task that, when run, passes a captured item range and a partial state to its owner's
 * processItems.
 */
package com.spire.pdf.packages;

public class DeferredTask3 extends Task {
    public DeferredTask3(ItemOwner owner, MergeableValue bTag, CompletionCallback callback, Object state, int startPosition, int length, ElementHeader[] items, Object partialState) {
        super(bTag, callback, state);
        this.owner = owner;
        this.pageIndex = startPosition;
        this.count = length;
        this.items = items;
        // The field named state holds partialState; the constructor's state argument goes only to
        // the superclass.
        this.state = partialState;
    }

    public final ItemOwner owner;
    public final int pageIndex;
    public final int count;
    public final ElementHeader[] items;
    public final Object state;

    @Override
    public void run() {
        this.owner.processItems(pageIndex, count, items, state);
    }
}
