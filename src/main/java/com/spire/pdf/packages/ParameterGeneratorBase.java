package com.spire.pdf.packages;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.SecureRandom;

/**
 * The base of the generators of cipher parameters (the IVs of DES and RC2):
 * it keeps the source of randomness that initialisation gives; the subclasses
 * make the parameters, whose size their cipher fixes.
 */
public abstract class ParameterGeneratorBase extends AlgorithmParameterGeneratorSpi {

    protected SecureRandom random;

    @Override
    protected void engineInit(int strength, SecureRandom random) {
        this.random = random;
    }
}
