/*
 * Reads and writes byte and color data for ExifSerializer streams. Variable-length byte data uses
 * a chunked layout: each chunk is a length byte of at most 255 followed by that many bytes, and a
 * zero length byte ends the data. writeChunked produces this layout and readAllBytes consumes it.
 * Palettes are stored as bare three-byte RGB triplets with no count, so readInts must be told how
 * many colors to expect.
 */
package com.spire.pdf.packages;

public class BufferCodec {
    public static byte[] readBytes(ExifSerializer b) {
        return readAllBytes(b.getStream());
    }

    public static void writeBytes(byte[] bs, ExifSerializer b) {
        writeChunked(bs,b.getStream());
    }

    /**
     * Each color takes three bytes (red, green, blue); alpha is not stored.
     */
    private static final int BYTES_PER_TRIPLET = 3;
    public static void writeInts(ExifSerializer b, ColorPalette palette) {
        if (b == null) {
            throw new NullValueException("");
        }

        if (palette == null) {
            throw new NullValueException(StringDecoderD.decodeString(""));
        }

        int[] colors = palette.getArgbValues();
        byte[] colorBytes = new byte[colors.length * BYTES_PER_TRIPLET];

        for (int i = 0, j = 0; i < colors.length; i++) {
            int color = colors[i];

            // Example: 0xFF123456 yields 0x12, 0x34, 0x56, and the top byte is discarded.
            colorBytes[j++] = (byte) ((color >> 16) & 0xFF);
            colorBytes[j++] = (byte) ((color >> 8) & 0xFF);
            colorBytes[j++] = (byte) (color & 0xFF);
        }

        b.write(colorBytes);
    }
    /**
     * Works in two passes. The first sums the chunk lengths, skipping each chunk's bytes with
     * readFrom(len, 1). The second repositions with readFrom(pos, 0) and copies the chunks into
     * one array sized to that total.
     */
    public static byte[] readAllBytes(InputSource source) {
        long pos = source.getLength();
        int len = source.readByte();
        int total = 0;

        // First pass: sum up the lengths of all chunks
        while (len != 0) {
            total += len;
            source.readFrom(len, 1);
            len = source.readByte();

            // A -1 from readByte in the first pass ends reading early and returns a one-element
            // array holding zero instead of the data.
            if (len == -1) {
                byte[] result = new byte[1];

                result[0] = (byte) 0x00;

                return result;
            }
        }

        byte[] result = new byte[total];

        source.readFrom(pos, 0);

        for (int p = 0; p < total; ) {
            int count = source.readByte();

            if (source.read(result, p, count) != count) {
                throw new PdfLayoutException(VerifiedSignature.decodeString(""));
            }

            p += count;
        }

        // Consumes the zero terminator so the source is left just after the chunked block.
        source.readByte();

        return result;
    }

    public static ColorPalette readInts(ExifSerializer b, int length) {
        if (b == null) {
            throw new NullValueException("");
        }

        if (length <= 0) {
            throw new UnsupportedFeatureException(StringDecoderD.decodeString(""));
        }

        int[] colors = ArrayUtils3.newIntArray(length);
        byte[] colorBytes = new byte[length * BYTES_PER_TRIPLET];

        // A read shorter than length * 3 bytes throws rather than returning a partial palette.
        int bytesRead = b.read(colorBytes);

        if (bytesRead != colorBytes.length) {
            throw new PdfLayoutException(VerifiedSignature.decodeString(""));
        }

        for (int i = 0, j = 0; i < length; i++) {
            int r = colorBytes[i * BYTES_PER_TRIPLET] & 0xFF;
            int g = colorBytes[(i * BYTES_PER_TRIPLET) + 1] & 0xFF;
            int b1 = colorBytes[(i * BYTES_PER_TRIPLET) + 2] & 0xFF;

            // Example: bytes 0x12, 0x34, 0x56 become r=18, g=52, b=86 before being packed into one
            // int.
            int color = PdfGraphicsUtils.toPacked(PdfGraphicsUtils.colorFromRgb(r, g, b1));

            colors[j++] = color;
        }

        return new CodePointArray(colors);
    }

    public static byte[] readFixedBytes(ExifSerializer b, int length) {
        if (b == null) {
            throw new NullValueException(VerifiedSignature.decodeString(""));
        }

        byte[] result = new byte[length];

        int resultLength = b.read(result);

        if (resultLength != result.length) {
            throw new PdfLayoutException(StringDecoderD.decodeString(""));
        }

        return result;
    }

    private static final int MAX_CHUNK_SIZE = 255;
    public static void writeChunked(byte[] bs, InputSource target) {
        if (bs != null) {
            for (int i = 0, j = 0; i < ArrayBase2.asVector(bs).getLength(); i += j) {
                // Example: 600 bytes are written as chunks of 255, 255 and 90 bytes, each preceded
                // by its length byte.
                int remaining = PdfMath.minInt(MAX_CHUNK_SIZE, ArrayBase2.asVector(bs).getLength() - i);

                target.writeByte((byte) remaining);
                target.write(bs, i, remaining);

                j = remaining;
            }
        }

        // The terminator is written even when bs is null, so a null array is encoded the same as
        // an empty one.
        target.writeByte((byte) 0);
    }
}
