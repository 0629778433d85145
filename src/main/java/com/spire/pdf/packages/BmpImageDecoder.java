/*
 * Decodes one bitmap on demand: the first call that needs the header reads the whole input into a
 * byte array and parses the file header, info header, masks and palette into fields, and later
 * calls reuse them until setSource clears them. readImage then fills an ARGB int array through
 * decodeRows or decodeRunLength, both of which map each stored row to its place from the top, and
 * hands it to an image of the type getImageTypes reports. Reads past the end of the data surface
 * as IOException.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads a Windows bitmap (BMP) as the one image of its input: the 14-byte file header, the
 * info header ({@link BmpInfoHeader}; the 12-byte OS/2 form has three-byte palette entries), the
 * palette, and the pixel rows, bottom-up unless the height is negative, each padded to four
 * bytes. Pixels of 1, 4, 8, 16, 24 and 32 bits are read, with bit-field masks, and the RLE8 and
 * RLE4 compressions; pixels that a run-length bitmap skips stay transparent.
 */
public class BmpImageDecoder extends ImagePageSourceBase {
    /**
     * Compression codes as the BMP info header stores them.
     */
    private static final int BI_RGB = 0;
    private static final int BI_RLE8 = 1;
    private static final int BI_RLE4 = 2;
    private static final int BI_BITFIELDS = 3;
    private static final int BI_ALPHABITFIELDS = 6;

    /**
     * The whole file, read once by readHeader, which works on offsets into it.
     */
    private byte[] data;
    /**
     * Non-null only once a header has been parsed in full, so it doubles as the cache marker.
     */
    private BmpInfoHeader info;
    private int width;
    private int height;
    private boolean topDown;
    private int pixelOffset;
    private int[] palette;
    /**
     * Bit masks that maskedColor scales to 8-bit channels; alphaMask stays 0 unless the header
     * gives one.
     */
    private int redMask;
    private int greenMask;
    private int blueMask;
    private int alphaMask;

