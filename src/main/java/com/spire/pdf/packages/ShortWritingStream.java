package com.spire.pdf.packages;

/**
 * This class use to write short information to the stream.
 */
public class ShortWritingStream extends ByteBufferWriter {
    /**
     * The constructor of ShortWritingStream object.
     * @param s The stream that will be wrote.
     */
    public ShortWritingStream(InputSource s) {
        super(s);
    }

    /**
     * The constructor of ShortWritingStream object.
     * @param s The stream that will be wrote.
     * @param keepOpen A value indicating whether the stream is open.
     */
    public ShortWritingStream(InputSource s, boolean keepOpen) {
        super(s, keepOpen);
    }

    /**
     * Write short information to the stream.
     * @param _v The int parameter that will be converted to the short.
     */
    public void writeShort(int _v) {
        ensureOpen();
        writeByte((byte) (((_v & 0xFFFF) >> 8) & 0xFF));
        writeByte((byte) ((_v & 0xFFFF) & 0xFF));
    }
}
