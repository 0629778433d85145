/*
 * Writes one or more images into a single container: a 6-byte header, then one 16-byte directory
 * entry per image, then each image's data in the same order. writeAll works in two passes. The
 * first converts each image to a requested bit depth, builds its info header and directory entry,
 * and assigns data offsets. The second writes palette, pixel rows and a one-bit-per-pixel mask for
 * each image, or bytes from an external writer for entries flagged in noBmpInfo. The offsets from
 * the first pass must match the byte order of the second.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BitmapWriter2 {
    public static final int MODE_LONG = 1;
    public static final int MODE_SHORT = 2;

    private BitmapWriter2() {
    }

    /**
     * Points the writer at a sink over an in-memory buffer, encodes the image and returns the
     * buffered bytes; writeAll stores this array's length as the entry's size.
     */
    private static byte[] renderBytes(BaseWriter writer, Image image) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BufferedSink ios = ImageEncoder.createSink(baos);
        writer.setOutput(ios);
        writer.write(image);
        baos.flush();
        byte[] imageData = baos.toByteArray();
        ios.close();
        baos.close();
        return imageData;
    }

    /**
     * Writes height rows of one bit per pixel, bottom row first, after the pixel data. There are
     * three cases: an indexed model with alpha takes each bit from the pixel's palette colour;
     * with no mask and no such model every row is zero; otherwise bits come from the mask raster.
     * A bit is the inverse of the sample's lowest bit, so sample 0 writes 1 and sample 1 writes 0.
     */
    public static void writeBits(Image image, int srcBpp, BufferedSink imageOut) throws IOException {
        int height;
        int rowLength;
        byte[] row;
        int y;
        BlockCallback mask = image.getMask();
        if (image.getColorModel() instanceof IndexedImage && image.getColorModel().hasAlpha()) {
            int width = image.getWidth();
            height = image.getHeight();
            row = new byte[BmpWriter.rowBytesForBits(width, srcBpp)];
            IndexedImage indexed = (IndexedImage)image.getColorModel();
            KeyParams in = image.getRaster();
            int y2 = height - 1;
            while (y2 >= 0) {
                int bpp = 0;
                int x = 0;
                while (x < width) {
                    int byteIndex = bpp / 8;
                    int bitInByte = bpp % 8;
                    int index = in.getSample(bpp, y2, 0);
                    int argb = indexed.getRGB(index);
                    int bit = ~argb & 0x1;
                    // The row buffer is reused for every row; setBit clears a bit before setting
                    // it, so each pixel bit is rewritten and padding bytes keep the zeros from
                    // allocation.
                    row[byteIndex] = BitmapWriter2.setBit(row[byteIndex], bitInByte, bit);
                    ++bpp;
                    ++x;
                }
                imageOut.write(row);
                --y2;
            }
        } else if (mask == null) {
            height = image.getHeight();
            rowLength = BmpWriter.rowBytesForBits(image.getWidth(), srcBpp);
            row = new byte[rowLength];
            y = 0;
            while (y < rowLength) {
                row[y] = 0;
                ++y;
            }
            y = height - 1;
            while (y >= 0) {
                // y is decremented before the write, but the loop still runs height times
                // (height-1 down to 0), each time writing the same zero row.
                --y;
                imageOut.write(row);
            }
        } else {
            int width = image.getWidth();
            height = image.getHeight();
            row = new byte[BmpWriter.rowBytesForBits(width, 1)];
            int y2 = height - 1;
            while (y2 >= 0) {
                int bpp = 0;
                int x = 0;
                while (x < width) {
                    int byteIndex = bpp / 8;
                    int bitInByte = bpp % 8;
                    int argb = mask.getSample(bpp, y2, 0);
                    int bit = ~argb & 0x1;
                    row[byteIndex] = BitmapWriter2.setBit(row[byteIndex], bitInByte, bit);
                    ++bpp;
                    ++x;
                }
                imageOut.write(row);
                --y2;
            }
        }
        imageOut.flush();
    }

    /**
     * Asks the encoder registry for writers under a decoded name and takes the first, or null when
     * none is registered; writeAll calls it lazily, once, for the first flagged entry.
     */
    private static BaseWriter findFirstProvider() {
        String providerName = PbeCryptoUtil.decode("");
        Iterator<BaseWriter> writers = ImageEncoder.getWriters(providerName);
        return writers.hasNext() ? writers.next() : null;
    }

    /**
     * Writes one image at its current depth: -1 skips conversion, and writeSingle's single false
     * flag makes it a regular entry.
     */
    public static void writeBitmap(Image image, BufferedSink imageOut) throws IOException {
        BitmapWriter2.writeSingle(image, -1, imageOut);
    }

    /**
     * bitDepths must hold one depth per image, or -1 to keep an image as is; no entry goes through
     * the external writer.
     */
    public static void writeBitmapsWithModes(List<Image> images, int[] bitDepths, BufferedSink imageOut) throws IOException {
        BitmapWriter2.writeAll(images, bitDepths, null, imageOut);
    }

    /**
     * Passes no depth array, so no image is converted and each mask is written at the header's bit
     * count.
     */
    public static void writeBitmaps(List<Image> images, BufferedSink imageOut) throws IOException {
        BitmapWriter2.writeAll(images, null, null, imageOut);
    }

    // Sets the bit at the given position (most significant bit first) to value
    private static byte setBit(byte b, int index, int value) {
        // Index 0 addresses 0x80 and index 7 addresses 0x01; for example b = 0xFF, index 2, value
        // 0 clears 0x20 and returns 0xDF. value must be 0 or 1, otherwise bits beyond the target
        // are set too.
        b = (byte)(b & ~(1 << 7 - index));
        b = (byte)(b | value << 7 - index);
        return b;
    }

    // XORs characters from the end, alternating between two keys
    public static String unscramble(Object obj) {
        // The last character always takes 0x40 and the keys alternate backwards, so for length 3
        // indices 2 and 0 use 0x40 and index 1 uses 0x66; applying it twice returns the input, and
        // a non-String argument throws ClassCastException.
        String str = (String)obj;
        char[] chars = new char[str.length()];
        int i = str.length() - 1;
        while (i >= 0) {
            chars[i] = (char)((char)str.charAt(i) ^ 0x40);
            if (--i < 0) break;
            chars[i] = (char)((char)str.charAt(i) ^ 0x66);
            --i;
        }
        String string = new String(chars);
        return string;
    }

    /**
     * Returns the image converted to 1, 4, 8, 24 or 32 bits per pixel, and null for any other
     * depth. For 24 and 32, an image already at 24 or 32 bits comes back unchanged, so asking for
     * 32 with a 24-bit image returns the 24-bit image.
     */
    public static Image convertFormat(Image image, int targetBitDepth) {
        switch (targetBitDepth) {
            case 1: {
                return ImageConverter.to1Bit(image);
            }
            case 4: {
                return ImageConverter.to4Bit(image);
            }
            case 8: {
                return ImageConverter.to8Bit(image);
            }
            case 24: {
                int currentFormat = image.getColorModel().getPixelSize();
                if (currentFormat == 24 || currentFormat == 32) return image;
                return ImageConverter.to24Bit(image);
            }
            case 32: {
                int currentFormat = image.getColorModel().getPixelSize();
                if (currentFormat == 24 || currentFormat == 32) return image;
                return ImageConverter.to32Bit(image);
            }
        }
        return null;
    }

    /**
     * Unlike the other entry points this passes a flag array, which makes writeAll keep a
     * per-entry list; the flag is false, so the image still takes the regular path.
     */
    public static void writeSingle(Image image, int srcBpp, BufferedSink imageOut) throws IOException {
        List<Image> images = new ArrayList<Image>(1);
        images.add(image);
        boolean[] excludes = new boolean[]{false};
        BitmapWriter2.writeAll(images, new int[]{srcBpp}, excludes, imageOut);
    }

    /**
     * Builds the directory entry from the info header: a width or height of 256 is stored as 0,
     * and the third byte is 0 from 256 up. The size is palette plus header length plus pixel and
     * mask sizes. At 4 bits the palette is 16 entries times 4 = 64 bytes, and above 8 bits there
     * is none. The offset is left 0 for writeAll to fill.
     */
    public static RawHeader buildHeader(FontTableHeader bmpHeader) {
        RawHeader rawHeader = new RawHeader();
        rawHeader.typeA = bmpHeader.width == 256 ? 0 : bmpHeader.width;
        rawHeader.typeB = bmpHeader.height == 256 ? 0 : bmpHeader.height;
        rawHeader.typeC = bmpHeader.size >= 256 ? 0 : bmpHeader.size;
        rawHeader.byteA = 0;
        rawHeader.shortA = 1;
        rawHeader.shortB = bmpHeader.exponent;
        int paletteSize = bmpHeader.exponent <= 8 ? (1 << bmpHeader.exponent) * 4 : 0;
        int xorSize = BmpWriter.imageSize(bmpHeader.width, bmpHeader.height, bmpHeader.exponent);
        int andSize = BmpWriter.imageSize(bmpHeader.width, bmpHeader.height, 1);
        rawHeader.intA = paletteSize + bmpHeader.length + xorSize + andSize;
        rawHeader.intB = 0;
        return rawHeader;
    }

    public static void writeAll(List<Image> images, int[] srcBpps, boolean[] noBmpInfo, BufferedSink imageOut) throws IOException {
        int count = images.size();
        BitmapWriter2.writeHeader(count, 1, imageOut);
        // Data starts after the 6-byte header and count entries of 16 bytes each, so with 2 images
        // the first image begins at byte 38.
        int imageOffset = 6 + count * 16;
        ArrayList<FontTableHeader> bmpHeaders = new ArrayList<FontTableHeader>(count);
        ArrayList<Image> alteredImgs = new ArrayList<Image>(count);
        // Per-entry external bytes are kept only when flags are given, and their index matches the
        // image index.
        ArrayList<byte[]> pngImgs = noBmpInfo != null ? new ArrayList<byte[]>(count) : null;
        BaseWriter pngWriter = null;
        int i = 0;
        while (i < count) {
            Image image = images.get(i);
            int srcBpp = srcBpps == null ? -1 : srcBpps[i];
            if (srcBpp != -1) {
                image = BitmapWriter2.convertFormat(image, srcBpp);
            }
            alteredImgs.add(image);
            FontTableHeader bmpHeader = BmpWriter.createHeader(image, 0, 0);
            RawHeader rawHeader = BitmapWriter2.buildHeader(bmpHeader);
            if (noBmpInfo != null) {
                if (noBmpInfo[i]) {
                    if (pngWriter == null) {
                        pngWriter = BitmapWriter2.findFirstProvider();
                    }
                    byte[] pngBytes = BitmapWriter2.renderBytes(pngWriter, image);
                    pngImgs.add(pngBytes);
                    // For a flagged entry, the directory size becomes the external byte count
                    // instead of the computed bitmap size.
                    rawHeader.intA = pngBytes.length;
                } else {
                    pngImgs.add(null);
                }
            }
            // Doubled only after buildHeader, so directory sizes use the real height while the
            // info header written later covers both the pixel rows and the same number of mask
            // rows.
            bmpHeader.height *= 2;
            // Each entry gets the running offset, then the offset advances by its size: sizes 100
            // and 200 starting from 38 give offsets 38 and 138.
            rawHeader.intB = imageOffset;
            imageOffset += rawHeader.intA;
            rawHeader.writeTo(imageOut);
            bmpHeaders.add(bmpHeader);
            ++i;
        }
        i = 0;
        while (i < count) {
            // The unconverted image feeds the mask, while the converted altImg supplies the
            // palette and the pixels.
            Image image = images.get(i);
            Image altImg = (Image)alteredImgs.get(i);
            if (noBmpInfo != null && noBmpInfo[i]) {
                imageOut.write((byte[])pngImgs.get(i));
            } else {
                FontTableHeader bmpHeader = (FontTableHeader)bmpHeaders.get(i);
                bmpHeader.writeFields(imageOut);
                // Depths up to 8 bits carry a palette, which requires the converted image to have
                // an indexed colour model.
                if (bmpHeader.exponent <= 8) {
                    BmpWriter.writePalette((IndexedImage)altImg.getColorModel(), imageOut);
                }
                BitmapWriter2.writePixels(altImg, bmpHeader, imageOut);
                // Without a depth array the mask pass uses the header's bit count; otherwise it
                // uses the depth requested for this image.
                int maskMode = srcBpps == null ? bmpHeader.exponent : srcBpps[i];
                BitmapWriter2.writeBits(image, maskMode, imageOut);
            }
            ++i;
        }
        imageOut.flush();
    }

    /**
     * Writes three 16-bit values (0, the type and the image count), which are the 6 bytes counted
     * into the first data offset in writeAll.
     */
    public static void writeHeader(int count, int type, BufferedSink imageOut) throws IOException {
        imageOut.writeShort(0);
        imageOut.writeShort((short)type);
        imageOut.writeShort((short)count);
    }

    /**
     * Chooses the row writer by the header's bit count; only 32 bits also passes the image mask,
     * and any other count writes nothing.
     */
    private static void writePixels(Image image, FontTableHeader bmpHeader, BufferedSink imageOut) throws IOException {
        BlockCallback px = image.getRaster();
        switch (bmpHeader.exponent) {
            case 1: {
                BmpWriter.write1bppRows(px, imageOut);
                break;
            }
            case 4: {
                BmpWriter.write4bppRows(px, imageOut);
                break;
            }
            case 8: {
                BmpWriter.write8bppRows(px, imageOut);
                break;
            }
            case 24: {
                BmpWriter.write24bppRows(px, imageOut);
                break;
            }
            case 32: {
                BmpWriter.writeArgbRows(px, image.getMask(), imageOut);
            }
        }
    }
}
