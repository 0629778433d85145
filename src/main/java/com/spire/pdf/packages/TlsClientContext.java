package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The party that a TLS client connection acts for: it chooses what the client offers (versions,
 * cipher suites, compression methods, extensions, the session to resume), hears what the server
 * chose, and supplies the key exchange and the authentication of the server.
 */
public interface TlsClientContext extends PdfHandler {

    /** Hands the client's context to the party once the connection starts. */
    void setRecordLayer(TlsContext context);

    /** The version that the records of the ClientHello carry. */
    Session2 getVersion();

    /** The highest version the client offers. */
    Session2 getSecurityParams();

    /** Whether the client random starts with the current time (RFC 5246 7.4.1.2). */
    boolean getClientRandom();

    /** The session to resume, or null. */
    ByteSource5 getSessionTicketSource();

    int[] getCipherSuite();

    short[] getCompressionMethod();

    /** The extensions of the ClientHello, or null. */
    Hashtable getClientExtensions() throws IOException;

    /** The version the server chose. */
    void setSecurityParams(Session2 serverVersion) throws IOException;

    void setSessionId(byte[] sessionId);

    void setCipherSuite(int cipherSuite);

    void setCompressionMethod(short compressionMethod);

    void setSecureRenegotiation(boolean secureRenegotiation) throws IOException;

    /** The extensions of the ServerHello. */
    void setExtensions(Hashtable serverExtensions) throws IOException;

    /** The server's SupplementalData entries, or null where it sent none. */
    void setCertificates(Vector serverSupplementalData) throws IOException;

    OperandType getKeyExchange() throws IOException;

    /** The authentication that checks the server's certificate and picks the client's credentials. */
    TlsCredentials createCredentials() throws IOException;

    /** The client's SupplementalData entries ({@link TlsProtocol.SupplementalEntry}), or null. */
    Vector getSupplementalData() throws IOException;

    /** The NewSessionTicket the server sent. */
    void setCertificateRequest(NewSessionTicket newSessionTicket) throws IOException;
}
