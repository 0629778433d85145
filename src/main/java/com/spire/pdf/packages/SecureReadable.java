package com.spire.pdf.packages;

/**
 * The protected content of an enveloped or authenticated message as its recipients read it:
 * the algorithm it is protected with, the content opened with a recipient's key, and the
 * payload the authentication covers.
 */
public interface SecureReadable {
    AlgorithmIdentifier2 getIdentifier();

    ResolvedItem resolve(KeyParameter key);

    Object getPayload();
}
