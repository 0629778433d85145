package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Base of the makers of what checks the signatures of one kind of key: the signer of a signature
 * algorithm, and the public key that a key info holds. The signers take their digest from the
 * provider, which gives the digest that an algorithm identifier names, of those the library
 * computes (DigestRegistry).
 */
public abstract class ResourceLoaderBase {

    private static final String[] DIGEST_NAMES = {"SHA1", "SHA256", "SHA512", "RIPEMD160"};

    protected EncoderProvider provider = new EncoderProvider() {
        @Override
        public BlockCipher createEncoder(NameValuePair2 algorithm) {
            String oid = algorithm.getAlgorithm().getId();
            for (String name : DIGEST_NAMES) {
                if (oid.equals(AlgorithmOids2.lookupOid(name))) {
                    return DigestRegistry.lookup(name);
                }
            }
            throw new EncryptionException("no digest for " + oid);
        }
    };

    public abstract Signer createSigner(NameValuePair2 algorithm) throws EncryptionException;

    public abstract AsymmetricKey readKey(AlgorithmPair2 keyInfo) throws IOException;
}
