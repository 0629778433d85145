package com.spire.pdf.packages;

/**
 * Picks the reader of the PNG chunk the reader stands at, by the chunk's type (the four bytes
 * after its length): the image header, palette, transparency, image data, histogram,
 * compressed text and image end chunks have readers; for any other chunk there is none, and the
 * reader stays where it was.
 */
public final class ChunkReaderFactory {

    private ChunkReaderFactory() {
    }

    private static AbstractStreamReader[] readers() {
        return new AbstractStreamReader[] { new ChunkHeaderReader(), new ChunkPaletteReader(),
                new ChunkTransparencyReader(), new StreamFactory5(), new IntArrayPrimitive(), new ProviderFactory(),
                new PrimitiveReader() };
    }

    public static AbstractStreamReader createReader(TokenReader2 reader) {
        long start = reader.getPosition();
        try {
            for (AbstractStreamReader candidate : readers()) {
                reader.seek(start);
                if (candidate.matchesTag(reader)) {
                    return candidate;
                }
            }
            return null;
        } finally {
            reader.seek(start);
        }
    }

    /** Reads exactly as many bytes as the buffer holds. */
    static void readFully(TokenReader2 reader, byte[] buffer) {
        int read = 0;
        while (read < buffer.length) {
            int count = reader.getStream().read(buffer, read, buffer.length - read);
            if (count <= 0) {
                throw new StreamEndException();
            }
            read += count;
        }
    }
}
