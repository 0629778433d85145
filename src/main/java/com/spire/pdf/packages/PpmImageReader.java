/*
 * Reads a binary PPM image file and serves its pixels as three signed integer bands, one per color
 * channel. The constructor parses the text header, which leaves readOffset at the first pixel
 * byte. readTile seeks to each requested row, unpacks the interleaved bytes into three shared band
 * buffers and remembers the region, so a later request for any channel inside it needs no file
 * access. decodeTile wraps readTile and copies the result into an array owned by the caller.
 * release closes the file and must be the last call.
 */
package com.spire.pdf.packages;

import com.spire.pdf.security.PdfSignature;

public class PpmImageReader extends AbstractRangeMapper {

    private FileStream source;
    private int[][] bandBuffers = new int[3][];
    private IntBitmap scratchImage;
    private int maxValue;
    private byte[] rowBytes;
    private IntBitmap cachedBounds = new IntBitmap();
    private int readOffset;
    public static int SAMPLE_OFFSET = 128;

    /**
     * The header order is magic, width, height, maximum sample value. The maximum is read only to
     * skip past it, and the bit depth is fixed at 8 whatever the header says.
     */
    private PpmImageReader(FileStream source) {
        this.source = source;
        checkMagic();
        skipWhitespaceAndComments();
        upperBound = readInt();
        skipWhitespaceAndComments();
        lowerBound = readInt();
        skipWhitespaceAndComments();
        readInt();
        this.stride = 3;
        this.maxValue = 8;
    }

    public PpmImageReader(LocalFile file) {
        this(OutputFactory.open(file, ""));
    }

    public PpmImageReader(String path) {
        this(OutputFactory.open(path, ""));
    }

    /**
     * Accumulates decimal digits until a space, tab, newline or carriage return, and consumes that
     * byte too. For "640 " the total goes 6, 64, 640. Non-digit bytes are not rejected.
     */
    private int readInt() {
        byte ch = readByte();
        int scratch = 0;
        for (byte ch0 = ch;;) {
            if (ch == 32 || ch0 == 10 || ch0 == 9 || ch0 == 13)
                break;
            ch = readByte();
            scratch *= 10;
            scratch += (ch0 & 255) - 48;
            ch0 = ch;
        }
        return scratch;
    }

    private void checkMagic() {
        byte ch;
        byte[] magic = new byte[] {80, 54};
        int intScratch = 0;
        int pos = 0;
        // Expects the two bytes "P6" in order. A file starting "P3" (the plain-text PPM variant)
        // gets its own error.
        while (intScratch < 2) {
            ch = readByte();
            if (ch != magic[pos]) {
                if (pos == 1 && ch == 51)
                    throw new RuntimeException(CertificateSigner3.decodeString(""));
                throw new RuntimeException(PdfSignature.decodeString(""));
            }
            intScratch = pos + 1;
            pos = intScratch;
        }
    }

    private byte readByte() {
        readOffset++;
        return (byte)source.readByte();
    }

    private void skipWhitespaceAndComments() {
        int done = 0;
        byte byt;
        while (true) {
            if (done != 0)
                break;
            byt = readByte();
            // A '#' starts a comment that runs to the end of the line.
            if (byt == 35) {
                for (;;) {
                    if (byt == 10 || byt == 13)
                        break;
                    byt = readByte();
                }
            } else if (byt != 9 && byt != 10 && byt != 13 && byt != 32)
                done = 1;
        }
        // step back so the first non-blank byte is read again
        readOffset--;
        source.readFrom(readOffset, 0);
    }

    @Override
    public void release() {
        // Leaves source null, so any later read throws NullPointerException.
        source.close();
        source = null;
        bandBuffers[0] = null;
        bandBuffers[1] = null;
        bandBuffers[2] = null;
        rowBytes = null;
    }

    @Override
    public Block decodeTile(Block output, int band) {
        // dup is the caller's block when its element size is 3, and otherwise a fresh IntBitmap
        // with the same bounds.
        Block dup = output;
        if (output.getElementSize() != 3)
            dup = new IntBitmap(output.x, output.y, output.width, output.height);
        int[] outputBands = (int[])dup.getRaw();
        int x = output.x;
        int y = output.y;
        int width = output.width;
        int height = output.height;
        // Detaching the caller's array makes readTile point dup at the shared band cache instead
        // of filling outputBands. outputBands, saved above, receives a copy below, so the returned
        // block never aliases the cache.
        dup.setRaw(null);
        readTile(dup, band);
        if (outputBands == null)
            outputBands = new int[width * height];
        // The cache view may start mid-buffer or have longer rows than the request, so rows are
        // then copied one at a time. Otherwise a single copy is enough.
        if (dup.offset != 0 || dup.stride != width) {
            int rowIx;
            for (rowIx = height - 1; rowIx >= 0; rowIx--)
                System.arraycopy(dup.getRaw(), dup.stride * rowIx + dup.offset, outputBands, rowIx * width, width);
        } else
            System.arraycopy(dup.getRaw(), 0, outputBands, 0, height * width);
        dup.setRaw(outputBands);
        dup.offset = 0;
        dup.stride = dup.width;
        return dup;
    }

