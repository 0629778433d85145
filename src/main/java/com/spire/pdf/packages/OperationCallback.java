package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Queue;

/**
 * The work of one asynchronous socket operation ({@link CipherOperation}), run by a step on a
 * thread of its own: it performs the operation by its kind through the socket's blocking calls
 * and completes it with its outcome. A queued receive or send first leaves its socket's queue,
 * and the next operation waiting there is started.
 */
public class OperationCallback {
    private final CipherOperation operation;

    public OperationCallback(CipherOperation operation) {
        this.operation = operation;
    }

    /** Performs the operation: accept (0), connect (1), receive (2), receive from (3), send (4), send to (5). */
    public void invoke() {
        if (operation.getOperation() == 0) {
            cloneHandle();
            return;
        }
        Context7 socket = operation.getSocket();
        try {
            switch (operation.getOperation()) {
                case 1:
                    socket.setKey(operation.key);
                    break;
                case 2:
                    operation.setResult(Context7.decryptBytesOf(socket, operation.input, operation.offset, operation.length, operation.flags));
                    break;
                case 3: {
                    CipherKey[] keyRef = { operation.key };
                    operation.setResult(Context7.transformWithParamsOf(socket, operation.input, operation.offset, operation.length, operation.flags, keyRef));
                    operation.key = keyRef[0];
                    break;
                }
                case 4:
                    operation.setResult(Context7.transformBytesOf(socket, operation.input, operation.offset, operation.length, operation.flags));
                    break;
                case 5:
                    operation.setResult(Context7.transformKeyedOf(socket, operation.input, operation.offset, operation.length, operation.flags, operation.key));
                    break;
                default:
                    break;
            }
        } catch (RuntimeException error) {
            startNext();
            operation.setFailed(error, false);
            return;
        }
        startNext();
        operation.setCompleted(false);
    }

    public void execute() {
        invoke();
    }

    public void notifyCallback() {
        invoke();
    }

    public void flush() {
        invoke();
    }

    /** Accepts the next incoming connection: the operation's result is the socket it gave. */
    public void cloneHandle() {
        try {
            operation.setResultHandle(operation.getSocket().duplicate());
        } catch (RuntimeException error) {
            operation.setFailed(error, false);
            return;
        }
        operation.setCompleted(false);
    }

    // Receives (2, 3) wait in the socket's primary queue, sends (4, 5) in its secondary one: the
    // operation at the head is the one running; once it is done the next one starts.
    private void startNext() {
        int kind = operation.getOperation();
        if (kind < 2 || kind > 5) {
            return;
        }
        Context7 socket = operation.getSocket();
        Queue queue = kind <= 3 ? Context7.getPrimaryQueue(socket) : Context7.getSecondaryQueue(socket);
        CipherOperation next;
        synchronized (queue) {
            queue.dequeue();
            if (queue.isEmpty()) {
                return;
            }
            next = (CipherOperation) queue.get(0);
        }
        OperationCallback worker = new OperationCallback(next);
        Step step;
        switch (next.getOperation()) {
            case 2:
                step = new OperationStarterE(socket, worker);
                break;
            case 3:
                step = new OperationStarterD(socket, worker);
                break;
            case 4:
                step = new TaskRunner(socket, worker);
                break;
            default:
                step = new PipelineStep(socket, worker);
                break;
        }
        step.execute(null, next);
    }
}
