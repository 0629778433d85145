package com.spire.pdf.packages;

/**
 * The pre-shared key identity of a TLS PSK key exchange, as the application that opens the
 * connection hands it in: the identity sent to the server and the key shared with it; the
 * server's identity hint is told to it, or that the server sent none.
 */
public interface PskIdentity {

    /** The server sent no identity hint. */
    void clear();

    /** The identity hint the server sent. */
    void setData(byte[] hint);

    /** The identity the client sends. */
    byte[] getData();

    /** The pre-shared key. */
    byte[] getRaw();
}
