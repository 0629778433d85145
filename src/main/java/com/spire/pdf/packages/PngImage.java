/*
 * Decodes a PNG held as bytes into the content of a PDF image XObject. The constructor walks the
 * chunks once and keeps the header fields, the palette, the tRNS bytes, the pHYs resolution and
 * the joined IDAT data; nothing is decoded until save. save inflates that data and undoes the row
 * filters, pass by pass for Adam7 images, scattering each pass into the full image. It then splits
 * or annotates the samples by colour type and releases the compressed bytes. The written flag
 * makes save run only once, because the compressed data is gone afterwards.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfUnitConvertor;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * A PNG image written as an image XObject: its samples are decoded (inflated and unfiltered,
 * interlaced images put together from their seven passes) and stored as they are, grey, RGB or
 * palette indices in the PNG's bit depth; an alpha channel, or the transparency that a
 * palette's tRNS chunk gives, becomes a soft mask, and a tRNS colour of a grey or RGB image a
 * colour-key mask. The resolution comes from the pHYs chunk where the file has one.
 */
public final class PngImage extends PdfImage {
    /**
     * Adam7 passes, each as {first column, first row, column step, row step}; pass 2, for
     * instance, takes columns 4, 12, 20 and so on of rows 0, 8, 16 and so on.
     */
    private static final int[][] ADAM7 = {
            {0, 0, 8, 8}, {4, 0, 8, 8}, {0, 4, 4, 8}, {2, 0, 4, 4},
            {0, 2, 2, 4}, {1, 0, 2, 2}, {0, 1, 1, 2}};

    private int width;
    private int height;
    private int bitDepth;
    /**
     * PNG colour type: 0 grey, 2 RGB, 3 palette indices, 4 grey with alpha, 6 RGB with alpha;
     * channels and save branch on it.
     */
    private int colorType;
    private int interlace;
    private byte[] palette;
    /**
     * Raw tRNS bytes: one alpha per palette index for colour type 3, otherwise one 16-bit key
     * value per channel.
     */
    private byte[] transparency;
    /**
     * Dots per inch from pHYs, or 0 when the file gives none in metres, in which case the
     * resolution getters fall back to the converter's defaults.
     */
    private float resolutionX;
    private float resolutionY;
    /**
     * All IDAT data joined in file order as one zlib stream; set to null once save has run.
     */
    private byte[] compressed;
    private boolean written;

    public PngImage(InputSource input) {
        this(StringHelper2.toStream(input).toArray());
    }

    public PngImage(byte[] data) {
        readChunks(data);
    }

    /**
     * Reads a big-endian 32-bit integer at i; values of 2^31 and above come out negative.
     */
    private static int be32(byte[] d, int i) {
        return ((d[i] & 0xff) << 24) | ((d[i + 1] & 0xff) << 16) | ((d[i + 2] & 0xff) << 8) | (d[i + 3] & 0xff);
    }

    private void readChunks(byte[] data) {
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        // Starts past the 8-byte PNG signature without looking at it.
        int i = 8;
        while (i + 8 <= data.length) {
            int length = be32(data, i);
            String type = new String(data, i + 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
            int start = i + 8;
            // A negative length (an unsigned value of 2^31 or more) or a chunk running past the
            // data ends the walk; whatever was read before it is kept.
            if (length < 0 || start + length > data.length) {
                break;
            }
            switch (type) {
                case "IHDR":
                    width = be32(data, start);
                    height = be32(data, start + 4);
                    bitDepth = data[start + 8] & 0xff;
                    colorType = data[start + 9] & 0xff;
                    interlace = data[start + 12] & 0xff;
                    break;
                case "PLTE":
                    palette = java.util.Arrays.copyOfRange(data, start, start + length);
                    break;
                case "tRNS":
                    transparency = java.util.Arrays.copyOfRange(data, start, start + length);
                    break;
                case "pHYs":
                    // Unit byte 1 means pixels per metre, and multiplying by 0.0254 gives dots per
                    // inch, so 2835 becomes about 72.0; any other unit leaves the resolution at 0.
                    if ((data[start + 8] & 0xff) == 1) {
                        resolutionX = (float) (be32(data, start) * 0.0254);
                        resolutionY = (float) (be32(data, start + 4) * 0.0254);
                    }
                    break;
                case "IDAT":
                    // The image data may be split across several IDAT chunks, so each chunk's
                    // bytes are appended in order.
                    idat.write(data, start, length);
                    break;
                default:
                    break;
            }
            if (type.equals("IEND")) {
                break;
            }
            // Moves past the data and the 4-byte CRC that follows it.
            i = start + length + 4;
        }
        // A file without IHDR leaves width and height at 0, so this check catches a missing
        // header.
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("The PNG image has no header.");
        }
        compressed = idat.toByteArray();
    }

