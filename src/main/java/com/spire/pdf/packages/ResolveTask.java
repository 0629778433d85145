/*
 * Task that, when run, asks the owning binder to resolve the stored holder, element reference and
 * index. It then hands the result to the binder's static publish together with the binder itself.
 */
package com.spire.pdf.packages;

public class ResolveTask extends Task
{
    public final EndPointBinder owner;
    public final ValueHolder6 holder;
    public final ElementRef ref;
    public final int index;

    public ResolveTask(EndPointBinder owner, MergeableValue rec, CompletionCallback callback, Object context, ValueHolder6 holder, ElementRef reference, int indexation)
    {
        // The record, callback and context go to the base Task. The remaining arguments are kept
        // for run.
        super(rec, callback, context);
        this.owner = owner;
        this.holder = holder;
        this.ref = reference;
        this.index = indexation;
    }

    @Override
    public void run()
    {
        EndPointBinder.publish(owner, owner.resolve(holder, ref, index));
    }

}
