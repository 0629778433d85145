package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * Makes secret keys of random bytes, as many as the strength asked in bits takes.
 */
public class KeyGeneratorBase
{
    protected SecureRandom random;
    protected int keyLength;

    public void init(RandomParams2 parameters)
    {
        this.random = parameters.getRandom();
        this.keyLength = (parameters.getStrength() + 7) / 8;
    }

    public byte[] generateKey()
    {
        byte[] key = new byte[this.keyLength];
        this.random.nextBytes(key);
        return key;
    }
}
