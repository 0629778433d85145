package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Makes the signature verifier providers that a validator asks for: from a certificate, one
 * whose verifiers check signatures with the certificate's public key and which gives the
 * certificate it came from; from a public key, one whose verifiers check with the key and that
 * has no certificate. The signature engines come from the given security provider, where one
 * is set, else from the installed ones.
 */
public class DocumentFactoryBuilder {
    private SignatureHelper helper = new SignatureHelper();

    /** Takes the signature engines from the provider. */
    public DocumentFactoryBuilder withProvider(final Provider provider) {
        this.helper = new SignatureHelper() {
            @Override
            public Signature createSignature(AlgorithmIdentifier2 algorithm) throws GeneralSecurityException {
                Signature signature = Signature.getInstance(getAlgorithmName(algorithm), provider);
                setSignatureParameters(signature, algorithm.getValue());
                return signature;
            }
        };
        return this;
    }

    /** Takes the signature engines from the installed provider of the name. */
    public DocumentFactoryBuilder withProviderName(final String providerName) {
        this.helper = new SignatureHelper() {
            @Override
            public Signature createSignature(AlgorithmIdentifier2 algorithm) throws GeneralSecurityException {
                Signature signature = Signature.getInstance(getAlgorithmName(algorithm), providerName);
                setSignatureParameters(signature, algorithm.getValue());
                return signature;
            }
        };
        return this;
    }

    /** The provider of verifiers that check signatures with the key; it has no certificate. */
    public DocumentFactory buildFromKey(PublicKey publicKey) throws CryptoException3 {
        return new KeyVerifierProvider(this.helper, publicKey);
    }

    public DocumentFactory buildFromCertificate(X509Certificate certificate) throws CryptoException3 {
        try {
            return new SignatureVerifier(this.helper, new CertificateWrapper4(certificate.getEncoded()), certificate);
        } catch (CertificateEncodingException | IOException e) {
            throw new CryptoException3("cannot read the certificate: " + e.getMessage(), e);
        }
    }

    /** The provider of verifiers that check with the public key of the certificate the holder holds. */
    public DocumentFactory buildFromReference(CertificateWrapper4 holder) throws CryptoException3, CertificateException {
        try {
            X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(holder.toDer()));
            return new SignatureVerifier(this.helper, holder, certificate);
        } catch (IOException e) {
            throw new CryptoException3("cannot encode the certificate: " + e.getMessage(), e);
        }
    }

    /** Verifiers of a public key that no certificate stands for. */
    private static final class KeyVerifierProvider implements DocumentFactory {
        private final SignatureHelper helper;
        private final PublicKey publicKey;

        KeyVerifierProvider(SignatureHelper helper, PublicKey publicKey) {
            this.helper = helper;
            this.publicKey = publicKey;
        }

        @Override
        public boolean isSupported() {
            return false;
        }

        @Override
        public <C> C getAlgorithm() {
            return null;
        }

        @Override
        public VerifierResult createVerifier(AlgorithmIdentifier2 algorithm) {
            SignatureOutputStream signatureStream;
            try {
                Signature sig = this.helper.createSignature(algorithm);
                sig.initVerify(this.publicKey);
                signatureStream = new SignatureOutputStream(this.helper, sig);
            } catch (GeneralSecurityException ex) {
                throw new CryptoException3("cannot create the signature engine: " + ex.getMessage(), ex);
            }
            Signature raw = SignatureHelper.createRawSignature(this.helper, algorithm, this.publicKey);
            return raw != null
                    ? new SignatureVerifier4(this.helper, NameValuePair2.fromObject(algorithm), signatureStream, raw)
                    : new SignatureStream(this.helper, NameValuePair2.fromObject(algorithm), signatureStream);
        }
    }
}
