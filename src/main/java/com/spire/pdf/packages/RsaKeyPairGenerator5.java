/*
 * Adapts an internal RSA generator to the standard KeyPairGenerator interface. The no-argument
 * constructor sets up 2048-bit keys with a new SecureRandom and fixed certainty. The initialize
 * methods rebuild the parameters and re-initialize the same generator. generateKeyPair wraps the
 * generated public and private CRT parts in key wrappers.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;

/**
 * an RSA key pair generator.
 */
public class RsaKeyPairGenerator5
    extends KeyPairGenerator
{
    public static final int certainty = 12;
    /**
     * 0x10001 is 65537, the usual RSA public exponent.
     */
    public static final BigInteger publicExponent = BigInteger.valueOf(0x10001);

    public RsaKeyPairGenerator2 generator;
    public RsaKeyGenParameters params;

    public RsaKeyPairGenerator5() {
        super("RSA");
        generator = new RsaKeyPairGenerator2();
        // The generator is initialized at once, so keys can be generated without calling
        // initialize.
        params = new RsaKeyGenParameters(publicExponent, new SecureRandom(), 2048, certainty);
        generator.init(params);
    }

    public RsaKeyPairGenerator5(String algorithm)
    {
        super(algorithm);
    }

    @Override
    public KeyPair generateKeyPair()
    {
        NodePair2 kp=generator.generateKeyPair();

        // The first part of the pair is read as the public key and the second as the private CRT
        // parameters.
        BigIntObject pub=(BigIntObject)kp.getFirst();
        RsaPrivateCrtKeyParams priv=(RsaPrivateCrtKeyParams)kp.getSecond();

        return new KeyPair(
        		new RSAPublicKeyWrapper(pub),
        		new RSAPrivateKeyWrapper( priv));
    }

    @Override
    public void initialize(int keySize, SecureRandom random)
    {
        // Keeps the fixed exponent and certainty; only the key size and random source change.
        this.params = new RsaKeyGenParameters(publicExponent, random, keySize, certainty);
        generator.init(params);
    }

    @Override
    public void initialize(AlgorithmParameterSpec param, SecureRandom random)
            throws InvalidAlgorithmParameterException
    {
        // Only RSAKeyGenParameterSpec is accepted; any other spec throws before the parameters
        // change.
        if (!(param instanceof RSAKeyGenParameterSpec))
        {
            throw new InvalidAlgorithmParameterException(StringUnscrambler.unscramble(""));
        }
        RSAKeyGenParameterSpec rsaParam = (RSAKeyGenParameterSpec) param;

        // The exponent and key size come from the spec and the random source from the caller,
        // while certainty stays 12.
        this.params = new RsaKeyGenParameters(
                rsaParam.getPublicExponent(), random, rsaParam.getKeysize(), certainty);
        generator.init(params);
    }
}
