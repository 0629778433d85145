package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

/**
 * Gives the key of a certificate that a signature or an encrypted key is checked with.
 */
public abstract class KeyProviderBase {

    /** The certificate's key for the named algorithm, or null where the certificate gives none. */
    public abstract AsymmetricAlgorithm getKey(X509Certificate certificate, String algorithm);
}
