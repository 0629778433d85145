/*
 * Wraps a RequestInformation and exposes its fields through certificate-style getters, several of
 * which read a differently named delegate field (getKeyAlgorithm returns the subject, getVersion
 * reads getPrimary, getCertType reads getVersion). isSameCertificate compares two wrappers field
 * by field, and getValidityDate turns the validity extensions into a Date.
 */
package com.spire.pdf.packages;

import java.security.cert.CertificateException;

import java.math.BigInteger;
import java.util.Date;

public class CertificateWrapper {
    private RequestInformation delegate;


    public CertificateWrapper(RequestInformation delegate) {
        this.delegate = delegate;
    }

    public CertificateWrapper(byte[] certBC) {
        this(RequestInformation.getInstance(certBC));
    }

    /**
     * Both wrappers must be non-null. Returns false as soon as version, primary, validity,
     * signature value or subject differ, with two nulls counting as equal, then applies the
     * serial-number rule below.
     */
    public static boolean isSameCertificate(CertificateWrapper c1, CertificateWrapper c2) {
        boolean result = false;


        RequestInformation ci1 = c1.delegate;
        RequestInformation ci2 = c2.delegate;
        if ((ci1.getVersion() != ci2.getVersion()) || (!objectsEqual(ci1.getPrimary(), ci2.getPrimary()))
                || (!objectsEqual(ci1.getValidity(), ci2.getValidity())) || (!objectsEqual(ci1.getSignatureValue(), ci2.getSignatureValue()))
                || (!objectsEqual(ci1.getSubject(), ci2.getSubject()))) {


            return result;
        }


        // The serial check runs only when c1 has a serial, so a null serial on c1 matches any
        // serial on c2. Otherwise c2's serial bytes must be at least as long and start with c1's:
        // {0x01} against {0x01, 0x02} passes, the reverse fails.
        if (ci1.getSerialNumber() != null) {
            if (ci2.getSerialNumber() == null) {
                return result;
            }

            byte[] s1 = ci1.getSerialNumber().toByteArray();
            byte[] s2 = ci2.getSerialNumber().toByteArray();
            if (s2.length < s1.length
                    || !ArrayUtils.areEqual(s1, ArrayUtils.subArray(s2, 0, s1.length))) {
                return result;
            }


        }
        result = true;

        return result;
    }

    private static boolean objectsEqual(Object a, Object b) {
        return ((a == null) && (b == null)) || ((a != null) && (a.equals(b)));

    }

    public ObjectSequence2 getSignatureAlgorithm() {
        return this.delegate.getIssuer();
    }

    public ObjectSequence2 getKeyAlgorithm() {
        return this.delegate.getSubject();
    }


    /**
     * Returns null when there is no validity; otherwise uses its time value, or parses its text
     * through PdfSigner when no time is set. Any failure is rethrown as a CertificateException
     * that keeps the cause and appends its message.
     */
    public Date getValidityDate() throws CertificateException {

        Extensions arg = this.delegate.getValidity();
        if (arg == null) {
            return null;
        }
        try {
            if (arg.getTime() == null) {

                return new PdfSigner(arg.getText()).getCertChain().getParsedDate();
            } else {
                return arg.getTime().getDate();
            }
        } catch (Exception e) {
            throw new CertificateException(CertificateMessages.decode("") + e.getMessage(), e);
        }
    }

    public ObjectSequence2 getSubjectAlgorithm() {
        return this.delegate.getExtra();
    }

    public SignaturePolicy getIssuer() {
        return this.delegate.getSignatureValue() != null ? this.delegate.getSignatureValue() : null;
    }

    public BigInteger getSerialNumber() {
        return this.delegate.getSerialNumber();
    }

    public RequestInformation getDelegate() {
        return this.delegate;
    }

    public int getVersion() {
        return this.delegate.getPrimary().getValue().intValue();
    }


    public int getCertType() {
        return this.delegate.getVersion();
    }
}
