/*
 * Checks a certificate against the Java runtime's trusted roots and records every fault it finds.
 * build parses the raw bytes with the platform's X.509 factory and checks the validity dates. It
 * then gathers trust anchors from the default trust manager and runs the PKIX path builder, with
 * revocation checks as the policy's revocation mode sets them. Each fault is added to a list,
 * which replaces chainStatus at the end of the call, so the status always belongs to the most
 * recent build. The policy is read at build time, so any change to it must be made before build is
 * called.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.PKIXRevocationChecker;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the chain of a certificate up to a root this machine trusts (the Java
 * runtime's trusted certificates), as its policy says, and lists what was wrong
 * with it: a certificate out of its validity, a root not trusted, a chain that
 * could not be completed.
 */
public class CertChain {
    private final CertChainPolicy chainPolicy = new CertChainPolicy();
    /**
     * Empty until the first build, so a chain that was never built shows no faults.
     */
    private CertStatus[] chainStatus = new CertStatus[0];

    public CertChainPolicy getChainPolicy() {
        return chainPolicy;
    }

    /** The faults found by the last build; none when the chain was built and trusted. */
    public CertStatus[] getChainStatus() {
        return chainStatus;
    }

    /** Builds the certificate's chain; true when it reaches a trusted root without fault. */
    public boolean build(X509Certificate2 certificate) {
        List<CertStatus> faults = new ArrayList<CertStatus>();
        try {
            X509Certificate target = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(certificate.getRawData()));
            try {
                // Dates are checked against the current time. A certificate outside its validity
                // still goes on to path building, so it can collect both a date fault and a chain
                // fault.
                target.checkValidity();
            } catch (CertificateExpiredException | CertificateNotYetValidException e) {
                faults.add(new CertStatus(CertStatus.NOT_TIME_VALID));
            }
            Set<TrustAnchor> anchors = trustedRoots();
            X509CertSelector selector = new X509CertSelector();
            selector.setCertificate(target);
            PKIXBuilderParameters parameters = new PKIXBuilderParameters(anchors, selector);
            // Any mode other than 0 turns checking on, so modes 1 and 2 are treated alike here.
            parameters.setRevocationEnabled(chainPolicy.getRevocationMode() != 0);
            CertPathBuilder builder = CertPathBuilder.getInstance("PKIX");
            if (chainPolicy.getRevocationMode() != 0) {
                PKIXRevocationChecker checker = (PKIXRevocationChecker) builder.getRevocationChecker();
                // With SOFT_FAIL, a revocation status that cannot be found (for example, a
                // responder that cannot be reached) does not fail the build.
                checker.setOptions(EnumSet.of(PKIXRevocationChecker.Option.SOFT_FAIL));
                parameters.addCertPathChecker(checker);
            }
            try {
                builder.build(parameters);
            } catch (CertPathBuilderException e) {
                // When subject equals issuer the certificate is its own root, so a failed build
                // means that root is not trusted. Otherwise no path to a trusted root could be
                // completed.
                boolean selfSigned = target.getSubjectX500Principal().equals(target.getIssuerX500Principal());
                faults.add(new CertStatus(selfSigned ? CertStatus.UNTRUSTED_ROOT : CertStatus.PARTIAL_CHAIN));
            }
        } catch (Exception e) {
            // Any other failure is recorded as a partial chain, such as bytes that do not parse or
            // an empty anchor set, which PKIXBuilderParameters refuses.
            faults.add(new CertStatus(CertStatus.PARTIAL_CHAIN));
        }
        chainStatus = faults.toArray(new CertStatus[0]);
        return faults.isEmpty();
    }

    private static Set<TrustAnchor> trustedRoots() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null key store makes the factory use the runtime's default trusted certificates.
        factory.init((KeyStore) null);
        Set<TrustAnchor> anchors = new HashSet<TrustAnchor>();
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                for (X509Certificate root : ((X509TrustManager) manager).getAcceptedIssuers()) {
                    // Each accepted issuer becomes an anchor with no name constraints.
                    anchors.add(new TrustAnchor(root, null));
                }
            }
        }
        return anchors;
    }
}
