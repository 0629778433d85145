package com.spire.pdf.packages;

public class GaloisFieldParameters
    implements CipherParameters2
{
    /**
     * The extension degree of the finite field GF(2^m)
     */
    private int m;

    /**
     * The number of field elements, |F|=2^m.
     */
    private int fieldSize;

    /**
     * The error correction capability of the code.
     */
    private int t;

    /**
     * The field generating polynomial coded as an integer.
     */
    private int generator;

    /**
     * The default extension degree.
     */
    public static final int DEFAULT_M = 11;

    /**
     * The default error correction capability.
     */
    public static final int DEFAULT_T = 50;

    /**
     * Constructor using the default extension degree and error correction
     * capability.
     */
    public GaloisFieldParameters()
    {
        this(DEFAULT_M, DEFAULT_T);
    }

    /**
     * Constructor.
     * 
     * @param m
     *            extension degree of the finite field GF(2^m)
     * @param t
     *            error correction capability of the code
     */
    public GaloisFieldParameters(int m, int t)
    {
        if (m < 1)
        {
            throw new IllegalArgumentException(StringDecoderC.decodeString(""));
        }
        if (m > 32)
        {
            throw new IllegalArgumentException(StringDecoderA3.decodeString(""));
        }
        this.m = m;
        this.fieldSize = 1 << m;
        if (t < 0)
        {
            throw new IllegalArgumentException(StringDecoderC.decodeString(""));
        }
        if (t > fieldSize)
        {
            throw new IllegalArgumentException(StringDecoderA3.decodeString(""));
        }
        this.t = t;
        this.generator = PolyMath.findIrreducible(m);
    }

    /**
     * Constructor taking an explicit field generating polynomial, which must
     * have degree <tt>m</tt> and be irreducible.
     * 
     * @param m
     *            degree of the field GF(2^m)
     * @param t
     *            error correction capability of the code
     * @param g
     *            field generating polynomial, coded as an integer
     */
    public GaloisFieldParameters(int m, int t, int g) throws IllegalArgumentException
    {
        this.m = m;
        if (m < 1)
        {
            throw new IllegalArgumentException(StringDecoderC.decodeString(""));
        }
        if (m > 32)
        {
            throw new IllegalArgumentException(StringDecoderA3.decodeString(""));
        }

        this.fieldSize = 1 << m;
        this.t = t;

        if (t < 0)
        {
            throw new IllegalArgumentException(StringDecoderC.decodeString(""));
        }
        if (t > fieldSize)
        {
            throw new IllegalArgumentException(StringDecoderA3.decodeString(""));
        }

        if (PolyMath.degree(g) == m && PolyMath.isIrreducible(g))
        {
            generator = g;
        } else
        {
            throw new IllegalArgumentException(StringDecoderC.decodeString(""));
        }
    }

    /**
     * Constructor. This constructor determines <tt>m</tt> as the smallest
     * extension degree such that the finite field GF(2^m) contains at least
     * <tt>minFieldSize</tt> elements.
     * 
     * @param minFieldSize
     *            the minimum field size.
     * @throws IllegalArgumentException
     *             if <tt>minFieldSize</tt> is not positive.
     */
    public GaloisFieldParameters(int minFieldSize)
        throws IllegalArgumentException
    {
        if (minFieldSize < 1)
        {
            throw new IllegalArgumentException(StringDecoderA3.decodeString(""));
        }
        this.m = 0;
        this.fieldSize = 1;
        while (fieldSize < minFieldSize)
        {
            fieldSize <<= 1;
            m++;
        }
        this.t = fieldSize >>> 1;;
        t = t / m;
        this.generator = PolyMath.findIrreducible(m);
    }

    /**
     * Return the size of the finite field, i.e. 2^m.
     * 
     * @return field size, i.e. 2^m
     */
    public int getFieldSize()
    {
        return fieldSize;
    }

    /**
     * Return the error correction capability of the code.
     * 
     * @return error correction capability
     */
    public int getErrorCapacity()
    {
        return t;
    }

    /**
     * Return the field generating polynomial, coded as an integer.
     * 
     * @return field generating polynomial, coded as an integer
     */
    public int getGenerator()
    {
        return generator;
    }

    /**
     * Return the extension degree of the finite field GF(2^m)
     * 
     * @return extension degree of the finite field GF(2^m)
     */
    public int getDegree()
    {
        return m;
    }

}
