package com.spire.pdf.packages;

/**
 * The signer of a TLS key exchange: it tells whether a server key is of its kind, and makes the
 * signer that checks the server's signed parameters with that key.
 */
public interface SignerFactory {
    /** Takes the handshake's configuration. */
    void setConfig(DataBlock2 config);

    /** Whether the key is one this signer verifies with. */
    boolean accepts(AsymmetricKey key);

    /** The signer for the algorithm, set up with the key. */
    Signer createSigner(ImageCodec algorithm, AsymmetricKey key);

    /**
     * The signer that a certificate's signature algorithm identifier names: RSA (PKCS #1 v1.5,
     * RFC 8017) or DSA (FIPS 186) over the digest the identifier gives.
     */
    static Signer createSigner(String algorithmOid) {
        if ("1.2.840.113549.1.1.5".equals(algorithmOid)) {
            return new RsaDigestSigner(DigestRegistry.lookup("SHA1"));
        }
        if ("1.2.840.113549.1.1.11".equals(algorithmOid)) {
            return new RsaDigestSigner(DigestRegistry.lookup("SHA256"));
        }
        if ("1.2.840.113549.1.1.13".equals(algorithmOid)) {
            return new RsaDigestSigner(DigestRegistry.lookup("SHA512"));
        }
        if ("1.3.36.3.3.1.2".equals(algorithmOid)) {
            return new RsaDigestSigner(DigestRegistry.lookup("RIPEMD160"));
        }
        if ("1.2.840.10040.4.3".equals(algorithmOid)) {
            return new DsaSigner2(new DsaEncoder(), DigestRegistry.lookup("SHA1"));
        }
        throw new IllegalArgumentException("no signer for algorithm " + algorithmOid);
    }
}
