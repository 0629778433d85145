package com.spire.pdf.packages;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.SecureRandom;

/**
 * Base of the provider's parameter generators: keeps the strength and the
 * source of randomness handed to {@code init}; subclasses create the random
 * source themselves when none was given.
 */
public abstract class AlgorithmParameterGeneratorBase extends AlgorithmParameterGeneratorSpi {

    protected SecureRandom random;

    protected int strength = 1024;

    @Override
    protected void engineInit(int strength, SecureRandom random) {
        this.strength = strength;
        this.random = random;
    }
}