    public BmpImageDecoder(PageSourceOptions originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public void setSource(Object input, boolean seekForwardOnly, boolean ignoreMetadata) {
        // Dropping the cached bytes and header makes the next call read the new source.
        super.setSource(input, seekForwardOnly, ignoreMetadata);
        this.data = null;
        this.info = null;
    }

    @Override
    public int getNumImages(boolean allowSearch) throws IOException {
        return 1;
    }

    @Override
    public int getWidth(int imageIndex) throws IOException {
        // Width and height are only known once the header is parsed, so each getter parses first.
        readHeader(imageIndex);
        return this.width;
    }

    @Override
    public int getHeight(int imageIndex) throws IOException {
        readHeader(imageIndex);
        return this.height;
    }

    /** A bitmap carries no metadata beyond its header. */
    @Override
    public ElementBase getImageMetadata(int imageIndex) throws IOException {
        // Parsing here makes a bad file fail even though no metadata is returned.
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
        // ARGB where the bitmap has alpha or may leave pixels unset, else packed RGB
        types.add(TextRun5.of(hasTransparency() ? 2 : 1));
        return types.iterator();
    }

    @Override
    public Image readImage(int imageIndex, RenderOptions options) throws IOException {
        readHeader(imageIndex);
        // The array starts at 0, which is transparent black, so pixels a run-length bitmap skips
        // stay transparent.
        int[] pixels = new int[this.width * this.height];
        try {
            int compression = (int) this.info.compression;
            if (compression == BI_RLE8 || compression == BI_RLE4) {
                decodeRunLength(pixels, compression == BI_RLE4);
            } else {
                decodeRows(pixels);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // The decoders index the data without bounds checks, so a short file is reported here
            // as an IOException.
            throw new IOException("truncated bitmap", e);
        }
        Image image = createImage(options, getImageTypes(imageIndex), this.width, this.height);
        image.setRGB(0, 0, this.width, this.height, pixels, 0, this.width);
        return image;
    }

    private boolean hasTransparency() {
        // Run-length bitmaps count as transparent because they may leave pixels unset.
        int compression = (int) this.info.compression;
        return this.alphaMask != 0 || compression == BI_RLE8 || compression == BI_RLE4;
    }

    private void readHeader(int imageIndex) throws IOException {
        if (imageIndex != 0) {
            throw new IndexOutOfBoundsException("a bitmap holds one image");
        }
        // The header is already parsed; the file is not read again.
        if (this.info != null) {
            return;
        }
        if (this.input == null) {
            throw new IllegalStateException("no input");
        }
        InputSource source = (InputSource) this.input;
        // Reads from the start of the source, whatever was read from it before.
        source.setPosition(0);
        InputStream in = source.openInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, count);
        }
        this.data = bytes.toByteArray();
        // At least the 14-byte file header and a 12-byte core header, opening with the "BM"
        // signature.
        if (this.data.length < 26 || this.data[0] != 'B' || this.data[1] != 'M') {
            throw new IOException("not a bitmap");
        }
        this.pixelOffset = readInt(10);
        int headerSize = readInt(14);
        BmpInfoHeader header = new BmpInfoHeader();
        // The info header is parsed from its own offset, 14.
        header.read(new InputReader(new ByteArrayStream(this.data, 14, this.data.length - 14)));
        // Masked to read the bit count as unsigned.
        int bitCount = header.bitCount & 0xffff;
        int compression = (int) header.compression;
        if (compression != BI_RGB && compression != BI_RLE8 && compression != BI_RLE4
                && compression != BI_BITFIELDS && compression != BI_ALPHABITFIELDS) {
            throw new IOException("bitmap compression " + compression + " is not read");
        }
        this.width = header.width;
        this.topDown = header.height < 0;
        this.height = Math.abs(header.height);
        this.alphaMask = 0;
        if (compression == BI_BITFIELDS || compression == BI_ALPHABITFIELDS) {
            // the masks follow a 40-byte header, or stand in the longer headers at the same place
            this.redMask = readInt(54);
            this.greenMask = readInt(58);
            this.blueMask = readInt(62);
            // A fourth mask is read for alpha bit fields, or where the header is long enough to
            // hold one (56 bytes and up).
            if (compression == BI_ALPHABITFIELDS || headerSize >= 56) {
                this.alphaMask = readInt(66);
            }
        } else if (bitCount == 16) {
            // Without bit fields, 16-bit pixels are 5-5-5.
            this.redMask = 0x7C00;
            this.greenMask = 0x3E0;
            this.blueMask = 0x1F;
        } else {
            this.redMask = 0xFF0000;
            this.greenMask = 0xFF00;
            this.blueMask = 0xFF;
        }
        this.palette = null;
        if (bitCount <= 8) {
            int entrySize = headerSize == 12 ? 3 : 4;
            // A core header or a colorsUsed of 0 gives the full table, 2 to the power of the bit
            // count.
            int colors = headerSize == 12 || header.colorsUsed == 0 ? 1 << bitCount : (int) header.colorsUsed;
            int start = 14 + headerSize;
            // Only with a 40-byte header are the three BI_BITFIELDS masks stored ahead of the
            // palette, so the palette moves 12 bytes.
            if (headerSize == 40 && compression == BI_BITFIELDS) {
                start += 12;
            }
            this.palette = new int[colors];
            for (int i = 0; i < colors; i++) {
                int at = start + i * entrySize;
                // The table is cut at the end of the data; the remaining entries stay 0.
                if (at + 2 >= this.data.length) {
                    break;
                }
                this.palette[i] = 0xFF000000 | (this.data[at + 2] & 0xff) << 16 | (this.data[at + 1] & 0xff) << 8 | (this.data[at] & 0xff);
            }
        }
        // Set last, so a header that fails part-way leaves info null and the next call parses it
        // again.
        this.info = header;
    }

    // Uncompressed rows, each padded to four bytes.
    private void decodeRows(int[] pixels) {
        int bitCount = this.info.bitCount & 0xffff;
        // Here compression is RGB or bit fields, since run-length data goes to decodeRunLength.
        boolean masked = (int) this.info.compression != BI_RGB;
        // Rows are padded to 4 bytes, e.g. 5 pixels of 1 bit still take (5 + 31) / 32 * 4 = 4
        // bytes.
        int stride = (this.width * bitCount + 31) / 32 * 4;
        for (int row = 0; row < this.height; row++) {
            int y = this.topDown ? row : this.height - 1 - row;
            int at = this.pixelOffset + row * stride;
            for (int x = 0; x < this.width; x++) {
                int argb;
                switch (bitCount) {
                    case 1:
                    case 2:
                    case 4:
                    case 8: {
                        int bit = x * bitCount;
                        // Packed from the high bits: with 1 bit, x = 9 is bit 9, so bit 6 of the
                        // row's second byte.
                        int value = (this.data[at + bit / 8] & 0xff) >> (8 - bitCount - bit % 8) & ((1 << bitCount) - 1);
                        argb = paletteColor(value);
                        break;
                    }
                    case 16:
                        argb = maskedColor((this.data[at + x * 2] & 0xff) | (this.data[at + x * 2 + 1] & 0xff) << 8);
                        break;
                    case 24: {
                        int p = at + x * 3;
                        argb = 0xFF000000 | (this.data[p + 2] & 0xff) << 16 | (this.data[p + 1] & 0xff) << 8 | (this.data[p] & 0xff);
                        break;
                    }
                    case 32: {
                        int value = readInt(at + x * 4);
                        // Without bit fields the top byte is ignored and the pixel is opaque.
                        argb = masked ? maskedColor(value) : 0xFF000000 | value & 0xFFFFFF;
                        break;
                    }
                    default:
                        // Bit counts other than 1, 2, 4, 8, 16, 24 and 32 are refused.
                        throw new IllegalStateException("bitmap pixels of " + bitCount + " bits are not read");
                }
                pixels[y * this.width + x] = argb;
            }
        }
    }

