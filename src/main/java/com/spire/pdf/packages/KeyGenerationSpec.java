/*
 * Key generation parameters: the random source and the number 256 go to the superclass, and the
 * Galois field parameters are kept for getParameters.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class KeyGenerationSpec extends RandomParams2
{
    private GaloisFieldParameters parameters;

    public KeyGenerationSpec(SecureRandom random, GaloisFieldParameters parameters)
    {
        super(random, 256);

        this.parameters = parameters;
    }

    public GaloisFieldParameters getParameters()
    {
        return parameters;
    }
}
