package com.spire.pdf.packages;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;

/**
 * Reads a PNG image (ISO/IEC 15948) from a stream. Made, it reads the signature and the chunks
 * before the image data; then it gives the image's rows, inflated and unfiltered (and, for an
 * Adam7 interlaced image, put together from the seven passes), in their order; {@link #end()}
 * reads the chunks after the image data. The chunks read, all but the image data, are kept in
 * the chunk list with the group they came in: 0 the header, 1 after it, 2 the palette, 3 after
 * the palette, 4 the image data, 5 after it, 6 the end.
 */
public class ReaderContext {
    private static final byte[] SIGNATURE = {(byte) 137, 80, 78, 71, 13, 10, 26, 10};
    private static final String HEADER = "IHDR";
    private static final String PALETTE = "PLTE";
    private static final String IMAGE_DATA = "IDAT";
    private static final String END = "IEND";

    // Adam7 passes: x offset, y offset, x step, y step
    private static final int[][] PASSES = {
        {0, 0, 8, 8}, {4, 0, 8, 8}, {0, 4, 4, 8}, {2, 0, 4, 4}, {0, 2, 2, 4}, {1, 0, 2, 2}, {0, 1, 1, 2}
    };

    /** The image's layout, as the header chunk gives it (the names its readers know it by). */
    public final ImageLayout header;
    public final ImageLayout imageInfo;
    public final ImageLayout info;

    private final String name;
    private final CountingStream input;
    private final ImageKeyLookup chunks;
    private final boolean interlaced;
    private int group;
    private int imageDataLeft;
    private InputStream imageData;
    private byte[] previousRow;
    private byte[][] interlacedRows;
    private int nextRow;
    private boolean unpacked;
    private boolean closeWhenDone = true;
    private boolean ended;
    private FieldNodeAdapter metadata;

    /** Reads the signature and the chunks before the image data; the name is the image's, for messages. */
    public ReaderContext(InputStream stream, String name) {
        this.name = name;
        this.input = new CountingStream(stream);
        byte[] signature = new byte[8];
        PngStreamUtils.readFully(input, signature, 0, 8);
        for (int i = 0; i < 8; i++) {
            if (signature[i] != SIGNATURE[i]) {
                throw new WrapperException("not a PNG image: " + name);
            }
        }
        ChecksumBlock first = readChunk();
        if (first == null || !HEADER.equals(typeOf(first)) || first.length < 13) {
            throw new WrapperException("no header chunk in " + name);
        }
        byte[] d = first.data;
        int width = PngStreamUtils.readIntAt(d, 0);
        int height = PngStreamUtils.readIntAt(d, 4);
        int bitDepth = d[8] & 0xFF;
        int colorType = d[9] & 0xFF;
        this.interlaced = d[12] == 1;
        ImageLayout layout = new ImageLayout(width, height, bitDepth,
                colorType == 4 || colorType == 6, colorType == 0 || colorType == 4, colorType == 3);
        this.header = layout;
        this.imageInfo = layout;
        this.info = layout;
        this.chunks = new ImageKeyLookup(layout);
        chunks.addChunk(RegisteredElement.fromRecord(first, layout), 0);
        group = 1;
        while (true) {
            ChecksumBlock chunk = readChunk();
            if (chunk == null) {
                throw new WrapperException("no image data in " + name);
            }
            String type = typeOf(chunk);
            if (IMAGE_DATA.equals(type)) {
                group = 4;
                imageDataLeft = chunk.length;
                pendingImageData = chunk;
                break;
            }
            if (PALETTE.equals(type)) {
                group = 2;
            } else if (group == 2) {
                group = 3;
            }
            chunks.addChunk(RegisteredElement.fromRecord(chunk, layout), group);
        }
    }

    private ChecksumBlock pendingImageData;

    /** Reads the next chunk whole, or gives null at the end of the stream. */
    private ChecksumBlock readChunk() {
        int length = PngStreamUtils.readInt4(input);
        if (length < 0) {
            return null;
        }
        byte[] type = new byte[4];
        PngStreamUtils.readFully(input, type, 0, 4);
        ChecksumBlock chunk = new ChecksumBlock(length, type, true);
        chunk.readFrom(input, false);
        return chunk;
    }

    private static String typeOf(ChecksumBlock chunk) {
        return PngUtil.toLatin1String(chunk.header);
    }

    /** Starts inflating the image data, if not yet done. */
    public void init() {
        if (imageData == null) {
            imageData = new InflaterInputStream(new ImageDataStream());
        }
    }

