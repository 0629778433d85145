package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * A signer fed through an output stream, which then gives the signature and the
 * identifier of its algorithm.
 */
public interface SignatureSource {
    byte[] getSignatureBytes();

    ObjectIdentifier2 getAlgorithmId();

    OutputStream getOutputStream();
}
