package com.spire.pdf.packages;

/**
 * Moves values between arrays of boxes and of primitives, as ArrayUtil does, for the callers
 * that name this class. Where a target array is given it is filled; where it is null a new one
 * is made.
 */
public final class ArrayUtil5 {
    private ArrayUtil5() {
    }

    /** The bytes that the objects box. */
    public static byte[] toByteArray(Object[] source, byte[] target) {
        return ArrayUtil.toByteArray(source, target);
    }

    public static byte[] toPrimitive(Byte[] source, byte[] target) {
        return ArrayUtil.unboxBytes(source, target);
    }

    /** Each int cut to a byte. */
    public static byte[] create(int[] source, byte[] target) {
        byte[] result = target != null ? target : new byte[source.length];
        for (int i = 0; i < source.length; i++) {
            result[i] = (byte) source[i];
        }
        return result;
    }

    /** The bytes boxed, into target when it is given. */
    public static Byte[] copyOf(byte[] source, Byte[] target) {
        return ArrayUtil.box(source, target);
    }

    /** The rows of a matrix of boxed bytes as rows of bytes. */
    public static byte[][] toRows(Byte[][] matrix) {
        byte[][] rows = new byte[matrix.length][];
        for (int i = 0; i < matrix.length; i++) {
            rows[i] = ArrayUtil.unboxBytes(matrix[i], null);
        }
        return rows;
    }
}
