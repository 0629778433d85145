package com.spire.pdf.packages;

/**
 * A TLS session that a later handshake may resume: its session ID and the parameters the
 * handshake agreed on. Once flushed (invalidated) it can no longer be resumed.
 */
public class SessionTicketSource implements ByteSource5 {
    private final byte[] sessionId;
    private TicketData parameters;

    public SessionTicketSource(byte[] sessionId, TicketData parameters) {
        this.sessionId = sessionId == null ? new byte[0] : sessionId.clone();
        this.parameters = parameters;
    }

    /** Invalidates the session. */
    @Override
    public synchronized void flush() {
        this.parameters = null;
    }

    /** The session ID. */
    @Override
    public byte[] toBytes() {
        return sessionId.clone();
    }

    /** Whether the session can be resumed. */
    @Override
    public synchronized boolean isReady() {
        return parameters != null;
    }

    /** The session's parameters, null once invalidated. */
    @Override
    public synchronized TicketData getStream() {
        return parameters;
    }
}
