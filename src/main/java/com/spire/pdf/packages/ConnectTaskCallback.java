package com.spire.pdf.packages;

import java.nio.channels.CompletionHandler;

/**
 * Ends a connect begun with a task handle: the result completes, failed with the error where the
 * connect failed, and the caller's callback is told.
 */
public class ConnectTaskCallback implements CompletionHandler<Void, Object> {
    public final NativeCipherImpl owner;
    public final AsyncResult result;
    public final CompletionCallback callback;

    public ConnectTaskCallback(NativeCipherImpl owner, AsyncResult result, CompletionCallback callback) {
        this.owner = owner;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void completed(Void value, Object attachment) {
        if (result instanceof SocketResult) {
            ((SocketResult) result).setCompleted(false);
        }
        if (callback != null) {
            callback.onCompleted(result);
        }
    }

    @Override
    public void failed(Throwable error, Object attachment) {
        if (result instanceof SocketResult) {
            ((SocketResult) result).setError(error);
        }
        if (callback != null) {
            callback.onCompleted(result);
        }
    }
}
