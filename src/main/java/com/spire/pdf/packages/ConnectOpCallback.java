package com.spire.pdf.packages;

import java.nio.channels.CompletionHandler;

/**
 * Ends the connect that an asynchronous operation asked a channel for: the operation gets the
 * error code of the outcome (0 when connected, 10061 when refused) and tells its listener.
 */
public class ConnectOpCallback implements CompletionHandler<Void, Object> {
    public final NativeCipherImpl owner;
    public final AsyncOperationArgs operation;

    public ConnectOpCallback(NativeCipherImpl owner, AsyncOperationArgs operation) {
        this.owner = owner;
        this.operation = operation;
    }

    @Override
    public void completed(Void result, Object attachment) {
        operation.setErrorCode(0);
        operation.notifyListener(operation);
    }

    @Override
    public void failed(Throwable error, Object attachment) {
        operation.setErrorCode(10061);
        operation.notifyListener(operation);
    }
}
