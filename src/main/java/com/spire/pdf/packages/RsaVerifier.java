package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;
import com.spire.ms.System.Security.Cryptography.RSA;

/**
 * Checks a PKCS #1 v1.5 RSA signature over a hash with the public key: the signature is put
 * through the public-key operation and compared with the DigestInfo of the hash.
 */
public class RsaVerifier {
    private final RSA key;
    private String hashAlgorithm;

    public RsaVerifier(RSA key) {
        if (key == null) {
            throw new NullValueException("key");
        }
        this.key = key;
    }

    public void setHashAlgorithm(String name) {
        this.hashAlgorithm = name;
    }

    /** Whether the signature is the key's signature of the given hash. */
    public boolean verifySignature(byte[] hash, byte[] signature) {
        if (hash == null || signature == null) {
            throw new NullValueException(hash == null ? "hash" : "signature");
        }
        return RsaPkcs1Util.verifySignature(key, HashAlgorithm.create(hashAlgorithm), hash, signature);
    }

    /** The same as verifySignature. */
    public boolean verifyHash(byte[] hash, byte[] signature) {
        return verifySignature(hash, signature);
    }
}
