/*
 * Converts a choice of k set bits out of n positions to and from its rank, a number below C(n,k).
 * Each method walks the positions once, carrying a binomial coefficient that is updated by exact
 * multiply-then-divide steps instead of a table. encodeFixedLength reads bit j from bit j&7 of
 * byte j>>3 and writes a fixed-width result. encodeSubset reads bit j from bit j&31 of int word
 * j>>5 and requires exactly k set bits. decodeSubset undoes that ranking.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class CombinationCodec 
{
  private static final BigInteger ONE = BigInteger.valueOf(1);
  private static final BigInteger ZERO = BigInteger.valueOf(0);

  private CombinationCodec()
  {
  }

  public static byte[] encodeFixedLength(int n, int k, byte[] input)
  {
    BigInteger bit;
    int lastIndex = 0;
    int lastBits = 0;

    // Validate input
    if (n < k)
      throw new IllegalArgumentException(EncryptionKeySpec.decode(""));

    // Calculate number of bytes in the resulting array
    bit = Combinatorics.binomial(n, k);
    // Output width comes from the bit length of C(n,k) minus one. For C(n,k)=3 that is 1 bit, so
    // lastIndex 0 and lastBits 1. A count of exactly 8 bits gives lastBits 0, which becomes one
    // full byte (lastIndex 0, lastBits 8).
    lastIndex = (bit.bitLength() - 1) >> 3;
    lastBits = (bit.bitLength() - 1) & 7;
    if (lastBits == 0)
    {
      lastBits = 8;
      lastIndex--;
    }

    // Pad or truncate the input to the minimal number of bytes
    int q = n >> 3;
    int t = n & 7;
    if (t == 0)
    {
      q--;
      t = 8;
    }

    byte arr[] = new byte[q + 1];
    if (input.length < arr.length)
    {
      System.arraycopy(input, 0, arr, 0, input.length);
      for (int j = input.length; j < arr.length; j++)
        arr[j] = 0; 
    }
    else
    {
      System.arraycopy(input, 0, arr, 0, q);
      arr[q] = (byte)(input[q] & ((1 << t) - 1));      
    }

    // Rank the array
    BigInteger sum = ZERO;
    // Each step first turns c=C(m,k) into C(m-1,k), the number of remaining patterns with a 0 at
    // position j. A set bit adds that number to the rank, lowers k, and rescales c to C(m,k) for
    // the new k. With n=3 and k=1, setting only bit 1 gives rank 1, only bit 0 gives rank 2, and
    // only bit 2 gives rank 0.
    for (int j = 0, m = n; j < n; j++)
    {
      bit = bit.multiply(new BigInteger(Integer.toString(m - k)))
                   .divide(new BigInteger(Integer.toString(m--)));
      if ((arr[j >>> 3] & (1 << (j & 7))) != 0)
      {
        k--;
        sum = sum.add(bit);

        // If every remaining position must be set, m-k is zero, so c is set to 1 rather than
        // divided.
        if (m == k)
          bit = ONE;
        else
          bit = bit.multiply(new BigInteger(Integer.toString(k + 1)))
                       .divide(new BigInteger(Integer.toString(m - k)));
      }
    }

    byte[] result = new byte[lastIndex + 1];
    byte[] temp = null;

    // toByteArray is big-endian two's complement. Its bytes are copied from the front, and a
    // shorter array is zero-padded at the end. A longer array is cut to lastIndex+1 bytes, with
    // the last byte masked to lastBits.
    temp = sum.toByteArray(); 
    if (temp.length < result.length)
    {
      System.arraycopy(temp, 0, result, 0, temp.length);
      for (int j = temp.length; j < result.length; j++)
        result[j] = 0; 
    }
    else
    {
      System.arraycopy(temp, 0, result, 0, lastIndex);
      result[lastIndex] = (byte)(temp[lastIndex] & ((1 << lastBits) - 1));      
    }

    return result;
  }

  public static byte[] encodeSubset(int n, int k, BitVector vector)
  {
    // Validate inputs
    if (vector.getLength() != n || vector.bitCount() != k)
      throw new IllegalArgumentException(MessageCodec.decode(""));

    // Get the bit array
    int[] arr = vector.getBits();
        
    // Rank the array
    BigInteger c = Combinatorics.binomial(n, k);
    BigInteger h = ZERO;
    int j = 0, m = n;
    for (j = 0, m = n; j < n; j++)
    {
      c = c.multiply(BigInteger.valueOf((long)(m - k)))
            .divide(BigInteger.valueOf((long)(m--)));
      if ((arr[j >> 5] & (1 << (j & 0x1f))) != 0)
      {
        k--;
        h = h.add(c);
        if (m == k)
          c = ONE;
        else
          c = c.multiply(BigInteger.valueOf((long)(k + 1)))
               .divide(BigInteger.valueOf((long)(m - k)));
      }
    }

    return BigIntegers.toUnsignedBytes(h);
  }

  public static BitVector decodeSubset(int n, int k, byte[] rank)
  {
    BigInteger c;
    BigInteger h = null;
    BitVector vector;
    int j = 0, m = 0;

    // Validate input
    if (n < k)
      throw new IllegalArgumentException(MessageCodec.decode(""));

    // The rank must be below the number of combinations
    c = Combinatorics.binomial(n, k);
    // The rank bytes are read as an unsigned big-endian number and must be below C(n,k).
    h = new BigInteger(1, rank);
    if (h.compareTo(c) >= 0)
      throw new IllegalArgumentException(EncryptionKeySpec.decode(""));

    // Unrank the array
    vector = new BitVector(n);

    for (j = 0, m = n; j < n; j++)
    {
      c = c.multiply(BigInteger.valueOf((long)(m - k)))
            .divide(BigInteger.valueOf(m--));
      // A 1 is placed when the number of patterns with a 0 here is no more than the rank left.
      // That number is then subtracted. Rank 1 with n=3 and k=1 skips j=0 (2 > 1) and sets bit 1
      // (1 ≤ 1).
      if (c.compareTo(h) <= 0)
      {
        k--;
        vector.setBit(j);

        h = h.subtract(c);
        if (m == k)
          c = ONE;
        else
          c = c.multiply(BigInteger.valueOf((k + 1)))
               .divide(BigInteger.valueOf(m - k));
      }
    }

    return vector;
  }

}
