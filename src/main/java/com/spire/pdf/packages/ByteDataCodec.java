package com.spire.pdf.packages;

/**
 * Decompresses the font data of an Embedded OpenType font compressed with MicroType Express
 * back into a TrueType font. The data starts with its version, the copy limit and the offsets
 * of its second and third blocks (three bytes each); its three blocks are compressed with
 * LZCOMP ({@link ByteBlockCodec}): the font in compact table format, the push data of its glyph
 * programs and the rest of their instructions, which {@link FontTableTransformer} rebuilds as a
 * TrueType font.
 */
public final class ByteDataCodec {

    private ByteDataCodec() {
    }

    /** The TrueType font of the compressed font data. */
    public static byte[] decode(byte[] data) throws Exception {
        int version = data[0] & 0xFF;
        int offset2 = readU24(data, 4);
        int offset3 = readU24(data, 7);
        // blocks of a version other than 1 start with the bit of their run-length stage
        boolean runLengthBit = version != 1;
        byte[] font = ByteBlockCodec.decode(data, 10, offset2 - 10, runLengthBit);
        byte[] push = ByteBlockCodec.decode(data, offset2, offset3 - offset2, runLengthBit);
        byte[] code = ByteBlockCodec.decode(data, offset3, data.length - offset3, runLengthBit);
        return FontTableTransformer.rebuildFont(font, push, code);
    }

    private static int readU24(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 16) | ((data[offset + 1] & 0xFF) << 8) | (data[offset + 2] & 0xFF);
    }
}
