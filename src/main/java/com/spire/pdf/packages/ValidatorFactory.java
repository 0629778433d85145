package com.spire.pdf.packages;

import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

public class ValidatorFactory {

    public final CalculatorProvider provider;

    /** A number as a style sheet writes one: sign, digits with an optional point, exponent. */
    private static final String NUMBER_PATTERN = "[+-]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][+-]?\\d+)?";

    /**
     * The pattern of a style-sheet token of the kind (kind 9: the number a dimension, such as a
     * resolution, starts with), compiled with the options.
     */
    public static BarcodeValidator create(int kind, int options) {
        switch (kind) {
            case 9:
                return new BarcodeValidator(NUMBER_PATTERN, options);
            default:
                throw new IllegalArgumentException(String.valueOf(kind));
        }
    }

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
