/*
 * Connects a ResultHandler to a ReceiveResult. onResult stores the value and marks the result
 * completed before passing it to the dispatcher, so onComplete sees a finished result. onError
 * records the throwable without marking completion or notifying the dispatcher.
 */
package com.spire.pdf.packages;

public class ResultCallback implements ResultHandler<Integer, Object> {
    public final NativeCipherImpl channel;

    public final ReceiveResult result;

    public final CompletionCallback dispatcher;

    public ResultCallback(NativeCipherImpl channel,
                          ReceiveResult result,
                          CompletionCallback dispatcher) {
        this.channel = channel;

        this.result = result;

        this.dispatcher = dispatcher;
    }

    @Override
    public void onResult(Integer value,
                         Object state) {
        this.result.setValue(value);

        this.result.setCompleted(true);

        this.dispatcher.onComplete(this.result);
    }

    @Override
    public void onError(Throwable t,
                        Object state) {
        this.result.setError(t);
    }
}
