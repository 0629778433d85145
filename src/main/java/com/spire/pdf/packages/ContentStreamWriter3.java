package com.spire.pdf.packages;

/**
 * Writes tagged values to a {@link ByteSink2} stream.
 */
public class ContentStreamWriter3 {

    // Added to the stream length written by writeStreamObject
    public static final int HEADER_SIZE = 16;

    private ByteSink2 output;

    public ContentStreamWriter3(ByteSink2 output) {
        this.output = output;
    }

    // --- Tagged primitive writes ---
    // Writes a type tag followed by an int-tagged length
    private void writeTagged(TokenType type, int size) {
        output.writeByte((byte) type.getCode());
        output.writeByte((byte) TokenType.INT.getCode());
        writeInt(size);
    }

    // --- Fixed-size writers ---

    private void writeShort(short value) {
        byte[] bytes = ByteConverter2.shortToBytesCopy(value);
        writeBytes(bytes);
    }

    private void writeInt(int value) {
        byte[] bytes = ByteConverter2.shortToBytes(value);
        writeBytes(bytes);
    }

    private void writeLong(long value) {
        byte[] bytes = ByteConverter2.unsignedIntToBytes(value);
        writeBytes(bytes);
    }

    private void writeFloat(float value) {
        byte[] bytes = ByteConverter2.floatToBytes(value);
        writeBytes(bytes);
    }

    // --- Compact writers ---

    // Int in compact form, without a tag
    public void writeCompactInt(int value) {
        byte[] bytes = ByteConverter2.intToBytes(value);
        writeBytes(bytes);
    }

    // Tag, compact length, then the raw bytes
    public void writeCompactBytes(byte[] data) {
        output.writeByte((byte) TokenType.COMPACT_BYTES.getCode());
        writeCompactInt(data.length);
        for (int i = 0; i < data.length; i++) {
            writeByte(data[i]);
        }
    }

    // --- Tagged array writers ---
    // These write a type tag and an int length before the elements

    // Tagged array of compact ints
    public void writeCompactArray(int[] data) {
        writeTagged(TokenType.COMPACT_INT_ARRAY, data.length);
        for (int i = 0; i < data.length; i++) {
            writeCompactInt(data[i]);
        }
    }

    // Tagged array of full ints
    public void writeIntArray(int[] data) {
        writeTagged(TokenType.INT_ARRAY, data.length);
        for (int i = 0; i < data.length; i++) {
            writeInt(data[i]);
        }
    }

    // Tagged byte array
    public void writeTaggedBytes(byte[] data) {
        writeTagged(TokenType.BYTE_ARRAY, data.length);
        for (int i = 0; i < data.length; i++) {
            writeByte(data[i]);
        }
    }

    // --- Typed primitive writes ---

    public void writeByteValue(byte value) {
        output.writeByte((byte) TokenType.BYTE.getCode());
        output.writeByte(value);
    }

    public void writeShortValue(short value) {
        output.writeByte((byte) TokenType.SHORT.getCode());
        writeShort(value);
    }

    public void writeIntValue(int value) {
        output.writeByte((byte) TokenType.INT.getCode());
        writeInt(value);
    }

    public void writeLongValue(long value) {
        output.writeByte((byte) TokenType.LONG.getCode());
        writeLong(value);
    }

    public void writeFloatValue(float value) {
        output.writeByte((byte) TokenType.FLOAT.getCode());
        writeFloat(value);
    }

    public void writeStringValue(String value) {
        writeTagged(TokenType.BYTE_ARRAY, value.length());
        writeAscii(value);
    }

    // --- Geometry writers ---

    // Compact 4-tuple (bounds)
    public void writeBounds(PdfRectangle2 bounds) {
        output.writeByte((byte) TokenType.RECTANGLE.getCode());
        writeShort(DataConverter.floatToShort(bounds.getX()));
        writeShort(DataConverter.floatToShort(bounds.getY()));
        writeShort(DataConverter.floatToShort(bounds.getX() + bounds.getWidth()));
        writeShort(DataConverter.floatToShort(bounds.getY() + bounds.getHeight()));
    }

    // Tagged 2-tuple of shorts
    public void writeShortPair(short x, short y) {
        output.writeByte((byte) TokenType.SHORT_PAIR.getCode());
        writeShort(x);
        writeShort(y);
    }

    // Tagged 2-tuple of ints
    public void writeIntPair(int x, int y) {
        output.writeByte((byte) TokenType.INT_PAIR.getCode());
        writeInt(x);
        writeInt(y);
    }

    // Tagged 2-tuple of floats
    public void writeFloatPair(float x, float y) {
        output.writeByte((byte) TokenType.FLOAT_PAIR.getCode());
        writeFloat(x);
        writeFloat(y);
    }

    // Point as a pair of shorts (converted via PageSizes)
    public void writeBoundsPair(Point4 point) {
        writeShortPair(
            PageSizes.toShortClamped(point.getX()),
            PageSizes.toShortClamped(point.getY()));
    }

    // Size as a pair of ints
    public void writeRectangleInt(SizeVector size) {
        writeIntPair(
            DataConverter.floatToIntValue(size.getWidth()),
            DataConverter.floatToIntValue(size.getHeight()));
    }

    // Size as a pair of shorts
    public void writeRectangleShort(SizeVector size) {
        writeShortPair(
            DataConverter.floatToShort(size.getWidth()),
            DataConverter.floatToShort(size.getHeight()));
    }

    // --- Type tag and marker writers ---

    public void writeTypeTag(TypeTag typeTag) {
        writeByte(typeTag.getCode());
    }

    public void writeMarker(MarkerType marker) {
        output.writeByte((byte) 0xF8);
        output.writeByte((byte) marker.getCode());
    }

    // --- Low-level byte writes ---

    public void writeBytes(byte[] data) {
        writeBytesRange(data, 0, data.length);
    }

    public void writeBytesRange(byte[] data, int offset, int count) {
        for (int i = offset; i < count; i++) {
            output.writeByte(data[i]);
        }
    }

    public void writeByte(byte value) {
        output.writeByte(value);
    }

    public void writeAscii(String text) {
        for (int i = 0; i < text.length(); i++) {
            output.writeByte((byte) text.charAt(i));
        }
    }

    // Marker line starting with ')' and ending with a newline
    public void writeEndMarker() {
        writeByte((byte) ')');
        writeAscii(" ");
        writeAscii(CertificateSigner3.decodeString(""));
        writeAscii(TextDecoderA.decode(""));
        writeAscii("");
        writeByte((byte) '\n');
    }

    // Tag, compact length, marker line, then the stream's content
    public void writeStreamObject(ByteArrayStream sourceStream) {
        int length = (int) sourceStream.getSize();
        writeByte((byte) TokenType.COMPACT_BYTES.getCode());
        writeCompactInt(length + HEADER_SIZE);
        writeEndMarker();
        writeBytesRange(sourceStream.getBuffer(), 0, length);
    }

    public ByteSink2 getOutput() {
        return output;
    }
}
