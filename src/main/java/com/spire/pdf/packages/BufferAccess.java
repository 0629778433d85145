/*
 * Reads and writes primitive values and arrays through LongWrapper pointers whose raw LongValue3
 * block is backed by a Java array. Each public reader and writer first checks the pointer and its
 * raw block for null, then passes the element array, element byte width, array index, buffer
 * position (the raw block's offset, plus an extra offset in the At variants) and element count to
 * copyToBuffer or copyFromBuffer, which check ranges and copy through ArrayUtils6.copyArrayRange.
 * Single values travel through one-element arrays. allocate and allocateSameSize create byte-array
 * buffers, while the direct array accessors such as getByte and putInt throw
 * UnsupportedFeatureException on every call.
 */
package com.spire.pdf.packages;

public class BufferAccess
{
    /**
     * Returns the byte width of a primitive type or its box, with LongWrapper counted as 8 like
     * long, which is the width the pointer readers and writers move; char is 2 and boolean 1. For
     * example sizeOf(Float.TYPE) is 4, and any other class, such as String, throws
     * UnsupportedFeatureException with the class as the start of its message.
     */
    public static int sizeOf(final Class cls) {
        if (cls == LongWrapper.class || cls == Long.TYPE || cls == Long.class) {
            return 8;
        }
        if (cls == Integer.TYPE || cls == Integer.class) {
            return 4;
        }
        if (cls == Short.TYPE || cls == Short.class) {
            return 2;
        }
        if (cls == Byte.TYPE || cls == Byte.class) {
            return 1;
        }
        if (cls == Character.TYPE || cls == Character.class) {
            return 2;
        }
        if (cls == Boolean.TYPE || cls == Boolean.class) {
            return 1;
        }
        if (cls == Float.TYPE || cls == Float.class) {
            return 4;
        }
        if (cls == Double.TYPE || cls == Double.class) {
            return 8;
        }
        throw new UnsupportedFeatureException(cls + MessageDecoder.decodeString(""));
    }
    
