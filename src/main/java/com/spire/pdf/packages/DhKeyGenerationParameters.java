package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * What a Diffie-Hellman key agreement draws its key pair from: the domain parameters and the
 * source of randomness. Its strength is the private value's length where the parameters limit
 * it, else the size of the prime.
 */
public class DhKeyGenerationParameters extends RandomParams2 {
    private final Key2 parameters;

    public DhKeyGenerationParameters(SecureRandom random, Key2 parameters) {
        super(random, parameters.getExponentLength() != 0
                ? parameters.getExponentLength() : parameters.getP().bitLength());
        this.parameters = parameters;
    }

    public Key2 getParameters() {
        return parameters;
    }
}
