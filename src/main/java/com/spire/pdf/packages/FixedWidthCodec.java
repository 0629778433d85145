package com.spire.pdf.packages;

/**
 * Base codec for field types whose elements have a fixed byte width.
 *
 * <p>Values whose total size is at most four bytes are read from
 * {@code CodecState.inlineBuffer}; larger ones from {@code CodecState.externalBuffer}
 * (see {@link #fitsInline}).
 */
public abstract class FixedWidthCodec extends BaseCodec implements Writable {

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

}
