/*
 * Keeps an image as one int array of ARGB pixels in row-major order, with its width and height,
 * and encodes it as a PNG file. The constructors fill the array either blank or by converting a
 * decoded pixel source through its colour model. The rotate, resize and crop methods replace the
 * array and the size together, and the region methods copy rows in and out of it. write assembles
 * every chunk in an in-memory buffer, choosing colour type and bit depth from the options and
 * palette, and hands the finished bytes to the stream in one call.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * A PNG image held as ARGB pixels, row after row: the image a PNG reader makes of a file's pixel
 * data and the one a PNG writer encodes (PNG specification, second edition). Its regions run over
 * columns from their x and over rows from their y.
 */
public class ImageRenderer3 extends AbstractBitmapSurface {
    /**
     * The eight bytes that open every PNG file, written before the first chunk.
     */
    private static final byte[] SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};
    /**
     * pHYs stores pixels per metre, so a resolution per inch is divided by this: 96 / 0.0254 ≈
     * 3779.5, written as 3780.
     */
    private static final double METRES_PER_INCH = 0.0254;

    private int width;
    private int height;
    private int[] pixels;
    /**
     * Decides whether alpha survives encoding. With no palette, true gives colour type 6 and false
     * gives type 2, which drops alpha.
     */
    private boolean hasAlpha;
    private ImageParams params;

    /** A blank (transparent black) image of the given size. */
    public ImageRenderer3(int width, int height) {
        // Zero or negative sizes are rejected before the array of width × height pixels is
        // allocated.
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("PNG image size " + width + "x" + height);
        }
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    /** The image of a PNG file's pixel data, as its reader decoded it into the pixel source. */
    public ImageRenderer3(ImageParams params, PixelSource source) {
        this(source.width, source.height);
        this.params = params;
        // hasAlpha comes only from the colour model; a source without one leaves it false.
        if (source.colorModel != null) {
            this.hasAlpha = source.colorModel.hasAlpha;
        }
        for (int y = 0; y < this.height; y++) {
            // Each source row starts scanlineStride entries after the previous one, counting from
            // source.offset, so any row padding is skipped.
            int row = source.offset + y * source.scanlineStride;
            for (int x = 0; x < this.width; x++) {
                int argb;
                if (source.mode == PixelSource.MODE_INT) {
                    int value = source.intData[row + x];
                    argb = source.colorModel != null ? argbOf(source.colorModel, value) : value;
                } else {
                    int value = source.byteData[row + x] & 0xFF;
                    // Without a colour model a byte is grey: multiplying by 0x010101 copies it
                    // into red, green and blue, so 0x80 becomes 0xFF808080.
                    argb = source.colorModel != null ? argbOf(source.colorModel, value) : (0xFF000000 | value * 0x010101);
                }
                this.pixels[y * this.width + x] = argb;
            }
        }
    }

    private static int argbOf(ColorModel model, int pixel) {
        return model.packArgb(pixel);
    }

    /** Keeps the header values the image was read with (size, bit depth, colour type). */
    public void applyParams(ImageParams params) {
        this.params = params;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    /** The bytes of a row of ARGB pixels. */
    @Override
    public int getStride() {
        return this.width * 4;
    }

    /** Rotates the image by the quarter turns clockwise the low two bits give, then mirrors it where the type is 4 or more. */
    @Override
    public void setStride(int rotateFlipType) {
        throwIfDisposed();
        int turns = rotateFlipType & 3;
        boolean flip = (rotateFlipType & 4) != 0;
        // Odd quarter turns swap width and height. The pixel count is unchanged, so result has the
        // old array's length.
        int newWidth = turns % 2 == 0 ? this.width : this.height;
        int newHeight = turns % 2 == 0 ? this.height : this.width;
        int[] result = new int[this.pixels.length];
        for (int y = 0; y < newHeight; y++) {
            for (int x = 0; x < newWidth; x++) {
                // Mirroring acts on the destination column, so it is applied after the rotation.
                int rx = flip ? newWidth - 1 - x : x;
                int sx;
                int sy;
                switch (turns) {
                    // Each case reads the source pixel that lands at (x, y). For one turn of a 3 ×
                    // 2 image, the result is 2 × 3 and (0, 0) takes source (0, 1), the bottom-left
                    // pixel, as a clockwise turn does.
                    case 1:
                        sx = y;
                        sy = this.height - 1 - rx;
                        break;
                    case 2:
                        sx = this.width - 1 - rx;
                        sy = this.height - 1 - y;
                        break;
                    case 3:
                        sx = this.width - 1 - y;
                        sy = rx;
                        break;
                    default:
                        sx = rx;
                        sy = y;
                        break;
                }
                result[y * newWidth + x] = this.pixels[sy * this.width + sx];
            }
        }
        // Width, height and pixels change together; getStride and every region method read these
        // fields.
        this.width = newWidth;
        this.height = newHeight;
        this.pixels = result;
    }

    /** Resizes the image to the given width and height, taking the nearest pixel. */
    @Override
    public void setPixelValue(int newWidth, int newHeight, int padAlpha) {
        throwIfDisposed();
        int[] result = new int[newWidth * newHeight];
        for (int y = 0; y < newHeight; y++) {
            // Picks the nearest pixel by integer scaling, computed in long so y × height cannot
            // overflow: shrinking 10 rows to 4, row 3 reads source row 3 × 10 / 4 = 7. The min
            // keeps the index inside the old image, and a zero new size gives an empty image.
            int sy = Math.min(this.height - 1, (int) ((long) y * this.height / newHeight));
            for (int x = 0; x < newWidth; x++) {
                int sx = Math.min(this.width - 1, (int) ((long) x * this.width / newWidth));
                result[y * newWidth + x] = this.pixels[sy * this.width + sx];
            }
        }
        this.width = newWidth;
        this.height = newHeight;
        this.pixels = result;
    }

    @Override
    public int[] readPixelData(Rectangle region) {
        throwIfDisposed();
        // The region must lie inside the image; its rows are copied one after another into a width
        // × height array.
        int[] result = new int[region.getWidth() * region.getHeight()];
        int k = 0;
        for (int y = region.getY(); y < region.getY() + region.getHeight(); y++) {
            System.arraycopy(this.pixels, y * this.width + region.getX(), result, k, region.getWidth());
            k += region.getWidth();
        }
        return result;
    }

    @Override
    public void writeRows(Rectangle region, int[] values) {
        // values holds the region's rows back to back, width entries each, as readPixelData
        // returns them.
        int k = 0;
        for (int y = region.getY(); y < region.getY() + region.getHeight(); y++) {
            System.arraycopy(values, k, this.pixels, y * this.width + region.getX(), region.getWidth());
            k += region.getWidth();
        }
    }

    @Override
    public void readIntoSink(Rectangle region, RowSink sink) {
        // The sink gets the region's pixels, its top-left point and the point just past its
        // bottom-right corner.
        sink.process(region, readPixelData(region), new IntPoint4(region.getX(), region.getY()),
                new IntPoint4(region.getX() + region.getWidth(), region.getY() + region.getHeight()));
    }

    /** Crops the image to the region. */
    @Override
    public void setRegion(Rectangle region) {
        throwIfDisposed();
        // The pixels are read before width changes, since readPixelData indexes rows by the
        // current width.
        int[] kept = readPixelData(region);
        this.width = region.getWidth();
        this.height = region.getHeight();
        this.pixels = kept;
    }

    /** The whole image, as a region. */
    public Rectangle getBounds() {
        return getFont();
    }

    /** Sets the pixels of the region, ARGB row after row. */
    public void setPixels(Rectangle region, int[] values) {
        writeRegion(region, values);
    }

    /** The palette of an indexed image, or null. */
    public void setPalette(ColorPalette palette) {
        setPaint(palette);
    }

    @Override
    public boolean hasAlpha() {
        return this.hasAlpha;
    }

    /** Whether the pixels' alpha is written (and kept from the pixels); otherwise they are opaque. */
    public void setHasAlpha(boolean hasAlpha) {
        this.hasAlpha = hasAlpha;
    }

    @Override
    public boolean isReadable() {
        return true;
    }

    @Override
    public void applyStream(InputSource output) {
        write(output, this, defaultOptions(this));
    }

    /** The image keeps its pixels; it holds no file open. */
    @Override
    public void detachStream() {
    }

    /**
     * A palette makes colour type 3 (indexed); otherwise the type is 6 with alpha or 2 without.
     * write chooses the written depth itself from the palette size.
     */
    private static ImageSource2 defaultOptions(ImageRenderer3 image) {
        ImageSource2 options = new ImageSource2();
        if (image.getPaint() != null) {
            options.setVersion(3);
            options.setBitDepth((byte) 8);
            options.setPalette(image.getPaint());
        } else {
            options.setVersion(image.hasAlpha() ? 6 : 2);
        }
        return options;
    }

    /**
     * Writes the image as a PNG file: the signature, IHDR, PLTE (and tRNS) for an indexed image,
     * pHYs where a resolution is given, the deflated rows (filter type 0) in one IDAT, and IEND.
     * Samples are written 8 bits deep (indices of an indexed image as its palette needs).
     */
    public static void write(InputSource stream, ImageRenderer3 image, ImageSource2 options) {
        if (options == null) {
            options = defaultOptions(image);
        }
        try {
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            file.write(SIGNATURE);
            int colorType = options.getVersion();
            ColorPalette palette = options.getPalette();
            // Type 3 needs a palette; without one it falls back as defaultOptions does.
            if (colorType == 3 && palette == null) {
                colorType = image.hasAlpha() ? 6 : 2;
            }
            int depth = 8;
            if (colorType == 3) {
                int entries = palette.getEntryCount();
                // Indices are packed as tightly as the palette allows: 5 entries need 4 bits, and
                // 300 entries need 8.
                depth = entries <= 2 ? 1 : entries <= 4 ? 2 : entries <= 16 ? 4 : 8;
            }

            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream ihdr = new DataOutputStream(header);
            ihdr.writeInt(image.getWidth());
            ihdr.writeInt(image.getHeight());
            ihdr.writeByte(depth);
            ihdr.writeByte(colorType);
            // Compression, filter and interlace methods are all 0: deflate, per-row filtering, no
            // interlacing.
            ihdr.writeByte(0);
            ihdr.writeByte(0);
            ihdr.writeByte(0);
            writeChunk(file, "IHDR", header.toByteArray());

            if (colorType == 3) {
                // At most 256 entries are written. tRNS gives each entry's alpha and is written
                // only if some entry is not fully opaque.
                int entries = Math.min(256, palette.getEntryCount());
                byte[] plte = new byte[entries * 3];
                byte[] trns = new byte[entries];
                boolean translucent = false;
                for (int i = 0; i < entries; i++) {
                    int argb = palette.getArgb(i);
                    plte[i * 3] = (byte) (argb >> 16);
                    plte[i * 3 + 1] = (byte) (argb >> 8);
                    plte[i * 3 + 2] = (byte) argb;
                    trns[i] = (byte) (argb >>> 24);
                    translucent |= (argb >>> 24) != 0xFF;
                }
                writeChunk(file, "PLTE", plte);
                if (translucent) {
                    writeChunk(file, "tRNS", trns);
                }
            }

            Vector2D resolution = options.getResolution();
            // pHYs is written only when both resolutions are positive; the unit byte 1 marks
            // metres.
            if (resolution != null && resolution.getValueX() > 0 && resolution.getValueY() > 0) {
                ByteArrayOutputStream phys = new ByteArrayOutputStream();
                DataOutputStream out = new DataOutputStream(phys);
                out.writeInt((int) Math.round(resolution.getValueX() / METRES_PER_INCH));
                out.writeInt((int) Math.round(resolution.getValueY() / METRES_PER_INCH));
                out.writeByte(1);
                writeChunk(file, "pHYs", phys.toByteArray());
            }

            // All rows go in one IDAT chunk; the file stays in memory until the stream gets every
            // byte in one write.
            writeChunk(file, "IDAT", deflate(scanlines(image, colorType, depth, palette)));
            writeChunk(file, "IEND", new byte[0]);
            byte[] bytes = file.toByteArray();
            stream.write(bytes, 0, bytes.length);
        } catch (IOException e) {
            // Any IOException from the in-memory streams is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /** The rows of the image, each led by its filter type byte (0, none). */
    private static byte[] scanlines(ImageRenderer3 image, int colorType, int depth, ColorPalette palette) {
        int w = image.getWidth();
        int h = image.getHeight();
        // Samples per pixel for each colour type: 6 is RGBA, 2 is RGB, 4 is grey and alpha, and
        // the others take one. rowBytes rounds bits up, so a 5-pixel row at depth 2 needs (10 + 7)
        // / 8 = 2 bytes, plus the leading filter byte.
        int channels = colorType == 6 ? 4 : colorType == 2 ? 3 : colorType == 4 ? 2 : 1;
        int rowBytes = (w * channels * depth + 7) / 8;
        byte[] data = new byte[h * (rowBytes + 1)];
        int pos = 0;
        for (int y = 0; y < h; y++) {
            data[pos++] = 0;
            // Bit packing restarts with each row, since bitBuffer and bits are declared per row.
            int bitBuffer = 0;
            int bits = 0;
            for (int x = 0; x < w; x++) {
                int argb = image.pixels[y * w + x];
                switch (colorType) {
                    case 6:
                        data[pos++] = (byte) (argb >> 16);
                        data[pos++] = (byte) (argb >> 8);
                        data[pos++] = (byte) argb;
                        data[pos++] = (byte) (argb >>> 24);
                        break;
                    case 2:
                        data[pos++] = (byte) (argb >> 16);
                        data[pos++] = (byte) (argb >> 8);
                        data[pos++] = (byte) argb;
                        break;
                    case 4:
                    case 0: {
                        // Grey is the weighted sum of red, green and blue with weights 299, 587
                        // and 114 per 1000; pure red gives 255 × 299 / 1000 = 76.
                        int grey = (((argb >> 16) & 0xFF) * 299 + ((argb >> 8) & 0xFF) * 587 + (argb & 0xFF) * 114) / 1000;
                        data[pos++] = (byte) grey;
                        if (colorType == 4) {
                            data[pos++] = (byte) (argb >>> 24);
                        }
                        break;
                    }
                    default: {
                        // The palette's nearest entry is used, with a negative index taken as 0.
                        // Indices fill a byte from its high bits, depth bits at a time.
                        int index = Math.max(0, palette.getNearestArgbIndex(argb));
                        bitBuffer = (bitBuffer << depth) | (index & ((1 << depth) - 1));
                        bits += depth;
                        if (bits == 8) {
                            data[pos++] = (byte) bitBuffer;
                            bitBuffer = 0;
                            bits = 0;
                        }
                        break;
                    }
                }
            }
            // A row ending mid-byte is left-aligned: three 4-bit indices give one full byte and a
            // second with the last index in its high half.
            if (bits > 0) {
                data[pos++] = (byte) (bitBuffer << (8 - bits));
            }
        }
        return data;
    }

    private static byte[] deflate(byte[] data) {
        // The Deflater's native memory is released in finally, even if deflate throws.
        Deflater deflater = new Deflater();
        try {
            deflater.setInput(data);
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, data.length / 2));
            byte[] buffer = new byte[8192];
            // deflate is called until finished, since one call fills at most the 8192-byte buffer.
            while (!deflater.finished()) {
                int n = deflater.deflate(buffer);
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            deflater.end();
        }
    }

    private static void writeChunk(ByteArrayOutputStream file, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(file);
        // A chunk is its length, its four-letter type, its data, then the CRC-32 of type and data
        // (not the length). The int cast keeps the CRC's low 32 bits.
        byte[] typeBytes = type.getBytes("US-ASCII");
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt((int) crc.getValue());
        out.flush();
    }
}
