package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The key exchange of one secure-connection handshake: the step that agrees on the premaster
 * secret. The handshake calls it in message order: {@link #init} once the cipher suite is chosen,
 * then the server's certificate (or its absence), the server key exchange (or its absence), the
 * certificate request, the client's credentials (or their absence), the client key exchange, and
 * at last {@link #getSharedSecret}. A server side calls the server-credential, server-key and
 * client-key members in their place.
 */
public interface OperandType {

    /** Binds the key exchange to the connection whose handshake runs it. */
    void init(DataBlock2 context);

    /** The server sent no certificate. */
    void noCertificate() throws IOException;

    /** Takes the certificate the server sent. */
    void acceptCertificate(PdfReader certificate) throws IOException;

    /** Whether the server sends a server key exchange message. */
    boolean requiresServerKeyExchange();

    /** A server's own key exchange message, or null when it sends none. */
    byte[] generateServerKeyExchange() throws IOException;

    /** Takes the credentials a server answers with. */
    void processServerCredentials(PdfHandle credentials) throws IOException;

    /** The server sent no server key exchange message. */
    void skipServerKeyExchange() throws IOException;

    /** Reads the server key exchange message. */
    void readServerKeyExchange(InputStream input) throws IOException;

    /** Checks the server's certificate request against what this key exchange can answer. */
    void setCertificateRequest(CertificateRequest request) throws IOException;

    /** The client sends no credentials. */
    void skipClientCredentials() throws IOException;

    /** Takes the credentials the client answers the certificate request with. */
    void setCredentials(PdfHandle credentials) throws IOException;

    /** Takes the certificate a client sent to a server. */
    void processClientCertificate(PdfReader certificate) throws IOException;

    /** Writes the client key exchange message. */
    void writeKeyExchange(OutputStream output) throws IOException;

    /** Reads the client key exchange message on a server. */
    void processClientKeyExchange(InputStream input) throws IOException;

    /** The premaster secret both sides now share. */
    byte[] getSharedSecret() throws IOException;
}
