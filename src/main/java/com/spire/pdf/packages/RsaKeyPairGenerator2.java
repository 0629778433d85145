/*
 * Generates RSA key pairs. init stores the RsaKeyGenParameters, and both generatePrime and
 * generateKeyPair read them, so init must be called first. generateKeyPair draws two primes with
 * generatePrime and checks their distance, the modulus size and a CurveUtil.highBitIndex
 * threshold. It then derives the private exponent and the CRT values.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class RsaKeyPairGenerator2 implements AsymmetricCipherKeyPairGenerator
{
    private static final BigInteger ONE = BigInteger.valueOf(1);

    private RsaKeyGenParameters parameters;

    /**
     * Generates a probable prime p of the given bit length with
     * p mod e != 1 and gcd(e, p - 1) = 1.
     */
    public BigInteger generatePrime(int bitLength, BigInteger e)
    {
        BigInteger p;
        do
        {
            // The three-argument BigInteger constructor gives a probable prime of exactly
            // bitLength bits at certainty 1. The loop test then re-checks it at the configured
            // certainty.
            p = new BigInteger(bitLength, 1, parameters.getRandom());
        }
        while (p.mod(e).equals(ONE) || !p.isProbablePrime(parameters.getCertainty())
                || !e.gcd(p.subtract(ONE)).equals(ONE));

        return  p;
    }

    @Override
    public void init(RandomParams2 parameters)
    {
        // The parameters must be RsaKeyGenParameters, because the cast assumes that type.
        this.parameters = (RsaKeyGenParameters)parameters;
    }

    @Override
    public NodePair2 generateKeyPair()
    {
        BigInteger p, q, n, d, pSub1, qSub1, phi, dp, dq, qInv;

        int strength =  parameters.getStrength();

        // For strength 2048, q and p get 1024 bits each, primes must differ by at least 682 bits
        // of magnitude, and the threshold is 512. For strength 2049, p gets 1025 bits.
        int qbitlength = strength >>> 1;
        int pbitlength = strength - qbitlength;
        int key_size = strength;
        int pq_diff_size = key_size / 3;
        int min_weight_pq = key_size >>> 2;
        BigInteger pubExponent = parameters.getPublicExponent();

        p = generatePrime(pbitlength, pubExponent);
        while (true)
        {
            q = generatePrime(qbitlength, pubExponent);

            // q is redrawn while |q - p| has fewer than key_size / 3 bits.
            if (q.subtract(p).abs().bitLength() < pq_diff_size)
            {
                continue;
            }

            // calculate the modulus
            n = p.multiply(q);

            if (n.bitLength() != key_size)
            {
                // if we get here our primes aren't big enough, make the largest
                // of the two p and try again
                p = p.max(q);
                continue;
            }

            // Below key_size / 4, both primes are redrawn: p here and q at the top of the loop.
            if (CurveUtil.highBitIndex(n) >= min_weight_pq)
            {
                break;
            }

            p = generatePrime(pbitlength, pubExponent);
        }

        // Swaps the primes so that p is the larger one before the CRT values are derived.
        if (p.compareTo(q) < 0)
        {
            BigInteger tmp = p;
            p = q;
            q = tmp;
        }

        pSub1 = p.subtract(ONE);
        qSub1 = q.subtract(ONE);
        // generatePrime ensures gcd(e, p - 1) = gcd(e, q - 1) = 1, so e is invertible modulo phi =
        // (p - 1)(q - 1).
        phi = pSub1.multiply(qSub1);

        // calculate the private exponent
        d = pubExponent.modInverse(phi);

        // calculate the CRT factors
        dp = d.remainder(pSub1);
        dq = d.remainder(qSub1);
        qInv = q.modInverse(p);

        // The public key is (n, e); the private key holds n, e, d, p, q and the three CRT values.
        return new NodePair2(
                new BigIntObject(false, n, pubExponent),
                new RsaPrivateCrtKeyParams(n, pubExponent, d, p, q, dp, dq, qInv));
    }
}
