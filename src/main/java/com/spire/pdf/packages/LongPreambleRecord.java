package com.spire.pdf.packages;

/**
 * The 32-bit clipboard picture header (METAFILEPICT): mapping mode, width, height and metafile
 * handle, four bytes each.
 */
public class LongPreambleRecord extends PreambleRecord {

    @Override
    public int parse(byte[] data, int offset) throws PdfException9 {
        mappingMode = ByteCodec2.readInt(data, offset);
        width = ByteCodec2.readInt(data, offset + 4);
        height = ByteCodec2.readInt(data, offset + 8);
        handle = ByteCodec2.readInt(data, offset + 12);
        return offset + 16;
    }
}
