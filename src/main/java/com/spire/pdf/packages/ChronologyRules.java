package com.spire.pdf.packages;

/**
 * The SHA-1 digest, the default digest of the ciphers, key derivations and generators that
 * create one without being handed another.
 */
public class ChronologyRules extends CryptoFactory.PlatformDigest {
    public ChronologyRules() {
        super("SHA-1");
    }
}