    /** Whether the stream is closed once the image is read to its end. */
    public void setFlag(boolean closeWhenDone) {
        this.closeWhenDone = closeWhenDone;
    }

    /** Whether rows come with one element a sample (else packed as the file holds them). */
    public void setUnpacked(boolean unpacked) {
        this.unpacked = unpacked;
    }

    /** The group of the chunks reached so far. */
    public int getFormatVersion() {
        return group;
    }

    /** The chunks read so far. */
    public ImageKeyLookup getSession() {
        return chunks;
    }

    /** The image's metadata, as its chunks give it. */
    public FieldNodeAdapter getLayout() {
        if (metadata == null) {
            metadata = new FieldNodeAdapter(chunks);
        }
        return metadata;
    }

    public FieldNodeAdapter getMetadata() {
        return getLayout();
    }

    public FieldNodeAdapter getResources() {
        return getLayout();
    }

    /** The bytes read from the stream so far. */
    public long size() {
        return input.count;
    }

    /**
     * The row of the image, its samples in ints. Rows are read in their order: a row before
     * the last one read can no longer be had.
     */
    public RowIterator readRow(int row) {
        if (row < 0 || row >= info.height) {
            throw new WrapperException("row " + row + " outside the image " + name);
        }
        init();
        byte[] raw;
        if (interlaced) {
            if (interlacedRows == null) {
                readInterlaced();
            }
            raw = interlacedRows[row];
        } else {
            if (row < nextRow - 1) {
                throw new WrapperException("row " + row + " was read already from " + name);
            }
            raw = previousRow;
            while (nextRow <= row) {
                raw = readFilteredRow(info.bytesPerRow, previousRow);
                previousRow = raw;
                nextRow++;
            }
        }
        RowIterator line = new RowIterator(info, StorageKind.INT, unpacked, null, null);
        toSamples(raw, line.ints, unpacked);
        line.seekTo(row);
        return line;
    }

    /** Reads a row of the given length and undoes its filter against the row above (null for none). */
    private byte[] readFilteredRow(int length, byte[] above) {
        byte[] row = new byte[length];
        int filter;
        try {
            filter = imageData.read();
        } catch (IOException e) {
            throw new WrapperException("image data of " + name + " unreadable", e);
        }
        if (filter < 0) {
            throw new WrapperException("image data of " + name + " ends early");
        }
        PngStreamUtils.readFully(imageData, row, 0, length);
        int bpp = info.bytesPerPixel;
        for (int i = 0; i < length; i++) {
            int left = i >= bpp ? row[i - bpp] & 0xFF : 0;
            int up = above != null ? above[i] & 0xFF : 0;
            int upLeft = above != null && i >= bpp ? above[i - bpp] & 0xFF : 0;
            int raw = row[i] & 0xFF;
            switch (filter) {
                case 0:
                    break;
                case 1:
                    raw = PngStreamUtils.addBytes(raw, left);
                    break;
                case 2:
                    raw = PngStreamUtils.addBytes(raw, up);
                    break;
                case 3:
                    raw = PngStreamUtils.averagePredict(raw, left, up);
                    break;
                case 4:
                    raw = PngStreamUtils.paethReconstruct(raw, left, up, upLeft);
                    break;
                default:
                    throw new WrapperException("unknown row filter " + filter + " in " + name);
            }
            row[i] = (byte) raw;
        }
        return row;
    }

    /** Reads the seven passes of an interlaced image and puts their pixels in place. */
    private void readInterlaced() {
        int bitsPerPixel = info.bitsPerPixel;
        interlacedRows = new byte[info.height][info.bytesPerRow];
        for (int[] pass : PASSES) {
            int passWidth = (info.width - pass[0] + pass[2] - 1) / pass[2];
            int passHeight = (info.height - pass[1] + pass[3] - 1) / pass[3];
            if (passWidth <= 0 || passHeight <= 0) {
                continue;
            }
            byte[] above = null;
            for (int r = 0; r < passHeight; r++) {
                byte[] passRow = readFilteredRow((passWidth * bitsPerPixel + 7) / 8, above);
                byte[] target = interlacedRows[pass[1] + r * pass[3]];
                for (int c = 0; c < passWidth; c++) {
                    copyPixel(passRow, c, target, pass[0] + c * pass[2], bitsPerPixel);
                }
                above = passRow;
            }
        }
        nextRow = info.height;
    }

