package com.spire.pdf.packages;

/**
 * The outcome of an asynchronous accept on a listening channel: the transport of the accepted
 * connection, or the failure.
 */
public class AcceptResult extends SocketResult {
    private DatagramTransport handle;

    public AcceptResult(Object state, Throwable error) {
        super(state, error);
    }

    /** The transport of the accepted connection. */
    public DatagramTransport getHandle() {
        return handle;
    }

    public void setHandle(DatagramTransport handle) {
        this.handle = handle;
    }
}
