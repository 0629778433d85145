package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Base codec for field types whose elements have a fixed byte width.
 *
 * <p>Values whose total size is at most four bytes are read from
 * {@code CodecState.inlineBuffer}; larger ones from {@code CodecState.externalBuffer}
 * (see {@link #fitsInline}).
 */
public abstract class FixedWidthCodec implements Writable {

    /** The byte order of big-endian (Motorola) files; any other value reads little-endian (Intel). */
    private static final int BIG_ENDIAN = 77;

    /**
     * Allocates a 4-byte scratch buffer.
     *
     * @return a fresh 4-byte scratch buffer
     */
    public static final byte[] newScratchBuffer() {
        return new byte[4];
    }
    
    // The number of bytes used to represent each element.
    public final int width;
    public final String label;
    public final int size;

    /**
     * @param width        number of bytes per element
     * @param label        codec label
     */
   public FixedWidthCodec(int size, int width, String label) {
        this.size = size;
        this.width = width;
        this.label = label;
       
    }
   
    public boolean fitsInline(CodecState state) {
        return width > 0 && width * state.elementSize <= 4;
    }

    /**
     * Returns a copy of the inline buffer holding the element bytes when they
     * fit inline, otherwise the external buffer.
     *
     * @param state the current decode state
     * @return a byte array with the element's bytes at the start
     */
    public final byte[] extractBytes(CodecState state) {
        if (fitsInline(state)) {
            final int inlineByteLength = width * state.elementSize;
            final byte[] buffer = new byte[inlineByteLength];
            System.arraycopy(state.inlineBuffer, 0, buffer, 0, inlineByteLength);
            return buffer;
        } else {
            return state.externalBuffer;
        }
    }

    /**
     * Reads a value from {@code state} and returns its string representation,
     * or a fixed text if the value is {@code null}.
     *
     * @param state the current decode state
     * @return the decoded value as a string, never {@code null}
     * @throws CodecException if the value cannot be decoded
     */
    public String readString(CodecState state) throws CodecException {
        final Object value = readValue(state);
        return value == null ? CodecText.decode("") : value.toString();
    }

    /**
     * Reads a codec-specific object from {@code state}.
     *
     * @param state the current decode state
     * @return the decoded value
     * @throws CodecException if the value cannot be decoded
     */
    public abstract Object readValue(CodecState state) throws CodecException;

    public abstract byte[] writeValue(Object data, int size) throws PackageException;
    
    @Override
    public String toString() {
        return "" + this.getClass().getName() + CodecMessages.decode("") + size + CodecText.decode("") + label + CodecMessages.decode("") + width + "";
    }

    /**
     * Allocates a byte array large enough to hold {@code count}
     * fixed-width elements.
     *
     * @param count number of elements to allocate space for
     * @return a zero-initialised byte array
     */
    public final byte[] allocateBuffer(final int count) {
        return new byte[width * count];
    }

    /**
     * Computes the total number of bytes consumed by the elements.
     *
     * @param state the current decode state
     * @return the total byte length of the data
     * @throws CodecException if the width is not positive
     */
    public int computeByteLength(final CodecState state) throws CodecException {
        if (width < 1) {
            throw new CodecException(CodecMessages.decode(""));
        } else {
            return width * state.elementSize;
        }
    }


    private static ByteBuffer wrap(byte[] bytes, int start, int length, int byteOrder) {
        return ByteBuffer.wrap(bytes, start, length).order(byteOrder == BIG_ENDIAN
                ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    }

    private static ByteBuffer allocate(int length, int byteOrder) {
        return wrap(new byte[length], 0, length, byteOrder);
    }

    private static void checkLength(String name, byte[] bytes, int start, int length) {
        if (bytes == null || start < 0 || start + length > bytes.length) {
            throw new IllegalArgumentException(name + ": " + length + " bytes wanted from offset " + start
                    + " of " + (bytes == null ? 0 : bytes.length));
        }
    }

    /** Reads one 4-byte integer from the start of the bytes. */
    public int readInt(String name, byte[] bytes, int byteOrder) {
        checkLength(name, bytes, 0, 4);
        return wrap(bytes, 0, 4, byteOrder).getInt();
    }

    /** Reads count 4-byte integers from the offset on. */
    public int[] readArray(String name, byte[] bytes, int start, int count, int byteOrder) {
        checkLength(name, bytes, start, count * 4);
        ByteBuffer buffer = wrap(bytes, start, count * 4, byteOrder);
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = buffer.getInt();
        }
        return values;
    }

    public byte[] encodeInts(int[] values, int byteOrder) {
        ByteBuffer buffer = allocate(values.length * 4, byteOrder);
        for (int value : values) {
            buffer.putInt(value);
        }
        return buffer.array();
    }

    /** The bytes of the value as its field type holds them; rationals and floats go through their codecs. */
    public byte[] readValues(CodecState state) {
        return extractBytes(state);
    }

    /** Reads one rational, numerator then divisor, from the start of the bytes. */
    public NumberValue buildValue(String name, byte[] bytes, int byteOrder) {
        checkLength(name, bytes, 0, 8);
        ByteBuffer buffer = wrap(bytes, 0, 8, byteOrder);
        int numerator = buffer.getInt();
        return new NumberValue(numerator, buffer.getInt());
    }

    /** Reads count rationals from the offset on. */
    public NumberValue[] buildArrayValue(String name, byte[] bytes, int start, int count, int byteOrder) {
        checkLength(name, bytes, start, count * 8);
        ByteBuffer buffer = wrap(bytes, start, count * 8, byteOrder);
        NumberValue[] values = new NumberValue[count];
        for (int i = 0; i < count; i++) {
            int numerator = buffer.getInt();
            values[i] = new NumberValue(numerator, buffer.getInt());
        }
        return values;
    }

    /** Writes rationals from their numerators and divisors, taken in pairs. */
    public byte[] encodePairs(int[] numerators, int[] divisors, int byteOrder) {
        ByteBuffer buffer = allocate(numerators.length * 8, byteOrder);
        for (int i = 0; i < numerators.length; i++) {
            buffer.putInt(numerators[i]);
            buffer.putInt(divisors[i]);
        }
        return buffer.array();
    }

    public byte[] encodeValue(NumberValue value, int byteOrder) {
        return encodeValues(new NumberValue[] {value}, byteOrder);
    }

    public byte[] encodeValues(NumberValue[] values, int byteOrder) {
        int[] numerators = new int[values.length];
        int[] divisors = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            numerators[i] = values[i].numerator;
            divisors[i] = values[i].divisor;
        }
        return encodePairs(numerators, divisors, byteOrder);
    }

    /** Reads one 4-byte float from the start of the bytes. */
    public float decodeFloat(String name, byte[] bytes, int byteOrder) {
        checkLength(name, bytes, 0, 4);
        return wrap(bytes, 0, 4, byteOrder).getFloat();
    }

    /** Reads count 4-byte floats from the offset on. */
    public float[] decodeFloats(String name, byte[] bytes, int start, int count, int byteOrder) {
        checkLength(name, bytes, start, count * 4);
        ByteBuffer buffer = wrap(bytes, start, count * 4, byteOrder);
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = buffer.getFloat();
        }
        return values;
    }

    public byte[] encodeFloat(Float value, int byteOrder) {
        return encodeFloats(new float[] {value.floatValue()}, byteOrder);
    }

    public byte[] encodeFloats(float[] values, int byteOrder) {
        ByteBuffer buffer = allocate(values.length * 4, byteOrder);
        for (float value : values) {
            buffer.putFloat(value);
        }
        return buffer.array();
    }
}
