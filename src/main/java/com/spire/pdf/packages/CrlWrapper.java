/*
 * Wraps a revocation list that the library built or read so that code expecting the platform's
 * X509CRL type can use it. The constructor encodes the given structure once and has the platform's
 * X.509 certificate factory parse those bytes. The parsed list is kept in a final field, and every
 * overridden method forwards to it unchanged. Signature checks, revocation lookups and extension
 * queries therefore give exactly the platform parser's answers.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.util.Date;
import java.util.Set;

/**
 * A certificate revocation list as the platform knows it, made from the ASN.1 CertificateList
 * the library built or read: the list's DER encoding is read by the platform's X.509 factory,
 * which answers every question about it.
 */
public class CrlWrapper extends X509CRL {
    /**
     * Set only by the constructor. Each method reads it and none replaces it, so the wrapper's
     * answers stay fixed once it is built.
     */
    private final X509CRL crl;

    /**
     * Both failure kinds become a CRLException with the cause kept. An IOException means the
     * structure could not be encoded; a CertificateException means no X.509 factory was found or
     * the bytes were not a valid list.
     */
    public CrlWrapper(OptionalItem certificateList) throws CRLException {
        try {
            byte[] encoded = certificateList.getEncoded();
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            // A CRLException thrown while parsing is not caught here and reaches the caller as it
            // is.
            this.crl = (X509CRL) factory.generateCRL(new ByteArrayInputStream(encoded));
        } catch (IOException e) {
            throw new CRLException("cannot encode the CRL: " + e.getMessage(), e);
        } catch (CertificateException e) {
            throw new CRLException("cannot read the CRL: " + e.getMessage(), e);
        }
    }

    @Override
    public byte[] getEncoded() throws CRLException {
        return crl.getEncoded();
    }

    @Override
    public void verify(PublicKey key) throws CRLException, NoSuchAlgorithmException, InvalidKeyException,
            NoSuchProviderException, SignatureException {
        // The signature is checked by the platform. A mismatch raises SignatureException rather
        // than returning false.
        crl.verify(key);
    }

    @Override
    public void verify(PublicKey key, String sigProvider) throws CRLException, NoSuchAlgorithmException,
            InvalidKeyException, NoSuchProviderException, SignatureException {
        crl.verify(key, sigProvider);
    }

    @Override
    public int getVersion() {
        return crl.getVersion();
    }

    @Override
    public Principal getIssuerDN() {
        return crl.getIssuerDN();
    }

    @Override
    public Date getThisUpdate() {
        return crl.getThisUpdate();
    }

    @Override
    public Date getNextUpdate() {
        return crl.getNextUpdate();
    }

    @Override
    public X509CRLEntry getRevokedCertificate(BigInteger serialNumber) {
        // Gives null when the serial number is not on the list.
        return crl.getRevokedCertificate(serialNumber);
    }

    @Override
    public Set<? extends X509CRLEntry> getRevokedCertificates() {
        return crl.getRevokedCertificates();
    }

    @Override
    public byte[] getTBSCertList() throws CRLException {
        return crl.getTBSCertList();
    }

    @Override
    public byte[] getSignature() {
        return crl.getSignature();
    }

    @Override
    public String getSigAlgName() {
        return crl.getSigAlgName();
    }

    @Override
    public String getSigAlgOID() {
        return crl.getSigAlgOID();
    }

    @Override
    public byte[] getSigAlgParams() {
        return crl.getSigAlgParams();
    }

    @Override
    public String toString() {
        return crl.toString();
    }

    @Override
    public boolean isRevoked(Certificate cert) {
        // The answer comes from the platform's implementation of X509CRL.isRevoked.
        return crl.isRevoked(cert);
    }

    @Override
    public boolean hasUnsupportedCriticalExtension() {
        return crl.hasUnsupportedCriticalExtension();
    }

    @Override
    public Set<String> getCriticalExtensionOIDs() {
        return crl.getCriticalExtensionOIDs();
    }

    @Override
    public Set<String> getNonCriticalExtensionOIDs() {
        return crl.getNonCriticalExtensionOIDs();
    }

    @Override
    public byte[] getExtensionValue(String oid) {
        return crl.getExtensionValue(oid);
    }
}
