package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The credentials a TLS server decrypts the key exchange with (RFC 5246, 7.4.7.1): the certificate
 * chain it sent, and the decryption of the premaster secret the client encrypted to it.
 */
public interface EncryptionCredentials {

    /** The certificate chain of the credentials. */
    PdfReader getKey();

    /** The premaster secret the client encrypted. */
    byte[] encode(byte[] input) throws IOException;
}
