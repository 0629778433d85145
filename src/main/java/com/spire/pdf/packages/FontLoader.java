package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * The ECDSA signer of X9.62 / FIPS 186 over a message hash: with the private value d it signs as
 * r = x(kG) mod n and s = k^-1 (e + d r) mod n for a fresh random k, and with the public point Q
 * it checks that x(u1 G + u2 Q) mod n = r, u1 = e s^-1 and u2 = r s^-1. A hash longer than the
 * order n is cut to its leftmost bits, as many as n has.
 */
public class FontLoader implements DsaEngine {
    /** Where the nonces come from when they are derived from the key and message (RFC 6979). */
    private final CachedFontTable kCalculator;
    private DsaPrivateKey2 privateKey;
    private KeyFactoryInput publicKey;
    private SecureRandom random;

    public FontLoader() {
        this(null);
    }

    public FontLoader(CachedFontTable kCalculator) {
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
                this.privateKey = (DsaPrivateKey2) withRandom.getParameters();
            } else {
                this.random = new SecureRandom();
                this.privateKey = (DsaPrivateKey2) parameters;
            }
        } else {
            this.publicKey = (KeyFactoryInput) parameters;
        }
    }

    @Override
    public BigInteger[] generateSignature(byte[] message) {
        if (this.privateKey == null) {
            throw new IllegalStateException("The ECDSA signer is not set up for signing.");
        }
        CurveParams params = this.privateKey.getParameters();
        BigInteger n = params.getOrder();
        BigInteger e = hashToInteger(n, message);
        BigInteger d = this.privateKey.getPrivateValue();
        BigInteger r;
        BigInteger s;
        if (this.kCalculator != null) {
            this.kCalculator.init(n, d, message);
        }
        do {
            BigInteger k;
            do {
                if (this.kCalculator != null) {
                    k = this.kCalculator.nextK();
                } else do {
                    k = new BigInteger(n.bitLength(), this.random);
                } while (k.signum() == 0 || k.compareTo(n) >= 0);
                EcPoint3 p = params.getGenerator().multiply(k).getNormalized();
                r = p.getAffineX().toBigInteger().mod(n);
            } while (r.signum() == 0);
            s = k.modInverse(n).multiply(e.add(d.multiply(r))).mod(n);
        } while (s.signum() == 0);
        return new BigInteger[] { r, s };
    }

    @Override
    public boolean verifySignature(byte[] message, BigInteger r, BigInteger s) {
        if (this.publicKey == null) {
            throw new IllegalStateException("The ECDSA signer is not set up for verifying.");
        }
        CurveParams params = this.publicKey.getParameters();
        BigInteger n = params.getOrder();
        if (r.signum() <= 0 || r.compareTo(n) >= 0 || s.signum() <= 0 || s.compareTo(n) >= 0) {
            return false;
        }
        BigInteger e = hashToInteger(n, message);
        BigInteger c = s.modInverse(n);
        BigInteger u1 = e.multiply(c).mod(n);
        BigInteger u2 = r.multiply(c).mod(n);
        EcPoint3 point = EcPointMath.twinMultiply(params.getGenerator(), u1, this.publicKey.getPublicPoint(), u2)
                .getNormalized();
        if (point.isInfinity()) {
            return false;
        }
        return point.getAffineX().toBigInteger().mod(n).equals(r);
    }

    private static BigInteger hashToInteger(BigInteger n, byte[] message) {
        int orderBits = n.bitLength();
        int messageBits = message.length * 8;
        BigInteger e = new BigInteger(1, message);
        if (orderBits < messageBits) {
            e = e.shiftRight(messageBits - orderBits);
        }
        return e;
    }
}
