/*
 * A task that, when run, completes its channel owner with that owner's current result, while the
 * base task keeps the value, callback and state.
 */
package com.spire.pdf.packages;

public class ChannelTask extends Task {
    public final ChannelOwner owner;

    public ChannelTask(ChannelOwner owner, MergeableValue value, CompletionCallback callback, Object state) {
        super(value, callback, state);
        this.owner = owner;
    }

    @Override
    public void execute() {
        ChannelOwner.complete(owner, owner.getResult());
    }
}
