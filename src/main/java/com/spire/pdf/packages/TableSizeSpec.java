package com.spire.pdf.packages;

import java.security.InvalidParameterException;
import java.security.spec.AlgorithmParameterSpec;

public class TableSizeSpec implements AlgorithmParameterSpec {
    /**
     * Default size 50.
     */
    public static final int DEFAULT_SIZE = 50;

    /**
     * Default log size 11
     */
    public static final int DEFAULT_LOG_SIZE = 11;

    /**
     * Instance variable: size
     */
    private int size;

    /**
     * Instance variable: hash count
     */
    private int hashCount;

    /**
     * Instance variable: seed
     */
    private int seed;

    /**
     * Instance variable: log size
     */
    private int logSize;

    /**
     * Constructor with log size 11 and hash count 50 by default.
     */
    public TableSizeSpec() {
        this(DEFAULT_LOG_SIZE, DEFAULT_SIZE);
    }

    /**
     * Constructs a TableSizeSpec object with prepared parameters.
     *
     * @param anticipated     an anticipated size
     * @throws InvalidParameterException if anticipated size less than 1
     */
    public TableSizeSpec(int anticipated) throws InvalidParameterException {
        if (anticipated < 1) {
            throw new InvalidParameterException(StringCipher.decode(""));
        }
        logSize = 0;

        for (size = 1; size < anticipated; size <<= 1, logSize++) {
        }
        hashCount = size >>> 1;
        hashCount = (hashCount / (logSize));
        seed = PolyMath.findIrreducible(logSize);
    }

    /**
     * @param shift1 Exponent in terms of 2
     * @param hashCount Prefered value for the hash count
     * @throws InvalidParameterException If shift value less than 1 or greater
     *             than 32
     */
    public TableSizeSpec(int shift1, int hashCount) throws InvalidParameterException
    {
        if (shift1 < 1) {
            throw new InvalidParameterException(MessageCipher.decode(""));
        }
        if (shift1 > (8 << 2)) {

            throw new InvalidParameterException(StringCipher.decode(""));
        }
        logSize = shift1;
        size = 1 << shift1;

        if (hashCount < 0) {
            throw new InvalidParameterException(MessageCipher.decode(""));
        }
        if (hashCount > size) {
            throw new InvalidParameterException(StringCipher.decode(""));
        }
        this.hashCount = hashCount;
        seed = PolyMath.findIrreducible(shift1);
    }


    /**
     * Constructs a TableSizeSpec object with prepared parameters.
     *
     * @param sizeLog2 the size of the arrays as logarithm to N in base 2
     * @param hashCount the hash count
     * @param seed the irreducible polynomial used as seed
     *
     * @throws InvalidParameterException If sizeLog2 less than 1 or greater than
     *             32 or hash count less than 0 or greater than size or Seed
     *             disagrees with size or its irreducibility fails
     */
    public TableSizeSpec(int sizeLog2, int hashCount, int seed) throws InvalidParameterException {
        logSize = sizeLog2;
        if (sizeLog2 < 1) {
            throw new InvalidParameterException(MessageCipher.decode(""));
        }
        if (sizeLog2 > (8 << 2)) {
            throw new InvalidParameterException(StringCipher.decode(""));
        }
        size = 1 << sizeLog2;

        this.hashCount = hashCount;
        if (hashCount < 0) {
            throw new InvalidParameterException(MessageCipher.decode(""));
        }
        if (hashCount > size) {
            throw new InvalidParameterException(StringCipher.decode(""));
        }

        if (PolyMath.degree(seed) != sizeLog2 || !PolyMath.isIrreducible(seed)) {
            throw new InvalidParameterException(MessageCipher.decode(""));
        }
        this.seed = seed;
    }

    /**
     * Get size.
     *
     * @return Returns the size.
     */
    public int getSize() {
        return size;
    }

    /**
     * Get hash count.
     *
     * @return Returns the hashCount.
     */
    public int getHashCount() {
        return hashCount;
    }

    /**
     * Get seed.
     *
     * @return Returns the seed.
     */
    public int getSeed() {
        return seed;
    }

    /**
     * Get log size.
     *
     * @return Returns the logSize.
     */
    public int getLogSize() {
        return logSize;
    }

    public static String decodeText(Object text) {
        String ret = (String) text;
        int length = ret.length() ;
        char[] charArray = new char[length] ;
        int i = length - 1 ;
        while (i >= 0) {
            char currentChar = ret.charAt(i) ;
            charArray[i] = (char) (currentChar ^ 14) ;
            --i ;
            if (i < 0) {
                break ;
            }
            currentChar = ret.charAt(i) ;
            charArray[i] = (char) (currentChar ^ 109) ;
            --i ;
        }
        return new String(charArray) ;
    }
}
