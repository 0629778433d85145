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
        BigInteger mult = message.modPow(parameters.getValue(), modulus);
        BigInteger pow = publicKey.getValue().modPow(privateExponent, modulus);

        BigInteger res = pow.multiply(mult);

        return res.mod(modulus);
    }
}
