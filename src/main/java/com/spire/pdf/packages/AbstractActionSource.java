package com.spire.pdf.packages;

public abstract class AbstractActionSource extends AbstractNumber{

    /**
     * Returns a handle to an action that executes the provided command.
     */
    public final TaskHandle createAction(final String command, final CompletionCallback completionCallback,
    		final Object context) {
        return  TaskRunner2.submit(new DeferredStringCommand(this, this, completionCallback, context, command));
    }

    /**
     * Executes the specified command.
     *
     * @param command the command
     */
    public abstract void processCommand(final String command);

    /**
     * Attaches the given task to this action source.
     */
    public final void attach(final TaskHandle Task) {
        TaskRunner2.attach(this, Task);
    }
    
}
