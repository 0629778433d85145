/*
 * Selects X509 CRLs by adding delta-CRL and authority-key checks on top of the JDK X509CRLSelector
 * criteria. Callers set the criteria through setters, or copy base criteria with fromSelector. The
 * match method, which the JDK calls, routes every candidate through matchCrl. matchCrl reads the
 * CRL's delta indicator extension once and applies the delta, complete-only, delta-number and
 * authority-key rules in that order. Only after those pass does it let the superclass check
 * issuer, date and number ranges.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.security.cert.CRL;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLSelector;

/**
 * extended X509CRL selector
 */
public class CrlSelector extends X509CRLSelector implements CertMatcher {
    /**
     * Read and written only through its getter and setter and copied by clone; matching never uses
     * it.
     */
    private CertPathCandidate pathCandidate;
    private boolean deltaRequired = false;
    private boolean completeOnly = false;
    private BigInteger deltaCrlNumber = null;
    /**
     * Copied on set, get and clone, so changing a caller's array cannot alter the selector.
     */
    private byte[] authorityKeyId = null;
    private boolean matchAuthorityKey = false;

    /**
     * Copies only the criteria X509CRLSelector exposes, leaving the extra fields at their
     * defaults, which is why clone sets them afterwards. A null selector is rejected, and an
     * IOException from setting issuer names becomes an IllegalArgumentException.
     */
    public static CrlSelector fromSelector(X509CRLSelector selector) {
        if (selector == null)
            throw new IllegalArgumentException(MessageDecoder.decodeString(""));
        try {
            CrlSelector crlSelector = new CrlSelector();
            crlSelector.setCertificateChecking(selector.getCertificateChecking());
            crlSelector.setDateAndTime(selector.getDateAndTime());
            crlSelector.setIssuerNames(selector.getIssuerNames());
            crlSelector.setIssuers(selector.getIssuers());
            crlSelector.setMaxCRLNumber(selector.getMaxCRL());
            crlSelector.setMinCRLNumber(selector.getMinCRL());

            return crlSelector;
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    public void setDeltaCrlNumber(BigInteger deltaCrlNumber) {
        this.deltaCrlNumber = deltaCrlNumber;
    }

    public CertPathCandidate getPathCandidate() {
        return pathCandidate;
    }

    public void setAuthorityKeyId(byte[] authorityKeyId) {
        this.authorityKeyId = ArrayUtils.copyOf(authorityKeyId);
    }

    public boolean isCompleteOnly() {
        return completeOnly;
    }

    public boolean isDeltaRequired() {
        return deltaRequired;
    }

    @Override
    public boolean matchCrl(Object crl) {
        boolean result = false;

        if (!(crl instanceof X509CRL)) {
            result = false;
        } else {
            X509CRL x509Crl = (X509CRL) crl;
            IntegerValue deltaCrlNumberFromX509Crl = null;

            try {
                // Any failure reading or parsing the delta indicator rejects the CRL outright; a
                // missing extension leaves the number null, which the rules below treat as a
                // complete CRL.
                byte[] bytes = x509Crl.getExtensionValue(Asn1Tagged.DELTA_CRL_INDICATOR.getId());
                if (null != bytes) {
                    deltaCrlNumberFromX509Crl =
                            IntegerValue.fromObject(
                                    CertificateAltNames.parseExtensionValue(bytes));
                }
            } catch (Exception e) {
                return false;
            }

            // Rejects when a delta CRL is required but this one is complete, when only complete
            // CRLs are wanted but this is a delta, or when its delta number exceeds the limit;
            // with a limit of 5 a CRL numbered 6 is rejected, 5 or 4 pass.
            if (isDeltaRequired() && deltaCrlNumberFromX509Crl == null) {
                result = false;
            } else if (isCompleteOnly() && deltaCrlNumberFromX509Crl != null) {
                result = false;
            } else if ((deltaCrlNumberFromX509Crl != null)
                    && (deltaCrlNumber != null)
                    && (deltaCrlNumberFromX509Crl.toBigInteger().compareTo(deltaCrlNumber) == 1)) {
                result = false;
            } else {
                // With authority-key matching on, the CRL's raw extension bytes must equal
                // authorityKeyId exactly, and a null authorityKeyId requires the extension to be
                // absent.
                if (matchAuthorityKey) {
                    byte[] realAuthorityKeyId = x509Crl.getExtensionValue(Asn1Tagged.CERTIFICATE_ISSUER.getId());
                    if (authorityKeyId == null) {
                        if (realAuthorityKeyId != null)
                            return false;
                    } else {
                        if (!ArrayUtils.areEqual(realAuthorityKeyId, authorityKeyId))
                            return false;
                    }
                }
                result = super.match((X509CRL) crl);
            }
        }
        return result;
    }

    public void setCompleteOnly(boolean completeOnly) {
        this.completeOnly = completeOnly;
    }

    @Override
    public Object clone() {
        CrlSelector crlSelector = CrlSelector.fromSelector(this);
        crlSelector.deltaRequired = deltaRequired;
        crlSelector.completeOnly = completeOnly;
        crlSelector.deltaCrlNumber = deltaCrlNumber;
        crlSelector.pathCandidate = pathCandidate;
        crlSelector.matchAuthorityKey = matchAuthorityKey;
        crlSelector.authorityKeyId = ArrayUtils.copyOf(authorityKeyId);

        return crlSelector;
    }

    public byte[] getAuthorityKeyId() {
        return ArrayUtils.copyOf(authorityKeyId);
    }

    public void setMatchAuthorityKey(boolean matchAuthorityKey) {
        this.matchAuthorityKey = matchAuthorityKey;
    }

    public BigInteger getDeltaCrlNumber() {
        return deltaCrlNumber;
    }

    @Override
    public boolean match(CRL crl) {
        // Overriding match makes every JDK lookup apply the extended rules; matchCrl calls
        // super.match, so this does not recurse.
        return matchCrl(crl);
    }

    public boolean isMatchAuthorityKey() {
        return matchAuthorityKey;
    }

    public void setPathCandidate(CertPathCandidate pathCandidate) {
        this.pathCandidate = pathCandidate;
    }

    public void setDeltaRequired(boolean deltaRequired) {
        this.deltaRequired = deltaRequired;
    }
}
