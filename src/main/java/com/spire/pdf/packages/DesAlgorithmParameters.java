/*
 * Generates DES algorithm parameters holding a fresh random 8-byte IV, and refuses initialisation
 * from a parameter spec.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.IvParameterSpec;

public class DesAlgorithmParameters extends ParameterGeneratorBase {
    @Override
    public AlgorithmParameters engineGenerateParameters() {
        byte[] iv = new byte[8];
        // A SecureRandom is created only while the inherited random field is null, and is then
        // kept for later calls.
        if (random == null)
            random = new SecureRandom();
        random.nextBytes(iv);
        try {
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("DES", "");
            parameters.init(new IvParameterSpec(iv));
            return parameters;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
    public void engineInit(AlgorithmParameterSpec algorithmParameterSpec, SecureRandom secureRandom) throws InvalidAlgorithmParameterException {
        // Always throws, so callers get only the generated IV, never one they pass in.
        throw new InvalidAlgorithmParameterException(TextDecoder.decodeString(""));
    }
}
