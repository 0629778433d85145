/*
 * Produces and checks two-part signatures over elliptic-curve keys. init decides the mode and the
 * key type, and each operation refuses to run in the other mode. Signing draws a fresh ephemeral
 * key pair (k, kG) per signature and sets r = (x(kG) + e) mod n and s = (k − r·d) mod n, where e
 * is the message read as a positive integer and d is the private value. Verification recomputes sG
 * + rQ, which equals kG for a valid pair, and checks that r minus its x coordinate is e mod n.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class DsaSigner implements DsaEngine {
    private boolean forSigning;
    private AsymmetricKey key;
    private SecureRandom random;

    @Override
    public void init(boolean forSigning, CipherParameters2 parameters) {
        this.forSigning = forSigning;
        if (forSigning) {
            if (parameters instanceof CipherParams) {
                CipherParams withRandom = (CipherParams) parameters;
                this.random = withRandom.getRandom();
                this.key = (DsaPrivateKey2) withRandom.getParameters();
            } else {
                this.random = new SecureRandom();
                this.key = (DsaPrivateKey2) parameters;
            }
        } else {
            this.key = (KeyFactoryInput) parameters;
        }

    }

    /** The self-tests' name for {@link #generateSignature}. */
    public BigInteger[] sign(byte[] message) {
        return generateSignature(message);
    }

    /** The self-tests' name for {@link #verifySignature}. */
    public boolean verify(byte[] message, BigInteger r, BigInteger s) {
        return verifySignature(message, r, s);
    }

    @Override
    public BigInteger[] generateSignature(byte[] message) {
        if (!this.forSigning) {
            throw new IllegalStateException(StateMessages.decode(""));
        } else {
            BigInteger order = ((DsaPrivateKey2) this.key).getParameters().getOrder();
            int orderBits = order.bitLength();
            BigInteger digest = new BigInteger(1, message);
            int digestBits = digest.bitLength();
            DsaPrivateKey2 privateKey = (DsaPrivateKey2) this.key;
            if (digestBits > orderBits) {
                throw new DataLengthException(LengthMessages.decode(""));
            } else {
                NodePair2 keyPair;
                BigInteger r;
                // Each pass makes a new ephemeral pair. A zero r is retried, because it would take
                // the private value out of s.
                do {
                    ElGamalKeyPairGenerator generator = new ElGamalKeyPairGenerator();
                    generator.init(new KeyGenerationParams(privateKey.getParameters(), this.random));
                    keyPair = generator.generateKeyPair();
                    KeyFactoryInput ephemeralKey = (KeyFactoryInput) keyPair.getFirst();
                    r = ephemeralKey.getPublicPoint().getCheckedX().toBigInteger().add(digest).mod(order);
                } while (r.equals(BigConstants.ZERO));

                BigInteger privateValue = privateKey.getPrivateValue();
                // With k as the ephemeral private value, s = (k − r·d) mod n. For example, with n
                // = 11, k = 4, r = 1 and d = 3, s = 1.
                BigInteger s = ((DsaPrivateKey2) keyPair.getSecond()).getPrivateValue().subtract(r.multiply(privateValue)).mod(order);
                BigInteger[] signature = new BigInteger[]{r, s};
                return signature;
            }
        }
    }

    @Override
    public boolean verifySignature(byte[] message, BigInteger r, BigInteger s) {
        if (this.forSigning) {
            throw new IllegalStateException(StateMessages.decode(""));
        } else {
            KeyFactoryInput publicKey = (KeyFactoryInput) this.key;
            BigInteger order = publicKey.getParameters().getOrder();
            int orderBits = order.bitLength();
            BigInteger digest = new BigInteger(1, message);
            if (digest.bitLength() > orderBits) {
                throw new DataLengthException(LengthMessages.decode(""));
            }
            // r must lie in [1, n) and s in [0, n). Zero is allowed for s because s = k − r·d can
            // legitimately reduce to 0.
            if (
                    r.compareTo(BigConstants.ONE) >= 0
                            && r.compareTo(order) < 0
                            && s.compareTo(BigConstants.ZERO) >= 0
                            && s.compareTo(order) < 0
            ) {
                // Computes sG + rQ = (k − r·d)G + r·dG = kG, and normalizes it so that its x
                // coordinate can be compared.
                EcPoint3 point = EcPointMath.twinMultiply(publicKey.getParameters().getGenerator(), s, publicKey.getPublicPoint(), r);
                point = point.getNormalized();
                // For n = 11, x = 7 and e = 5, signing gave r = (7 + 5) mod 11 = 1, and here (1 −
                // 7) mod 11 = 5 equals e.
                return !point.isInfinity()
                        && r.subtract(point.getCheckedX().toBigInteger()).mod(order).equals(digest);
            }

            return false;
        }
    }
}
