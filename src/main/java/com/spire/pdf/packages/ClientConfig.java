package com.spire.pdf.packages;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The client side of a (datagram) TLS handshake, as the caller of the handshake gives it: what the
 * client offers in its hello, the credentials and key exchange it uses, and the server's choices
 * and data that it is told of as the handshake goes on.
 */
public interface ClientConfig extends PdfHandler {

    /** Gives the client the context of the connection it takes part in. */
    void setContext(DataBlock2 context);

    /** The version the client offers. */
    Session2 getClientVersion();

    /** The cipher suites the client offers, most preferred first. */
    int[] getCipherSuites();

    /** The extensions of the client hello, by extension type; null for none. */
    Hashtable getExtensions();

    /** Whether the client random starts with the current time. */
    boolean getRandomInput();

    /** The session the client would resume, or null. */
    SessionSource getResumeSource();

    /** The version the server chose. */
    void setNegotiatedVersion(Session2 version);

    /** The session id the server gave. */
    void setSessionId(byte[] sessionId);

    /** The cipher suite the server chose. */
    void setCipherSuite(int cipherSuite);

    /** The compression method the server chose. */
    void setCompression(short compressionMethod);

    /** Whether the server supports secure renegotiation. */
    void setRenegotiation(boolean secureRenegotiation);

    /** The extensions of the server hello. */
    void setServerExtensions(Hashtable serverExtensions);

    /** The supplemental data the server sent, or null for none. */
    void setSupplementalData(Vector serverSupplementalData);

    /** The supplemental data the client sends, or null for none. */
    Vector getSupplementalData();

    /** The key exchange of the chosen cipher suite. */
    OperandType createKeyExchange();

    /** The credentials the client authenticates with, when the server asks for them. */
    StateReader createCredentialsFactory();

    /** The record protection of the new epoch. */
    AeadCipherBase getEpochState();

    /** The ticket the server sent for resuming the session. */
    void setNewSessionTicket(NewSessionTicket ticket);

    /** Tells the client that the handshake finished. */
    void finishHandshake();
}
