package com.spire.pdf.packages;

import java.security.cert.CertificateException;

import java.math.BigInteger;
import java.util.Date;

public class CertificateWrapper {
    private SignerInfo delegate;


    public CertificateWrapper(SignerInfo delegate) {
        this.delegate = delegate;
    }

    public CertificateWrapper(byte[] certBC) {
        this(SignerInfo.getInstance(certBC));
    }

    public static boolean isSameCertificate(CertificateWrapper c1, CertificateWrapper c2) {
        boolean result = false;


        SignerInfo ci1 = c1.delegate;
        SignerInfo ci2 = c2.delegate;
        if ((ci1.getCertType() != ci2.getCertType()) || (!objectsEqual(ci1.getVersionNumber(), ci2.getVersionNumber()))
                || (!objectsEqual(ci1.getValidity(), ci2.getValidity())) || (!objectsEqual(ci1.getIssuer(), ci2.getIssuer()))
                || (!objectsEqual(ci1.getSubject(), ci2.getSubject()))) {


            return result;
        }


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
        return this.delegate.getSignatureAlgorithm();
    }

    public ObjectSequence2 getKeyAlgorithm() {
        return this.delegate.getKeyAlgorithm();
    }


    public Date getValidityDate() throws CertificateException {

        Extensions arg = this.delegate.getValidity();
        if (arg == null) {
            return null;
        }
        try {
            if (arg.getTime() == null) {

                return new PdfSigner(arg.getText()).getCertChain().getDate();
            } else {
                return arg.getTime().toDate();
            }
        } catch (Exception e) {
            throw new CertificateException(CertificateMessages.decode("") + e.getMessage(), e);
        }
    }

    public ObjectSequence2 getSubjectAlgorithm() {
        return this.delegate.getSubjectAlgorithm();
    }

    public SignatureValue getIssuer() {
        return this.delegate.getIssuer() != null ? this.delegate.getIssuer() : null;
    }

    public BigInteger getSerialNumber() {
        return this.delegate.getSerialNumber();
    }

    public SignerInfo getDelegate() {
        return this.delegate;
    }

    public int getVersion() {
        return this.delegate.getVersionNumber().getValue().intValue();
    }


    public int getCertType() {
        return this.delegate.getCertType();
    }
}
