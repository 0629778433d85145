/*
 * Produces AlgorithmParameters holding a new random 16-byte IV, making a SecureRandom on first use
 * when none was supplied. engineInit rejects every parameter spec with
 * InvalidAlgorithmParameterException.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.IvParameterSpec;

public class IvAlgorithmParameters2
        extends AlgorithmParameterGeneratorBase {

    @Override
    public AlgorithmParameters engineGenerateParameters() {
        byte[] iv = new byte[16];

        // The inherited random is created only if missing and is then kept for later calls.
        if (random == null) {
            random = new SecureRandom();
        }

         

        random.nextBytes(iv);

        try {
            AlgorithmParameters params = AlgorithmParameters.getInstance(ErrorMessages12.decode(""),"");

            params.init(new IvParameterSpec(iv));

            return params;
        } catch (Exception e) {
            // A failure to look up or set up the parameters becomes an unchecked exception that
            // keeps only the message.
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
    public void engineInit(
            AlgorithmParameterSpec paramSpec, SecureRandom random)
            throws InvalidAlgorithmParameterException {
        throw new InvalidAlgorithmParameterException(StringLookupA.decode(""));
    }
}
