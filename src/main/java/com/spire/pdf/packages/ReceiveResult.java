package com.spire.pdf.packages;

/**
 * The outcome of an asynchronous receive on a channel: the number of bytes received, or the
 * failure.
 */
public class ReceiveResult extends SocketResult {

    public ReceiveResult(Object state, Throwable error) {
        super(state, error);
    }

    public int getCount() {
        return getBytes();
    }
}
