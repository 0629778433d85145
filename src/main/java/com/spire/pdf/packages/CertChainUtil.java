package com.spire.pdf.packages;

import java.security.PublicKey;
import java.security.cert.CertSelector;
import java.security.cert.CertStore;
import java.security.cert.CertStoreException;
import java.security.cert.CertificateParsingException;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/** What the certification path builder asks of certificates, trust anchors and certificate stores. */
public final class CertChainUtil {

    private CertChainUtil() {
    }

    /**
     * The trust anchor that issued the certificate: its subject (or CA name) is the certificate's
     * issuer and its public key verifies the certificate's signature; null where none did. Where
     * an anchor matched by name but its key did not verify the certificate, that is an error.
     */
    public static TrustAnchor findTrustAnchor(X509Certificate cert, Set trustAnchors, String sigProvider)
            throws WrappedException3 {
        X500Principal issuer = cert.getIssuerX500Principal();
        X509CertSelector selector = new X509CertSelector();
        selector.setSubject(issuer);
        Exception invalidKey = null;
        for (Object item : trustAnchors) {
            TrustAnchor anchor = (TrustAnchor) item;
            PublicKey key = null;
            if (anchor.getTrustedCert() != null) {
                if (selector.match(anchor.getTrustedCert())) {
                    key = anchor.getTrustedCert().getPublicKey();
                }
            } else if (anchor.getCA() != null && anchor.getCAPublicKey() != null && issuer.equals(anchor.getCA())) {
                key = anchor.getCAPublicKey();
            }
            if (key == null) {
                continue;
            }
            try {
                if (sigProvider == null || sigProvider.isEmpty()) {
                    cert.verify(key);
                } else {
                    cert.verify(key, sigProvider);
                }
                return anchor;
            } catch (Exception e) {
                invalidKey = e;
            }
        }
        if (invalidKey != null) {
            throw new WrappedException3("A trust anchor was found but the certificate does not verify with its key.",
                    invalidKey);
        }
        return null;
    }

    /**
     * Reads the locations the certificate's issuer alternative names give for more certificate
     * stores. Only directory (LDAP) locations would give one, and the library has no directory
     * store, so none is added.
     */
    public static void processCertificate(X509Certificate cert, PkixBuilderParams params)
            throws CertificateParsingException {
        cert.getIssuerAlternativeNames();
    }

    /** The certificates of the stores whose subject is the certificate's issuer. */
    public static Collection findIssuerCerts(X509Certificate cert, PkixBuilderParams params)
            throws WrappedException3 {
        CertSelectorCopy selector = new CertSelectorCopy();
        selector.setSubject(cert.getIssuerX500Principal());
        Set issuers = new LinkedHashSet();
        issuers.addAll(findCertificates(selector, params.getCertStores()));
        issuers.addAll(findCertificates(selector, params.getAdditionalStores()));
        return issuers;
    }

    /** The certificates that the selector matches in the stores, each once. */
    public static Collection findCertificates(CertSelectorCopy selector, List stores) throws WrappedException3 {
        Set found = new LinkedHashSet();
        for (Object store : stores) {
            if (store instanceof PathCertificate) {
                found.addAll(((PathCertificate) store).getMatches(selector));
            } else if (store instanceof CertStore) {
                try {
                    found.addAll(((CertStore) store).getCertificates((CertSelector) selector));
                } catch (CertStoreException e) {
                    throw new WrappedException3("The certificates could not be read from a certificate store.", e);
                }
            }
        }
        return found;
    }

    /** The target certificates the selector matches in the stores. */
    public static Collection findCandidates(CertSelectorCopy selector, List stores) throws WrappedException3 {
        return findCertificates(selector, stores);
    }
}
