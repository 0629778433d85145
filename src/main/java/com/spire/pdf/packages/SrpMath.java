package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * The computations of the SRP-6a password protocol over the group of prime N
 * and generator g: the multiplier k, the password key x, the scrambler u, the
 * client's random private value, the check of the server's public value, the
 * proofs M1 and M2 and the session key K. Each hash is over numbers padded to
 * the length of N.
 */
public final class SrpMath {
    private static final byte COLON = (byte) ':';

    private SrpMath() {
    }

    /** k = H(N | g). */
    public static BigInteger computeK(BlockCipher digest, BigInteger n, BigInteger g) {
        return hashPadded(digest, n, n, g);
    }

    /** x = H(salt | H(identity | ':' | password)). */
    public static BigInteger computeScrambler(BlockCipher digest, BigInteger n, byte[] salt, byte[] identity, byte[] password) {
        byte[] inner = new byte[digest.getDigestSize()];
        digest.update(identity, 0, identity.length);
        digest.update(COLON);
        digest.update(password, 0, password.length);
        digest.doFinal(inner, 0);

        byte[] outer = new byte[digest.getDigestSize()];
        digest.update(salt, 0, salt.length);
        digest.update(inner, 0, inner.length);
        digest.doFinal(outer, 0);
        return new BigInteger(1, outer);
    }

    /** u = H(A | B). */
    public static BigInteger computeKeyHash(BlockCipher digest, BigInteger n, BigInteger a, BigInteger b) {
        return hashPadded(digest, n, a, b);
    }

    /** A random private value of at least half the size of N (and at most 256 bits below it), below N. */
    public static BigInteger generatePrivateExponent(BlockCipher digest, BigInteger n, BigInteger g, SecureRandom random) {
        int minBits = Math.min(256, n.bitLength() / 2);
        BigInteger min = BigInteger.ONE.shiftLeft(minBits - 1);
        BigInteger max = n.subtract(BigInteger.ONE);
        return BigIntegers2.randomRange(min, max, random);
    }

    /** The server's public value reduced by N; a value that is zero modulo N is refused. */
    public static BigInteger computeServerPublicCheck(BigInteger n, BigInteger value) throws PdfException3 {
        BigInteger reduced = value.mod(n);
        if (reduced.signum() == 0) {
            throw new PdfException3();
        }
        return reduced;
    }

    /** M1 = H(A | B | S). */
    public static BigInteger computeSessionKey(BlockCipher digest, BigInteger n, BigInteger a, BigInteger b, BigInteger s) {
        return hashPadded(digest, n, a, b, s);
    }

    /** M2 = H(A | M1 | S). */
    public static BigInteger computeServerProof(BlockCipher digest, BigInteger n, BigInteger a, BigInteger m1, BigInteger s) {
        return hashPadded(digest, n, a, m1, s);
    }

    /** K = H(S). */
    public static BigInteger computeProof(BlockCipher digest, BigInteger n, BigInteger s) {
        return hashPadded(digest, n, s);
    }

    private static BigInteger hashPadded(BlockCipher digest, BigInteger n, BigInteger... values) {
        int length = (n.bitLength() + 7) / 8;
        for (BigInteger value : values) {
            byte[] bytes = BigIntegers2.toFixedBytes(length, value);
            digest.update(bytes, 0, bytes.length);
        }
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        return new BigInteger(1, hash);
    }
}