    private int channels() {
        switch (colorType) {
            case 2: return 3;
            case 4: return 2;
            case 6: return 4;
            default: return 1;
        }
    }

    /**
     * Bytes in one unfiltered row, without its filter byte, rounded up for sub-byte depths: 10
     * columns of 1-bit grey take 2 bytes, and 10 columns of 8-bit RGB take 30.
     */
    private int rowBytes(int columns) {
        return (columns * channels() * bitDepth + 7) / 8;
    }

    private byte[] inflate() {
        Inflater inflater = new Inflater();
        inflater.setInput(compressed);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[65536];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                // Getting no output while more input or a dictionary is needed means the stream
                // stops short; breaking here returns what was inflated so far instead of looping
                // forever.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IllegalArgumentException("The PNG image data is damaged.", e);
        } finally {
            // Frees the inflater's native memory on every path, including the error path.
            inflater.end();
        }
        return out.toByteArray();
    }

    /** Undoes the row filters of rows of the given length, from the offset; the end offset. */
    private int unfilter(byte[] raw, int offset, int rows, int length, byte[] out, int[] rowStarts) {
        // Filter distance in whole bytes: sub-byte depths use 1, and 16-bit RGBA uses 8.
        int bpp = Math.max(1, channels() * bitDepth / 8);
        // previous starts as zeros, which serve as the row above the first row; it is allocated
        // anew on each call, so each Adam7 pass also starts from zeros.
        byte[] previous = new byte[length];
        byte[] current = new byte[length];
        for (int r = 0; r < rows; r++) {
            // Each row begins with its filter type byte: 0 none, 1 Sub, 2 Up, 3 Average, 4 Paeth;
            // any other value leaves the row as stored.
            int filter = raw[offset++] & 0xff;
            System.arraycopy(raw, offset, current, 0, length);
            offset += length;
            for (int k = 0; k < length; k++) {
                int a = k >= bpp ? current[k - bpp] & 0xff : 0;
                int b = previous[k] & 0xff;
                int c = k >= bpp ? previous[k - bpp] & 0xff : 0;
                int x = current[k] & 0xff;
                switch (filter) {
                    case 1: x += a; break;
                    case 2: x += b; break;
                    case 3: x += (a + b) >>> 1; break;
                    case 4: {
                        int p = a + b - c;
                        int pa = Math.abs(p - a);
                        int pb = Math.abs(p - b);
                        int pc = Math.abs(p - c);
                        // Paeth adds whichever of left, above and upper-left is closest to a+b-c,
                        // with ties going to a, then b: a=10, b=20, c=15 gives p=15 and distances
                        // 5, 5, 0, so c is added.
                        x += (pa <= pb && pa <= pc) ? a : (pb <= pc ? b : c);
                        break;
                    }
                    default: break;
                }
                // Truncating to a byte gives the modulo-256 sum the filters are defined with.
                current[k] = (byte) x;
            }
            System.arraycopy(current, 0, out, rowStarts[r], length);
            // Swapping the buffers makes the row just decoded the row above the next one, without
            // copying.
            byte[] swap = previous;
            previous = current;
            current = swap;
        }
        // Returns the offset after the last row, so the next Adam7 pass continues in the same
        // inflated buffer.
        return offset;
    }

    private static int readSample(byte[] row, int start, int index, int bits) {
        if (bits == 8) {
            return row[start + index] & 0xff;
        }
        if (bits == 16) {
            return ((row[start + 2 * index] & 0xff) << 8) | (row[start + 2 * index + 1] & 0xff);
        }
        // Sub-byte samples are packed from the high bit down: with 2 bits, index 5 starts at bit
        // 10, in byte 1, with shift 8-2-2=4.
        int bit = index * bits;
        int shift = 8 - bits - (bit & 7);
        return ((row[start + (bit >> 3)] & 0xff) >> shift) & ((1 << bits) - 1);
    }

    private static void writeSample(byte[] row, int start, int index, int bits, int value) {
        if (bits == 8) {
            row[start + index] = (byte) value;
        } else if (bits == 16) {
            row[start + 2 * index] = (byte) (value >> 8);
            row[start + 2 * index + 1] = (byte) value;
        } else {
            int bit = index * bits;
            int shift = 8 - bits - (bit & 7);
            // ORs into the byte, so the target row must start zeroed; decodeSamples allocates
            // samples fresh, and each pixel is written once.
            row[start + (bit >> 3)] |= (byte) ((value & ((1 << bits) - 1)) << shift);
        }
    }

    /** The unfiltered samples of the whole image, rows one after another. */
    private byte[] decodeSamples() {
        byte[] raw = inflate();
        int stride = rowBytes(width);
        byte[] samples = new byte[stride * height];
        if (interlace == 0) {
            int[] starts = new int[height];
            for (int r = 0; r < height; r++) {
                starts[r] = r * stride;
            }
            unfilter(raw, 0, height, stride, samples, starts);
            return samples;
        }
        int offset = 0;
        int perPixel = channels();
        for (int[] pass : ADAM7) {
            // Ceiling of (width minus first column) divided by step: a width of 3 with pass 2's
            // first column 4 gives (3-4+7)/8 = 0, so the pass is empty and skipped.
            int columns = (width - pass[0] + pass[2] - 1) / pass[2];
            int rows = (height - pass[1] + pass[3] - 1) / pass[3];
            if (columns <= 0 || rows <= 0) {
                continue;
            }
            int length = rowBytes(columns);
            byte[] passSamples = new byte[length * rows];
            int[] starts = new int[rows];
            for (int r = 0; r < rows; r++) {
                starts[r] = r * length;
            }
            // Each pass has its own row length and is unfiltered on its own; each of its samples
            // is then copied to its place in the full image.
            offset = unfilter(raw, offset, rows, length, passSamples, starts);
            for (int r = 0; r < rows; r++) {
                int y = pass[1] + r * pass[3];
                for (int col = 0; col < columns; col++) {
                    int x = pass[0] + col * pass[2];
                    for (int ch = 0; ch < perPixel; ch++) {
                        int v = readSample(passSamples, r * length, col * perPixel + ch, bitDepth);
                        writeSample(samples, y * stride, x * perPixel + ch, bitDepth, v);
                    }
                }
            }
        }
        return samples;
    }

    private PdfStream imageStream(int components, int bits, String colorSpace, byte[] content) {
        PdfStream stream = new PdfStream();
        stream.put("Type", new PdfName("XObject"));
        stream.put("Subtype", new PdfName("Image"));
        stream.put("Width", new PdfNumber2(width));
        stream.put("Height", new PdfNumber2(height));
        stream.put("BitsPerComponent", new PdfNumber2(bits));
        if (colorSpace != null) {
            stream.put("ColorSpace", new PdfName(colorSpace));
        }
        stream.setContent(content);
        return stream;
    }

    /**
     * Fills the image dictionary in the resource stream; once written is set, later calls do
     * nothing, which matters because compressed is released at the end.
     */
    @Override
    public void save() {
        if (written) {
            return;
        }
        byte[] samples = decodeSamples();
        int stride = rowBytes(width);
        PdfStream resource = getResource();
        resource.put("Type", new PdfName("XObject"));
        resource.put("Subtype", new PdfName("Image"));
        resource.put("Width", new PdfNumber2(width));
        resource.put("Height", new PdfNumber2(height));
        resource.put("BitsPerComponent", new PdfNumber2(bitDepth));
        // PNG allows only 8 or 16 bits for the alpha colour types, so sampleBytes is 1 or 2. Each
        // pixel's colour and alpha are split into two planes: 8-bit RGBA at width 4 has a stride
        // of 16, and pixel 5 (row 1, column 1) starts at 16 + 4 = 20, with colour bytes 20 to 22
        // and alpha byte 23.
        if (colorType == 4 || colorType == 6) {
            int colors = colorType == 6 ? 3 : 1;
            int sampleBytes = bitDepth / 8;
            byte[] color = new byte[width * height * colors * sampleBytes];
            byte[] alpha = new byte[width * height * sampleBytes];
            int c = 0;
            int a = 0;
            for (int p = 0; p < width * height; p++) {
                int at = (p / width) * stride + (p % width) * (colors + 1) * sampleBytes;
                System.arraycopy(samples, at, color, c, colors * sampleBytes);
                c += colors * sampleBytes;
                System.arraycopy(samples, at + colors * sampleBytes, alpha, a, sampleBytes);
                a += sampleBytes;
            }
            resource.put("ColorSpace", new PdfName(colors == 3 ? "DeviceRGB" : "DeviceGray"));
            resource.setContent(color);
            // The alpha plane becomes a DeviceGray soft mask in its own stream, at the image's bit
            // depth.
            resource.put("SMask", new PdfReference2(imageStream(1, bitDepth, "DeviceGray", alpha)));
        } else if (colorType == 3) {
            PdfArray2 indexed = new PdfArray2();
            indexed.add(new PdfName("Indexed"));
            indexed.add(new PdfName("DeviceRGB"));
            // The palette holds three bytes per entry, so the highest index is the entry count
            // minus one: a 768-byte PLTE gives 255.
            indexed.add(new PdfNumber2(palette.length / 3 - 1));
            indexed.add(new PdfString(palette));
            resource.put("ColorSpace", indexed);
            resource.setContent(samples);
            if (transparency != null) {
                byte[] alpha = new byte[width * height];
                for (int p = 0; p < alpha.length; p++) {
                    int index = readSample(samples, (p / width) * stride, p % width, bitDepth);
                    // Each index takes the alpha that tRNS gives it, and indices beyond the tRNS
                    // entries are opaque (255); the mask is always 8-bit, whatever the index
                    // depth.
                    alpha[p] = index < transparency.length ? transparency[index] : (byte) 0xff;
                }
                resource.put("SMask", new PdfReference2(imageStream(1, 8, "DeviceGray", alpha)));
            }
        } else {
            resource.put("ColorSpace", new PdfName(colorType == 2 ? "DeviceRGB" : "DeviceGray"));
            resource.setContent(samples);
            // For grey and RGB, tRNS holds one 16-bit value per channel, and each value becomes a
            // min and max pair of the same number, which masks exactly that colour: grey bytes 00
            // 80 give [128 128].
            if (transparency != null && transparency.length >= 2) {
                int colors = colorType == 2 ? 3 : 1;
                PdfArray2 mask = new PdfArray2();
                for (int ch = 0; ch < colors && 2 * ch + 1 < transparency.length; ch++) {
                    int value = ((transparency[2 * ch] & 0xff) << 8) | (transparency[2 * ch + 1] & 0xff);
                    mask.add(new PdfNumber2(value));
                    mask.add(new PdfNumber2(value));
                }
                resource.put("Mask", mask);
            }
        }
        // Releases the compressed data, after which decoding again is impossible; the written flag
        // keeps save from trying.
        compressed = null;
        written = true;
    }

    @Override
    public float getHorizontalResolution() {
        // Falls back to the converter's default when pHYs gave no resolution in metres.
        return resolutionX > 0.0F ? resolutionX : PdfUnitConvertor.dpiX;
    }

    @Override
    public float getVerticalResolution() {
        return resolutionY > 0.0F ? resolutionY : PdfUnitConvertor.dpiY;
    }

    @Override
    public void setInterpolation(int value) {
        // Any nonzero value turns interpolation on.
        getResource().put("Interpolate", new PdfBoolean(value != 0));
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /** The samples stay in the PNG's own form; there is no decoded bitmap to hand out. */
    @Override
    public Image2 getImageData() {
        return null;
    }
}
