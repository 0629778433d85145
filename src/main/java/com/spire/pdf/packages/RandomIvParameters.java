/*
 * Produces AlgorithmParameters initialized with a fresh 8-byte random IV from SecureRandom, and
 * rejects initialization with an explicit parameter spec.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.IvParameterSpec;

public class RandomIvParameters extends ParameterGeneratorBase
{
    @Override
    public AlgorithmParameters engineGenerateParameters()
    {
        byte[] salt = new byte[8];

        // random comes from the base class; it is created on first use and reused afterwards.
        if (random == null)
        {
            random = new SecureRandom();
        }

        random.nextBytes(salt);

        try
        {
            AlgorithmParameters params = AlgorithmParameters.getInstance(GammaTables.decodeValue(""), "");

            params.init(new IvParameterSpec(salt));

            return params;
        }
        catch (Exception e)
        {
            // A failure in the lookup or in init surfaces as an unchecked RuntimeException that
            // carries only the message.
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
    public void engineInit(AlgorithmParameterSpec paramSpec, SecureRandom random) throws InvalidAlgorithmParameterException
    {
        // Always throws, whatever spec or random is passed.
        throw new InvalidAlgorithmParameterException(CryptoMessages.decodeMessage(""));
    }
}
