package com.spire.pdf.packages;

/**
 * A TLS session a client can resume: its id and the parameters it was agreed with.
 */
public interface SessionSource {
    /** The session's parameters, or null once it can no longer be resumed. */
    SessionEntry getStream();

    /** The session id. */
    byte[] toBytes();

    /** Ends the session: its parameters are wiped and it can no longer be resumed. */
    void flush();
}
