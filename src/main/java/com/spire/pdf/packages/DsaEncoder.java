package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * The DSA signer of FIPS 186 over a message hash: with the private value x and the domain
 * parameters p, q and g it signs as r = (g^k mod p) mod q and s = k^-1 (e + x r) mod q for a
 * fresh random k, and with the public value y it checks a signature. A hash longer than q is cut
 * to its leftmost bits, as many as q has.
 */
public class DsaEncoder implements DsaEngine {
    /** Where the nonces come from when they are derived from the key and message (RFC 6979). */
    private final CachedFontTable kCalculator;
    private DsaPrivateKeyParams privateKey;
    private DsaPublicKeyParams publicKey;
    private SecureRandom random;

    public DsaEncoder() {
        this(null);
    }

    public DsaEncoder(CachedFontTable kCalculator) {
        this.kCalculator = kCalculator;
    }

    @Override
    public void init(boolean forSigning, CipherParameters2 parameters) {
        this.privateKey = null;
        this.publicKey = null;
        if (forSigning) {
            if (parameters instanceof CipherParams) {
                CipherParams withRandom = (CipherParams) parameters;
                this.random = withRandom.getRandom();
                this.privateKey = (DsaPrivateKeyParams) withRandom.getParameters();
            } else {
                this.random = new SecureRandom();
                this.privateKey = (DsaPrivateKeyParams) parameters;
            }
        } else {
            this.publicKey = (DsaPublicKeyParams) parameters;
        }
    }

    @Override
    public BigInteger[] generateSignature(byte[] message) {
        if (this.privateKey == null) {
            throw new IllegalStateException("The DSA signer is not set up for signing.");
        }
        BigIntTriple params = this.privateKey.getParameters();
        BigInteger q = params.getQ();
        BigInteger e = hashToInteger(q, message);
        BigInteger k;
        BigInteger r;
        BigInteger s;
        if (this.kCalculator != null) {
            this.kCalculator.init(q, this.privateKey.getX(), message);
        }
        do {
            if (this.kCalculator != null) {
                k = this.kCalculator.nextK();
            } else do {
                k = new BigInteger(q.bitLength(), this.random);
            } while (k.signum() == 0 || k.compareTo(q) >= 0);
            r = params.getG().modPow(k, params.getP()).mod(q);
            s = k.modInverse(q).multiply(e.add(this.privateKey.getX().multiply(r))).mod(q);
        } while (r.signum() == 0 || s.signum() == 0);
        return new BigInteger[] { r, s };
    }

    @Override
    public boolean verifySignature(byte[] message, BigInteger r, BigInteger s) {
        if (this.publicKey == null) {
            throw new IllegalStateException("The DSA signer is not set up for verifying.");
        }
        BigIntTriple params = this.publicKey.getParameters();
        BigInteger q = params.getQ();
        if (r.signum() <= 0 || r.compareTo(q) >= 0 || s.signum() <= 0 || s.compareTo(q) >= 0) {
            return false;
        }
        BigInteger p = params.getP();
        BigInteger w = s.modInverse(q);
        BigInteger u1 = hashToInteger(q, message).multiply(w).mod(q);
        BigInteger u2 = r.multiply(w).mod(q);
        BigInteger v = params.getG().modPow(u1, p).multiply(this.publicKey.getY().modPow(u2, p)).mod(p).mod(q);
        return v.equals(r);
    }

    /** The hash as a number, cut to the leftmost bits of it that fit the bit length of q. */
    private static BigInteger hashToInteger(BigInteger q, byte[] message) {
        int bits = q.bitLength();
        if (message.length * 8 > bits) {
            byte[] cut = new byte[bits / 8];
            System.arraycopy(message, 0, cut, 0, cut.length);
            message = cut;
        }
        return new BigInteger(1, message);
    }
}
