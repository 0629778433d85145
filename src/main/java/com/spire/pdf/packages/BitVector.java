/*
 * Fixed-length vector of bits over GF(2), packed 32 per int so that bit i lives in word i >> 5 at
 * position i & 31, least significant first. Constructors build zero, random, fixed-weight,
 * word-array and byte-array vectors. The random and word-array constructors clear the bits above
 * the inherited length in the top word, which equals, hashCode, isZero and bitCount depend on.
 * Addition is word-wise XOR, and prefix, suffix, select, permute and toFieldElement each return a
 * new object, while setBit is the one method that changes this vector in place.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;
import java.util.Arrays;

public class BitVector
    extends AbstractVector
{
    /**
     * Holds ceil(length / 32) words; e.g. length 40 uses 2 words, with bits 32..39 in the low 8
     * bits of bits[1].
     */
    private int[]   bits;

    public BitVector(int length)
    {
        if (length < 0)
        {
            throw new ArithmeticException(StringDecoderB6.decodeString(""));
        }
        this.length = length;
        // (length + 31) >> 5 rounds up to whole words: 0 gives 0 words, 32 gives 1, 33 gives 2;
        // new ints are zero, so the vector starts with no bits set.
        this.bits = new int[(length + 31) >> 5];
    }

    public BitVector(int length, SecureRandom sr)
    {
    	this.length = length;
    	
        this.bits = new int[(length + 31) >> 5];

        // Fill every word with random bits
        for (int i = bits.length - 1; i >= 0; --i)
        {
            bits[i] = sr.nextInt();
        }

        // Mask unused bits of highest int
        int usedBits = length & 0x1f;
        // For length 40, usedBits is 8 and the top word is ANDed with 0xFF; when length is a
        // multiple of 32 every bit of the top word is in range, so no mask is applied.
        if (usedBits != 0)
        {
            bits[bits.length - 1] &= (1 << usedBits) - 1;
        }
    }

    /**
     * Create a vector of specified length with an exact number of ones in it.
     * 
     * @param length The length.
     * @param weight The number of ones.
     * @param sr     The PRNG to use.
     */
    public BitVector(int length, int weight, SecureRandom sr)
    {
        // A weight equal to length sets every bit, and weight 0 leaves the vector all-zero.
        if (weight > length)
        {
            throw new ArithmeticException(StringDecoderC.decodeString(""));
        }

        this.length = length;
        this.bits = new int[(length + 31) >> 5];

        // Create random positions
        int[] indices = new int[length];
        int pos = 0;
        while (pos < length)
        {
            // The array index is evaluated before pos++, so slot pos receives pos and indices ends
            // as the identity 0..length-1.
            indices[pos] = pos++;
        }
        int remaining = length;
        int i = 0;
        // Partial shuffle: each round draws an index bounded by remaining, sets the position
        // stored there, then overwrites that slot with the last unused entry and shrinks
        // remaining, so no position can be drawn twice and exactly weight bits end up set.
        while (i < weight)
        {
            int index     = RandomUtil.nextBoundedInt(sr,remaining);
            setBit(indices[index]);
            indices[index] = indices[--remaining];
            i++;
        }
    }

    public BitVector(int length, int[] x)
    {
        if (length < 0)
        {
            throw new ArithmeticException(StringDecoderB6.decodeString(""));
        }
        this.length = length;
        int size = (length + 31) >> 5;
        // The word count must equal ceil(length / 32) exactly; e.g. length 33 needs 2 ints. The
        // stored top word is then masked, so bits above length in x are dropped.
        if (x.length != size)
        {
            throw new ArithmeticException(StringDecoderC.decodeString(""));
        }
        this.bits = IntArrays.copyArray(x);
        // Mask unused bits of highest int
        int usedBits = length & 0x1f;
        if (usedBits != 0)
        {
            this.bits[size - 1] &= (1 << usedBits) - 1;
        }
    }

    /**
     * Construct a new Bit vector from a given instance.
     *
     * @param other The instance.
     */
    public BitVector(BitVector other)
    {
        length = other.length;
        bits = IntArrays.copyArray(other.bits);
    }

    public BitVector(int[] bits, int length)
    {
        // Stores the given array and length as they are, with no size check and no masking, so the
        // caller must pass ceil(length / 32) words with the bits above length already clear; since
        // the array is not copied here, later writes to it show through this vector.
        this.bits = bits;
        this.length = length;
    }

    /**
     * Construct a new vector from its byte encoded form.
     *
     * @param length The length of the vector.
     * @param x      The byte encoded form.
     */
    public static BitVector fromBytes(int length, byte[] x)
    {
        if (length < 0)
        {
            throw new ArithmeticException(StringDecoderB6.decodeString(""));
        }
        // Accepts at most ceil(length / 8) bytes, e.g. 3 for length 20; the packed words then go
        // through the word-array constructor, which checks the word count and masks the top word.
        if (x.length > ((length + 7) >> 3))
        {
            throw new ArithmeticException(StringDecoderC.decodeString(""));
        }

        return new BitVector(length, BitPacking.bytesToInts(x));
    }

    public BitVector prefix(int n)
    {
        if (n > length)
        {
            throw new ArithmeticException(StringDecoderB6.decodeString(""));
        }
        // Taking the full length returns a copy, never this instance.
        if (n == length)
        {
            return new BitVector(this);
        }
        BitVector result = new BitVector(n);
        // For n = 40, one whole word is copied and the low 8 bits of bits[1] are kept through mask
        // 0xFF; the result's higher bits stay zero from its constructor.
        int wholeInts = n >> 5;
        int remainingBits = n & 0x1f;
        System.arraycopy(bits, 0, result.bits, 0, wholeInts);
        if (remainingBits != 0)
        {
            int intMask = (1 << remainingBits) - 1;
            result.bits[wholeInts] = bits[wholeInts] & intMask;
        }
        return result;
    }

    public BitVector suffix(int n)
    {
        if (n > length)
        {
            throw new ArithmeticException(StringDecoderC.decodeString(""));
        }
        if (n == length)
        {
            return new BitVector(this);
        }
        // The suffix is the top n bits, length - n through length - 1, shifted down to start at
        // bit 0. E.g. length 70, n 40: omitted is 30, so wholeInts is 0, remainingBits is 30, and
        // each result word joins bits[k] >>> 30 with bits[k + 1] << 2.
        int omitted = (length - n);
        BitVector result = new BitVector(n);
        int wholeInts = omitted >> 5;
        int remainingBits = omitted & 0x1f;
        int resultLength = (n + 31) >> 5;
        if (remainingBits != 0)
        {
            int i = 0;
            // Every result word except the last takes the high part of one source word and the low
            // part of the next. The last word reads a further source word only when one exists; in
            // the example, bits[2] supplies bits 64..69.
            while (i < resultLength - 1)
            {
                result.bits[i++] = (this.bits[wholeInts] >>> remainingBits)
                    | (this.bits[++wholeInts] << (32 - remainingBits));
            }
            result.bits[resultLength - 1] = this.bits[wholeInts] >>> remainingBits;
            if (++wholeInts < this.bits.length)
            {
                result.bits[resultLength - 1] |= this.bits[wholeInts] << (32 - remainingBits);
            }
        }
        else
        {
            // The suffix starts on a word boundary, so whole words are copied with no shifting.
            System.arraycopy(this.bits, wholeInts, result.bits, 0, resultLength);
        }
        return result;
    }

    @Override
    public boolean isZero()
    {
        for (int i = bits.length - 1; i >= 0; --i)
        {
            if (bits[i] != 0)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public AbstractVector add(AbstractVector addend)
    {
        // Only a BitVector of equal length can be added; anything else throws ArithmeticException.
        if (!(addend instanceof BitVector))
        {
        	throw new ArithmeticException(StringDecoderB6.decodeString(""));
        }
        BitVector iv = (BitVector)addend;
        if (this.length != iv.length)
        {
        	throw new ArithmeticException(StringDecoderC.decodeString(""));
        }

        // XOR of the two word arrays is GF(2) addition; the result goes through the word-array
        // constructor, which checks the word count again and masks the top word.
        int[] xor = IntArrays.copyArray(((BitVector)addend).bits);
        for (int i = xor.length - 1; i >= 0; --i)
        {
            xor[i] ^= this.bits[i];
        }
        return new BitVector(length, xor);
    }

    public int[] getBits()
    {
        // Returns the backing array itself, so writes through it change this vector.
        return bits;
    }

    /**
     * Returns the byte encoded form of this vector.
     *
     * @return The bytes.
     */
    @Override
    public byte[] toBytes()
    {
        // Produces ceil(length / 8) bytes, e.g. 3 for length 20; how the bits are laid out in the
        // bytes is up to BitPacking.intsToBytes.
        int iSize = (length + 7) >> 3;
        return BitPacking.intsToBytes(bits, iSize);
    }

    /**
     * Return the value of a bit at a specified position.
     *
     * @param index The position.
     */
    public int testBit(int index)
    {
        if (index >= length)
        {
            throw new IndexOutOfBoundsException();
        }
        // Yields 0 or 1; e.g. index 37 reads bit 5 of bits[1].
        int pos = index & 0x1f;
        int b = bits[index >> 5] & (1 << pos);
        // avoid sign-extension
        return b >>> pos;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof BitVector))
        {
            return false;
        }
        BitVector other = (BitVector)obj;
        return length == other.length && IntArrays.arrayEquals(bits, other.bits);
    }

    @Override
    public int hashCode()
    {
        // Uses the same length and words as equals, so equal vectors hash alike.
        return this.length * 31 + Arrays.hashCode(bits);
    }

    /**
     * Return the number of one bits.
     *
     * @return The number of one bits.
     */
    public int bitCount()
    {
        // Tests all 32 bits of every word, including those above length, so the count matches the
        // vector only while those bits are zero.
        int wc = 0;
        int i = 0;
        while (i < this.bits.length)
        {
            int v = this.bits[i];
            int j = 0;
            while (j < 32)
            {
                if ((v & 0x01) != 0)
                {
                    wc++;
                }
                j++;
                v >>>= 1;
            }
            i++;
        }
        return wc;
    }

    /**
     * Returns a new BitVector with bits taken from this instance at a given array of indexes.
     *
     * @param iArr The indexes.
     */
    public BitVector select(int[] iArr)
    {
        // Bit i of the result is bit iArr[i] of this vector, so the result has iArr.length bits;
        // an empty iArr fails at iArr[-1] with ArrayIndexOutOfBoundsException.
        int resLength = iArr.length;
        if (iArr[resLength - 1] > this.length)
        {
            throw new ArithmeticException(StringDecoderC.decodeString(""));
        }
        BitVector result = new BitVector(resLength);
        int i = 0;
        while (i < resLength)
        {
            if ((bits[iArr[i] >> 5] & (1 << (iArr[i] & 0x1f))) != 0)
            {
                result.bits[i >> 5] |= 1 << (i & 0x1f);
            }
            i++;
        }
        return result;
    }

    /**
     * Create a field element from this vector.
     *
     * @param field The finite field.
     */
    public FieldElement2 toFieldElement(CurveSpec field)
    {
        int GFdegree = field.getDimension();
        // length must be a multiple of the field dimension m. Each run of m bits becomes one int,
        // filled from the highest element index down: with m 4 and length 8, bits 0..3 go to
        // elemBits[1] and bits 4..7 to elemBits[0], vector bit 0 landing in element bit 3.
        if (this.length % GFdegree != 0)
        {
            throw new ArithmeticException(StringDecoderB6.decodeString(""));
        }
        int[] elemBits = new int[this.length / GFdegree];
        int word = 0;
        int elem;
        for (elem = elemBits.length - 1; elem >= 0; elem--)
        {
           
            for (int bit = field.getDimension() - 1; bit >= 0; bit--)
            {
                if (((bits[word >>> 5] >>> (word & 0x1f)) & 0x1) == 1)
                {
                    elemBits[elem] ^= 1 << bit;
                }
                word++;
            }
        }
        return new FieldElement2(field, elemBits);
    }

    /**
     * Set the bit value of a given position.
     *
     * @param index The position.
     */
    public void setBit(int index)
    {
        if (index >= this.length)
        {
            throw new IndexOutOfBoundsException();
        }
        // Only sets a bit; no method here clears one.
        this.bits[index >> 5] |= (1 << (index & 0x1f));
    }

    /**
     * Applies a given permutation to this vector, returning the result in a new instance.
     *
     * @param permutation The permutation.
     * @return The resulting vector.
     */
    @Override
    public AbstractVector permute(Permutation permutation)
    {
        int[] permArray = permutation.toArray();
        if (this.length != permArray.length)
        {
            throw new ArithmeticException(StringDecoderB6.decodeString(""));
        }
        // Result bit i is this vector's bit permArray[i]; e.g. permArray {2, 0, 1} turns bits b0
        // b1 b2 into b2 b0 b1.
        BitVector permVector = new BitVector(this.length);
        int i = 0;
        while (i < permArray.length) 
        {
            if ((this.bits[permArray[i] >> 5] & (1 << (permArray[i] & 0x1f))) != 0)
            {
                permVector.bits[i >> 5] |= 1 << (i & 0x1f);
            }
            i++;
        }
        return permVector;
    }

    @Override
    public String toString()
    {
        StringBuffer bitString = new StringBuffer();
        int i = 0;
        while (i < length)
        {
            // Prints bit 0 first and puts a space before each new 32-bit word; e.g. length 34
            // prints 32 digits, a space, then bits 32 and 33.
            if (i != 0 && (i & 0x1f) == 0)
            {
                bitString.append(' ');
            }
            int p = i >> 5;
            int q = i & 0x1f;
            if ((bits[p] & (1 << q)) == 0)
            {
                bitString.append('0');
            }
            else
            {
                bitString.append('1');
            }
            ++i;
        }
        return bitString.toString();
    }
}
