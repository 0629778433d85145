package com.spire.pdf.packages;

/**
 * Task that, when run, passes its target item to the owner's
 * {@link DeferredOperation7#runTask(DeferredItem)}.
 */
public class CommitTask extends Task {

    public final DeferredOperation7 owner;  // Reference to the owner object that runs the target.
    public final DeferredItem target;  // Target item passed to the owner.

    /**
     * Constructs a new task with the specified owner, base task arguments and target item.
     *
     * @param owner   The owner object that will run the target.
     * @param context Passed to the base task.
     * @param opts    Passed to the base task.
     * @param state   The object state passed to the base task.
     * @param target  The target item passed to the owner.
     */
    public CommitTask(DeferredOperation7 owner, MergeableValue context, CompletionCallback opts, Object state, DeferredItem target) {
        super(context, opts, state);
        this.owner = owner;
        this.target = target;
    }

    /**
     * Calls the {@link DeferredOperation7#runTask(DeferredItem)} method
     * on the owner object with the target item.
     */
    @Override
    public void commit() {
        owner.runTask(target);
    }

}
