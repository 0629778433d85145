package com.spire.pdf.packages;

/**
 * Reads a font file held in a stream: the whole stream, from its start, as the bytes the font's
 * readers look its tables up in.
 */
public class FontStreamReader {
    private ByteReader reader;

    public FontStreamReader(InputSource stream) {
        stream.setPosition(0L);
        this.reader = new ByteReader(stream);
    }

    /** The reader over the font's bytes. */
    public ByteReader getReader() {
        if (this.reader == null) {
            throw new IllegalStateException("the font reader is closed");
        }
        return this.reader;
    }

    /** Lets go of the font's bytes; the stream stays with its owner. */
    public void close() {
        if (this.reader != null) {
            this.reader.dispose();
            this.reader = null;
        }
    }
}
