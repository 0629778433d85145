package com.spire.pdf.packages;

/**
 * The MD5 digest (RFC 1321), the digest of the key derivations that are
 * asked for digest type 0, and of the signatures made over an MD5 hash.
 */
public class EncodingTable4 extends CryptoFactory.PlatformDigest {
    public EncodingTable4() {
        super("MD5");
    }
}
