package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * Moves values between arrays of primitives and arrays of their boxes, and compares, hashes and
 * copies arrays. Where a target array is given it is filled; where it is null a new one is made.
 */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    public static Byte[] box(byte[] source, Byte[] target) {
        Byte[] result = target != null ? target : new Byte[source.length];
        for (int i = 0; i < source.length; i++) {
            result[i] = source[i];
        }
        return result;
    }

    public static byte[] unboxBytes(Byte[] source, byte[] target) {
        byte[] result = target != null ? target : new byte[source.length];
        for (int i = 0; i < source.length; i++) {
            result[i] = source[i];
        }
        return result;
    }

    /** The matrix of bytes the boxed rows hold, row by row. */
    public static byte[][] toByteMatrix(Byte[][] source) {
        byte[][] result = new byte[source.length][];
        for (int i = 0; i < source.length; i++) {
            result[i] = unboxBytes(source[i], null);
        }
        return result;
    }

    /**
     * The bytes that the objects box (Byte values, or other numbers cut to a byte).
     */
    public static byte[] unboxBytes(Object[] source, byte[] target) {
        byte[] result = target != null ? target : new byte[source.length];
        for (int i = 0; i < source.length; i++) {
            result[i] = ((Number) source[i]).byteValue();
        }
        return result;
    }

    public static byte[] toByteArray(Object[] source, byte[] target) {
        return unboxBytes(source, target);
    }

    public static byte[] copyUnboxed(Byte[] source, byte[] target) {
        return unboxBytes(source, target);
    }

    public static float[] toFloatArray(Float[] source, float[] target) {
        float[] result = target != null ? target : new float[source.length];
        for (int i = 0; i < source.length; i++) {
            result[i] = source[i];
        }
        return result;
    }

    public static float[] unboxValues(float[] source, float[] target) {
        float[] result = target != null ? target : new float[source.length];
        System.arraycopy(source, 0, result, 0, source.length);
        return result;
    }

    public static void copyToFloats(double[] source, float[] target) {
        for (int i = 0; i < source.length; i++) {
            target[i] = (float) source[i];
        }
    }

    public static void copy(byte[] source, int sourceIndex, byte[] target, int targetIndex, int length) {
        System.arraycopy(source, sourceIndex, target, targetIndex, length);
    }

    /**
     * Reserves more ints in a table whose first int holds its used length (as IntArrays.grow).
     */
    public static int[] grow(int[] array, int more) {
        return IntArrays.grow(array, more);
    }

    public static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    public static void fill(byte[] array, byte value) {
        Arrays.fill(array, value);
    }

    public static boolean areEqual(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    public static boolean sameBytes(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    public static boolean contentEquals(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    public static int hashOf(byte[] data) {
        return Arrays.hashCode(data);
    }

    /** The rows of a matrix of boxed bytes as rows of samples. */
    public static byte[][] toSampleArray(Byte[][] matrix) {
        byte[][] rows = new byte[matrix.length][];
        for (int i = 0; i < matrix.length; i++) {
            rows[i] = unboxBytes(matrix[i], null);
        }
        return rows;
    }

    /** The rows of a matrix of boxed bytes as rows of bytes. */
    public static byte[][] toBoxed(Byte[][] matrix) {
        return toSampleArray(matrix);
    }
}
