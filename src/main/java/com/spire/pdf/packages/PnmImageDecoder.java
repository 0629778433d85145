/*
 * Decodes a Netpbm file into an ARGB image, as a page source that always reports exactly one
 * image. The first call that needs the header reads the whole input into memory, checks the magic
 * number and parses the width, the height and the largest value. data caches these bytes until
 * setSource clears it. readImage then walks the raster from rasterOffset, using position as a
 * shared cursor; readPixel reads text or binary samples according to kind, and scale brings them
 * to 0 to 255.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads a Netpbm image (PBM, PGM or PPM) as the one image of its input: the magic number P1
 * to P6, the width, the height and, but for bitmaps, the largest sample value, separated by
 * white space and comments, then the samples, as decimal text (P1, P2, P3) or binary (P4 bits
 * packed in bytes, P5 and P6 one byte a sample, or two big-endian bytes where the largest value
 * passes 255). In a bitmap 1 is black.
 */
public class PnmImageDecoder extends ImagePageSourceBase {
    /**
     * The whole file once the header has been read, null before; readHeader treats a non-null
     * value as a header already parsed.
     */
    private byte[] data;
    /**
     * The digit of the magic number, 1 to 6.
     */
    private int kind;
    private int width;
    private int height;
    private int maxValue;
    private int rasterOffset;
    /**
     * Read cursor into data, shared by the header and raster readers.
     */
    private int position;

