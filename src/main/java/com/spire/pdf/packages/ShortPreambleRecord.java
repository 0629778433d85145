package com.spire.pdf.packages;

/**
 * The 16-bit clipboard picture header (METAFILEPICT16): mapping mode, width, height and
 * metafile handle, two bytes each.
 */
public class ShortPreambleRecord extends PreambleRecord {

    @Override
    public int parse(byte[] data, int offset) throws PdfException9 {
        mappingMode = ByteCodec2.readShort(data, offset);
        width = ByteCodec2.readShort(data, offset + 2);
        height = ByteCodec2.readShort(data, offset + 4);
        handle = ByteCodec2.readShort(data, offset + 6) & 0xFFFF;
        return offset + 8;
    }
}
