/*
 * Hands an async result for one stream to FlateInputStream.dispatchRequest, which does all the
 * work.
 */
package com.spire.pdf.packages;

public class FlateCompletionCallback extends AsyncOptions
{
    public final FlateInputStream stream;

    public FlateCompletionCallback(FlateInputStream stream)
    {
        this.stream = stream;
    }

    @Override
    public void onComplete(final AsyncResult result)
    {
        FlateInputStream.dispatchRequest(stream, result);
    }
}
