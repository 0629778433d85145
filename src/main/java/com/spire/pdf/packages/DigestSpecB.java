package com.spire.pdf.packages;

/**
 * The MD2 digest (RFC 1319), the digest of the key derivations that are
 * asked for digest type 5.
 */
public class DigestSpecB extends CryptoFactory.PlatformDigest {
    public DigestSpecB() {
        super("MD2");
    }

    @Override
    public int getByteLength() {
        return 16;
    }
}