    public PnmImageDecoder(PageSourceOptions originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public void setSource(Object input, boolean seekForwardOnly, boolean ignoreMetadata) {
        super.setSource(input, seekForwardOnly, ignoreMetadata);
        // Dropping the cached bytes makes the next call read the new input's header.
        this.data = null;
    }

    @Override
    public int getNumImages(boolean allowSearch) throws IOException {
        return 1;
    }

    @Override
    public int getWidth(int imageIndex) throws IOException {
        readHeader(imageIndex);
        return this.width;
    }

    @Override
    public int getHeight(int imageIndex) throws IOException {
        readHeader(imageIndex);
        return this.height;
    }

    /** A Netpbm image carries no metadata beyond its header. */
    @Override
    public ElementBase getImageMetadata(int imageIndex) throws IOException {
        // Reading the header still checks the index and the file before null is returned.
        readHeader(imageIndex);
        return null;
    }

    @Override
    public ElementBase getStreamMetadata() throws IOException {
        return null;
    }

    @Override
    public Iterator<TextRun5> getImageTypes(int imageIndex) throws IOException {
        readHeader(imageIndex);
        List<TextRun5> types = new ArrayList<TextRun5>(1);
        types.add(TextRun5.of(1));
        return types.iterator();
    }

    @Override
    public Image readImage(int imageIndex, RenderOptions options) throws IOException {
        readHeader(imageIndex);
        int[] pixels = new int[this.width * this.height];
        // Restarting at rasterOffset lets readImage be called again on the same data.
        this.position = this.rasterOffset;
        try {
            for (int y = 0; y < this.height; y++) {
                for (int x = 0; x < this.width; x++) {
                    pixels[y * this.width + x] = readPixel(x);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IOException("truncated image", e);
        }
        Image image = createImage(options, getImageTypes(imageIndex), this.width, this.height);
        image.setRGB(0, 0, this.width, this.height, pixels, 0, this.width);
        return image;
    }

    private int readPixel(int x) throws IOException {
        switch (this.kind) {
            case 1:
                // In P1 text, 0 is white and any other digit is black.
                return readText() == 0 ? 0xFFFFFFFF : 0xFF000000;
            case 4: {
                // Bits are packed from the high bit, and each row is padded to whole bytes;
                // position stays at the row start until the last column and then moves past the
                // padded row, so a width of 10 takes 2 bytes. This depends on x running from 0 to
                // width-1 in order.
                int bit = (this.data[this.position + x / 8] >> (7 - x % 8)) & 1;
                if (x == this.width - 1) {
                    this.position += (this.width + 7) / 8;
                }
                return bit == 0 ? 0xFFFFFFFF : 0xFF000000;
            }
            case 2:
            case 5: {
                int v = scale(this.kind == 2 ? readText() : readBinary());
                // The grey value is repeated into red, green and blue, fully opaque.
                return 0xFF000000 | v << 16 | v << 8 | v;
            }
            default: {
                boolean text = this.kind == 3;
                int r = scale(text ? readText() : readBinary());
                int g = scale(text ? readText() : readBinary());
                int b = scale(text ? readText() : readBinary());
                return 0xFF000000 | r << 16 | g << 8 | b;
            }
        }
    }

    private int scale(int value) {
        if (this.maxValue == 255) {
            return value & 0xFF;
        }
        // Maps 0 to maxValue onto 0 to 255 by truncating division: with maxValue 15, 7 gives
        // 1785/15 = 119, and values above maxValue are capped at 255; the 255 case skips the
        // arithmetic.
        return Math.min(255, value * 255 / this.maxValue);
    }

    private int readBinary() {
        if (this.maxValue < 256) {
            return this.data[this.position++] & 0xFF;
        }
        // Two big-endian bytes when the largest value needs more than one byte.
        int value = (this.data[this.position] & 0xFF) << 8 | (this.data[this.position + 1] & 0xFF);
        this.position += 2;
        return value;
    }

    // The next decimal number, past white space and comments; a bitmap's digits may touch.
    private int readText() throws IOException {
        skipSpace();
        if (this.position >= this.data.length) {
            throw new IOException("truncated image");
        }
        if (this.kind == 1) {
            // Bitmap samples are single characters, so "0110" gives four pixels with nothing
            // between them.
            return this.data[this.position++] - '0';
        }
        int value = 0;
        while (this.position < this.data.length && this.data[this.position] >= '0' && this.data[this.position] <= '9') {
            value = value * 10 + (this.data[this.position++] - '0');
        }
        return value;
    }

    private void skipSpace() {
        while (this.position < this.data.length) {
            int c = this.data[this.position];
            // A comment runs to the end of the line, and the next pass of the loop skips the line
            // break itself as white space.
            if (c == '#') {
                while (this.position < this.data.length && this.data[this.position] != '\n' && this.data[this.position] != '\r') {
                    this.position++;
                }
            } else if (c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == '\f' || c == 0x0B) {
                this.position++;
            } else {
                return;
            }
        }
    }

    private int readHeaderNumber() throws IOException {
        skipSpace();
        int start = this.position;
        int value = 0;
        while (this.position < this.data.length && this.data[this.position] >= '0' && this.data[this.position] <= '9') {
            value = value * 10 + (this.data[this.position++] - '0');
        }
        // No digits where a number must be means the header is malformed.
        if (this.position == start) {
            throw new IOException("not a Netpbm header");
        }
        return value;
    }

    private void readHeader(int imageIndex) throws IOException {
        // Only image 0 exists.
        if (imageIndex != 0) {
            throw new IndexOutOfBoundsException("a Netpbm file holds one image here");
        }
        if (this.data != null) {
            return;
        }
        if (this.input == null) {
            throw new IllegalStateException("no input");
        }
        InputSource source = (InputSource) this.input;
        // Rereads the source from its start.
        source.setPosition(0);
        InputStream in = source.openInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, count);
        }
        byte[] content = bytes.toByteArray();
        // The magic number must be "P" followed by a digit from 1 to 6.
        if (content.length < 3 || content[0] != 'P' || content[1] < '1' || content[1] > '6') {
            throw new IOException("not a Netpbm image");
        }
        this.data = content;
        this.kind = content[1] - '0';
        this.position = 2;
        try {
            this.width = readHeaderNumber();
            this.height = readHeaderNumber();
            // Bitmaps have no largest-value field, so 1 stands in for it; the accepted range is 1
            // to 65535.
            this.maxValue = this.kind == 1 || this.kind == 4 ? 1 : readHeaderNumber();
            if (this.width <= 0 || this.height <= 0 || this.maxValue <= 0 || this.maxValue > 65535) {
                throw new IOException("bad Netpbm header");
            }
        } catch (IOException e) {
            // Clearing data on a bad header keeps the next call from taking it as parsed, so that
            // call reads the input again.
            this.data = null;
            throw e;
        }
        // a binary raster starts after the one white space character that ends the header
        this.rasterOffset = this.kind >= 4 ? this.position + 1 : this.position;
    }
}
