package com.spire.pdf.packages;

import java.io.OutputStream;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * What a signer's signature is checked with: the verifier provider (the verifiers of a
 * certificate's or of a bare key's public key) and digest calculators for the digest algorithms
 * the platform knows by their identifiers.
 */
public class VerificationProcess {
    private final DocumentFactory verifierProvider;

    public VerificationProcess(DocumentFactory verifierProvider) {
        this.verifierProvider = verifierProvider;
    }

    /** Whether a certificate stands behind the verifiers. */
    public boolean isReady() {
        return this.verifierProvider.isSupported();
    }

    /** The certificate the verifiers come from. */
    public CertificateWrapper4 getReference() {
        return this.verifierProvider.getAlgorithm();
    }

    /** A calculator of the digest the algorithm names, over what is written to its stream. */
    public ContentWriter3 createWriter(final NameValuePair2 algorithm) throws StreamException {
        final MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(algorithm.getAlgorithm().getId());
        } catch (NoSuchAlgorithmException e) {
            throw new StreamException(e.getMessage(), e);
        }
        final OutputStream stream = new DigestOutputStream(new OutputStream() {
            @Override
            public void write(int b) {
            }
        }, digest);
        return new ContentWriter3() {
            @Override
            public OutputStream getOutputStream() {
                return stream;
            }

            @Override
            public byte[] getCompressed() {
                return digest.digest();
            }

            @Override
            public NameValuePair2 createParams() {
                return algorithm;
            }
        };
    }
}
