/*
 * Represents a vector of a given length with coefficients -1, 0 and 1 by storing, in separate
 * arrays, the positions of its +1 and -1 entries. add and multiply compute the cyclic product of
 * this vector with an int or BigInteger coefficient array. They do this by adding or subtracting a
 * rotated copy of the input for each stored index, so the work is proportional to the nonzero
 * count times the length. readFromStream and toBytes move the two index arrays to and from bytes,
 * positive indices first, with each index packed into BIT_WIDTH bits.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.SecureRandom;

public class TernaryVector
        implements TernaryMapper
{
    /**
     * 2047 has 11 significant bits, so BIT_WIDTH is 11, enough for any index below the 2048 passed
     * to the packing calls.
     */
    private static final int BIT_WIDTH = 32 - Integer.numberOfLeadingZeros(2047);
    private int[] negativeIndices;
    private int[] positiveIndices;
    private int length;

    public TernaryVector(int length, int[] positive, int[] negative)
    {
        this.length = length;
        this.positiveIndices = positive;
        this.negativeIndices = negative;
    }

    public TernaryVector(BitPolynomial p)
    {
        this(p.coefficients);
    }

    /**
     * Indices are collected in ascending order, and both arrays are trimmed to their counts; any
     * coefficient outside -1..1 throws IllegalArgumentException. For example, [1, 0, -1, 1] gives
     * positives {0, 3} and negatives {2}.
     */
    public TernaryVector(int[] p)
    {
        length = p.length;
        positiveIndices = new int[length];
        negativeIndices = new int[length];
        int positiveCount = 0;
        int negativeCount = 0;
        for (int i = 0; i != length; i++)
        {
            switch (p[i])
            {
                case -1:
                    negativeIndices[negativeCount++] = i;
                    break;
                case 0:
                    break;
                case 1:
                    positiveIndices[positiveCount++] = i;
                    break;
                default:
                    throw new IllegalArgumentException(KeyConverter5.decodeText("")
                                                                                + p[i]
                                                                                + GroupValue.decode(""));
            }
        }

        positiveIndices = ArrayUtils.copyPrefix(positiveIndices, positiveCount);
        negativeIndices = ArrayUtils.copyPrefix(negativeIndices, negativeCount);
    }

    @Override
    public BitPolynomial add(BitPolynomial p)
    {
        int[] b = p.coefficients;

        if (b.length != length)
        {
            throw new IllegalArgumentException(KeyConverter5.decodeText(""));
        }

        int[] c = new int[length];

        for (int i = 0; i != positiveIndices.length; i++)
        {
            int idx = positiveIndices[i];

            // Starting j at length-1-idx makes each step add b[(k - idx) mod length] to c[k]; for
            // example, length 3 and idx 1 turn b = [a0, a1, a2] into [a2, a0, a1].
            int j = length - 1 - idx;
            for (int k = length - 1; k >= 0; k--)
            {
                c[k] += b[j--];
                if (j < 0)
                {
                    j = length - 1;
                }
            }
        }

        for (int i = 0; i != negativeIndices.length; i++)
        {
            int idx = negativeIndices[i];

            // The same rotation as above, subtracted for each -1 entry.
            int j = length - 1 - idx;
            for (int k = length - 1; k >= 0; k--)
            {
                c[k] -= b[j--];
                if (j < 0)
                {
                    j = length - 1;
                }
            }
        }

        return new BitPolynomial(c);
    }

    @Override
    public Field2 multiply(Field2 f)
    {
        BigInteger[] b = f.coefficients;

        if (b.length != length)
        {
            throw new IllegalArgumentException(GroupValue.decode(""));
        }

        BigInteger[] c = new BigInteger[length];

        // BigInteger entries start as null, so each must be set to zero before the sums.
        for (int i = 0; i != length; )
        {
            c[i++] = BigInteger.ZERO;
        }

        for (int i = 0; i != positiveIndices.length; i++)
        {
            int idx = positiveIndices[i];

            int j = length - 1 - idx;
            for (int k = length - 1; k >= 0; k--)
            {
                c[k] = c[k].add(b[j--]);
                if (j < 0)
                {
                    j = length - 1;
                }
            }
        }

        for (int i = 0; i != negativeIndices.length; i++)
        {
            int idx = negativeIndices[i];

            int j = length - 1 - idx;
            for (int k = length - 1; k >= 0; k--)
            {
                c[k] = c[k].subtract(b[j--]);
                if (j < 0)
                {
                    j = length - 1;
                }
            }
        }

        return new Field2(c);
    }

    @Override
    public int[] getNegativeIndices()
    {
        return this.negativeIndices;
    }

    @Override
    public int[] getPositiveIndices()
    {
        return this.positiveIndices;
    }

    @Override
    public BitPolynomial addRotated(BitPolynomial p, int rotation)
    {
        // The product is formed first and then rotated in place on the new polynomial, so p itself
        // is not touched.
        BitPolynomial c = add(p);
        c.rotate(rotation);
        return c;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (other == null)
        {
            return false;
        }
        if (getClass() != other.getClass())
        {
            return false;
        }
        TernaryVector tertiaryPolynomial = (TernaryVector)other;
        // Equality compares the index arrays as stored. Vectors built by the int-array constructor
        // have ascending indices, so they compare equal when their coefficients match.
        if (length != tertiaryPolynomial.length)
        {
            return false;
        } else if (!ArrayUtils.arrayEquals(negativeIndices, tertiaryPolynomial.negativeIndices))
        {
            return false;
        }
        if (!ArrayUtils.arrayEquals(positiveIndices, tertiaryPolynomial.positiveIndices))
        {
            return false;
        }
        return true;
    }

    @Override
    public int size()
    {
        return length;
    }

    public static TernaryVector generate(int N, int d1, int d2, SecureRandom random)
    {
        int[] coeffs = CryptoUtils.randomTernaryVector(N, d1, d2, random);
        return new TernaryVector(coeffs);
    }

    @Override
    public void clear()
    {
        // Zeroes the stored indices in place; the arrays keep their lengths, and length is
        // unchanged.
        for (int i = 0; i < positiveIndices.length; i++)
        {
            positiveIndices[i] = 0;
        }
        for (int i = 0; i < negativeIndices.length; i++)
        {
            negativeIndices[i] = 0;
        }
    }

    @Override
    public int hashCode()
    {
        int prime = 31;
        int result = 1;
        result = prime * result + length;
        result = prime * result + ArrayUtils.arrayHash(negativeIndices);
        result = prime * result + ArrayUtils.arrayHash(positiveIndices);
        return result;
    }

    @Override
    public BitPolynomial toPolynomial()
    {
        int[] c = new int[length];

        for (int i = 0; i != positiveIndices.length; i++)
        {
            c[positiveIndices[i]] = 1;
        }
        // Negative entries are written after positive ones, so an index present in both ends up as
        // -1.
        for (int i = 0; i != negativeIndices.length; i++)
        {
            c[negativeIndices[i]] = -1;
        }
        return new BitPolynomial(c);
    }

    public static TernaryVector readFromStream(InputStream input, int n, int numPlusOnes, int numMinusOnes)
            throws IOException
    {
        // bitsToRead holds a byte count, rounded up: for example, 5 indices at 11 bits take 55
        // bits, so (55 + 7) / 8 = 7 bytes.
        int bitsToRead = (BIT_WIDTH * numPlusOnes + 7) / 8;
        byte[] bytes = CryptoUtils.readFully(input, bitsToRead);
        int[] plusOnes = TernaryCodec.unpackBits(bytes, numPlusOnes, 2048);
        bitsToRead = (BIT_WIDTH * numMinusOnes + 7) / 8;
        bytes = CryptoUtils.readFully(input, bitsToRead);
        int[] minusOnes = TernaryCodec.unpackBits(bytes, numMinusOnes, 2048);
        // n becomes the vector length as given; it is not checked against the decoded indices.
        return new TernaryVector(n, plusOnes, minusOnes);
    }

    public byte[] toBytes()
    {
        byte[] buf1 = TernaryCodec.packBits(positiveIndices, 2048);
        byte[] buf2 = TernaryCodec.packBits(negativeIndices, 2048);
        // Positive indices come first and negative ones follow, the order in which readFromStream
        // reads them back.
        byte[] buf = ArrayUtils.resize(buf1, buf1.length + buf2.length);
        System.arraycopy(buf2, 0, buf, buf1.length, buf2.length);
        return buf;
    }
}
