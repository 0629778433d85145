/*
 * Key-generation parameters that add a certainty, an even key size and a fast-mode flag to
 * RandomParams2's random source and strength; the four-argument constructor turns fast mode off.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class RandomParams
    extends RandomParams2
{
    private int certainty;
    private int keySize;
    private boolean fastMode = false;

    public RandomParams(SecureRandom random, int strength, int certainty, int keySize)
    {
        this(random, strength, certainty, keySize, false);
    }

    public RandomParams(SecureRandom random, int strength, int certainty, int keySize, boolean fastKeyGeneration)
    {
        super(random, strength);

        this.certainty = certainty;

        // keySize must be even and at least 30. For example, 31 fails the parity test and 28 fails
        // the size test, while a negative odd size gives -1 here and fails the second test.
        if ((keySize % 2) == 1)
        {
            throw new IllegalArgumentException(ParityMessages.decode(""));
        }
        else if (keySize < 30)
        {
            throw new IllegalArgumentException(LimitMessages.decode(""));
        }

        this.keySize = keySize;

        this.fastMode = fastKeyGeneration;
    }

    public int getKeySize()
    {
        return keySize;
    }

    public boolean isFastMode()
    {
        return fastMode;
    }

    public int getCertainty()
    {
        return certainty;
    }
}
