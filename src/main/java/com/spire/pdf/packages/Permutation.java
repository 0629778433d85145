package com.spire.pdf.packages;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * A permutation of the integers of [0,..,size > 0)
 */
public class Permutation {
    private int[] mapping; // to hold the mapping

    /**
     * Constructor. The constructed permutation is an identity.
     *
     * @param size the number of elements in the permutation, > 0.
     * @throws IllegalArgumentException if size <= 0.
     */
    public Permutation(int size) {
        if (size <= 0) {
            throw new IllegalArgumentException(
                    StringDecoder1.decodeString(""));
        }
        mapping = new int[size];
        for (int i = size - 1; i >= 0; i--) {
            mapping[i] = i;
        }
    }

    /**
     * Constructor. Yields a random permutation using the given PRNG.
     *
     * @param size of the permutation, must be > 0
     * @param rand the PRNG to use
     * @throws IllegalArgumentException if size <= 0
     */
    public Permutation(int size, SecureRandom rand) {
        if (size <= 0) {
            throw new IllegalArgumentException(ContentSection.decodeString(
                    ""));
        }

        mapping = new int[size];

        // To hold elements still to be chosen.
        int[] work = new int[size];

        // initialize
        for (int i = 0; i < size; i++)
            work[i] = i;

        // random selection
        for (int i = 0, num = size; i < size; i++) {
            int idx = RandomUtil.nextBoundedInt(rand, num--); // random index among the remaining elements
            // take the chosen element
            mapping[i] = work[idx];

            // move the last remaining element into its place
            work[idx] = work[num];
        }
    }


    /**
     * Constructor. Makes a permutation from the given binary encoded mapping.
     * <p/>
     * The mapping is assumed to be encoded as a 4 byte integer containing the mapping size, followed by each element in the number of bytes needed for size - 1.
     *
     * @param encodedMapping the encoded mapping
     * @throws IllegalArgumentException if the encoding is not a legal permutation
     */
    public Permutation(byte[] encodedMapping) {
        if (encodedMapping.length <= 4) {
            throw new IllegalArgumentException(
                    StringDecoder1.decodeString(""));
        }

        int count = ByteIntConversions.readInt(encodedMapping, 0);
        int cntsize = IntMath.byteCount(count-1);
        
        if (encodedMapping.length != 4 + count * cntsize) {
            throw new IllegalArgumentException(ContentSection.decodeString(
                    ""));
        }

        mapping = new int[count];


        for (int i = 0; i < count; i++) {
            mapping[i] = ByteIntConversions.readIntBytes(encodedMapping, 4 + i * cntsize, cntsize);
        }

        if (!isValidPermutation(mapping)) {
            throw new IllegalArgumentException(
                    StringDecoder1.decodeString(""));
        }
    }

    /**
     * Constructor. Makes a permutation from the given integer array.
     *
     * @param m the mapping
     * @throws IllegalArgumentException if m contains illegal elements
     */
    public Permutation(int[] m) {
        if (!isValidPermutation(m)) {
            throw new IllegalArgumentException(ContentSection.decodeString(""));
        }
        mapping = IntArrays.copy(m);
    }

    /**
     * Check the given permutation.
     *
     * @param m the permutation to check
     * @return true if m is a valid permutation, false otherwise
     */
    private boolean isValidPermutation(int[] m) {
        int size = m.length;
        boolean[] values = new boolean[size];

        for (int i = 0; i < size; i++) {
            if ((m[i] < 0) || (m[i] >= size) || (values[m[i]])) {
                return false;
            }
            values[m[i]] = true;
        }

        return true;
    }


    /**
     * Returns the inverse permutation of this object.
     *
     * @return the inverse permutation of this object.
     */
    public Permutation inverse() {
        Permutation ret = new Permutation(mapping.length);

        for (int i = mapping.length - 1; i >= 0; i--)
            ret.mapping[mapping[i]] = i;
        return ret;
    }


    /**
     * Encodes the reference permutation: the size as 4 bytes, followed by
     * each element in the number of bytes needed for size - 1.
     *
     * @return an encoded form of this object.
     * @see #Permutation(byte[])
     */
    public byte[] toBytes() {

        int count = mapping.length;

        int cntsize = IntMath.byteCount(count-1);
        byte[] toArray = new byte[4 + count * cntsize];
        
        ByteIntConversions.writeInt(count, toArray, 0);


        for (int i = 0; i < count; i++) {
            ByteIntConversions.writeIntBytes(mapping[i], toArray, 4 + i * cntsize, cntsize);
        }
        return toArray;
    }


    /**
     * Returns the reference permutation as an array of integers.
     *
     * @return an array of integers.
     */
    public int[] toArray() {
        return IntArrays.copy(mapping);
    }


    /**
     * Returns true, iff the given object is the same permutation as this object.
     *
     * @param other the object to test for equality
     * @return true if the given object is the same permutation as this object.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Permutation)) {
            return false;
        }

        Permutation otherP = (Permutation) other;

        return IntArrays.contentEquals(mapping, otherP.mapping);
    }

    /**
     * Returns the hash code.
     *
     * @return the hash code of the reference permutation.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(mapping);
    }


    /**
     * Multiply the reference permutation, written in map notation, by another permutation with the same size.
     *
     * @param other other permutation
     * @return a new permutation composed of the reference permutation and the other permutation
     */
    public Permutation compose(Permutation other) {
        if (other.mapping.length != mapping.length) {
            throw new IllegalArgumentException(StringDecoder1.decodeString(""));
        }

        Permutation ret = new Permutation(mapping.length);

        for (int i = mapping.length - 1; i >= 0; i--)
            ret.mapping[i] = mapping[other.mapping[i]];
        return ret;
    }


    /**
     * Returns a string representation of the reference permutation (in array notation).
     *
     * @return a string representation of the reference permutation (in array notation)
     */
    @Override
    public String toString() {
        String out = "" + mapping[0];

        for (int i = 1; i < mapping.length; i++) {
            out += ContentSection.decodeString("") + mapping[i];
        }

        out += "";

        return out;
    }

    public static String decodeString(Object s)  {
        String s0 = (String) s;
        char[] buffer=new char[s0.length()];
        for (int i=buffer.length-1;i>=0;i--) {
            buffer[i] = (char)(s0.charAt(i) ^ 0x3F);
            if (--i>=0) buffer[i] = (char)(s0.charAt(i) ^ 0x3A);
        }
        return new String(buffer);
    }

}
