/*
 * Runs comparisons as scheduled tasks: enqueueAsync passes both operands, the callback and the
 * state to TaskRunner2, and awaitInt waits on the returned handle and then reads the inherited
 * value as an int.
 */
package com.spire.pdf.packages;

/**
 * Asynchronous object Comparator implementation
 */
public abstract class AsyncComparator<T> extends AbstractNumber
{

    public final TaskHandle enqueueAsync(T a, T b, CompletionCallback callback, Object state)
    {
        return TaskRunner2.schedule(new DeferredCall4(this, this, callback, state, a, b));
    }

    public final int awaitInt(final TaskHandle val)
    {
        TaskRunner2.waitFor(this, val);

        return TypeUtil.cast(getValue(), int.class).intValue();
    }

    public abstract int compareValues(T a, T b);
}
