package com.spire.pdf.packages;

/**
 * One asynchronous operation of a socket (Context7): its kind, its buffer or end
 * point, and its outcome. The operation completes once, with a result or an
 * error; completing signals its wait handle and calls its callback, and ending it
 * gives back the error that it failed with.
 */
public class CipherOperation implements AsyncResult {

    public CipherKey key;

    public byte[] input;

    public int offset;

    public int length;

    public int flags;

    private final Context7 socket;

    private final Object state;

    private final CompletionCallback callback;

    private final int operation;

    private final Object lock = new Object();

    private boolean completed;

    private boolean completedSynchronously;

    private ManualWaiter waitHandle;

    private RuntimeException error;

    private int result;

    private Context7 resultHandle;

    public CipherOperation(Context7 socket, Object state, CompletionCallback callback, int operation) {
        this.socket = socket;
        this.state = state;
        this.callback = callback;
        this.operation = operation;
    }

    public Context7 getSocket() {
        return socket;
    }

    /** The kind of operation (connect, receive, send, accept ...), as the socket numbers them. */
    public int getOperation() {
        return operation;
    }

    @Override
    public Object getState() {
        return state;
    }

    @Override
    public ProcessWaitHandleBase getWaitHandle() {
        synchronized (lock) {
            if (waitHandle == null) {
                waitHandle = new ManualWaiter(completed);
            }
            return waitHandle;
        }
    }

    @Override
    public boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    @Override
    public boolean isCompletedSynchronously() {
        return completedSynchronously;
    }

    /** The number of bytes that the operation moved. */
    @Override
    public Integer getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /** The socket that an accept operation gave. */
    public Context7 getResultHandle() {
        return resultHandle;
    }

    public void setResultHandle(Context7 resultHandle) {
        this.resultHandle = resultHandle;
    }

    /** Completes the operation: signals its waiters and calls its callback. */
    public void setCompleted(boolean synchronously) {
        synchronized (lock) {
            if (completed) {
                return;
            }
            completed = true;
            completedSynchronously = synchronously;
            if (waitHandle != null) {
                waitHandle.set();
            }
        }
        if (callback != null) {
            callback.invoke(this);
        }
    }

    /** Completes the operation with the error it failed with. */
    public void setFailed(RuntimeException error, boolean synchronously) {
        this.error = error;
        setCompleted(synchronously);
    }

    /** Ends the operation: the error it failed with, if any, is thrown here. */
    public void endOperation() {
        if (error != null) {
            throw error;
        }
    }
}
