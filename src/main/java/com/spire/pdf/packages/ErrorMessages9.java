/*
 * Builds a PKIX certification path by depth-first search. engineBuild accepts standard
 * PKIXBuilderParameters or PkixBuilderParams and finds target candidates through the target
 * selector. For each candidate it collects the certificates whose subject matches the candidate's
 * issuer principals, then starts buildPathRecursive from each one. The recursion grows a shared
 * certificate list until one certificate has a trust anchor, then validates that list as a
 * CertPath. Failures deep in the search are stored in lastException instead of thrown, so other
 * branches can still be tried.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Principal;
import java.security.cert.CertPath;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathBuilderResult;
import java.security.cert.CertPathBuilderSpi;
import java.security.cert.CertPathParameters;
import java.security.cert.CertPathValidator;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateParsingException;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.PKIXCertPathBuilderResult;
import java.security.cert.PKIXCertPathValidatorResult;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.security.auth.x500.X500Principal;

public class ErrorMessages9 extends CertPathBuilderSpi {
    /**
     * Written by the outer catch of buildPathRecursive; engineBuild reads it only after the search
     * has failed, to choose between CertPathFailure and a plain CertPathBuilderException.
     */
    private Exception lastException;

    // Depth-first search from subjectCert towards a trust anchor; certs holds the current path.
    private CertPathBuilderResult buildPathRecursive(CertPathCandidate certPathCandidate, X509Certificate subjectCert, PkixBuilderParams pkixParams, List certs) {
        CertPathBuilderResult pKIXCertPathBuilderResult = null;
        // Returning null here stops cycles, because a certificate already on the current path is
        // never added twice; it also skips excluded certificates.
        if (certs.contains(subjectCert) || pkixParams.getExcludedCerts().contains(subjectCert)) {
            return null;
        }
        // A limit of -1 means no limit. Otherwise the size is checked before adding: with limit 2
        // and four certificates already on the path, 3 > 2 ends this branch.
        if (pkixParams.getPathLimit() != -1 && certs.size() - 1 > pkixParams.getPathLimit()) {
            return null;
        }
        // The certificate is added before searching deeper and removed at the end if no result
        // came back, so after a failure the caller sees certs exactly as it passed it.
        certs.add(subjectCert);
        CertificateFactory certificateFactory;
        CertPathValidator certPathValidator;
        try {
            // Both engines are created on every call. A failure here becomes a RuntimeException,
            // which the search catch below does not handle, so it leaves engineBuild.
            certificateFactory = CertificateFactory.getInstance(SerializationInfo.decodeString(""), "");
            certPathValidator = CertPathValidator.getInstance(CausedException.decrypt(""), "");
        } catch (Exception exception) {
            throw new RuntimeException(SerializationInfo.decodeString(""));
        }
        try {
            // Reaching a certificate with a trust anchor ends this branch: the whole path so far,
            // in the order it was built, is validated.
            if (CertChainUtil.findTrustAnchor(subjectCert, pkixParams.getTrustAnchors(), pkixParams.getSigProvider()) != null) {
                CertPath certPath;
                try {
                    certPath = certificateFactory.generateCertPath(certs);
                } catch (Exception exception) {
                    // This exception and the validation failure below are caught by the outer
                    // catch of this method. A path that fails validation therefore becomes
                    // lastException, and the caller moves on to its next issuer.
                    throw new WrappedException3(CausedException.decrypt(""), exception);
                }
                PKIXCertPathValidatorResult pKIXCertPathValidatorResult;
                try {
                    pKIXCertPathValidatorResult = (PKIXCertPathValidatorResult) certPathValidator.validate(certPath, pkixParams);
                } catch (Exception exception) {
                    throw new WrappedException3(SerializationInfo.decodeString(""), exception);
                }
                return new PKIXCertPathBuilderResult(certPath, pKIXCertPathValidatorResult.getTrustAnchor(), pKIXCertPathValidatorResult.getPolicyTree(), pKIXCertPathValidatorResult.getPublicKey());
            }
            try {
                CertChainUtil.processCertificate(subjectCert, pkixParams);
            } catch (CertificateParsingException certificateParsingException) {
                throw new WrappedException3(CausedException.decrypt(""),
                        certificateParsingException);
            }
            // The HashSet drops duplicate issuers, and its iteration order decides which issuer is
            // tried first.
            HashSet hashSet = new HashSet();
            try {
                hashSet.addAll(CertChainUtil.findIssuerCerts(subjectCert, pkixParams));
            } catch (WrappedException3 wrappedException3) {
                throw new WrappedException3(SerializationInfo.decodeString(""), wrappedException3);
            }
            // An empty issuer set ends this branch; the exception is caught below and recorded in
            // lastException.
            if (hashSet.isEmpty()) {
                throw new WrappedException3(CausedException.decrypt(""));
            }
            Iterator iterator = hashSet.iterator();
            while (iterator.hasNext() && pKIXCertPathBuilderResult == null) {
                X509Certificate x509Certificate = (X509Certificate) iterator.next();
                // self-signed issuers are skipped
                if (x509Certificate.getIssuerX500Principal().equals(x509Certificate.getSubjectX500Principal())) continue;
                pKIXCertPathBuilderResult = this.buildPathRecursive(certPathCandidate, x509Certificate, pkixParams, certs);
            }
        } catch (WrappedException3 wrappedException3) {
            this.lastException = new WrappedException3(SerializationInfo.decodeString(""), wrappedException3);
        }
        if (pKIXCertPathBuilderResult == null) {
            certs.remove(subjectCert);
        }
        return pKIXCertPathBuilderResult;
    }

    @Override
    public CertPathBuilderResult engineBuild(CertPathParameters params) throws CertPathBuilderException, InvalidAlgorithmParameterException {
        if (!(params instanceof PKIXBuilderParameters) && !(params instanceof PkixBuilderParams)) {
            throw new InvalidAlgorithmParameterException(SerializationInfo.decodeString("") + PKIXBuilderParameters.class.getName() + CausedException.decrypt("") + PkixBuilderParams.class.getName() + "");
        }
        // Standard parameters are converted once, so the rest of the build works only with
        // PkixBuilderParams.
        PkixBuilderParams pkixBuilderParams = params instanceof PkixBuilderParams ? (PkixBuilderParams) params : (PkixBuilderParams) PkixBuilderParams.fromPKIXParameters((PKIXBuilderParameters) params);

        // Every candidate and every recursive call share this one list; buildPathRecursive leaves
        // it as it found it whenever it returns null.
        List certs = new ArrayList();

        CertMatcher targetMatcher = pkixBuilderParams.getTargetSelector();

        if (!(targetMatcher instanceof CertSelectorCopy)) {
            throw new CertPathBuilderException(SerializationInfo.decodeString("") + CertSelectorCopy.class.getName() + CausedException.decrypt("") + this.getClass().getName() + SerializationInfo.decodeString(""));
        }

        Collection completeCertPaths;

        try {
            // Candidates are looked up only in the additional stores, and an empty result ends the
            // build.
            completeCertPaths = CertChainUtil.findCandidates((CertSelectorCopy) targetMatcher, pkixBuilderParams.getAdditionalStores());
        } catch (WrappedException3 wrappedException3) {
            throw new CertPathFailure(CausedException.decrypt(""), wrappedException3);
        }

        if (completeCertPaths.isEmpty()) {
            throw new CertPathBuilderException(SerializationInfo.decodeString(""));
        }

        CertPathBuilderResult pKIXCertPathBuilderResult = null;

        Iterator candidateIterator = completeCertPaths.iterator();
        while (candidateIterator.hasNext() && pKIXCertPathBuilderResult == null) {
            CertPathCandidate certPathCandidate = (CertPathCandidate) candidateIterator.next();
            // Each candidate gets a fresh selector and set. Each X500 issuer principal sets the
            // selector's subject before both the additional stores and the cert stores are
            // searched.
            CertSelectorCopy subjectSelector = new CertSelectorCopy();
            Principal[] principals = certPathCandidate.getIssuer().getPrincipals();
            HashSet intermediateCerts = new HashSet();

            for (int ii = 0; ii < principals.length; ++ii) {
                try {
                    if (principals[ii] instanceof X500Principal) {
                        subjectSelector.setSubject(((X500Principal) principals[ii]).getEncoded());
                    }
                    intermediateCerts.addAll(CertChainUtil.findCertificates(subjectSelector, pkixBuilderParams.getAdditionalStores()));
                    intermediateCerts.addAll(CertChainUtil.findCertificates(subjectSelector, pkixBuilderParams.getCertStores()));
                } catch (WrappedException3 wrappedException3) {
                    throw new CertPathFailure(CausedException.decrypt(""), wrappedException3);
                } catch (IOException iOException) {
                    throw new CertPathFailure(SerializationInfo.decodeString(""), iOException);
                }
            }
            // An empty set ends the whole build with an exception rather than moving on to the
            // next candidate.
            if (intermediateCerts.isEmpty()) {
                throw new CertPathBuilderException(CausedException.decrypt(""));
            }
            Iterator iterator = intermediateCerts.iterator();
            // Each intermediate starts its own depth-first search, and the first non-null result
            // ends both loops.
            while (iterator.hasNext() && pKIXCertPathBuilderResult == null) {
                X509Certificate x509Certificate = (X509Certificate) iterator.next();
                pKIXCertPathBuilderResult = this.buildPathRecursive(certPathCandidate, x509Certificate, pkixBuilderParams, certs);
            }
        }
        // When no path was found, a recorded failure is reported as the cause; without one, a
        // plain CertPathBuilderException is thrown.
        if (pKIXCertPathBuilderResult == null && this.lastException != null) {
            throw new CertPathFailure(SerializationInfo.decodeString(""), this.lastException);
        }
        if (pKIXCertPathBuilderResult == null && this.lastException == null) {
            throw new CertPathBuilderException(CausedException.decrypt(""));
        }
        return pKIXCertPathBuilderResult;
    }

    // Decodes a string obfuscated with alternating XOR keys, working from the end.
    public static String decodeXor(Object o) {
        // Characters are XORed with 70 and 19 in turn, counting from the last one, so the key
        // depends on distance from the end: for length 3, indexes 2 and 0 use 70 and index 1 uses
        // 19. A null argument throws NullPointerException at length().
        String encodedStr = (String) o;
        final int length = encodedStr.length();
        final char[] chars = new char[length];
        for (int i = length - 1; i >= 0; ) {
            chars[i] = (char) (encodedStr.charAt(i) ^ 70);
            if (--i < 0) {
                break;
            }
            chars[i] = (char) (encodedStr.charAt(i) ^ 19);
            --i;
        }
        return new String(chars);
    }

    /**
     * Returns its argument unchanged, as decodeString below also does.
     */
    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
