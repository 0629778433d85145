/*
 * Parses the whole bitmap as soon as the object is built and keeps it as one ARGB int per pixel,
 * top row first, whatever order the file stores its rows in. read chooses the header layout,
 * builds the palette and masks, and then fills pixels either row by row or through readRle. save
 * later splits pixels into an 8-bit RGB stream and, only when an alpha mask was found, a gray soft
 * mask, and then drops them. The resolution getters fall back to the converter's screen dpi when
 * the header gives none.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfUnitConvertor;

/**
 * A Windows bitmap (BMP) image as an image XObject: the core and info headers (up to V5), 1, 4,
 * 8, 16, 24 and 32 bits a pixel, palettes, bit-field masks and RLE4/RLE8 compression; rows bottom
 * up or top down. The pixels are written as 8-bit RGB, an alpha channel as a soft mask, and the
 * resolution comes from the pixels a metre the header gives.
 */
public final class BmpImage extends PdfImage {
    private int width;
    private int height;
    /**
     * Pixels per inch, from the header's pixels per metre; they stay 0 for the 12-byte core
     * header.
     */
    private float resolutionX;
    private float resolutionY;
    /**
     * Row-major ARGB, y * width + x, with row 0 at the top; null once save has run.
     */
    private int[] pixels;
    private boolean hasAlpha;
    /**
     * Set by the first save, so that later calls neither rebuild the stream nor touch the released
     * pixels.
     */
    private boolean written;

    public BmpImage(InputSource input) {
        this(StringHelper2.toStream(input).toArray());
    }

    public BmpImage(byte[] data) {
        read(data);
    }

    /**
     * Little-endian, as every BMP field is.
     */
    private static int le16(byte[] d, int i) {
        return (d[i] & 0xff) | ((d[i + 1] & 0xff) << 8);
    }

    private static int le32(byte[] d, int i) {
        return le16(d, i) | (le16(d, i + 2) << 16);
    }

    private void read(byte[] data) {
        // The file header is 14 bytes: the pixel data offset is at 10 and the info header's size
        // at 14, which chooses between the core and the info layout.
        int pixelOffset = le32(data, 10);
        int headerSize = le32(data, 14);
        int bitCount;
        int compression = 0;
        int colorsUsed = 0;
        boolean topDown = false;
        int paletteEntrySize = 4;
        int[] masks = null;
        // The 12-byte core header has 16-bit width, height and bit count, no compression and no
        // resolution, and its palette entries are 3 bytes each.
        if (headerSize == 12) {
            width = le16(data, 18);
            height = le16(data, 20);
            bitCount = le16(data, 24);
            paletteEntrySize = 3;
        } else {
            width = le32(data, 18);
            int h = le32(data, 22);
            // A negative height marks rows stored top down.
            topDown = h < 0;
            height = Math.abs(h);
            bitCount = le16(data, 28);
            compression = le32(data, 30);
            // Pixels per metre times 0.0254 gives dots per inch, e.g. 2835 * 0.0254 ≈ 72.
            resolutionX = le32(data, 38) * 0.0254F;
            resolutionY = le32(data, 42) * 0.0254F;
            colorsUsed = le32(data, 46);
            if (compression == 3 || compression == 6) {
                // the masks stand right after the 40-byte info header, inside the larger headers
                masks = new int[]{le32(data, 54), le32(data, 58), le32(data, 62),
                        (headerSize >= 56 || compression == 6) ? le32(data, 66) : 0};
            } else if (bitCount == 16) {
                // Plain 16-bit pixels are 5-5-5, with the top bit unused.
                masks = new int[]{0x7C00, 0x03E0, 0x001F, 0};
            }
        }
        int[] palette = new int[0];
        if (bitCount <= 8) {
            // A colorsUsed of 0 means the full table, e.g. 1 << 8 = 256 entries for 8-bit pixels.
            int count = colorsUsed > 0 ? colorsUsed : 1 << bitCount;
            palette = new int[count];
            // The palette follows the file and info headers, after the 12 or 16 mask bytes when
            // compression is 3 or 6.
            int at = 14 + headerSize + (compression == 3 ? 12 : compression == 6 ? 16 : 0);
            // Entries past the end of the data stay 0.
            for (int i = 0; i < count && at + i * paletteEntrySize + 2 < data.length; i++) {
                int p = at + i * paletteEntrySize;
                palette[i] = 0xFF000000 | ((data[p + 2] & 0xff) << 16) | ((data[p + 1] & 0xff) << 8) | (data[p] & 0xff);
            }
        }
        pixels = new int[width * height];
        // Run-length data ends the reading here, so hasAlpha stays false and any pixel a run skips
        // keeps its 0.
        if (compression == 1 || compression == 2) {
            readRle(data, pixelOffset, compression == 1 ? 8 : 4, palette, topDown);
            return;
        }
        // Each row is padded to 4 bytes: 10 pixels of 24 bits give (240 + 31) / 32 * 4 = 32 bytes,
        // not 30.
        int stride = (width * bitCount + 31) / 32 * 4;
        hasAlpha = masks != null && masks[3] != 0;
        for (int row = 0; row < height; row++) {
            int y = topDown ? row : height - 1 - row;
            int at = pixelOffset + row * stride;
            for (int x = 0; x < width; x++) {
                int argb;
                if (bitCount <= 8) {
                    int bit = x * bitCount;
                    // Pixels are packed from the high bits down; with 4 bits, x = 2 gives bit 8,
                    // so the high nibble of the row's second byte.
                    int index = ((data[at + bit / 8] & 0xff) >> (8 - bitCount - bit % 8)) & ((1 << bitCount) - 1);
                    // An index beyond the palette becomes opaque black.
                    argb = index < palette.length ? palette[index] : 0xFF000000;
                } else if (bitCount == 24) {
                    int p = at + x * 3;
                    argb = 0xFF000000 | ((data[p + 2] & 0xff) << 16) | ((data[p + 1] & 0xff) << 8) | (data[p] & 0xff);
                } else {
                    int value = bitCount == 16 ? le16(data, at + x * 2) : le32(data, at + x * 4);
                    // With no masks, as for 32-bit pixels without bit fields, the top byte is
                    // dropped and the pixel is opaque.
                    argb = masks == null
                            ? 0xFF000000 | (value & 0xFFFFFF)
                            : (hasAlpha ? field(value, masks[3]) << 24 : 0xFF000000)
                              | field(value, masks[0]) << 16 | field(value, masks[1]) << 8 | field(value, masks[2]);
                }
                pixels[y * width + x] = argb;
            }
        }
    }

