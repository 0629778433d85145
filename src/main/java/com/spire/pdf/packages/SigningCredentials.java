package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Credentials a TLS client proves its certificate with (RFC 5246, 7.4.8): the signature and
 * hash algorithm it signs the handshake with, where the protocol version names one, and the
 * signing of the handshake hash. The application hands them in.
 */
public interface SigningCredentials extends PdfHandle {

    /** The signature and hash algorithm, or null where the protocol version names none. */
    ImageCodec getSigner();

    /** The signature over the handshake hash. */
    byte[] sign(byte[] hash) throws IOException;
}
