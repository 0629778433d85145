package com.spire.pdf.packages;

/**
 * Digests by name for the checks of certificate identifiers: the digest the name gives, and its
 * value once the data has gone in.
 */
public final class CipherHelper {

    private CipherHelper() {
    }

    /**
     * A new digest of the algorithm the name gives.
     *
     * @throws IllegalArgumentException if no digest has that name
     */
    public static BlockCipher getDigest(String name) {
        BlockCipher digest = DigestRegistry.lookup(name);
        if (digest == null) {
            throw new IllegalArgumentException("unknown digest: " + name);
        }
        return digest;
    }

    /** The value of the digest over what has gone in; the digest is reset. */
    public static byte[] finish(BlockCipher digest) {
        byte[] result = new byte[digest.getDigestSize()];
        digest.doFinal(result, 0);
        return result;
    }

    /** The value of the digest the name gives over the content (what signing hashes its content with). */
    public static byte[] encrypt(String name, byte[] content) {
        BlockCipher digest = getDigest(name);
        digest.update(content, 0, content.length);
        return finish(digest);
    }

    /**
     * The object identifier of the digest that the name gives (SHA1, SHA-256 ...); a name that is
     * already an object identifier stands for itself.
     */
    public static ObjectIdentifier2 parse(String name) {
        String oid = AlgorithmOids2.lookupOid(name);
        return new ObjectIdentifier2(oid != null ? oid : name);
    }
}
