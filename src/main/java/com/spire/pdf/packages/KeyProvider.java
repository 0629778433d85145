package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

/**
 * Gives the key, for an algorithm, of the certificate a validator was made with.
 */
public abstract class KeyProvider {

    /** The certificate's key for the named algorithm. */
    public abstract AsymmetricAlgorithm getAlgorithmKey(X509Certificate certificate, String algorithmName);
}
