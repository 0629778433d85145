package com.spire.pdf.packages;

import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

public class ValidatorFactory {

    public final CalculatorProvider provider;

    public DocumentFactory forPublicKey(PublicKey publicKey) throws CryptoException3 {
        return new DocumentFactoryBuilder().buildFromKey(publicKey);
    }

    public DocumentFactory forKey(CertificateWrapper4 privateKey) throws CryptoException3,CertificateException {
        return new DocumentFactoryBuilder().buildFromReference(privateKey);
    }

    public PdfContext2 forDefault() throws CryptoException3 {
        return new CipherBuilder3().build();
    }

    public DocumentFactory forCertificate(X509Certificate certificate) throws CryptoException3 {
        return new DocumentFactoryBuilder().buildFromCertificate(certificate);
    }

    private ValidatorFactory(CalculatorProvider provider) {
        this.provider = provider;
    }

    public ValidatorFactory(CalculatorProvider provider, ValidatorContextAccess access) {
        this(provider);
    }
}
