package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Credentials a TLS peer proves its certificate with in the certificate verify message
 * (RFC 5246, 7.4.8): the signature and hash algorithm, where the protocol version names one,
 * and the signing of the handshake hash. The application hands them in.
 */
public interface SignableCredentials {

    /** The signature and hash algorithm, or null where the protocol version names none. */
    ImageCodec getSignatureInfo();

    /** The signature over the handshake hash. */
    byte[] sign(byte[] hash) throws IOException;
}
