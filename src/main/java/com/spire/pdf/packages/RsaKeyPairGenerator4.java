/*
 * Generates a key pair by drawing a random private value below the parameters' exponent. It raises
 * the parameters' order to that power modulo their modulus to get the public value. init must be
 * called first to supply the parameters and the random source.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class RsaKeyPairGenerator4 implements AsymmetricCipherKeyPairGenerator {
    private static final BigInteger one = BigInteger.valueOf(1L);

    private RsaKeyGenerationParameters params;

    /**
     * The argument order differs from BigInteger.modPow: the modulus comes first, and the result
     * is a^b mod mod.
     */
    private static BigInteger modPow(BigInteger mod, BigInteger a, BigInteger b) {
        return a.modPow(b, mod);
    }

    private static BigInteger randomBelow(BigInteger limit, SecureRandom random) {
        BigInteger n = limit;
        // minWeight is a quarter of the limit's bit length, so a 256-bit limit gives 64; draws
        // repeat until CurveUtil.bitCount of a candidate reaches it.
        int minWeight = n.bitLength() >>> 2;
        for (;;) {
            BigInteger x = BigIntegers2.randomRange(one, n.subtract(one), random);
            if (CurveUtil.bitCount(x) >= minWeight) {
                return x;
            }
        }
    }

    @Override
    public void init(RandomParams2 parameters) {
        this.params = (RsaKeyGenerationParameters) parameters;
    }

    @Override
    public NodePair2 generateKeyPair() {
        BigIntTriple rsaParams = params.getRsaParameters();
        BigInteger q = randomBelow(rsaParams.getExponent(), params.getRandom());
        BigInteger p = modPow(rsaParams.getModulus(), rsaParams.getOrder(), q);
        return new NodePair2(new DsaPublicKeyParams(p, rsaParams),
                             new DsaPrivateKeyParams(q, rsaParams));
    }
}
