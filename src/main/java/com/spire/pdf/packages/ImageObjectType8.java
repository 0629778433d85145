/*
 * Compresses TIFF image data strip by strip. The first encodeImage call builds a packer and a
 * DeflatedStrips sink, and later calls reuse both, so one instance serves one image from top to
 * bottom. The packer writes packed row bytes into the sink and reports finished rows through
 * advance; once a strip's rows have arrived, the sink deflates them and hands them to the output
 * with update, then complete with the strip's row count.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/**
 * The encoder of TIFF strips compressed with Deflate (compression 8, and 32946 as older writers
 * mark it): the packed rows of each strip are compressed as one zlib stream.
 */
public class ImageObjectType8 extends RasterWriterFactory {
    private final boolean zlibWrapped;
    private int samplesPerPixel;
    private int bitsPerSample;
    private int samplesPerRow;
    private BitPacker packer;
    private DeflatedStrips strips;

    /** An encoder whose strips are zlib streams where wrapped, raw deflate data otherwise. */
    public ImageObjectType8(TiffDirectory directory, int width, int height, boolean zlibWrapped) {
        super(directory, width, height);
        this.zlibWrapped = zlibWrapped;
    }

    public void setSamplesPerPixel(int samplesPerPixel) {
        this.samplesPerPixel = samplesPerPixel;
    }

    public void setBitsPerSample(int bitsPerSample) {
        this.bitsPerSample = bitsPerSample;
    }

    public void setSamplesPerRow(int samplesPerRow) {
        this.samplesPerRow = samplesPerRow;
    }

    @Override
    public void encodeImage(int[] pixels, Rectangle bounds, DigestUpdater output) {
        if (this.packer == null) {
            // Rows per strip is already capped at the image height, so a directory with one strip
            // yields a single strip of exactly height rows.
            int rowsPerStrip = getRowsPerStrip();
            this.packer = createWriter(getDirectory(), getWidth(), getHeight(), rowsPerStrip);
            this.strips = new DeflatedStrips(output, getHeight(), rowsPerStrip, this.zlibWrapped);
        }
        this.packer.unpack(pixels, this.strips);
    }

    /** Gathers the packed rows of a strip and hands them on compressed when the strip is full. */
    private static final class DeflatedStrips implements DigestUpdater {
        private final DigestUpdater output;
        private final int rowsPerStrip;
        private final boolean zlibWrapped;
        private final ByteArrayOutputStream rows = new ByteArrayOutputStream();
        private int remaining;
        private int countdown;

        DeflatedStrips(DigestUpdater output, int height, int rowsPerStrip, boolean zlibWrapped) {
            this.output = output;
            this.rowsPerStrip = rowsPerStrip;
            this.zlibWrapped = zlibWrapped;
            this.remaining = height;
            // Counts down the rows still due in the current strip. With height 100 and 64 rows per
            // strip, the first strip closes after 64 rows and leaves remaining at 36, so the next
            // countdown and the last strip are 36 rows.
            this.countdown = Math.min(rowsPerStrip, height);
        }

        @Override
        public void write(byte[] buffer, int length) {
            this.rows.write(buffer, 0, length);
        }

        @Override
        public void advance(int count) {
            this.countdown -= count;
            // Once remaining reaches 0, further advances emit nothing, and a count that overshoots
            // the strip's end still closes only one strip.
            if (this.countdown <= 0 && this.remaining > 0) {
                int stripRows = Math.min(this.rowsPerStrip, this.remaining);
                byte[] compressed = deflate(this.rows.toByteArray());
                this.output.update(compressed, compressed.length);
                this.output.complete(stripRows);
                this.rows.reset();
                this.remaining -= stripRows;
                this.countdown = Math.min(this.rowsPerStrip, this.remaining);
            }
        }

        private byte[] deflate(byte[] data) {
            // The second argument is nowrap: with zlibWrapped false it is true, which gives raw
            // deflate data with no zlib header or Adler-32 trailer.
            Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, !this.zlibWrapped);
            deflater.setInput(data);
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2 + 64);
            byte[] buffer = new byte[8192];
            // Each deflate call fills at most the 8192-byte buffer, so it repeats until finished;
            // end then frees the deflater's native memory.
            while (!deflater.finished()) {
                int n = deflater.deflate(buffer);
                out.write(buffer, 0, n);
            }
            deflater.end();
            return out.toByteArray();
        }
    }
}
