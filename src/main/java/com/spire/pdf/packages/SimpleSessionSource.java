/*
 * Keeps a TLS session's id and parameters in memory, with each accessor synchronized on the
 * instance; flush clears the parameters and drops them, so getStream then returns null.
 */
package com.spire.pdf.packages;

/**
 * A TLS session held in memory: the id the server gave it and its parameters.
 */
public class SimpleSessionSource implements SessionSource {
    private final byte[] sessionId;
    private SessionEntry parameters;

    public SimpleSessionSource(byte[] sessionId, SessionEntry parameters) {
        // A null id becomes an empty array; any other id is cloned, so the caller's later changes
        // don't reach it.
        this.sessionId = sessionId == null ? new byte[0] : (byte[]) sessionId.clone();
        this.parameters = parameters;
    }

    @Override
    public synchronized SessionEntry getStream() {
        return this.parameters;
    }

    @Override
    public synchronized byte[] toBytes() {
        return this.sessionId;
    }

    @Override
    public synchronized void flush() {
        // The check lets flush run again after the parameters are gone.
        if (this.parameters != null) {
            this.parameters.clear();
        }
        this.parameters = null;
    }
}
