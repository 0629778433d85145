package com.spire.pdf.packages;

/**
 * Reads a PNG palette chunk (PLTE; PNG 11.2.3): red, green and blue bytes for each entry, the
 * entries opaque.
 */
public class ChunkPaletteReader extends AbstractStreamReader {

    @Override
    public int getTagId() {
        return TagRegistry.PLTE;
    }

    @Override
    public AbstractChunkEncoder parseBody(TokenReader2 reader) {
        if (length % 3 != 0) {
            throw new PdfException6("PLTE chunk of " + length + " bytes");
        }
        byte[] rgb = new byte[length];
        ChunkReaderFactory.readFully(reader, rgb);
        int[] argb = new int[length / 3];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = 0xFF000000 | (rgb[3 * i] & 0xFF) << 16 | (rgb[3 * i + 1] & 0xFF) << 8 | (rgb[3 * i + 2] & 0xFF);
        }
        return new StateBlockEncoder(new CodePointArray(argb));
    }
}
