/*
 * Computes a Diffie-Hellman style shared value that mixes a static key with a fresh ephemeral one.
 * init stores the static key and its domain, and generatePublicValue creates the ephemeral pair
 * and keeps its private exponent. calculateAgreement combines both with the peer's value, so the
 * three must be called in that order.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class DhKeyAgreement
{
    private DhKeyStructure parameters;
    private BigInteger privateExponent;
    private Key2 domain;
    private SecureRandom random;

    public void init(CipherParameters2 parameters)
    {
        AsymmetricKey param;
        // A CipherParams wrapper supplies its own random source; a bare key gets a new
        // SecureRandom.
        if (parameters instanceof CipherParams)
        {
            CipherParams p = (CipherParams)parameters;
            this.random = p.getRandom();
            param = (AsymmetricKey)p.getKey();
        }
        else
        {
            this.random = new SecureRandom();
            param = (AsymmetricKey)parameters;
        }

        if (!(param instanceof DhKeyStructure))
        {
            throw new IllegalArgumentException(BigIntMath.decodeString(""));
        }

        this.parameters = (DhKeyStructure)param;
        this.domain = this.parameters.getKey();
    }

    public BigInteger generatePublicValue()
    {
        DhKeyPairGenerator2 keyGen = new DhKeyPairGenerator2();
        keyGen.initialize(new DhKeyGenerationParameters(random, domain));

        NodePair2 pair = keyGen.generateKeyPair();
        AsymmetricKey pub = pair.getFirst(), priv = pair.getSecond();

        this.privateExponent = ((DhKeyStructure)priv).getValue();

        return ((BigIntegerKey)pub).getValue();
    }

    public BigInteger calculateAgreement(BigIntegerKey publicKey, BigInteger message)
    {
        if (!publicKey.getKey().equals(domain))
        {
            throw new IllegalArgumentException(ResourceStrings.resolve(""));
        }

        BigInteger modulus = domain.getP();
        BigInteger peer = publicKey.getValue();
        // Rejects values outside 2 to p-2, so 1 and p-1, whose powers are only ever 1 or p-1,
        // never reach the exponentiation.
        if (peer == null || peer.compareTo(BigInteger.ONE) <= 0 || peer.compareTo(modulus.subtract(BigInteger.ONE)) >= 0)
        {
            throw new IllegalArgumentException("DH public value out of range");
        }
        BigInteger mult = message.modPow(parameters.getValue(), modulus);
        BigInteger pow = peer.modPow(privateExponent, modulus);
        if (pow.equals(BigInteger.ONE))
        {
            throw new IllegalStateException("DH shared value is one");
        }

        // Example with p=23: message 5 and static exponent 3 give 10, peer 4 and ephemeral
        // exponent 2 give 16, and 160 mod 23 returns 22.
        BigInteger res = pow.multiply(mult);

        return res.mod(modulus);
    }
}
