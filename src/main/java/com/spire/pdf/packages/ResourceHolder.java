package com.spire.pdf.packages;

/**
 * The parameters of a McEliece key with the CCA2 conversions: the field and code sizes of its
 * base, and the digest the conversions hash with (SHA-256 unless one is given).
 */
public class ResourceHolder extends GaloisFieldParameters
{
    private final BlockCipher digest;

    public ResourceHolder()
    {
        digest = new Sha256Digest2();
    }

    public ResourceHolder(int m, int t)
    {
        super(m, t);
        digest = new Sha256Digest2();
    }

    public ResourceHolder(BlockCipher digest)
    {
        this.digest = digest;
    }

    /** The digest the CCA2 conversions hash with. */
    public BlockCipher getDigest()
    {
        return digest;
    }
}
