package com.spire.pdf.packages;

/**
 * Work on a connection that runs as a task of its own: by default it disconnects the
 * transport it was made for (closes its channel, or its listener), putting the Winsock
 * error code of a failure in the caller's array; the completion callback is told when it
 * ends. Subclasses do their work for a state in {@link #execute(Object)}.
 */
public class TaskCallback extends Task {
    private final NativeCipherImpl transport;
    private final int[] errorCode;

    protected TaskCallback() {
        super(null, (CompletionCallback) null, null);
        this.transport = null;
        this.errorCode = new int[1];
    }

    public TaskCallback(NativeCipherImpl transport, Object value, CompletionCallback callback, Object state,
            int[] errorCode) {
        super(value, callback, state);
        this.transport = transport;
        this.errorCode = errorCode;
    }

    @Override
    public void execute() {
        execute(getTag());
    }

    /** Does the work for the state; true when the connection was closed without an error. */
    public boolean execute(Object state) {
        if (transport == null) {
            return false;
        }
        transport.release(errorCode);
        return errorCode[0] == 0;
    }
}
