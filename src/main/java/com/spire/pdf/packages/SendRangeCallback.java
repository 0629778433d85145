package com.spire.pdf.packages;

/**
 * Completes an asynchronous send: records the number of bytes sent, or the failure, and calls
 * the caller's callback.
 */
public class SendRangeCallback implements ResultHandler<Integer, Object> {
    public final SendResult result;
    public final CompletionCallback dispatcher;

    public SendRangeCallback(NativeCipherImpl channel, SendResult result, CompletionCallback dispatcher) {
        this.result = result;
        this.dispatcher = dispatcher;
    }

    @Override
    public void onResult(Integer value, Object state) {
        this.result.setValue(value);
        this.result.setCompleted(true);
        this.dispatcher.onComplete(this.result);
    }

    @Override
    public void onError(Throwable t, Object state) {
        this.result.setError(t);
        this.dispatcher.onComplete(this.result);
    }
}
