package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * What a key pair generator of the discrete-logarithm kind (see {@link RsaKeyPairGenerator4})
 * works from: the source of randomness and the domain parameters p, q and g that the new key
 * pair shares. The strength is the bit length of p.
 */
public class RsaKeyGenerationParameters extends RandomParams2
{
    private final BigIntTriple parameters;

    public RsaKeyGenerationParameters(SecureRandom random, BigIntTriple parameters)
    {
        super(random, parameters.getP().bitLength());
        this.parameters = parameters;
    }

    /** The domain parameters p, q and g of the keys to generate. */
    public BigIntTriple getRsaParameters()
    {
        return parameters;
    }
}