    @Override
    public boolean isSupported(int aVal) {
        // Only component indices 0 to 2 exist; anything else throws.
        if (aVal < 0 || aVal > 2)
            throw new RuntimeException();
        return false;
    }

    @Override
    public int getLevelCount(int cVal) {
        if (cVal < 0 || cVal > 2)
            throw new RuntimeException();
        return 0;
    }

    @Override
    public int getBitDepth(int pVal) {
        if (pVal < 0 || pVal > 2)
            throw new RuntimeException();
        return maxValue;
    }

    @Override
    public String toString() {
        return new StringBuilder().insert(0, CertificateSigner3.decodeString("")).append(upperBound).append("").append(lowerBound).append(PdfSignature.decodeString("")).append(source.toString()).toString();
    }

    @Override
    public Block readTile(Block output, int channel) {
        if (channel < 0 || channel > 2)
            throw new RuntimeException();
        Block dup = output;
        if (output.getElementSize() != 3) {
            if (scratchImage == null)
                scratchImage = new IntBitmap(output.x, output.y, output.width, output.height);
            else {
                scratchImage.x = output.x;
                scratchImage.y = output.y;
                scratchImage.width = output.width;
                scratchImage.height = output.height;
            }
            dup = scratchImage;
        }
        // Cache hit when the last decoded region fully contains the request; dup then becomes a
        // view into it. For a cached region at (0,0) that is 100 wide and a request at (10,5), the
        // offset is 5*100+10 = 510.
        if (bandBuffers[channel] != null && cachedBounds.x <= output.x && cachedBounds.y <= output.y && cachedBounds.x + cachedBounds.width >= output.x + output.width && cachedBounds.y + cachedBounds.height >= output.y + output.height) {
            dup.setRaw(bandBuffers[channel]);
            dup.offset = (output.y - cachedBounds.y) * cachedBounds.width + output.x - cachedBounds.x;
            dup.stride = cachedBounds.stride;
        } else {
            // All three buffers are grown together, because every row read yields samples for all
            // channels at once.
            if (bandBuffers[channel] == null || bandBuffers[channel].length < output.width * output.height)
                bandBuffers[channel] = new int[output.width * output.height];
            dup.setRaw(bandBuffers[channel]);
            int band2 = (channel + 1) % 3;
            if (bandBuffers[band2] == null || bandBuffers[band2].length < output.width * output.height)
                bandBuffers[band2] = new int[output.width * output.height];
            int band3 = (channel + 2) % 3;
            if (bandBuffers[band3] == null || bandBuffers[band3].length < output.width * output.height)
                bandBuffers[band3] = new int[output.width * output.height];
            cachedBounds.x = output.x;
            cachedBounds.y = output.y;
            cachedBounds.width = output.width;
            cachedBounds.height = output.height;
            if (rowBytes == null || rowBytes.length < output.width * 3)
                rowBytes = new byte[output.width * 3];
            int[] dstBand0 = bandBuffers[0];
            int[] dstBand1 = bandBuffers[1];
            int[] dstBand2 = bandBuffers[2];
            int toRow = output.y + output.height;
            int fromLine = output.y;
            while (fromLine < toRow) {
                // Seeks to the request's first pixel in this row, with 3 bytes per pixel and rows
                // of the full image width. With width 100, row 5 and x 10, that is readOffset +
                // 1500 + 30.
                source.readFrom(readOffset + fromLine * 3 * upperBound + output.x * 3, 0);
                source.read(rowBytes, 0, output.width * 3);
                int col = (fromLine - output.y) * output.width + output.width - 1;
                int j = output.width * 3 - 1;
                // interleaved samples are unpacked from the end of the row backwards
                while (j >= 0) {
                    int sample = rowBytes[j] & 255;
                    --j;
                    // Each pixel's bytes run channel 0, 1, 2, so the last byte of a triple goes to
                    // band 2. Subtracting SAMPLE_OFFSET (128) maps 0..255 to -128..127.
                    dstBand2[col] = sample - SAMPLE_OFFSET;
                    sample = rowBytes[j] & 255;
                    --j;
                    dstBand1[col] = sample - SAMPLE_OFFSET;
                    sample = rowBytes[j] & 255;
                    --j;
                    dstBand0[col] = sample - SAMPLE_OFFSET;
                    --col;
                }
                fromLine++;
            }
            bandBuffers[0] = dstBand0;
            bandBuffers[1] = dstBand1;
            bandBuffers[2] = dstBand2;
            dup.setRaw(bandBuffers[channel]);
            dup.offset = 0;
            dup.stride = output.width;
        }
        dup.dirty = false;
        return dup;
    }

}
