package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

/**
 * The owner of a secure connection's certificate checks: it holds the callback that decides
 * whether the peer's certificate is accepted, given the chain built for it and the errors found
 * (a bit set: 1 a name mismatch, 2 a chain that could not be built, 4 other chain errors). Where
 * no callback is given, a certificate is accepted only if no error was found.
 */
public class CertValidatorFactory {

    /** Accepts a certificate only if no error was found. */
    public static final ChainPolicy DEFAULT = new ChainPolicy() {
        @Override
        public boolean validate(Object sender, X509Certificate certificate, CertChain chain, int errors) {
            return errors == 0;
        }
    };

    private final ChainPolicy callback;

    public CertValidatorFactory(ChainPolicy callback) {
        this.callback = callback;
    }

    /** The callback of the owner: the one it was given, else {@link #DEFAULT}. */
    public static ChainPolicy getCallback(CertValidatorFactory owner) {
        return owner == null || owner.callback == null ? DEFAULT : owner.callback;
    }

    /** The same as {@link #getCallback}. */
    public static ChainPolicy getValidationCallback(CertValidatorFactory owner) {
        return getCallback(owner);
    }
}
