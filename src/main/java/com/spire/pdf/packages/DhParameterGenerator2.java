/*
 * Generates Diffie-Hellman domain parameters as a JCA parameter-generator service. Either
 * engineInit sets the prime size, the random source and, for a DHGenParameterSpec, the exponent
 * size. engineGenerateParameters then runs DhParamsGenerator and wraps the resulting p and g in an
 * AlgorithmParameters object.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.DHGenParameterSpec;
import javax.crypto.spec.DHParameterSpec;

public class DhParameterGenerator2 extends AlgorithmParameterGeneratorSpi {
    public SecureRandom random;
    public int keySize = 1024;
    /**
     * Exponent size passed to DHParameterSpec; it stays 0 unless engineInit received a
     * DHGenParameterSpec.
     */
    private int exponentSize = 0;

    @Override
    public AlgorithmParameters engineGenerateParameters() {
        DhParamsGenerator generator = new DhParamsGenerator();

        // Falls back to a fresh SecureRandom when engineInit supplied no random source.
        if (random != null) {
            generator.init(keySize, 20, random);
        } else {
            generator.init(keySize, 20, new SecureRandom());
        }

        DhParameters2 params = generator.generateParameters();

        // Any failure to obtain or initialise the parameters object is rethrown unchecked, keeping
        // only its message.
        try {
            AlgorithmParameters parameters = AlgorithmParameters.getInstance(TextCodec3.unscramble(""), "");

            parameters.init(new DHParameterSpec(params.getP(), params.getG(), exponentSize));

            return parameters;
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }

    @Override
    public void engineInit(int size, SecureRandom random) {
        this.keySize = size;
        this.random = random;
    }

    @Override
    public void engineInit(AlgorithmParameterSpec spec, SecureRandom random) throws InvalidAlgorithmParameterException {
        // Only a DHGenParameterSpec is accepted. Its prime size replaces keySize, and its exponent
        // size is kept for the generated spec.
        if (!(spec instanceof DHGenParameterSpec)) {
            throw new InvalidAlgorithmParameterException(CurveNameStrings.decode(""));
        }

        DHGenParameterSpec genSpec = (DHGenParameterSpec) spec;
        this.keySize = genSpec.getPrimeSize();
        this.exponentSize = genSpec.getExponentSize();
        this.random = random;
    }
}
