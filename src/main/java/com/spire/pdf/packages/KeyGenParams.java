package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * What a key pair generator starts from: the source of randomness and the domain parameters the
 * keys are made for (GOST R 34.10-94 parameters given as a parameter set or with their seed, a
 * curve point, or the field parameters of a code-based key). The strength is the bit length of
 * the parameters' modulus where they have one.
 */
public class KeyGenParams extends RandomParams2 {
    private final Object parameters;

    public KeyGenParams(SecureRandom random, ParamSet parameters) {
        super(random, parameters.getP() == null ? 0 : parameters.getP().bitLength());
        this.parameters = new KeyContext(parameters.getP(), parameters.getQ(), parameters.getA(), null);
    }

    public KeyGenParams(SecureRandom random, KeyContext parameters) {
        super(random, parameters.getModulus() == null ? 0 : parameters.getModulus().bitLength());
        this.parameters = parameters;
    }

    public KeyGenParams(SecureRandom random, ProjectivePoint parameters) {
        super(random, 0);
        this.parameters = parameters;
    }

    public KeyGenParams(SecureRandom random, ResourceHolder parameters) {
        super(random, 0);
        this.parameters = parameters;
    }

    /** The domain parameters as they were given (a parameter set comes back as its p, q and a). */
    public Object getParameters() {
        return parameters;
    }
}
