package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The parameters of RSA blinding: the public key, and the factor the message
 * is blinded with before the private-key operation.
 */
public class RsaKeyParams implements CipherParameters2 {
    private final BigIntObject publicKey;
    private final BigInteger blindingFactor;

    public RsaKeyParams(BigIntObject publicKey, BigInteger blindingFactor) {
        this.publicKey = publicKey;
        this.blindingFactor = blindingFactor;
    }

    /** The factor the message is blinded with. */
    public BigInteger getBlindingFactor() {
        return blindingFactor;
    }

    /** The public key the blinding is done with. */
    public BigIntObject getKey() {
        return publicKey;
    }
}