    private static void copyPixel(byte[] src, int from, byte[] dst, int to, int bitsPerPixel) {
        if (bitsPerPixel >= 8) {
            int bytes = bitsPerPixel / 8;
            System.arraycopy(src, from * bytes, dst, to * bytes, bytes);
            return;
        }
        int mask = (1 << bitsPerPixel) - 1;
        int fromBit = from * bitsPerPixel;
        int toBit = to * bitsPerPixel;
        int value = src[fromBit >> 3] >> (8 - bitsPerPixel - (fromBit & 7)) & mask;
        int shift = 8 - bitsPerPixel - (toBit & 7);
        dst[toBit >> 3] = (byte) (dst[toBit >> 3] & ~(mask << shift) | value << shift);
    }

    /** Turns a row as the file holds it into samples: one a sample, or packed bytes as they are. */
    private void toSamples(byte[] raw, int[] samples, boolean oneEach) {
        int bitDepth = info.bitDepth;
        if (bitDepth == 16) {
            for (int i = 0; i < info.samplesPerRow; i++) {
                samples[i] = (raw[2 * i] & 0xFF) << 8 | raw[2 * i + 1] & 0xFF;
            }
        } else if (bitDepth == 8 || !oneEach) {
            for (int i = 0; i < samples.length; i++) {
                samples[i] = raw[i] & 0xFF;
            }
        } else {
            int mask = (1 << bitDepth) - 1;
            for (int i = 0; i < info.samplesPerRow; i++) {
                int bit = i * bitDepth;
                samples[i] = raw[bit >> 3] >> (8 - bitDepth - (bit & 7)) & mask;
            }
        }
    }

    /**
     * Reads the rest of the image data and the chunks after it, up to the end chunk, into the
     * chunk list; closes the stream if it is to be closed when done.
     */
    public void end() {
        if (ended) {
            return;
        }
        ended = true;
        boolean closed = false;
        try {
            init();
            byte[] skip = new byte[8192];
            while (imageData.read(skip) >= 0) {
                // what is left of the image data is not wanted
            }
            while (group < 6) {
                ChecksumBlock chunk = readChunk();
                if (chunk == null) {
                    break;
                }
                String type = typeOf(chunk);
                if (IMAGE_DATA.equals(type)) {
                    continue;
                }
                group = END.equals(type) ? 6 : 5;
                chunks.addChunk(RegisteredElement.fromRecord(chunk, info), group);
            }
            if (closeWhenDone) {
                closed = true;
                input.close();
            }
        } catch (IOException e) {
            throw new WrapperException("could not finish reading " + name, e);
        } finally {
            if (closeWhenDone && !closed) {
                try {
                    input.close();
                } catch (IOException e) {
                    // the stream is done with all the same
                }
            }
        }
    }

    /** The same as {@link #end()}. */
    public void flush() {
        end();
    }

    /** The same as {@link #end()}. */
    public void flushBuffer() {
        end();
    }

    @Override
    public String toString() {
        return name;
    }

    /** The data of the image data chunks, one after the other, as one stream. */
    private final class ImageDataStream extends InputStream {
        private byte[] data = pendingImageData.data;
        private int position;

        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            return read(one, 0, 1) < 0 ? -1 : one[0] & 0xFF;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            while (imageDataLeft == 0) {
                if (!nextImageDataChunk()) {
                    return -1;
                }
            }
            int n = Math.min(len, imageDataLeft);
            System.arraycopy(data, position, b, off, n);
            position += n;
            imageDataLeft -= n;
            return n;
        }

        private boolean nextImageDataChunk() {
            if (group != 4) {
                return false;
            }
            ChecksumBlock chunk = readChunk();
            if (chunk == null) {
                group = 6;
                return false;
            }
            String type = typeOf(chunk);
            if (!IMAGE_DATA.equals(type)) {
                group = END.equals(type) ? 6 : 5;
                chunks.addChunk(RegisteredElement.fromRecord(chunk, info), group);
                return false;
            }
            data = chunk.data;
            position = 0;
            imageDataLeft = chunk.length;
            return true;
        }
    }

    /** Counts the bytes read through it. */
    private static final class CountingStream extends FilterInputStream {
        private long count;

        CountingStream(InputStream in) {
            super(in);
        }

        @Override
        public int read() throws IOException {
            int b = super.read();
            if (b >= 0) {
                count++;
            }
            return b;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            int n = super.read(b, off, len);
            if (n > 0) {
                count += n;
            }
            return n;
        }
    }
}
