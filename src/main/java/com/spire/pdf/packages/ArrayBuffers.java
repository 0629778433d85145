/*
 * Copies the elements of a primitive array that a byte range touches into a little-endian
 * ByteBuffer, so callers can read or change them as raw bytes, and writes every covered element
 * back when flush is called. create rounds the byte range out to whole elements, so the buffer may
 * start before the requested offset; getOffset reports where it starts. Static helpers find an
 * array's innermost element class, map it to a DataType and give that type's byte size.
 */
package com.spire.pdf.packages;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A primitive array seen as its bytes, little-endian as the runtime lays them out: the byte view
 * of the elements that a byte range touches, which flush writes back into the array.
 */
public final class ArrayBuffers {
    private final Object array;
    private final DataType type;
    private final int firstElement;
    private final int elementCount;
    private final int elementSize;
    private final ByteBuffer bytes;

    private ArrayBuffers(Object array, DataType type, int firstElement, int elementCount, int elementSize) {
        this.array = array;
        this.type = type;
        this.firstElement = firstElement;
        this.elementCount = elementCount;
        this.elementSize = elementSize;
        // The buffer is a separate copy sized to the covered elements: changes to it reach the
        // array only through flush.
        this.bytes = ByteBuffer.allocate(elementCount * elementSize).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < elementCount; i++) {
            // index is the element in the array and at the byte position in the buffer; the
            // absolute puts leave the buffer's position at zero.
            int index = firstElement + i;
            int at = i * elementSize;
            switch (type) {
                case BOOLEAN: bytes.put(at, (byte) (Array.getBoolean(array, index) ? 1 : 0)); break;
                case BYTE: bytes.put(at, Array.getByte(array, index)); break;
                case CHAR: bytes.putChar(at, Array.getChar(array, index)); break;
                case SHORT: bytes.putShort(at, Array.getShort(array, index)); break;
                case INT: bytes.putInt(at, Array.getInt(array, index)); break;
                case LONG: bytes.putLong(at, Array.getLong(array, index)); break;
                case FLOAT: bytes.putFloat(at, Array.getFloat(array, index)); break;
                case DOUBLE: bytes.putDouble(at, Array.getDouble(array, index)); break;
                // UNSUPPORTED, or any other type, stops construction with an exception.
                default: throw new IllegalArgumentException(String.valueOf(type));
            }
        }
    }

    /**
     * The byte view of the elements that hold the bytes from the offset, count bytes long.
     */
    public static ArrayBuffers create(Object array, int byteOffset, int byteCount, DataType type, int elementSize) {
        validateRange(array, byteOffset, byteCount, elementSize);
        // For byteOffset 5, byteCount 6 and elementSize 4: first is 1 and end is (5+6+3)/4 = 3, so
        // elements 1 and 2 (bytes 4 to 11) are copied, the partly touched last element included.
        int first = byteOffset / elementSize;
        int end = (byteOffset + byteCount + elementSize - 1) / elementSize;
        return new ArrayBuffers(array, type, first, end - first, elementSize);
    }

    public ByteBuffer getByteBuffer() {
        return bytes;
    }

    /**
     * The byte offset in the array at which the view starts.
     */
    public int getOffset() {
        // In that example this is 4; a caller's own byte offset minus this value is its position
        // in the buffer.
        return firstElement * elementSize;
    }

    /**
     * Writes the bytes of the view back into the array's elements.
     */
    public void flush() {
        for (int i = 0; i < elementCount; i++) {
            int index = firstElement + i;
            int at = i * elementSize;
            switch (type) {
                // Any nonzero byte is written back as true.
                case BOOLEAN: Array.setBoolean(array, index, bytes.get(at) != 0); break;
                case BYTE: Array.setByte(array, index, bytes.get(at)); break;
                case CHAR: Array.setChar(array, index, bytes.getChar(at)); break;
                case SHORT: Array.setShort(array, index, bytes.getShort(at)); break;
                case INT: Array.setInt(array, index, bytes.getInt(at)); break;
                case LONG: Array.setLong(array, index, bytes.getLong(at)); break;
                case FLOAT: Array.setFloat(array, index, bytes.getFloat(at)); break;
                case DOUBLE: Array.setDouble(array, index, bytes.getDouble(at)); break;
                default: throw new IllegalArgumentException(String.valueOf(type));
            }
        }
    }

    public static Class<?> getElementType(Object array) {
        Class<?> cls = array.getClass();
        // Walks down nested arrays, so an int[][] gives int.class.
        while (cls.isArray()) {
            cls = cls.getComponentType();
        }
        return cls;
    }

    public static DataType getDataType(Class<?> cls) {
        if (cls == boolean.class) return DataType.BOOLEAN;
        if (cls == byte.class) return DataType.BYTE;
        if (cls == char.class) return DataType.CHAR;
        if (cls == short.class) return DataType.SHORT;
        if (cls == int.class) return DataType.INT;
        if (cls == long.class) return DataType.LONG;
        if (cls == float.class) return DataType.FLOAT;
        if (cls == double.class) return DataType.DOUBLE;
        // Object and wrapper classes map to UNSUPPORTED, which both the constructor and
        // getByteSize reject.
        return DataType.UNSUPPORTED;
    }

    public static int getByteSize(DataType type) {
        switch (type) {
            case BOOLEAN:
            case BYTE:
                return 1;
            case CHAR:
            case SHORT:
                return 2;
            case INT:
            case FLOAT:
                return 4;
            case LONG:
            case DOUBLE:
                return 8;
            default:
                throw new ArgumentException(ErrorResources.decodeString(""));
        }
    }

    /**
     * Checks that the bytes from the offset, count bytes long, lie in the array.
     */
    public static void validateRange(Object array, int byteOffset, int byteCount, int elementSize) {
        // Widened to long so a large offset, count or length cannot wrap around the limit; for an
        // int[2] (8 bytes), offset 4 with count 4 passes and offset 5 with count 4 throws.
        if ((long) byteOffset + byteCount > (long) Array.getLength(array) * elementSize) {
            throw new ArgumentException(ErrorResources.decodeString(""));
        }
    }
}
