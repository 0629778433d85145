package com.spire.pdf.packages;

/**
 * The maker of a content signer that works with the library's own signers: it holds the signature
 * algorithm and the digest algorithm, and the provider the digest is made by; a subclass makes the
 * signer of its kind (DSA, ...) over the digest.
 */
public abstract class CipherFactoryBase {
    /** The signature algorithm. */
    public NameValuePair2 signatureAlgorithm;
    /** The digest algorithm. */
    public NameValuePair2 digestAlgorithm;
    /** Makes the digest that an algorithm identifier names. */
    protected EncoderProvider provider;

    public CipherFactoryBase(NameValuePair2 signatureAlgorithm, NameValuePair2 digestAlgorithm) {
        this.signatureAlgorithm = signatureAlgorithm;
        this.digestAlgorithm = digestAlgorithm;
        this.provider = new DigestProviderTable();
    }

    /** The signer for the signature algorithm, over a digest of the digest algorithm. */
    public abstract Signer createCipher(NameValuePair2 signatureAlgorithm, NameValuePair2 digestAlgorithm) throws EncryptionException;
}