    /**
     * Wraps the value in a one-element long array of width 8 and writes it at the raw block's
     * current offset; every single-value writer follows this pattern.
     */
    public static void writeLong(final LongWrapper ptr, final long value) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyToBuffer(new long[] { value }, 8, 0, ptr, ptr.getRaw().offset(), 1);
    }
    
    /**
     * Stores the pointer as a plain 8-byte long through writeLong, so readPointer on the same
     * location rebuilds a LongWrapper from that value.
     */
    public static void writePointer(final LongWrapper ptr, final LongWrapper value) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        writeLong(ptr, value.toLong());
    }
    
    /**
     * The width comes from sizeOf(Byte.TYPE), which is 1, the same as the literal width writeBytes
     * passes.
     */
    public static void writeByte(final LongWrapper ptr, final byte value) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyToBuffer(new byte[] { value }, sizeOf(Byte.TYPE), 0, ptr, ptr.getRaw().offset(), 1);
    }
    
    /**
     * The At variants add offset to the raw block's offset to get the buffer position; with a
     * block offset of 4 and offset 2, the byte lands at position 6.
     */
    public static void writeByteAt(final LongWrapper ptr, final int offset, final byte value) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyToBuffer(new byte[] { value }, sizeOf(Byte.TYPE), 0, ptr, ptr.getRaw().offset() + offset, 1);
    }
    
    public static void writeLongAt(final LongWrapper ptr, final int offset, final long value) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyToBuffer(new long[] { value }, 8, 0, ptr, ptr.getRaw().offset() + offset, 1);
    }
    
    /**
     * Shorts are written with width 2, matching sizeOf(Short.TYPE).
     */
    public static void writeShort(final LongWrapper ptr, final short value) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyToBuffer(new short[] { value }, 2, 0, ptr, ptr.getRaw().offset(), 1);
    }
    
    public static void writeShortAt(final LongWrapper ptr, final int offset, final short value) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyToBuffer(new short[] { value }, 2, 0, ptr, ptr.getRaw().offset() + offset, 1);
    }
    
    /**
     * The array writers copy count elements starting at data[dataIndex] to the raw block's current
     * offset; chars use width 2.
     */
    public static void writeChars(final char[] data, final int dataIndex, final LongWrapper ptr, final int count) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyToBuffer(data, 2, dataIndex, ptr, ptr.getRaw().offset(), count);
    }
    
    public static void writeInt(final LongWrapper ptr, final int value) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyToBuffer(new int[] { value }, 4, 0, ptr, ptr.getRaw().offset(), 1);
    }
    
    public static void writeIntAt(final LongWrapper ptr, final int offset, final int value) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyToBuffer(new int[] { value }, 4, 0, ptr, ptr.getRaw().offset() + offset, 1);
    }
    
    /**
     * As with every array writer, copyToBuffer rejects a negative dataIndex or count, or a
     * dataIndex beyond data.length - count.
     */
    public static void writeFloats(final float[] data, final int dataIndex, final LongWrapper ptr, final int count) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyToBuffer(data, 4, dataIndex, ptr, ptr.getRaw().offset(), count);
    }
    
    public static void writeBytes(final byte[] data, final int dataIndex, final LongWrapper ptr, final int count) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyToBuffer(data, 1, dataIndex, ptr, ptr.getRaw().offset(), count);
    }
    
    public static void writeDoubles(final double[] data, final int dataIndex, final LongWrapper ptr, final int count) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyToBuffer(data, 8, dataIndex, ptr, ptr.getRaw().offset(), count);
    }
    
    public static void writeShorts(final short[] data, final int dataIndex, final LongWrapper ptr, final int count) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyToBuffer(data, 2, dataIndex, ptr, ptr.getRaw().offset(), count);
    }
    
    public static void writeInts(final int[] data, final int dataIndex, final LongWrapper ptr, final int count) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyToBuffer(data, 4, dataIndex, ptr, ptr.getRaw().offset(), count);
    }
    
    public static void writeLongs(final long[] data, final int dataIndex, final LongWrapper ptr, final int count) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyToBuffer(data, 8, dataIndex, ptr, ptr.getRaw().offset(), count);
    }
    
    /**
     * Same as writePointer, but at the raw block's offset plus offset, through writeLongAt.
     */
    public static void writePointerAt(final LongWrapper ptr, final int offset, final LongWrapper value) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        writeLongAt(ptr, offset, value.toLong());
    }
    
    /**
     * Each single-value reader copies one element into a fresh one-element array and returns its
     * only entry.
     */
    public static byte readByte(final LongWrapper ptr) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        final byte[] data = new byte[1];
        copyFromBuffer(ptr, ptr.getRaw().offset(), data, 1, 0, 1);
        return data[0];
    }
    
    public static byte readByteAt(final LongWrapper ptr, final int offset) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        final byte[] data = new byte[1];
        copyFromBuffer(ptr, ptr.getRaw().offset() + offset, data, 1, 0, 1);
        return data[0];
    }
    
    public static long readLong(final LongWrapper ptr) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        final long[] data = new long[1];
        copyFromBuffer(ptr, ptr.getRaw().offset(), data, 8, 0, 1);
        return data[0];
    }
    
    public static long readLongAt(final LongWrapper ptr, final int offset) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        final long[] data = new long[1];
        copyFromBuffer(ptr, ptr.getRaw().offset() + offset, data, 8, 0, 1);
        return data[0];
    }
    
    /**
     * Reads 8 bytes as a long and builds a new LongWrapper from it, reversing writePointer.
     */
    public static LongWrapper readPointer(final LongWrapper ptr) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        return new LongWrapper(readLong(ptr));
    }
    
    public static LongWrapper readPointerAt(final LongWrapper ptr, final int offset) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        return new LongWrapper(readLongAt(ptr, offset));
    }
    
    public static short readShort(final LongWrapper ptr) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        final short[] data = new short[1];
        copyFromBuffer(ptr, ptr.getRaw().offset(), data, 2, 0, 1);
        return data[0];
    }
    
    public static short readShortAt(final LongWrapper ptr, final int offset) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        final short[] data = new short[1];
        copyFromBuffer(ptr, ptr.getRaw().offset() + offset, data, 2, 0, 1);
        return data[0];
    }
    
    /**
     * In the array readers, offset is the index in data where the first element lands, not a
     * buffer offset; reading always starts at the raw block's own offset.
     */
    public static void readChars(final LongWrapper ptr, final char[] data, final int offset, final int count) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyFromBuffer(ptr, ptr.getRaw().offset(), data, 2, offset, count);
    }
    
    public static int readInt(final LongWrapper ptr) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        final int[] data = new int[1];
        copyFromBuffer(ptr, ptr.getRaw().offset(), data, 4, 0, 1);
        return data[0];
    }
    
    public static int readIntAt(final LongWrapper ptr, final int offset) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        final int[] data = new int[1];
        copyFromBuffer(ptr, ptr.getRaw().offset() + offset, data, 4, 0, 1);
        return data[0];
    }
    
    public static void readFloats(final LongWrapper ptr, final float[] data, final int offset, final int count) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyFromBuffer(ptr, ptr.getRaw().offset(), data, 4, offset, count);
    }
    
    public static void readBytes(final LongWrapper ptr, final byte[] data, final int offset, final int count) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyFromBuffer(ptr, ptr.getRaw().offset(), data, 1, offset, count);
    }
    
    public static void readDoubles(final LongWrapper ptr, final double[] data, final int offset, final int count) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyFromBuffer(ptr, ptr.getRaw().offset(), data, 8, offset, count);
    }
    
    public static void readShorts(final LongWrapper ptr, final short[] data, final int offset, final int count) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyFromBuffer(ptr, ptr.getRaw().offset(), data, 2, offset, count);
    }
    
    public static void readInts(final LongWrapper ptr, final int[] data, final int offset, final int count) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyFromBuffer(ptr, ptr.getRaw().offset(), data, 4, offset, count);
    }
    
    public static void readLongs(final LongWrapper ptr, final long[] data, final int offset, final int count) {
        if (ptr == null || ptr.getRaw() == null) {
            throw new NullValueException();
        }
        copyFromBuffer(ptr, ptr.getRaw().offset(), data, 8, offset, count);
    }
    
    /**
     * Creates a zero-filled byte array of size bytes and wraps it with LongValue3.wrap; size 0 or
     * below throws CalendarException before anything is allocated.
     */
    public static LongWrapper allocate(final int size) {
        if (size <= 0) {
            throw new CalendarException(MessageDecoder.decodeString(""), MessageCatalog5.decodeString(""));
        }
        final byte[] array = new byte[size];
        return new LongWrapper(LongValue3.wrap(array));
    }
    
    // Allocates a new buffer with the same size in bytes as the array behind the given pointer
    public static LongWrapper allocateSameSize(final LongWrapper ptr) {
        // The byte size is element count times element width: an int[10] backing array gives
        // allocate(40) and a short[3] gives allocate(6).
        if (ptr == null || ptr.getRaw() == null || ptr.getRaw().array() == null) {
            throw new NullValueException(MessageDecoder.decodeString(""));
        }
        final LongWrapper result;
        if (ptr.getRaw().array() instanceof byte[]) {
            result = allocate(((byte[])ptr.getRaw().array()).length);
        }
        else if (ptr.getRaw().array() instanceof short[]) {
            result = allocate(((short[])ptr.getRaw().array()).length * 2);
        }
        else if (ptr.getRaw().array() instanceof int[]) {
            result = allocate(((int[])ptr.getRaw().array()).length * 4);
        }
        else {
            // Backing arrays of any other element type, such as char or double, end here with
            // UnsupportedFeatureException.
            if (!(ptr.getRaw().array() instanceof long[])) {
                throw new UnsupportedFeatureException();
            }
            result = allocate(((long[])ptr.getRaw().array()).length * 8);
        }
        return result;
    }
    
    /**
     * getByte through getShort ignore their arguments and always throw
     * UnsupportedFeatureException, so values can only be reached through the pointer-based
     * readers.
     */
    public static byte getByte(final Object array, final int index) {
        throw new UnsupportedFeatureException(MessageCatalog5.decodeString(""));
    }
    
    public static int getInt(final Object array, final int index) {
        throw new UnsupportedFeatureException(MessageCatalog5.decodeString(""));
    }
    
    public static int getIntOpaque(final Object array, final int index) {
        throw new UnsupportedFeatureException(MessageCatalog5.decodeString(""));
    }
    
    public static int getIntVolatile(final Object array, final int index) {
        throw new UnsupportedFeatureException(MessageCatalog5.decodeString(""));
    }
    
    public static short getShort(final Object array, final int index) {
        throw new UnsupportedFeatureException(MessageCatalog5.decodeString(""));
    }
    
    /**
     * Delegates to ArchitectureInfo.pointerSize(); the pointer readers and writers here move
     * pointers as 8-byte longs whatever this returns.
     */
    public static int addressSize() {
        return ArchitectureInfo.pointerSize();
    }
    
    /**
     * Returns byteLength() of the raw block, taken from a LongWrapper or from a bare LongValue3;
     * any other object throws NotImplementedException.
     */
    public static long addressOf(final Object array) {
        if (array instanceof LongWrapper) {
            return ((LongWrapper)array).getRaw().byteLength();
        }
        if (array instanceof LongValue3) {
            return ((LongValue3)array).byteLength();
        }
        throw new NotImplementedException("");
    }
    
    /**
     * Releases the raw block; unlike the readers and writers there is no null check, so a null ptr
     * or raw block fails with NullPointerException.
     */
    public static void free(final LongWrapper ptr) {
        ptr.getRaw().release();
    }
    
    /**
     * Like the getters, the direct put methods always throw UnsupportedFeatureException.
     */
    public static void putByte(final Object array, final int index, final byte value) {
        throw new UnsupportedFeatureException(MessageDecoder.decodeString(""));
    }
    
    public static void putByteOpaque(final Object array, final int index, final byte value) {
        throw new UnsupportedFeatureException(MessageDecoder.decodeString(""));
    }
    
    public static void putInt(final Object array, final int index, final int value) {
        throw new UnsupportedFeatureException(MessageDecoder.decodeString(""));
    }
    
    public static void putLong(final Object array, final int index, final long value) {
        throw new UnsupportedFeatureException(MessageDecoder.decodeString(""));
    }
    
    // Copies count elements of the given byte width from the array into the pointer's backing buffer
    private static void copyToBuffer(final Object document, final int depth, final int docIndex, final LongWrapper ptr, final int bufIndex, final int count) {
        // The checks run in a fixed order, so the first one to fail picks the exception: missing
        // or zero pointer, missing array, block that is not an ArrayMemoryBlock, then the count
        // and index ranges.
        if (ptr == null || ptr.isZero()) {
            throw new NullValueException(MessageCatalog5.decodeString(""));
        }
        if (document == null) {
            throw new NullValueException(MessageDecoder.decodeString(""));
        }
        final LongValue3 raw = ptr.getRaw();
        // Only array-backed blocks can be copied, since the copy needs raw.array() as a vector.
        if (!(raw instanceof ArrayMemoryBlock)) {
            throw new ArgumentException(MessageCatalog5.decodeString(""), MessageDecoder.decodeString(""));
        }
        final ArrayMemoryBlock arrayMemoryBlock = (ArrayMemoryBlock)raw;
        final ArrayBase2 sourceVector = ArrayBase2.asVector(document);
        final ArrayBase2 bufferVector = ArrayBase2.asVector(raw.array());
        if (count < 0) {
            throw new CalendarException("", MessageCatalog5.decodeString(""));
        }
        if (docIndex < 0) {
            throw new CalendarException(MessageDecoder.decodeString(""), MessageCatalog5.decodeString(""));
        }
        // The range checks compare indexes with element counts: for a source int[5] and count 3,
        // docIndex 2 passes because 2 > 2 is false, and docIndex 3 throws.
        if (docIndex > sourceVector.getLength() - count) {
            throw new CalendarException(MessageDecoder.decodeString(""));
        }
        // Running past the end of the buffer raises DestinationRangeException rather than
        // CalendarException.
        if (bufIndex > bufferVector.getLength() - count) {
            throw new DestinationRangeException(MessageCatalog5.decodeString(""));
        }
        // The block's own offset must also fit within elementSize() times the number of buffer
        // elements left after count.
        if (raw.offset() > arrayMemoryBlock.elementSize() * (bufferVector.getLength() - count)) {
            throw new CalendarException(MessageDecoder.decodeString(""));
        }
        // The copy starts at docIndex*depth and moves count*depth units; writeInts with dataIndex
        // 2 and count 3 starts at 8 and moves 12.
        final int sourceStart = docIndex * depth;
        final int byteCount = count * depth;
        try {
            ArrayUtils6.copyArrayRange(sourceVector, sourceStart, bufferVector, bufIndex, byteCount);
        }
        catch (ArgumentException ex) {
            throw new DestinationRangeException(MessageCatalog5.decodeString(""));
        }
    }
    
    // Copies count elements of the given byte width from the pointer's backing buffer into the array
    private static void copyFromBuffer(final LongWrapper ptr, final int bufIndex, final Object document, final int depth, final int docIndex, final int count) {
        // Mirrors copyToBuffer with source and target swapped; here the buffer range is checked
        // before the target index, and both raise CalendarException.
        if (ptr == null || ptr.isZero()) {
            throw new NullValueException(MessageDecoder.decodeString(""));
        }
        if (document == null) {
            throw new NullValueException(MessageCatalog5.decodeString(""));
        }
        final LongValue3 raw = ptr.getRaw();
        if (!(raw instanceof ArrayMemoryBlock)) {
            throw new ArgumentException(MessageDecoder.decodeString(""), "");
        }
        final ArrayMemoryBlock arrayMemoryBlock = (ArrayMemoryBlock)raw;
        final ArrayBase2 bufferVector = ArrayBase2.asVector(raw.array());
        final ArrayBase2 targetVector = ArrayBase2.asVector(document);
        if (count < 0) {
            throw new CalendarException("", MessageCatalog5.decodeString(""));
        }
        if (bufIndex > bufferVector.getLength() - count) {
            throw new CalendarException(MessageDecoder.decodeString(""));
        }
        if (docIndex < 0) {
            throw new CalendarException(MessageCatalog5.decodeString(""), MessageDecoder.decodeString(""));
        }
        if (docIndex > targetVector.getLength() - count) {
            throw new CalendarException(MessageCatalog5.decodeString(""));
        }
        if (raw.offset() > arrayMemoryBlock.elementSize() * (bufferVector.getLength() - count)) {
            throw new CalendarException(MessageDecoder.decodeString(""));
        }
        // targetStart and byteCount scale by depth as in copyToBuffer: readShorts into index 4
        // with count 2 starts at 8 and moves 4.
        final int targetStart = docIndex * depth;
        final int byteCount = count * depth;
        try {
            ArrayUtils6.copyArrayRange(bufferVector, bufIndex, targetVector, targetStart, byteCount);
        }
        catch (ArgumentException ex) {
            throw new DestinationRangeException(MessageCatalog5.decodeString(""));
        }
    }
}
