package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Generates BigIntegers in the range (0, bound) from a secure
 * random number source.
 */
public class SecureBigIntegerSource
    implements BigIntegerSource
{
    private static final BigInteger ZERO = BigInteger.valueOf(0);

    private BigInteger  upperBound;
    private SecureRandom random;

    /**
     * Not supported by this source; always throws.
     */
    @Override
    public void initWithSeed(BigInteger u, BigInteger v, byte[] jsfSeedMaterial)
    {
        throw new IllegalStateException(SignatureCodec.xorDecode(""));
    }

    /**
     * Get the next random number.
     * 
     * @return  the next random number.
     */
    @Override
    public BigInteger nextValue()
    {
        int     bits = upperBound.bitLength();

        //
        // Unfortunately we have to loop until we get the result we want... sorry.
        //
        BigInteger  tmp;
        do
        {
            tmp = new BigInteger(bits, random);
        }
        while (tmp.equals(ZERO) || tmp.compareTo(upperBound) >= 0);

        return tmp;
    }

    /**
     * Set up to generate random numbers below u.
     *
     * @param u        the exclusive upper bound of the generated values.
     * @param random   the source of randomness.
     */
    @Override
    public void init(BigInteger u, SecureRandom random)
    {
        upperBound = u;
        this.random = random;
    }

    /**
     * Return true if nextValue() is based on a fixed value, false otherwise. 
     */
    @Override
    public boolean isFixed()
    {
        return false;
    }
}
