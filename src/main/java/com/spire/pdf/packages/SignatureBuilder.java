package com.spire.pdf.packages;

import java.security.PrivateKey;
import java.security.Provider;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

public class SignatureBuilder {
    private GrayProfile keySource;
    private SignatureOptions signatureHandler;
    private SignatureOptions hashAlgorithm;
    private boolean detached;

    /**
     * Instantiates a new signature builder.
     *
     * @throws EncryptionException the encryption exception
     */
    public SignatureBuilder() throws EncryptionException {
        this.keySource = new GrayProfile(this, null);
    }

    /**
     * Builds the signature.
     *
     * @return the parser builder
     * @throws EncryptionException the encryption exception
     */
    private ParserBuilder buildSignature() throws EncryptionException {
        ParserBuilder builder = new ParserBuilder(this.keySource.resolveHandler());
        builder.setStrict(this.detached);
        builder.setPrimaryHandler(this.signatureHandler);
        builder.setFallbackHandler(this.hashAlgorithm);
        return builder;
    }

    /**
     * Decodes the string.
     *
     * @param value the encoded string
     * @return the decoded string
     */
    public static String decodeString(Object value) {
        String text = (String)value;
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;

        // characters are XOR-ed alternately with 0x78 and 0x0B, starting from the last one
        while(index >= 0) {
            chars[index] = (char)(text.charAt(index) ^ 120);
            int next = index - 1;
            if (next < 0) {
                break;
            }
            chars[next] = (char)(text.charAt(next) ^ 11);
            index = next - 1;
        }

        return new String(chars);
    }

    /**
     * Sets the signature handler from an attribute source.
     *
     * @param source the source.
     * @return the signature builder
     */
    public SignatureBuilder setSignatureHandler(MultiValueTable source) {
        this.signatureHandler = new MemoryCacheStore(source);
        return this;
    }

    /**
     * Sets the hash algorithm.
     *
     * @param algorithm the algorithm.
     * @return the signature builder
     */
    public SignatureBuilder setHashAlgorithm(SignatureOptions algorithm) {
        this.hashAlgorithm = algorithm;
        return this;
    }

    /**
     * Sets the key alias.
     *
     * @param alias the alias.
     * @return the signature builder
     * @throws EncryptionException the encryption exception
     */
    public SignatureBuilder setKeyAlias(String alias) throws EncryptionException {
        this.keySource = new GrayProfile(this, alias);
        return this;
    }

    /**
     * Signs with a certificate.
     *
     * @param alias the alias.
     * @param privateKey the private key.
     * @param certificate the certificate.
     * @return the signature generator
     * @throws EncryptionException the encryption exception
     * @throws CertificateEncodingException the certificate encoding exception
     */
    public SignatureGenerator signWithCertificate(String alias, PrivateKey privateKey, X509Certificate certificate) throws EncryptionException, CertificateEncodingException {
        SignatureTarget target = this.keySource.createTarget(alias, privateKey);
        return this.buildSignature().parseDocument(target, new X509SignatureSource(certificate));
    }

    /**
     * Sets the detached flag.
     *
     * @param detached the detached flag.
     * @return the signature builder
     */
    public SignatureBuilder setDetached(boolean detached) {
        this.detached = detached;
        return this;
    }

    /**
     * Sets the signature handler.
     *
     * @param handler the handler.
     * @return the signature builder
     */
    public SignatureBuilder setSignatureAlgorithm(SignatureOptions handler) {
        this.signatureHandler = handler;
        return this;
    }

    /**
     * Sets the provider.
     *
     * @param provider the provider.
     * @return the signature builder
     * @throws EncryptionException the encryption exception
     */
    public SignatureBuilder setProvider(Provider provider) throws EncryptionException {
        this.keySource = new DecoderSet(this, provider);
        return this;
    }

    /**
     * Signs with byte data.
     *
     * @param alias the alias.
     * @param privateKey the private key.
     * @param data the bytes.
     * @return the signature generator
     * @throws EncryptionException the encryption exception
     * @throws CertificateEncodingException the certificate encoding exception
     */
    public SignatureGenerator signWithBytes(String alias, PrivateKey privateKey, byte[] data) throws EncryptionException, CertificateEncodingException {
        SignatureTarget target = this.keySource.createTarget(alias, privateKey);
        return this.buildSignature().parseBytes(target, data);
    }
}
