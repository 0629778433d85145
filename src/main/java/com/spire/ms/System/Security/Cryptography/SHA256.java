package com.spire.ms.System.Security.Cryptography;

/**
 * The SHA-256 hash (256 bits).
 */
public class SHA256 extends PlatformDigest {

    public SHA256() {
        super("SHA-256", 256);
    }
}
