/*
 * A Task whose run asks the owner to compute a result from key and value and hands that result to
 * owner.store; the MergeableValue, callback and state go to the base constructor.
 */
package com.spire.pdf.packages;

public class AsyncTask extends Task
{
    public final AsyncOwner owner;

    public final Object key;

    public final AsyncValue value;

    public AsyncTask(AsyncOwner owner, MergeableValue value, CompletionCallback completionCallback, Object state,
                     Object key, AsyncValue asyncValue)
    {
        super(value, completionCallback, state);

        this.owner = owner;
        this.key = key;
        this.value = asyncValue;
    }

    @Override
    public void run()
    {
        owner.store(owner.compute(key, value));
    }
}
