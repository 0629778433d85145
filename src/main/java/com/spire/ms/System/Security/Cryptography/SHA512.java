package com.spire.ms.System.Security.Cryptography;

/**
 * The SHA-512 hash (512 bits).
 */
public class SHA512 extends PlatformDigest {

    public SHA512() {
        super("SHA-512", 512);
    }
}
