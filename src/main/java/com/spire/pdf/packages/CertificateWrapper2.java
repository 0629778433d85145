/*
 * Exposes a public key and an X.500 principal drawn from a wrapped DistributionPoint2, converting
 * key parameters through a replaceable SecurityProvider. The two setter methods swap that
 * converter and return this for chaining, so they must run before getPublicKey to affect its
 * result.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.Provider;
import java.security.PublicKey;

import javax.security.auth.x500.X500Principal;

/**
 * Wraps a {@link DistributionPoint2} to expose X.509 certificate information.
 */
public class CertificateWrapper2 extends DigitalSignatureHandler {
    private SecurityProvider keyConverter;

    public CertificateWrapper2(DistributionPoint2 distributionPoint2) {
        super(distributionPoint2);
        // Default converter, used until setProviderName or setProvider replaces it.
        keyConverter = new SecurityProvider(new DefaultCipherProvider());
    }

    public CertificateWrapper2(DigitalSignatureHandler handler) {
        this(handler.getDocument());
    }

    public CertificateWrapper2(byte[] data) {
        // Raw bytes are parsed by DistributionPoint2.getInstance before wrapping.
        this(DistributionPoint2.getInstance(data));
    }

    public CertificateWrapper2 setProviderName(String providerName) {
        keyConverter = new SecurityProvider(new ProviderCryptoFactory(providerName));
        return this;
    }

    public PublicKey getPublicKey() throws CryptoException {
        AlgorithmPair2 publicKeyParam = getVerificationContext().getPublicKey();
        // Absent key parameters yield null rather than an exception.
        if (null != publicKeyParam) {
            return keyConverter.convertPublicKey(publicKeyParam);
        }
        return null;
    }

    public X500Principal getSubjectPrincipal() {
        DistinguishedName subjectName = getVerificationContext().getIssuerUid();
        X500Principal subjectPrincipal = null;
        if (null != subjectName) {
            try {
                // The name's encoded form feeds the X500Principal constructor; an IOException from
                // encoding is rethrown as an unchecked IllegalStateException with its message
                // appended.
                subjectPrincipal = new X500Principal(subjectName.encode(""));
            } catch (IOException e) {
                throw new IllegalStateException(RsaKeyPairGenerator3.decodeString("") + e.getMessage());
            }
        }
        return subjectPrincipal;
    }

    public CertificateWrapper2 setProvider(Provider provider) {
        keyConverter = new SecurityProvider(new ProviderEngine(provider));
        return this;
    }
}
