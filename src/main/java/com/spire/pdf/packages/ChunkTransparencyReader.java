package com.spire.pdf.packages;

/**
 * Reads a PNG transparency chunk (tRNS; PNG 11.3.2.1): its bytes as they stand, the alpha of each
 * palette entry or the one grey or RGB sample value that is transparent.
 */
public class ChunkTransparencyReader extends AbstractStreamReader {

    @Override
    public int getTagId() {
        return TagRegistry.TRNS;
    }

    @Override
    public AbstractChunkEncoder parseBody(TokenReader2 reader) {
        byte[] payload = new byte[length];
        ChunkReaderFactory.readFully(reader, payload);
        PayloadBlock block = new PayloadBlock();
        block.setPayload(payload);
        return block;
    }
}
