/*
 * Produces algorithm parameters that hold a new random 16-byte initialization vector, creating a
 * SecureRandom on the first call if none was supplied. Initialisation through a parameter spec is
 * always rejected with an InvalidAlgorithmParameterException.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.IvParameterSpec;

public class AlgorithmParamsGenerator extends AlgorithmParameterGeneratorBase {

    @Override
    public AlgorithmParameters engineGenerateParameters()
    {
        byte[] iv = new byte[16];
        // The random source is created lazily and kept in the inherited field, so later calls
        // reuse the same generator.
        if (random == null)
        {
            random = new SecureRandom();
        }

        random.nextBytes(iv);
        String kk = "";
        try
        {
            // Any failure to look up or initialise the parameters is rethrown as an unchecked
            // exception that keeps only the original message.
            AlgorithmParameters params = AlgorithmParameters.getInstance(GlyphTableEncoder.xorDecode(kk), "");
            params.init(new IvParameterSpec(iv));

            return params;
        }
        catch (Exception e)
        {
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
    public void engineInit(AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidAlgorithmParameterException
    {
        throw new InvalidAlgorithmParameterException(StringConverter2.convert(""));
    }
}
