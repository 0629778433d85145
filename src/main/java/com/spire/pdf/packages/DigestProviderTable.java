package com.spire.pdf.packages;

/**
 * Makes the library's own digest that an algorithm identifier names, by its object identifier:
 * SHA-1, SHA-256, SHA-512 or RIPEMD-160.
 */
public final class DigestProviderTable implements EncoderProvider {
    private static final String[] NAMES = {"SHA1", "SHA256", "SHA512", "RIPEMD160"};

    @Override
    public BlockCipher create(AlgorithmIdentifier2 algorithm) {
        String oid = algorithm.getAlgorithm().getId();
        for (int i = 0; i < NAMES.length; i++) {
            if (oid.equals(AlgorithmOids2.lookupOid(NAMES[i]))) {
                return DigestRegistry.lookup(NAMES[i]);
            }
        }
        throw new IllegalArgumentException("cannot recognise digest: " + oid);
    }
}
