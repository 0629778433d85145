package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class BigIntegers2
{
    private static final int MAX_ITERATIONS = 1000;
    private static final BigInteger ZERO = BigInteger.valueOf(0L);

    /**
     * Convert a big integer from a byte array.
     * @param b Byte array.
     * @param offset Offset on the array.
     * @param len Length on the array.
     * @return the unsigned BigInteger value of the given range.
     */
    public static BigInteger bytesRangeToBigInteger(byte[] b, int offset, int len){
        
        if ((offset != 0) || (len != b.length)){
            byte[] bytesFixed = new byte[len];
            System.arraycopy(b, offset, bytesFixed, 0, len);
            b = bytesFixed;
        }
        
        return new BigInteger(1, b);
    }
    
    
    /**
     * Return a random BigInteger not less than 'min' and not greater than 'max'
     * 
     * @param min the least value that may be generated
     * @param max the greatest value that may be generated
     * @param random the source of randomness
     * @return a random BigInteger value in the range [min,max]
     */
    public static BigInteger randomRange(BigInteger min, BigInteger max, SecureRandom random)
    {
        int cmp = min.compareTo(max);
        if (cmp >= 0)
        {
            if (cmp > 0)
            {
                throw new IllegalArgumentException(DigestParameterSpec.decodeText(""));
            }

            return min;
        }

        if (min.bitLength() > (max.bitLength() / 2))
        {
            return randomRange(ZERO, max.subtract(min), random).add(min);
        }

        for (int i = 0; i < MAX_ITERATIONS; ++i)
        {
            BigInteger x = new BigInteger(max.bitLength(), random);
            if (x.compareTo(min) >= 0 && x.compareTo(max) <= 0)
            {
                return x;
            }
        }

        // fall back to a faster (restricted) method
        return new BigInteger(max.subtract(min).bitLength() - 1, random).add(min);
    }
    
    /**
     * Return the passed in value as an unsigned byte array of the specified length, padded with
     * leading zeros as necessary.
     * 
     * @param length the fixed length of the result
     * @param n      the value to be converted
     * @return a byte array padded to a fixed length with leading zeros
     */
    public static byte[] toFixedBytes(int length, BigInteger n){
    	
    	byte[] fixedBytes = null;
    	
    	 /*
         * Convert to fixed length byte array
         */
        byte[] tmp = n.toByteArray();
        if (tmp.length != length)
        {
        	int posByte = 0;
        	
        	if (tmp[0] == 0) posByte = 1;
        	
        	int length_ = tmp.length - posByte;
        	
        	if (length_ > length) {
        		throw new IllegalArgumentException(BitReader.decodeString(""));
        	}
            byte[] aux = new byte[length];
            System.arraycopy(tmp, posByte, aux, aux.length - length_, length_);
            tmp = aux;
        }
        
        fixedBytes = tmp;
        
    	return fixedBytes;
    }

    public static byte[] bigIntegerToBytesUnsigned(BigInteger n){
        /*
         * Convert to only unsigned byte array
         */
        byte[] tmp = n.toByteArray();
        
        if (tmp[0] == 0){
            byte[] aux = new byte[tmp.length - 1];
            System.arraycopy(tmp, 1, aux, 0, aux.length);
            
            tmp = aux;
        }
        
        return tmp;
    }
    
    /**
     * Return an unsigned BigInteger representation of b, interpreting b as an unsigned byte array.
     * 
     * @param bytes is the byte array.
     * @return the BigInteger.
     */
    public static BigInteger bytesToUnsignedBigInteger(byte[] bytes)
    {
        return new BigInteger(1, bytes);
    }
    
    
    
    
    
}
