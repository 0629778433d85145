/*
 * Base for tasks run through TaskRunner2. runWith passes this task and an existing handle to
 * TaskRunner2.execute. createTask wraps the argument, both callbacks and the state in a
 * TaskWorker, starts it and returns the new handle.
 */
package com.spire.pdf.packages;

public abstract class AbstractTask2 extends AbstractNumber
{
    public final void runWith(TaskHandle taskHandle)
    {
        TaskRunner2.execute(this, taskHandle);
    }

    public abstract void invoke(Object argument, ResultCallback resultCallback);

    public final TaskHandle createTask(Object argument, ResultCallback resultCallback, CompletionCallback completionCallback, Object state)
    {
        return TaskRunner2.start(new TaskWorker(this, this, completionCallback, state, argument, resultCallback));
    }
}
