package com.spire.pdf.packages;

import java.util.zip.Deflater;

/**
 * The Flate (zlib) filter of the PDF output. Its callers hand the whole data to one write and
 * read the target straight after, so each write gives one complete zlib stream.
 */
public class FlateImageEncoder extends ContentFilter2 {

    @Override
    public FilterDecoder createStreamFilter(InputSource target) {
        return new DeflatingStream(target);
    }

    @Override
    public String getName() {
        return "FlateDecode";
    }

    private static final class DeflatingStream extends FilterDecoder {

        DeflatingStream(InputSource target) {
            super(target);
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            Deflater deflater = new Deflater();
            try {
                deflater.setInput(buffer, offset, count);
                deflater.finish();
                byte[] chunk = new byte[8192];
                while (!deflater.finished()) {
                    int length = deflater.deflate(chunk);
                    this.delegate.write(chunk, 0, length);
                }
            } finally {
                deflater.end();
            }
        }

        @Override
        public void writeByte(byte value) {
            write(new byte[] { value }, 0, 1);
        }
    }
}
