package com.spire.ms.System.Security.Cryptography;

/**
 * The SHA-384 hash (384 bits).
 */
public class SHA384 extends PlatformDigest {

    public SHA384() {
        super("SHA-384", 384);
    }
}
