package com.spire.pdf.packages;

import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks the chain of a server's certificate: from the certificate up through the other
 * certificates the server sent to a root the platform trusts. Each certificate of the chain must
 * be within its validity period and inside its issuer's, be signed by its issuer, and each issuer
 * must be a certificate authority. The first fault found is kept as the status, as a chain-status
 * flag: 1 not time valid, 2 not time nested, 8 signature not valid, 32 untrusted root,
 * 1024 invalid basic constraints, 65536 partial chain.
 */
public class CertificateVerifier {
    public static final int NO_ERROR = 0;
    public static final int NOT_TIME_VALID = 1;
    public static final int NOT_TIME_NESTED = 2;
    public static final int NOT_SIGNATURE_VALID = 8;
    public static final int UNTRUSTED_ROOT = 32;
    public static final int INVALID_BASIC_CONSTRAINTS = 1024;
    public static final int PARTIAL_CHAIN = 65536;

    private final List<X509Certificate> candidates = new ArrayList<X509Certificate>();
    private int status = NO_ERROR;

    /** A verifier that looks for issuers among the given certificates and the platform's roots. */
    public CertificateVerifier(X509CertificateCollection certificates) {
        if (certificates != null) {
            for (int i = 0; i < certificates.size(); i++) {
                candidates.add(toPlatform(certificates.get_Item(i).getEncoded()));
            }
        }
    }

    /** The fault the last check found, or 0. */
    public int getStatus() {
        return status;
    }

    /** Whether the chain of the certificate leads to a trusted root without fault. */
    public boolean validate(com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate leaf) {
        status = NO_ERROR;
        List<X509Certificate> roots = trustedRoots();
        X509Certificate current = toPlatform(leaf.getEncoded());
        if (!isTimeValid(current)) {
            status = NOT_TIME_VALID;
            return false;
        }
        for (int depth = 0; depth < 16; depth++) {
            if (isSelfIssued(current) && verifies(current, current)) {
                if (!contains(roots, current)) {
                    status = UNTRUSTED_ROOT;
                }
                return status == NO_ERROR;
            }
            X509Certificate issuer = findIssuer(current, candidates);
            boolean trusted = false;
            if (issuer == null) {
                issuer = findIssuer(current, roots);
                trusted = issuer != null;
            }
            if (issuer == null) {
                status = PARTIAL_CHAIN;
                return false;
            }
            if (!verifies(current, issuer)) {
                status = NOT_SIGNATURE_VALID;
                return false;
            }
            if (issuer.getBasicConstraints() < 0) {
                status = INVALID_BASIC_CONSTRAINTS;
                return false;
            }
            if (!isTimeValid(issuer)) {
                status = NOT_TIME_VALID;
                return false;
            }
            if (current.getNotBefore().before(issuer.getNotBefore()) || current.getNotAfter().after(issuer.getNotAfter())) {
                status = NOT_TIME_NESTED;
                return false;
            }
            if (trusted) {
                return true;
            }
            current = issuer;
        }
        status = PARTIAL_CHAIN;
        return false;
    }

    private static X509Certificate findIssuer(X509Certificate certificate, List<X509Certificate> pool) {
        for (X509Certificate candidate : pool) {
            if (candidate.getSubjectX500Principal().equals(certificate.getIssuerX500Principal())
                    && !candidate.equals(certificate) && verifies(certificate, candidate)) {
                return candidate;
            }
        }
        for (X509Certificate candidate : pool) {
            if (candidate.getSubjectX500Principal().equals(certificate.getIssuerX500Principal()) && !candidate.equals(certificate)) {
                return candidate;
            }
        }
        return null;
    }

    private static boolean isSelfIssued(X509Certificate certificate) {
        return certificate.getSubjectX500Principal().equals(certificate.getIssuerX500Principal());
    }

    private static boolean verifies(X509Certificate certificate, X509Certificate issuer) {
        try {
            certificate.verify(issuer.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    private static boolean isTimeValid(X509Certificate certificate) {
        try {
            certificate.checkValidity();
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    private static boolean contains(List<X509Certificate> pool, X509Certificate certificate) {
        for (X509Certificate candidate : pool) {
            if (candidate.equals(certificate)) {
                return true;
            }
        }
        return false;
    }

    /** The roots the platform's default trust manager accepts. */
    private static List<X509Certificate> trustedRoots() {
        List<X509Certificate> roots = new ArrayList<X509Certificate>();
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    for (X509Certificate root : ((X509TrustManager) manager).getAcceptedIssuers()) {
                        roots.add(root);
                    }
                }
            }
        } catch (GeneralSecurityException e) {
            // no platform roots: every root counts as untrusted
        }
        return roots;
    }

    private static X509Certificate toPlatform(byte[] encoded) {
        try {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(encoded));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
