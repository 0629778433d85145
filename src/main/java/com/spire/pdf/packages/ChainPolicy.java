package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

/**
 * Decides whether the certificate a secure connection's peer shows is accepted, given the chain
 * built for it and the errors found (a bit set: 1 a name mismatch, 2 a chain that could not be
 * built, 4 other chain errors).
 */
public interface ChainPolicy {
    boolean validate(Object sender, X509Certificate certificate, CertChain chain, int errors);

    /** The same as {@link #validate}. */
    default boolean invoke(Object sender, X509Certificate certificate, CertChain chain, int errors) {
        return validate(sender, certificate, chain, errors);
    }
}
