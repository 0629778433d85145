/*
 * Completion callback that passes each finished task handle to ContextRegistry.complete.
 */
package com.spire.pdf.packages;

public final class DefaultOperation extends CompletionCallback
{
    @Override
    public void onComplete(TaskHandle result) {
        ContextRegistry.complete(result);
    }
}
