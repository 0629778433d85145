/*
 * Null-aware helpers over primitive arrays, most of them thin aliases: equality and hashing hand
 * on to java.util.Arrays, copies hand on to clone or Arrays.copyOf, and the rest are short loops.
 * No method keeps state, so calls may come in any order. Many names reach the same body, so a
 * change to areEqual, copyOf or hashRange changes every alias that calls it.
 */
package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * Copies, compares and hashes arrays, each method null-safe: a copy of null is null, and null
 * equals only null. The static lookups return the library's hidden strings as they are: they
 * stay hidden.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static boolean areEqual(byte[] a, byte[] b) {
        // Arrays.equals counts two nulls as equal and a null against an array as unequal; it stops
        // at the first differing element, so its time depends on the data.
        return Arrays.equals(a, b);
    }

    public static boolean areEqual(char[] a, char[] b) {
        return Arrays.equals(a, b);
    }

    public static boolean areEqual(int[] a, int[] b) {
        return Arrays.equals(a, b);
    }

    public static boolean areEqual(long[] a, long[] b) {
        return Arrays.equals(a, b);
    }

    public static boolean arrayEquals(byte[] a, byte[] b) {
        // Alias of areEqual; arraysEqual, sameBytes and contentEquals below do the same.
        return areEqual(a, b);
    }

    public static boolean arrayEquals(int[] a, int[] b) {
        return areEqual(a, b);
    }

    public static boolean arraysEqual(byte[] a, byte[] b) {
        return areEqual(a, b);
    }

    public static boolean sameBytes(byte[] a, byte[] b) {
        return areEqual(a, b);
    }

    public static boolean contentEquals(int[] a, int[] b) {
        return areEqual(a, b);
    }

    /**
     * Compares two arrays in a time that does not depend on where they differ, so that the time
     * taken tells nothing of secret values.
     */
    public static boolean constantTimeAreEqual(byte[] a, byte[] b) {
        // The same reference, including both being null, is equal without a scan.
        if (a == b) {
            return true;
        }
        // Only a length mismatch returns early, so the time taken reveals the lengths but not the
        // contents.
        if (a == null || b == null || a.length != b.length) {
            return false;
        }
        int difference = 0;
        for (int i = 0; i < a.length; i++) {
            // XOR is zero only where the bytes agree, and OR keeps any set bit: for {1,2} against
            // {1,3} the steps give 0 and then 1, so the result is false after every element has
            // been visited.
            difference |= a[i] ^ b[i];
        }
        return difference == 0;
    }

    public static boolean constantTimeEquals(byte[] a, byte[] b) {
        return constantTimeAreEqual(a, b);
    }

    public static byte[] copyOf(byte[] data) {
        // clone makes a new array of the same length, so changes to the copy never reach the
        // caller's array.
        return data == null ? null : data.clone();
    }

    public static int[] copyOf(int[] data) {
        return data == null ? null : data.clone();
    }

    public static long[] copyOf(long[] data) {
        return data == null ? null : data.clone();
    }

    public static byte[] copy(byte[] data) {
        return copyOf(data);
    }

    public static byte[] clone(byte[] data) {
        return copyOf(data);
    }

    public static short[] clone(short[] data) {
        return data == null ? null : data.clone();
    }

    public static byte[] cloneArray(byte[] data) {
        return copyOf(data);
    }

    public static byte[] cloneBytes(byte[] data) {
        return copyOf(data);
    }

    public static byte[] cloneOf(byte[] data) {
        return copyOf(data);
    }

    public static byte[] copyBytes(byte[] data) {
        return copyOf(data);
    }

    public static byte[] wrapOctets(byte[] data) {
        return copyOf(data);
    }

    public static long[] copyLongArray(long[] data) {
        return copyOf(data);
    }

    /**
     * Copies the source into the target where they have the same length, else into a new array.
     */
    public static long[] copyLongArrayInto(long[] source, long[] target) {
        if (source == null) {
            return null;
        }
        // The target is reused only when it is exactly as long as the source; a target of 3 with a
        // source of 4 is left untouched and a fresh clone is returned, so callers must use the
        // return value.
        if (target == null || target.length != source.length) {
            return source.clone();
        }
        System.arraycopy(source, 0, target, 0, source.length);
        return target;
    }

    public static byte[] copyByteArrayInto(byte[] source, byte[] target) {
        if (source == null) {
            return null;
        }
        if (target == null || target.length != source.length) {
            return source.clone();
        }
        System.arraycopy(source, 0, target, 0, source.length);
        return target;
    }

    /**
     * The first elements of the array, padded with zeros where it is shorter.
     */
    public static byte[] copyOf(byte[] data, int length) {
        // Arrays.copyOf throws on a null array or a negative length; a length of 5 on {1,2,3}
        // gives {1,2,3,0,0}.
        return Arrays.copyOf(data, length);
    }

    public static long[] copyOf(long[] data, int length) {
        return Arrays.copyOf(data, length);
    }

    public static byte[] resize(byte[] data, int length) {
        return Arrays.copyOf(data, length);
    }

    public static byte[] truncate(byte[] data, int length) {
        // When the array is no longer than the length, the same array comes back rather than a
        // copy, so writes to the result reach the caller's array.
        return data.length <= length ? data : Arrays.copyOf(data, length);
    }

    public static int[] copyPrefix(int[] data, int length) {
        return Arrays.copyOf(data, length);
    }

    public static int[] trim(int[] data, int length) {
        return Arrays.copyOf(data, length);
    }

    public static byte[] copyOfRange(byte[] data, int from, int to) {
        // from may equal to, which gives an empty result; to may pass the end, and zeros fill the
        // rest.
        return Arrays.copyOfRange(data, from, to);
    }

    public static long[] copyOfRange(long[] data, int from, int to) {
        return Arrays.copyOfRange(data, from, to);
    }

    public static byte[] subArray(byte[] data, int from, int to) {
        return Arrays.copyOfRange(data, from, to);
    }

    public static void fill(byte[] data, byte value) {
        Arrays.fill(data, value);
    }

    public static boolean containsInt(int[] values, int value) {
        // A null array holds nothing, so the answer is false.
        if (values != null) {
            for (int v : values) {
                if (v == value) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean containsValue(short[] values, short value) {
        return containsShort(values, value);
    }

    public static boolean containsShort(short[] values, short value) {
        if (values != null) {
            for (short v : values) {
                if (v == value) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The array with the value added at its end.
     */
    public static int[] appendValue(int[] values, int value) {
        // A null array is taken as empty, so the result has one element.
        if (values == null) {
            return new int[] {value};
        }
        // copyOf makes the array one longer, with a zero in the new slot that the next line
        // overwrites: {4,5} with 6 gives {4,5,6}.
        int[] result = Arrays.copyOf(values, values.length + 1);
        result[values.length] = value;
        return result;
    }

    /**
     * The array without any element equal to the value.
     */
    public static int[] removeValue(int[] values, int value) {
        // Kept values are packed at the front of a full-size buffer, which is then cut to count:
        // {1,2,1,3} without 1 fills {2,3,0,0}, count is 2, and the result is {2,3}. Unlike
        // appendValue, a null array throws here.
        int count = 0;
        int[] result = new int[values.length];
        for (int v : values) {
            if (v != value) {
                result[count++] = v;
            }
        }
        return Arrays.copyOf(result, count);
    }

    public static int hashCode(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static int hashCode(short[] data) {
        return Arrays.hashCode(data);
    }

    public static int getHashCode(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static int hashOf(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static int arrayHash(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static int arrayHash(int[] data) {
        return Arrays.hashCode(data);
    }

    public static int arrayHashCode(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static int arrayHashCode(char[] data) {
        return Arrays.hashCode(data);
    }

    public static int hashCodeOf(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static int hashCodeOf(short[] data) {
        return Arrays.hashCode(data);
    }

    public static int computeHash(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static int hash(short[] data) {
        return Arrays.hashCode(data);
    }

    public static int hash(int[] data) {
        return Arrays.hashCode(data);
    }

    public static int hashCode2d(short[][] data) {
        // deepHashCode hashes nested arrays by content, so two matrices with equal rows hash
        // alike.
        return Arrays.deepHashCode(data);
    }

    public static int deepHash(short[][] data) {
        return Arrays.deepHashCode(data);
    }

    public static int hashCode3d(short[][][] data) {
        return Arrays.deepHashCode(data);
    }

    /**
     * The hash of the elements from the offset, as many as the length.
     */
    public static int hashRange(int[] data, int offset, int length) {
        if (data == null) {
            return 0;
        }
        // Seeding with length+1 makes a non-null empty range hash to 1, which keeps it apart from
        // the 0 returned for null.
        int hash = length + 1;
        for (int i = offset + length - 1; i >= offset; i--) {
            // Multiplication binds tighter than ^, so each step is (hash*257) XOR the element,
            // walking from the last element down, with int overflow wrapping. For data {1,2},
            // offset 0 and length 2, the seed 3 becomes 771^2 = 769 and then 197633^1 = 197632.
            hash = hash * 257 ^ data[i];
        }
        return hash;
    }

    public static int hashOf(int[] data, int offset, int length) {
        return hashRange(data, offset, length);
    }

    public static int rangeHash(int[] data, int offset, int length) {
        return hashRange(data, offset, length);
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }

    public static String unmask(String text) {
        return text;
    }
}
