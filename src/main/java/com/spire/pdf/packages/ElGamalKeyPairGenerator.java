package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * The elliptic-curve key pair generator under the name its callers give it: the private value
 * d is drawn at random from [1, n - 1], n the order of the curve's base point G, and the public
 * point is Q = d G.
 */
public class ElGamalKeyPairGenerator {
    private CurveParams params;
    private SecureRandom random;

    public void init(EcKeyGenerationParameters parameters) {
        this.params = parameters.getDomainParameters();
        this.random = parameters.getRandom();
    }

    public NodePair2 generateKeyPair() {
        if (this.params == null) {
            throw new IllegalStateException("The key pair generator has not been initialised.");
        }
        BigInteger n = this.params.getN();
        BigInteger d;
        do {
            d = new BigInteger(n.bitLength(), this.random);
        } while (d.signum() == 0 || d.compareTo(n) >= 0);
        EcPoint3 q = EcPointMath.multiply(this.params.getG(), d).normalizedCopy();
        return new NodePair2(new KeyFactoryInput(q, this.params), new DsaPrivateKey2(d, this.params));
    }
}
