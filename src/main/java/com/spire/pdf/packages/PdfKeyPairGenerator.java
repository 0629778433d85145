/*
 * Adapts a KeyGeneratorEngine to java.security.KeyPairGenerator: initialize must run first,
 * creating the engine and giving it parameters drawn from a TableSizeSpec, and generateKeyPair
 * then wraps the engine's pair as a SubjectPublicKey and a PrivateKeyData.
 */
package com.spire.pdf.packages;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

public class PdfKeyPairGenerator
    extends java.security.KeyPairGenerator
{
    /**
     * Null until an initialize call, so calling generateKeyPair earlier throws
     * NullPointerException.
     */
    public KeyGeneratorEngine    keyGenerator;

    public PdfKeyPairGenerator()
    {
        super(ConfigBuilder.decodeString(""));
    }

    public PdfKeyPairGenerator(String algorithmName)
    {
        super(algorithmName);
    }

    @Override
    public KeyPair generateKeyPair()
    {
        NodePair2 pair = keyGenerator.generate();

        // The pair's second element is the private part and its first the public part.
        EncryptionRecord priv = (EncryptionRecord)pair.getSecond();
        DataBlock  pub = (DataBlock)pair.getFirst();

        return new KeyPair(new SubjectPublicKey(pub), new PrivateKeyData(priv));
    }

    @Override
    public void initialize(
        int             strength,
        SecureRandom    random)
    {
        // strength and random are ignored; default parameters are used
        DigestParameterSpec       defaultParams = new DigestParameterSpec();

        try
        {
            initialize(defaultParams);
        }
        catch (InvalidAlgorithmParameterException e)
        {
        }
    }

    @Override
    public void initialize(AlgorithmParameterSpec params)
        throws InvalidAlgorithmParameterException
    {
        keyGenerator = new KeyGeneratorEngine();

        super.initialize(params);

        // A spec of any other type fails here with ClassCastException; a fresh SecureRandom is
        // created, not one passed in by a caller.
        TableSizeSpec spec = (TableSizeSpec)params;

        KeyGenParams genParams = new KeyGenParams(new SecureRandom(), new ResourceHolder(spec.getLogSize(), spec.getHashCount()));

        keyGenerator.setRandom(genParams);
    }
}
