/*
 * Builds a signer configuration on SignerBuilderBase from an X509Certificate or from raw
 * certificate bytes plus a public key. Every constructor wraps the key side in a PublicKeyWrapper,
 * which becomes the base's verifierProvider. The with-methods change that wrapper in place and
 * return the same builder, so they can be chained in any order before the base class uses it.
 */
package com.spire.pdf.packages;

import java.security.Provider;
import java.security.PublicKey;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

public class CmsSignatureBuilder extends SignerBuilderBase {
    /**
     * The certificate goes to X509SignatureSource, and what getCertificate returns is wrapped in
     * an AlgorithmIntegerPair; encoding failures surface as CertificateEncodingException.
     */
    public CmsSignatureBuilder(X509Certificate certificate) throws CertificateEncodingException {
        super(new AlgorithmIntegerPair(new X509SignatureSource(certificate).getCertificate()), new PublicKeyWrapper(certificate));
    }

    /**
     * Same as the one-argument form, except that the wrapper is built from la and the
     * certificate's public key only.
     */
    public CmsSignatureBuilder(X509Certificate certificate, NameValuePair2 la) throws CertificateEncodingException {
        super(new AlgorithmIntegerPair(new X509SignatureSource(certificate).getCertificate()), new PublicKeyWrapper(la, certificate.getPublicKey()));
    }

    /**
     * The raw-bytes forms pass the bytes to the base as given and parse no certificate, so they
     * declare no CertificateEncodingException.
     */
    public CmsSignatureBuilder(byte[] rawCert, NameValuePair2 la, PublicKey publicKey) {
        super(rawCert, new PublicKeyWrapper(la,publicKey));
    }

    public CmsSignatureBuilder(byte[] rawCert, PublicKey publicKey) {
        super(rawCert,new PublicKeyWrapper(publicKey));
    }

    /**
     * Each with-method casts verifierProvider to PublicKeyWrapper; every constructor here supplies
     * one, so the cast holds for builders made here.
     */
    public CmsSignatureBuilder withSignedAttribute(ObjectIdentifier2 oid, String value) {
        ((PublicKeyWrapper) this.verifierProvider).putAttribute(oid, value);
        return this;
    }

    /**
     * The string goes to the wrapper's setProviderName; this builder keeps no copy.
     */
    public CmsSignatureBuilder withDigestAlgorithm(String digestAlgorithm) {
        ((PublicKeyWrapper) this.verifierProvider).setProviderName(digestAlgorithm);
        return this;
    }

    public CmsSignatureBuilder withProvider(Provider provider) {
        ((PublicKeyWrapper) this.verifierProvider).setProvider(provider);
        return this;
    }
}
