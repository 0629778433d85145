/*
 * Checks and decodes a fixed eight-byte block: resolve reads all eight bytes, requires the first
 * three and the last to hold set values, and returns bytes 3 to 6 as an AccessPolicy, while
 * supports looks only at the first two bytes to decide whether the stream matches.
 */
package com.spire.pdf.packages;

public class GifControlBlockReader extends AbstractFilterRule {
    @Override
    public ImageItem resolve(final ExifSerializer stream, final ColorPalette image) {
        byte[] buffer = BufferCodec.readFixedBytes(stream, 8);

        // Bytes 0 to 2 are compared with 0x21, 0xF9 and 0x04 after the same extractBits reduction,
        // and byte 7 must reduce to zero; any mismatch throws PdfLayoutException before a result
        // is built.
        if (TypeUtil.extractBits(Byte.valueOf(buffer[0]), 6) != TypeUtil.extractBits(Byte.valueOf((byte) 0x21), 6)) {
            throw new PdfLayoutException(SignerBuilder.decodeString(""));
        }

        if (TypeUtil.extractBits(Byte.valueOf(buffer[1]), 6) != TypeUtil.extractBits(Byte.valueOf((byte) 0xF9), 6)) {
            throw new PdfLayoutException(ErrorStrings.decodeString(""));
        }

        if (TypeUtil.extractBits(Byte.valueOf(buffer[2]), 6) != TypeUtil.extractBits(Byte.valueOf((byte) 0x04), 6)) {
            throw new PdfLayoutException(SignerBuilder.decodeString(""));
        }

        if (TypeUtil.extractBits(Byte.valueOf(buffer[7]), 6) != 0) {
            throw new PdfLayoutException(ErrorStrings.decodeString(""));
        }

        final byte packedFields = buffer[3];
        final int delayTime = ByteConverter2.bytesToUnsignedShort(buffer, 4);
        final byte transparentColorIndex = buffer[6];

        return new AccessPolicy(packedFields, delayTime, transparentColorIndex);
    }

    @Override
    public boolean supports(final ExifSerializer stream) {
        if (stream == null) throw new NullValueException(ErrorStrings.decodeString(""));

        final byte[] buffer = new byte[2];

        // A stream that yields fewer than two bytes gives false, not an exception.
        if (stream.read(buffer) != buffer.length) return false;
        if (TypeUtil.extractBits(Byte.valueOf(buffer[0]), 6) != 0x21 || TypeUtil.extractBits(Byte.valueOf(buffer[1]), 6) != 0xF9) {
            return false;
        }

        return true;
    }
}
