/*
 * Generates DES algorithm parameters that hold a fresh random 8-byte initialisation vector,
 * creating a SecureRandom on first use when none was supplied. Initialising the generator with a
 * parameter spec is always rejected.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.IvParameterSpec;

public class DesParametersSpi
    extends ParameterGeneratorBase
{
    @Override
    public java.security.AlgorithmParameters engineGenerateParameters()
    {
        // Eight bytes matches the DES block size, which is the IV length DES expects.
        byte[] iv = new byte[8];

        // The inherited random source is created lazily here, so later calls reuse it.
        if (random == null)
        {
            random = new SecureRandom();
        }

        random.nextBytes(iv);

        try
        {
            // Any failure to obtain or initialise the parameters is rethrown as an unchecked
            // exception that carries only the original message.
            AlgorithmParameters params = AlgorithmParameters.getInstance("DES", "");
            params.init(new IvParameterSpec(iv));

            return params;
        }
        catch (Exception e)
        {
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
    public void engineInit(
        AlgorithmParameterSpec paramSpec,
        SecureRandom random)
        throws InvalidAlgorithmParameterException
    {
        // Every spec is rejected, whatever its type or the random source given.
        throw new InvalidAlgorithmParameterException(MatrixKeySpec.unscramble(""));
    }
}
