/*
 * A Task that, when run, inserts items into owner at index through insertItems and passes that
 * call's result to ItemOwner.applyItems. The target, position and items are fixed at construction,
 * while the scheduler, callback and user object go to Task unchanged.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerable;

public class DeferredInsertTask extends Task {
    public final ItemOwner owner;
    public final int index;
    public final IGenericEnumerable items;

    public DeferredInsertTask(ItemOwner owner, MergeableValue scheduler,
                              CompletionCallback threadWrappedCallback,
                              Object userObject, int index, IGenericEnumerable items) {
        super(scheduler,
                threadWrappedCallback,
                userObject);
        this.owner = owner;
        this.index = index;
        this.items = items;
    }

    @Override
    public void execute() {
        // insert the items at the index and hand the result back to the owner
        ItemOwner.applyItems(this.owner, this.owner.insertItems(this.index, this.items));
    }
}
