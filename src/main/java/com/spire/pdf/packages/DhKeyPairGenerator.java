package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * What a Diffie-Hellman key pair is generated from: the group parameters and the source of
 * randomness. Its strength is the private value's length where the parameters limit it, else
 * the size of the prime.
 */
public class DhKeyPairGenerator extends RandomParams2 {
    private final DhParameters2 parameters;

    public DhKeyPairGenerator(SecureRandom random, DhParameters2 parameters) {
        super(random, strengthOf(parameters));
        this.parameters = parameters;
    }

    public DhParameters2 getParameters() {
        return parameters;
    }

    private static int strengthOf(DhParameters2 parameters) {
        return parameters.getL() != 0 ? parameters.getL() : parameters.getP().bitLength();
    }
}
