package com.spire.pdf.packages;

import java.math.BigInteger;

/** The SRP private key: x = H(salt | H(identity | ':' | password)), as a verifier v = g^x mod N is made from it. */
public final class KeyDerivation {

    private static final byte[] COLON = {(byte) ':'};

    private KeyDerivation() {
    }

    public static BigInteger derive(HashDigest digest, BigInteger n, byte[] salt, byte[] identity, byte[] password) {
        byte[] inner = new byte[digest.getDigestSize()];
        digest.update(identity, 0, identity.length);
        digest.update(COLON, 0, 1);
        digest.update(password, 0, password.length);
        digest.doFinal(inner, 0);

        byte[] outer = new byte[digest.getDigestSize()];
        digest.update(salt, 0, salt.length);
        digest.update(inner, 0, inner.length);
        digest.doFinal(outer, 0);
        return new BigInteger(1, outer);
    }
}
