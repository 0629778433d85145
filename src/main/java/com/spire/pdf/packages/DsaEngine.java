package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * A DSA-style signer over a message hash: set up with a private key (to sign) or a
 * public key (to verify), it gives and checks the two integers (r, s) of a signature.
 */
public interface DsaEngine {

    /** Sets the signer up: forSigning with a private key (perhaps with a random source), else a public key. */
    void init(boolean forSigning, CipherParameters2 parameters);

    /** Signs the hash: returns r and s. */
    BigInteger[] generateSignature(byte[] message);

    /** Whether r and s are a signature of the hash under the public key. */
    boolean verifySignature(byte[] message, BigInteger r, BigInteger s);
}
