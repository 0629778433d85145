/*
 * Generates algorithm parameters holding a random 32-byte IV. Initialising with a parameter spec
 * is refused, so only the default generation path produces parameters.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.IvParameterSpec;

public class IvAlgorithmParameters extends AlgorithmParameterGeneratorBase {

    @Override
    public AlgorithmParameters engineGenerateParameters() {
        byte[] bArr = new byte[32];
        // The inherited random is created on first use when none was set, and later calls reuse
        // it.
        if (random == null) {
            random = new SecureRandom();
        }
        random.nextBytes(bArr);
        try {
            // Algorithm and provider names come from decoded constants; any failure here, such as
            // an unknown algorithm, becomes a RuntimeException that carries only the message.
            AlgorithmParameters algorithmParameters = AlgorithmParameters.getInstance(EngineFactory.decodeText(""), "");
            algorithmParameters.init(new IvParameterSpec(bArr));
            return algorithmParameters;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
    public void engineInit(AlgorithmParameterSpec algorithmParameterSpec, SecureRandom secureRandom) throws InvalidAlgorithmParameterException {
        // Always throws, whatever spec or random is passed.
        throw new InvalidAlgorithmParameterException(SpecMessages.decode(""));
    }
}
