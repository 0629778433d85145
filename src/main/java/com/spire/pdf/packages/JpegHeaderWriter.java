package com.spire.pdf.packages;

/**
 * Writes the header of a baseline JPEG image (ITU T.81, annex B) as the block encoder codes it:
 * start of image, the two quantization tables in effect, the frame (three components, one
 * 8-by-8 block each per MCU), the four standard Huffman tables, and the start of the one scan.
 */
public final class JpegHeaderWriter {

    // Scale factors of the AAN fast DCT, which the encoder's divisors include.
    private static final double[] AAN_SCALE = {
            1.0, 1.387039845, 1.306562965, 1.175875602, 1.0, 0.785694958, 0.541196100, 0.275899379};

    private JpegHeaderWriter() {
    }

    /** Writes the header of an image of the given width and height. */
    public static void writeHeader(PdfDataWriter stream, IntPoint3 size) {
        StringTable.writeMarker(stream, 0xFFD8);

        // DQT: table 0 for luminance, 1 for chrominance, 8-bit values in zigzag order
        StringTable.writeMarker(stream, 0xFFDB);
        StringTable.writeShort(stream, 2 + 2 * 65);
        writeQuantization(stream, 0, JpegTables.luminanceDivisors);
        writeQuantization(stream, 1, JpegTables.chrominanceDivisors);

        // SOF0: 8-bit samples, three components sampled 1x1
        StringTable.writeMarker(stream, 0xFFC0);
        StringTable.writeShort(stream, 8 + 3 * 3);
        stream.writeByte((byte) 8);
        StringTable.writeShort(stream, size.getY());
        StringTable.writeShort(stream, size.getX());
        stream.writeByte((byte) 3);
        for (int component = 1; component <= 3; component++) {
            stream.writeByte((byte) component);
            stream.writeByte((byte) 0x11);
            stream.writeByte((byte) (component == 1 ? 0 : 1));
        }

        // DHT: DC and AC tables 0 for luminance, 1 for chrominance
        StringTable.writeMarker(stream, 0xFFC4);
        StringTable.writeShort(stream, 2
                + tableLength(HuffmanTables.dcLuminanceValues) + tableLength(HuffmanTables.acLuminanceValues)
                + tableLength(HuffmanTables.dcChrominanceValues) + tableLength(HuffmanTables.acChrominanceValues));
        writeHuffman(stream, 0x00, HuffmanTables.dcLuminanceBits, HuffmanTables.dcLuminanceValues);
        writeHuffman(stream, 0x10, HuffmanTables.acLuminanceBits, HuffmanTables.acLuminanceValues);
        writeHuffman(stream, 0x01, HuffmanTables.dcChrominanceBits, HuffmanTables.dcChrominanceValues);
        writeHuffman(stream, 0x11, HuffmanTables.acChrominanceBits, HuffmanTables.acChrominanceValues);

        // SOS: the three components, all 64 coefficients, no successive approximation
        StringTable.writeMarker(stream, 0xFFDA);
        StringTable.writeShort(stream, 6 + 2 * 3);
        stream.writeByte((byte) 3);
        for (int component = 1; component <= 3; component++) {
            stream.writeByte((byte) component);
            stream.writeByte((byte) (component == 1 ? 0x00 : 0x11));
        }
        stream.writeByte((byte) 0);
        stream.writeByte((byte) 63);
        stream.writeByte((byte) 0);
    }

    /** The quantization values the divisors were made from, in zigzag order. */
    private static void writeQuantization(PdfDataWriter stream, int table, float[] divisors) {
        stream.writeByte((byte) table);
        byte[] zigzag = new byte[64];
        for (int row = 0; row < 8; row++) {
            for (int col = 0; col < 8; col++) {
                int index = row * 8 + col;
                long value = Math.round(1.0 / (divisors[index] * AAN_SCALE[row] * AAN_SCALE[col] * 8.0));
                zigzag[JpegTables.zigzagOrder[index] & 255] = (byte) Math.max(1, Math.min(255, value));
            }
        }
        StringTable.writeArray(stream, zigzag, 0);
    }

    private static int tableLength(byte[] values) {
        return 1 + 16 + values.length;
    }

    private static void writeHuffman(PdfDataWriter stream, int classAndId, byte[] bits, byte[] values) {
        stream.writeByte((byte) classAndId);
        StringTable.writeArray(stream, java.util.Arrays.copyOfRange(bits, 1, 17), 0);
        StringTable.writeArray(stream, values, 0);
    }
}
