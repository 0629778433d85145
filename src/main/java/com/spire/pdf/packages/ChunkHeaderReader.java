package com.spire.pdf.packages;

/**
 * Reads a PNG image header chunk (IHDR; PNG 11.2.2): the width and height, then the bit depth,
 * the colour type, and the compression, filter and interlace methods, a byte each.
 */
public class ChunkHeaderReader extends AbstractStreamReader {

    @Override
    public int getTagId() {
        return TagRegistry.IHDR;
    }

    @Override
    public AbstractChunkEncoder parseBody(TokenReader2 reader) {
        if (length != 13) {
            throw new PdfException6("IHDR chunk of " + length + " bytes");
        }
        PacketHeader header = new PacketHeader();
        header.setEndTime(reader.readInt() & 0xFFFFFFFFL);
        header.setStartTime(reader.readInt() & 0xFFFFFFFFL);
        byte[] fields = new byte[5];
        ChunkReaderFactory.readFully(reader, fields);
        header.setType(fields[0]);
        header.setLength(fields[1] & 0xFF);
        header.setFlags(fields[2]);
        header.setStatus(fields[3]);
        header.setLevel(fields[4]);
        return header;
    }
}