    // Run-length rows (RLE8, or RLE4 with two pixels a byte), from the bottom row up.
    private void decodeRunLength(int[] pixels, boolean fourBit) {
        int at = this.pixelOffset;
        int x = 0;
        int row = 0;
        // Stops at the end-of-bitmap escape, at the last row, or where fewer than two bytes
        // remain.
        while (at + 1 < this.data.length && row < this.height) {
            int count = this.data[at++] & 0xff;
            int value = this.data[at++] & 0xff;
            if (count > 0) {
                // a run of count pixels, alternating the two nibbles for RLE4
                for (int i = 0; i < count; i++, x++) {
                    int index = fourBit ? ((i & 1) == 0 ? value >> 4 : value & 0x0F) : value;
                    setRunPixel(pixels, x, row, paletteColor(index));
                }
            } else if (value == 0) {
                // Escape 0 moves to the start of the next row.
                x = 0;
                row++;
            } else if (value == 1) {
                // Escape 1 ends the bitmap.
                break;
            } else if (value == 2) {
                // Escape 2 skips right and down by the next two bytes, leaving the pixels it
                // passes unset.
                x += this.data[at++] & 0xff;
                row += this.data[at++] & 0xff;
            } else {
                // value pixels given as they are, padded to an even number of bytes
                int bytes = fourBit ? (value + 1) / 2 : value;
                for (int i = 0; i < value; i++, x++) {
                    int index = fourBit
                            ? ((i & 1) == 0 ? (this.data[at + i / 2] & 0xff) >> 4 : this.data[at + i / 2] & 0x0F)
                            : this.data[at + i] & 0xff;
                    setRunPixel(pixels, x, row, paletteColor(index));
                }
                // Literal data is padded to an even byte count: RLE4 with 5 pixels takes 3 bytes
                // and advances 4.
                at += bytes + (bytes & 1);
            }
        }
    }

    private void setRunPixel(int[] pixels, int x, int row, int argb) {
        // Pixels past the right or bottom edge are dropped, not wrapped.
        if (x < this.width && row < this.height) {
            int y = this.topDown ? row : this.height - 1 - row;
            pixels[y * this.width + x] = argb;
        }
    }

    private int paletteColor(int index) {
        // An index with no palette entry becomes opaque black.
        return this.palette != null && index < this.palette.length ? this.palette[index] : 0xFF000000;
    }

    private int maskedColor(int value) {
        // Without an alpha mask each pixel is opaque.
        int alpha = this.alphaMask == 0 ? 255 : component(value, this.alphaMask);
        return alpha << 24 | component(value, this.redMask) << 16 | component(value, this.greenMask) << 8 | component(value, this.blueMask);
    }

    // The masked field of the value, scaled to eight bits and rounded.
    private static int component(int value, int mask) {
        if (mask == 0) {
            return 0;
        }
        int shift = Integer.numberOfTrailingZeros(mask);
        // Longs keep a mask with the top bit set unsigned: 0xFF000000 gives shift 24 and max 255,
        // so field 128 becomes (128 * 255 + 127) / 255 = 128.
        long max = (mask & 0xffffffffL) >>> shift;
        long field = (value & mask & 0xffffffffL) >>> shift;
        return (int) ((field * 255 + max / 2) / max);
    }

    private int readInt(int at) {
        // Little-endian; the top byte is left unmasked because shifting it by 24 pushes its sign
        // bits out of the int.
        return (this.data[at] & 0xff) | (this.data[at + 1] & 0xff) << 8 | (this.data[at + 2] & 0xff) << 16 | this.data[at + 3] << 24;
    }
}
