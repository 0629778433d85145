package com.spire.pdf.packages;

/**
 * Holds the maker of the digests a PKCS #12 MAC is computed with: the digest is looked up by
 * the digest algorithm a MAC's identifier names, without the MAC's own parameters.
 */
public class KeyStoreHolder {
    private final EncoderProvider digests;

    public KeyStoreHolder(EncoderProvider digests) {
        this.digests = digests;
    }

    /** The digests of the holder. */
    public static Store getStore(KeyStoreHolder holder) {
        return new Store(holder.digests);
    }

    /** Looks digests up by the algorithm an identifier names. */
    public static final class Store {
        private final EncoderProvider digests;

        Store(EncoderProvider digests) {
            this.digests = digests;
        }

        /** A new digest of the algorithm the identifier names, its parameters left out. */
        public BlockCipher lookup(AlgorithmIdentifier2 algorithm) {
            return this.digests.createEncoder(new AlgorithmIdentifier2(algorithm.copyName(), Asn1Null.INSTANCE));
        }
    }
}
