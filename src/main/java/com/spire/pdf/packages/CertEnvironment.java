package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

/**
 * The settings that all secure web connections share: the protocols they may use, whether the
 * revocation of the server's certificate is checked, and who decides whether a server's
 * certificate is accepted (a policy consulted first, then a chain callback).
 */
public final class CertEnvironment {

    /** Decides whether a certificate with the given problem (0 for none) is accepted. */
    public interface CertificatePolicy {
        boolean isAcceptable(ValueHolder6 endpoint, X509Certificate certificate, WebRequest request, int problem);
    }

    /** The protocols of the system's own choice. */
    public static final int PROTOCOL_DEFAULT = 0;
    /** SSL 3.0. */
    public static final int PROTOCOL_SSL3 = 48;
    /** TLS 1.0. */
    public static final int PROTOCOL_TLS = 192;
    /** TLS 1.1. */
    public static final int PROTOCOL_TLS11 = 768;
    /** TLS 1.2. */
    public static final int PROTOCOL_TLS12 = 3072;

    private static volatile int securityMode = PROTOCOL_DEFAULT;
    private static volatile boolean revocationCheck;
    private static volatile CertificatePolicy validationPolicy;
    private static volatile ChainPolicy chainPolicy;

    private CertEnvironment() {
    }

    /** The protocols connections may use, a set of the PROTOCOL_ bits (0: the system's choice). */
    public static int getSecurityMode() {
        return securityMode;
    }

    /** Whether the revocation of a server's certificate is checked. */
    public static boolean getCheckOption() {
        return revocationCheck;
    }

    public static boolean isRevocationCheckEnabled() {
        return revocationCheck;
    }

    /** The policy consulted first about a server's certificate; null where none is set. */
    public static CertificatePolicy getValidationPolicy() {
        return validationPolicy;
    }

    /** The callback that decides about a server's certificate and its chain; null where none is set. */
    public static ChainPolicy getChainPolicy() {
        return chainPolicy;
    }

}
