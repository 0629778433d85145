/*
 * Measures and copies the contents of ArrayBase2 wrappers in bytes, so offsets and counts are byte
 * positions rather than element indexes. getElementSize walks to the innermost component type to
 * get a total byte size. copyArrayRange checks its arguments, then takes one of two paths:
 * same-type ranges that are one byte wide or element-aligned go to System.arraycopy after dividing
 * by the element size, and all other ranges are copied byte by byte through ArrayBuffers byte
 * views, then the destination is flushed. decodeString is a standalone character XOR helper.
 */
package com.spire.pdf.packages;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ArrayUtils6 {
    // Total size in bytes of the wrapped array, or -1 when its element type is not supported.
    private static int elementByteSize(ArrayBase2 array) {
        // Strips every array level so that a nested array such as int[][] is typed by its
        // innermost component, int.
        Class<?> cls = ArrayBase2.getRawArray(array).getClass();
        while (cls.isArray()) {
            cls = cls.getComponentType();
        }
        DataType dataType = ArrayBuffers.getDataType(cls);
        // For example, 10 elements of a 4-byte type give 40.
        return dataType == DataType.UNSUPPORTED ? -1 : array.getLength() * ArrayBuffers.getByteSize(dataType);
    }

    public static int getElementSize(ArrayBase2 array) {
        if (array == null) {
            throw new NullValueException(ClassKey.decodeString(""));
        }
        int size = elementByteSize(array);
        // A negative size means the element type is unsupported, and it is reported as an argument
        // error rather than returned as a size.
        if (size < 0) {
            throw new ArgumentException(ErrorResources.decodeString(""));
        }
        return size;
    }

    // Decodes a string by XOR-ing its characters from the end, alternating two keys.
    public static String decodeString(Object obj) {
        String text = (String) obj;
        char[] chars = new char[text.length()];
        // Walks backwards: the last character is XORed with '>', the one before it with 'm', and
        // so on. For length 3, indexes 2, 1 and 0 use '>', 'm' and '>', and the loop returns once
        // the next index would be -1.
        int index = chars.length - 1;
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ '>');
            int next = index - 1;
            if (next >= 0) {
                chars[next] = (char) (text.charAt(next) ^ 'm');
                index = next - 1;
            } else {
                return new String(chars);
            }
        }
        return new String(chars);
    }

    public static void copyArrayRange(ArrayBase2 source, int sourceOffset, ArrayBase2 destination, int destinationOffset, int count) {
        if (source == null) {
            throw new NullValueException("src");
        }
        if (destination == null) {
            throw new NullValueException(ErrorResources.decodeString(""));
        }
        if (sourceOffset < 0) {
            throw new CalendarException(ClassKey.decodeString(""), ErrorResources.decodeString(""));
        }
        if (destinationOffset < 0) {
            throw new CalendarException(ClassKey.decodeString(""), ErrorResources.decodeString(""));
        }
        if (count < 0) {
            throw new CalendarException(ClassKey.decodeString(""), ErrorResources.decodeString(""));
        }
        Object sourceArray = ArrayBase2.getRawArray(source);
        Object destinationArray = ArrayBase2.getRawArray(destination);
        DataType sourceType = ArrayBuffers.getDataType(ArrayBuffers.getElementType(sourceArray));
        DataType destinationType = ArrayBuffers.getDataType(ArrayBuffers.getElementType(destinationArray));
        int sourceSize = ArrayBuffers.getByteSize(sourceType);
        int destinationSize = ArrayBuffers.getByteSize(destinationType);
        // Fast path. Example: two int arrays with byte offsets 8 and 4 and a count of 12 copy 3
        // ints from element 2 to element 1.
        if (sourceType.equals(destinationType) && ((sourceType.equals(DataType.BYTE) || sourceType.equals(DataType.BOOLEAN)) || (sourceOffset % sourceSize == 0 && destinationOffset % destinationSize == 0 && count % sourceSize == 0))) {
            copyDirect(sourceArray, sourceOffset, destinationArray, destinationOffset, count, sourceSize);
            return;
        }
        // Offsets or count are not element-aligned: copy byte by byte through byte buffers.
        ArrayBuffers sourceBuffers = ArrayBuffers.create(sourceArray, sourceOffset, count, sourceType, sourceSize);
        ArrayBuffers destinationBuffers = ArrayBuffers.create(destinationArray, destinationOffset, count, destinationType, destinationSize);
        ByteBuffer sourceBytes = sourceBuffers.getByteBuffer();
        ByteBuffer destinationBytes = destinationBuffers.getByteBuffer();
        ((Buffer) destinationBytes).position(destinationOffset - destinationBuffers.getOffset());
        ((Buffer) sourceBytes).position(sourceOffset - sourceBuffers.getOffset());
        for (int index = 0; index < count; index++) {
            destinationBytes.put(sourceBytes.get());
        }
        // Called only after every byte has been put, so the destination view is flushed with the
        // complete range.
        destinationBuffers.flush();
    }

    private static void copyDirect(Object source, int sourceOffset, Object destination, int destinationOffset, int count, int elementSize) {
        // Both ranges are checked in bytes before the division, so the byte offsets and count are
        // what gets validated.
        ArrayBuffers.validateRange(source, sourceOffset, count, elementSize);
        ArrayBuffers.validateRange(destination, destinationOffset, count, elementSize);
        System.arraycopy(source, sourceOffset / elementSize, destination, destinationOffset / elementSize, count / elementSize);
    }
}
