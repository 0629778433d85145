package com.spire.pdf.packages;

/**
 * The key factory of EC keys (X9.62 id-ecPublicKey, and the cofactor Diffie-Hellman scheme's
 * keys), under the class name the EC provider setup (AlgorithmRegistry5) registers it by.
 */
public class yX extends EcKeyFactory {
    public yX() {
        super("EC", CryptoProvider.configLock);
    }
}
