/*
 * Copies count bytes from one primitive array into another at byte offsets, whatever their element
 * types. Both arrays are turned into little-endian byte copies, the bounds are checked against
 * those byte lengths before anything is written, the range is moved with System.arraycopy, and the
 * whole target byte copy is decoded back into the target array, rewriting untouched elements with
 * their own values.
 */
package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Copies bytes between arrays of primitives of any kind, as if each array were its elements'
 * bytes laid out low byte first: offsets and the count are in bytes.
 */
public final class ArrayHelper {
    private ArrayHelper() {
    }

    public static void copy(ArrayBase2 source, int sourceOffset, ArrayBase2 target, int targetOffset, int count) {
        Object src = ArrayBase2.getRawArray(source);
        Object dst = ArrayBase2.getRawArray(target);
        byte[] srcBytes = toBytes(src);
        // A short[3] is 6 bytes, so sourceOffset 4 with count 3 throws.
        if (sourceOffset < 0 || targetOffset < 0 || count < 0 || sourceOffset + count > srcBytes.length) {
            throw new IndexOutOfBoundsException("Offset and length were out of bounds for the array");
        }
        byte[] dstBytes = toBytes(dst);
        if (targetOffset + count > dstBytes.length) {
            throw new IndexOutOfBoundsException("Offset and length were out of bounds for the array");
        }
        // Copying 2 bytes from an int[] holding 0x0102 into a short[] at offset 0 sets its first
        // element to 0x0102, since both sides are low byte first.
        System.arraycopy(srcBytes, sourceOffset, dstBytes, targetOffset, count);
        fromBytes(dstBytes, dst);
    }

    private static ByteBuffer buffer(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static byte[] toBytes(Object array) {
        if (array instanceof byte[]) {
            // Cloned so the target changes only through fromBytes, and a copy within one byte
            // array reads the source bytes unchanged.
            return ((byte[]) array).clone();
        }
        ByteBuffer b;
        if (array instanceof short[]) {
            short[] a = (short[]) array;
            b = buffer(a.length * 2);
            b.asShortBuffer().put(a);
        } else if (array instanceof char[]) {
            char[] a = (char[]) array;
            b = buffer(a.length * 2);
            b.asCharBuffer().put(a);
        } else if (array instanceof int[]) {
            int[] a = (int[]) array;
            b = buffer(a.length * 4);
            b.asIntBuffer().put(a);
        } else if (array instanceof long[]) {
            long[] a = (long[]) array;
            b = buffer(a.length * 8);
            b.asLongBuffer().put(a);
        } else if (array instanceof float[]) {
            float[] a = (float[]) array;
            b = buffer(a.length * 4);
            b.asFloatBuffer().put(a);
        } else if (array instanceof double[]) {
            double[] a = (double[]) array;
            b = buffer(a.length * 8);
            b.asDoubleBuffer().put(a);
        } else {
            throw new IllegalArgumentException("Object must be an array of primitives.");
        }
        // The buffer comes from allocate, so this is its whole backing array, the element count
        // times the element size long.
        return b.array();
    }

    private static void fromBytes(byte[] bytes, Object array) {
        // The bytes have exactly the target's byte length, so each bulk get below fills the whole
        // array.
        ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        if (array instanceof byte[]) {
            System.arraycopy(bytes, 0, array, 0, bytes.length);
        } else if (array instanceof short[]) {
            b.asShortBuffer().get((short[]) array);
        } else if (array instanceof char[]) {
            b.asCharBuffer().get((char[]) array);
        } else if (array instanceof int[]) {
            b.asIntBuffer().get((int[]) array);
        } else if (array instanceof long[]) {
            b.asLongBuffer().get((long[]) array);
        } else if (array instanceof float[]) {
            b.asFloatBuffer().get((float[]) array);
        } else if (array instanceof double[]) {
            b.asDoubleBuffer().get((double[]) array);
        }
    }
}
