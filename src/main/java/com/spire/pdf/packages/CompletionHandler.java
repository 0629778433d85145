/*
 * Passes the outcome of an AsyncOperation into a ContentStream2 sink, or starts the operation if
 * it has not been started yet. execute first checks the context for an error, then checks whether
 * the operation completed with a result or an error, and flushes the sink after each value or
 * error it passes on. When no outcome is available and the operation is not yet started, it marks
 * the operation started, resets its offset to 0, and schedules it with its own scheduler and
 * callback. The task that schedule returns is stored back on the operation.
 */
package com.spire.pdf.packages;

public class CompletionHandler extends AsyncOperation4
{
    public final ContentStream2 resultSink;
    public final AsyncOperation operation;

    public CompletionHandler(AsyncOperation asyncOperation, ContentStream2 contentStream2)
    {
        this.operation = asyncOperation;
        this.resultSink = contentStream2;
    }

    @Override
    public void execute(TaskContext context)
    {
        // The context's blocking flag is passed through to every sink call.
        boolean blocking = context.isBlocking();

        if (context.hasError())
        {
            this.resultSink.setError(blocking, context.getError());
            this.resultSink.flush();
        }
        else if (AsyncOperation.isCompleted(this.operation))
        {
            com.spire.ms.System.Exception exception = AsyncOperation.getError(this.operation);
            // A non-null result selects this branch, but an error set alongside it still wins: the
            // sink receives the error, not the result.
            if (AsyncOperation.getResult(this.operation) != null)
            {
                if (exception == null)
                {
                    this.resultSink.setInput(blocking, AsyncOperation.getResult(this.operation));
                }
                else
                {
                    this.resultSink.setError(blocking, exception);
                }
                this.resultSink.flush();
            }
            else if (exception != null)
            {
                this.resultSink.setError(blocking, exception);
                this.resultSink.flush();
            }
            else if (!AsyncOperation.isStarted(this.operation))
            {
                // The operation completed with neither a result nor an error and has not been
                // started, so it is started once here.
                AsyncOperation.setStarted(this.operation, true);
                AsyncOperation.setOffset(this.operation, 0);
                AsyncOperation.setTarget(this.operation, this.operation.getTarget());
                AsyncOperation.setTask(this.operation,
                        AsyncOperation.getScheduler(this.operation).schedule(this.operation, AsyncOperation.getCallback(this.operation)));
            }
        }
        else if (AsyncOperation.isStarted(this.operation))
        {
            // The operation is already started and not yet completed, so it is left running and is
            // not scheduled twice.
            return;
        }
        else
        {
            AsyncOperation.setStarted(this.operation, true);
            AsyncOperation.setOffset(this.operation, 0);
            AsyncOperation.setTarget(this.operation, this.operation.getTarget());
            AsyncOperation.setTask(this.operation, AsyncOperation.getScheduler(this.operation).schedule(this.operation, AsyncOperation.getCallback(this.operation)));
        }
    }
}
