package com.spire.pdf.packages;

import java.nio.channels.CompletionHandler;

/**
 * Ends an accept begun with a task handle: the accepted channel becomes the transport of the
 * result, or the result fails with the error, and the caller's callback is told.
 */
public class BindCallback implements CompletionHandler<NioSocketChannel, Object> {
    public final NativeCipherImpl owner;
    public final AcceptResult result;
    public final CompletionCallback callback;

    public BindCallback(NativeCipherImpl owner, AcceptResult result, CompletionCallback callback) {
        this.owner = owner;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void completed(NioSocketChannel accepted, Object attachment) {
        result.setHandle(new NativeCipherImpl(accepted));
        result.setCompleted(false);
        if (callback != null) {
            callback.onCompleted(result);
        }
    }

    @Override
    public void failed(Throwable error, Object attachment) {
        result.setError(error);
        if (callback != null) {
            callback.onCompleted(result);
        }
    }
}
