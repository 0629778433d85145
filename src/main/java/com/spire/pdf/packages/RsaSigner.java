package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;
import com.spire.ms.System.Security.Cryptography.RSA;

/**
 * Signs a hash with an RSA private key under PKCS #1 v1.5: the hash goes into a DigestInfo
 * of the chosen hash algorithm, is padded and put through the private-key operation.
 */
public class RsaSigner {
    private final RSA key;
    private String hashAlgorithm;

    public RsaSigner(RSA key) {
        if (key == null) {
            throw new NullValueException("key");
        }
        this.key = key;
    }

    public void setHashAlgorithm(String name) {
        this.hashAlgorithm = name;
    }

    /** The PKCS #1 v1.5 signature of the given hash. */
    public byte[] createSignature(byte[] hash) {
        if (hash == null) {
            throw new NullValueException("hash");
        }
        return RsaPkcs1Util.signPkcs1(key, HashAlgorithm.create(hashAlgorithm), hash);
    }

    /** The same as createSignature. */
    public byte[] signHash(byte[] hash) {
        return createSignature(hash);
    }
}