    // The bits of the mask, scaled to 0..255.
    private static int field(int value, int mask) {
        if (mask == 0) {
            return 0;
        }
        // Example: mask 0x7C00 gives shift 10 and max 31, so a field of 16 becomes (16 * 255 + 15)
        // / 31 = 132, and 31 becomes 255.
        int shift = Integer.numberOfTrailingZeros(mask);
        int max = mask >>> shift;
        return (int) (((long) ((value & mask) >>> shift) * 255 + max / 2) / max);
    }

    // RLE8 and RLE4: runs of one index (two alternating for RLE4), escapes for end of line, end of
    // bitmap, a move, and literal runs padded to whole words.
    private void readRle(byte[] data, int at, int bits, int[] palette, boolean topDown) {
        int x = 0;
        int row = 0;
        // Each step reads a count byte and a value byte; a count of 0 makes the value an escape
        // code.
        while (at + 1 < data.length && row < height) {
            int count = data[at++] & 0xff;
            int value = data[at++] & 0xff;
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    // In RLE4 a run alternates the byte's high and low nibbles, high first.
                    int index = bits == 8 ? value : (i % 2 == 0 ? value >> 4 : value & 0x0F);
                    put(x++, row, index, palette, topDown);
                }
            } else if (value == 0) {
                // Escape 0 ends the line.
                x = 0;
                row++;
            } else if (value == 1) {
                break;
            } else if (value == 2) {
                // Escape 2 moves right and down by the next two bytes.
                x += data[at++] & 0xff;
                row += data[at++] & 0xff;
            } else {
                // Escape 3 and above is a literal run of that many indices.
                int bytes = bits == 8 ? value : (value + 1) / 2;
                for (int i = 0; i < value; i++) {
                    int b = data[at + (bits == 8 ? i : i / 2)] & 0xff;
                    int index = bits == 8 ? b : (i % 2 == 0 ? b >> 4 : b & 0x0F);
                    put(x++, row, index, palette, topDown);
                }
                // Literal data is padded to a 16-bit boundary: 3 bytes advance 4, and 4 advance 4.
                at += (bytes + 1) / 2 * 2;
            }
        }
    }

    private void put(int x, int row, int index, int[] palette, boolean topDown) {
        // Pixels past the right or bottom edge are dropped, not wrapped.
        if (x < width && row < height) {
            int y = topDown ? row : height - 1 - row;
            pixels[y * width + x] = index < palette.length ? palette[index] : 0xFF000000;
        }
    }

    @Override
    public void save() {
        if (written) {
            return;
        }
        // Red, green and blue interleaved, one byte each, in the same top-first row order as
        // pixels.
        byte[] rgb = new byte[width * height * 3];
        byte[] alpha = hasAlpha ? new byte[width * height] : null;
        for (int i = 0; i < pixels.length; i++) {
            rgb[i * 3] = (byte) (pixels[i] >> 16);
            rgb[i * 3 + 1] = (byte) (pixels[i] >> 8);
            rgb[i * 3 + 2] = (byte) pixels[i];
            if (alpha != null) {
                alpha[i] = (byte) (pixels[i] >>> 24);
            }
        }
        PdfStream resource = getResource();
        resource.put("Type", new PdfName("XObject"));
        resource.put("Subtype", new PdfName("Image"));
        resource.put("Width", new PdfNumber2(width));
        resource.put("Height", new PdfNumber2(height));
        resource.put("BitsPerComponent", new PdfNumber2(8));
        resource.put("ColorSpace", new PdfName("DeviceRGB"));
        resource.setContent(rgb);
        if (alpha != null) {
            PdfStream mask = new PdfStream();
            mask.put("Type", new PdfName("XObject"));
            mask.put("Subtype", new PdfName("Image"));
            mask.put("Width", new PdfNumber2(width));
            mask.put("Height", new PdfNumber2(height));
            mask.put("BitsPerComponent", new PdfNumber2(8));
            mask.put("ColorSpace", new PdfName("DeviceGray"));
            mask.setContent(alpha);
            // The alpha bytes are attached as the image's soft mask.
            resource.put("SMask", new PdfReference2(mask));
        }
        // Only the stream keeps the image from here on; width and height stay readable.
        pixels = null;
        written = true;
    }

    @Override
    public float getHorizontalResolution() {
        // A header of 0 pixels per metre, or the core header, gives 0 here, so the converter's
        // default is used.
        return resolutionX > 0.0F ? resolutionX : PdfUnitConvertor.dpiX;
    }

    @Override
    public float getVerticalResolution() {
        return resolutionY > 0.0F ? resolutionY : PdfUnitConvertor.dpiY;
    }

    @Override
    public void setInterpolation(int value) {
        // Any non-zero value turns interpolation on.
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

    /** The pixels go straight into the image stream; there is no decoded bitmap to hand out. */
    @Override
    public Image2 getImageData() {
        return null;
    }
}
