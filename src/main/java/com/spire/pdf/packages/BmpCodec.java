/*
 * Reads icon-style files, which hold a 6-byte header, 16-byte directory entries and per-entry
 * image data, and writes a one-image file of the same layout from an Image. readAllImages drives
 * reading: readFileHeader and readImageInfo consume the directory in sequence from one stream,
 * then each entry's bytes are fetched by range and handed to readImage. readImage either passes
 * them to ImageFormatDetector or sends them to decodeBmp, which rebuilds them as a full BMP file
 * and applies the 1-bit mask as alpha. writeDebugInfo, getFramePixels and readFirstFrame all
 * decode every entry before using any. The little-endian helpers at the end back all header
 * parsing.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BmpCodec extends BaseImageCodec {
    private static final String EMPTY_STRING = "";
    /**
     * Returned directly by getFileExtensions, so every caller receives this same two-element array
     * rather than a copy.
     */
    private static final String[] FORMAT_NAMES = new String[2];

    static {
        FORMAT_NAMES[0] = "";
        FORMAT_NAMES[1] = StringDecoder18.decodeString("");
    }

    public BmpCodec() {
        // 73 is 'I': Intel (little-endian) byte order
        super.setByteOrder(73);
    }

    /**
     * Turns one directory entry's raw bytes into a report entry. Bytes that ImageFormatDetector
     * classifies as ENCAPSULATED are decoded by that detector and wrapped in EncodedImageEntry;
     * anything else goes through decodeBmp as a bitmap with no file header.
     */
    private ReportWriter readImage(byte[] binaryData, PrintableHeader imageInfo) throws CodecException, IOException {
        ReportWriter imageData;
        if (ImageFormatDetector.detectFormat(binaryData).equals(ImageFormat.ENCAPSULATED)) {
            imageData = new EncodedImageEntry(imageInfo, ImageFormatDetector.decodeImage(binaryData));
        } else {
            try {
                imageData = decodeBmp(binaryData, imageInfo);
            } catch (PackageException e) {
                // decodeBmp can throw PackageException, which this method does not declare, so it
                // is rethrown as an IOException carrying the original as its cause.
                IOException ioe = new IOException();
                ioe.initCause(e);
                throw ioe;
            }
        }
        return imageData;
    }

    /**
     * Consumes the first 6 bytes of the stream as three little-endian 16-bit fields. The third
     * becomes thirdValue, the entry count that readAllImages uses to size its arrays and loops.
     */
    private IntTriple readFileHeader(InputStream in) throws CodecException, IOException {
        int fileType = readShort(NamedEntries.decodeString(""), in, StringDecoder18.decodeString(""));
        int imageFormat = readShort(NamedEntries.decodeString(""), in, StringDecoder18.decodeString(""));
        int imageCount = readShort(NamedEntries.decodeString(""), in, StringDecoder18.decodeString(""));
        // The first field must be 0 and the second 1 or 2; any other value aborts with a
        // CodecException that appends the offending number.
        if (fileType != 0) {
            throw new CodecException(new StringBuilder().insert(
                0, NamedEntries.decodeString("")).append(
                fileType).toString());
        } else if (imageFormat == 1 || imageFormat == 2) {
            return new IntTriple(fileType, imageFormat, imageCount);
        } else {
            throw new CodecException(new StringBuilder().insert(
                0, StringDecoder18.decodeString("")).append(
                imageFormat).toString());
        }
    }

    /**
     * Reads one 16-byte directory entry (four single bytes, two 16-bit fields, two 32-bit fields)
     * from the current stream position. Calls must therefore run once per entry, in directory
     * order, with nothing read in between.
     */
    private PrintableHeader readImageInfo(InputStream in) throws CodecException, IOException {
        byte floatScale = readByte(
            "", in, NamedEntries.decodeString(""));
        byte imageType = readByte(
            "", in, StringDecoder18.decodeString(""));
        byte bitsPerPixel = readByte(NamedEntries.decodeString(""), in, StringDecoder18.decodeString(""));
        byte compression = readByte(NamedEntries.decodeString(""), in, StringDecoder18.decodeString(""));
        int width = readShort(NamedEntries.decodeString(""), in, StringDecoder18.decodeString(""));
        int height = readShort(NamedEntries.decodeString(""), in, StringDecoder18.decodeString(""));
        int filesize = readInt(NamedEntries.decodeString(""), in, StringDecoder18.decodeString(""));
        int offset = readInt(
            NamedEntries.decodeString(""), in, StringDecoder18.decodeString(""));
        return new PrintableHeader(floatScale, imageType, bitsPerPixel, compression, width, height, filesize, offset);
    }

    /**
     * Decodes a bitmap stored without its 14-byte file header. It validates the 40-byte info
     * header, rebuilds a complete BMP file in memory and lets ImageEncoder.read decode the colors.
     * It then reads the 1-bit mask that follows and merges both into a new Image.
     */
    private ReportWriter decodeBmp(byte[] binaryData, PrintableHeader imageInfo) throws CodecException, PackageException, IOException {
        ByteArrayInputStream bIn = new ByteArrayInputStream(binaryData);
        // These eleven reads consume exactly the 40 header bytes (4+4+4+2+2+6*4); only the values
        // are used from bIn afterwards.
        int headerSize = readInt(
            "", bIn, NamedEntries.decodeString(""));
        int width = readInt(
            "", bIn, StringDecoder18.decodeString(""));
        int height = readInt(
            "", bIn, NamedEntries.decodeString(""));
        int planes = readShort(StringDecoder18.decodeString(""), bIn, NamedEntries.decodeString(""));
        int bitsPerPixel = readShort(StringDecoder18.decodeString(""), bIn, NamedEntries.decodeString(""));
        int compression = readInt(StringDecoder18.decodeString(""), bIn, NamedEntries.decodeString(""));
        int imageSize = readInt(StringDecoder18.decodeString(""), bIn, NamedEntries.decodeString(""));
        int pelsPerMeterX = readInt(StringDecoder18.decodeString(""), bIn, NamedEntries.decodeString(""));
        int pelsPerMeterY = readInt(StringDecoder18.decodeString(""), bIn, NamedEntries.decodeString(""));
        int colorsUsed = readInt(StringDecoder18.decodeString(""), bIn, NamedEntries.decodeString(""));
        int colorsImportant = readInt(StringDecoder18.decodeString(""), bIn, NamedEntries.decodeString(""));
        // Only a 40-byte header with exactly one plane and positive width and height is accepted;
        // the size and plane errors append the rejected value.
        if (headerSize != 40) {
            throw new CodecException(new StringBuilder().insert(0, StringDecoder18.decodeString("")).append(headerSize).toString());
        } else if (planes == 1) {
            if (width <= 0 || height <= 0) {
                throw new CodecException(new StringBuilder().insert(0, "Invalid bitmap size: ").append(width).append("x").append(height).toString());
            }
            ParameterSet infoAdapter = new ParameterSet(
                headerSize, width, height, planes, bitsPerPixel, compression, imageSize, pelsPerMeterX, pelsPerMeterY, colorsUsed, colorsImportant);
            // Pixel data follows the 14-byte file header, the 40-byte info header, the bit-field masks and the palette
            int dataOffset = (colorsUsed == 0 && bitsPerPixel <= 8 ? 1 << bitsPerPixel : colorsUsed) * 4 + ((compression == 3 ? 12 : 0) + 54);
            // The rebuilt file is the entry bytes plus the 14-byte file header, because the
            // 40-byte info header is rewritten in place of the original.
            int fileSize = binaryData.length + 14;
            // Put a BMP file header in front of the icon's bitmap so it can be read as a BMP file
            ByteArrayOutputStream bos = new ByteArrayOutputStream(binaryData.length + 14);
            EndianOutputStream eos = new EndianOutputStream(bos, 73);
            // 66 and 77 form the BMP signature. File size, a zero reserved field and the pixel
            // data offset follow.
            eos.write(66);
            eos.write(77);
            eos.writeInt32(fileSize);
            eos.writeInt32(0);
            eos.writeInt32(dataOffset);
            eos.writeInt32(headerSize);
            eos.writeInt32(width);
            // The stored height counts the color rows and the mask rows together, so half of it is
            // the real image height; a 32x32 entry stores 64 here.
            eos.writeInt32(height / 2);
            eos.writeInt16(planes);
            eos.writeInt16(bitsPerPixel);
            eos.writeInt32(compression);
            eos.writeInt32(imageSize);
            eos.writeInt32(pelsPerMeterX);
            eos.writeInt32(pelsPerMeterY);
            eos.writeInt32(colorsUsed);
            eos.writeInt32(colorsImportant);
            // Everything after the original 40-byte header (palette, color pixels and mask) is
            // copied unchanged behind the rewritten header.
            eos.write(binaryData, 40, binaryData.length - 40);
            eos.flush();
            ByteArrayInputStream bIn2 = new ByteArrayInputStream(bos.toByteArray());
            // ImageEncoder.read consumes the color bitmap from bIn2. Whatever bytes it leaves
            // unread are what bIn2.available() reports below, and they are taken as the mask.
            Image data = ImageEncoder.read(bIn2);
            // One mask bit per pixel, rounded up to whole bytes and then to a multiple of 4. Width
            // 20 gives 3 bytes padded to 4; width 48 gives 6 padded to 8. The long arithmetic
            // keeps width + 7 from overflowing.
            int scanWidth = (int) ((width + 7L) / 8);
            if (scanWidth % 4 != 0) {
                scanWidth += 4 - scanWidth % 4;
            }
            // One padded mask row per image row, e.g. 8 * 48 = 384 bytes for a 48x48 entry. It is
            // computed as a long so the comparison with available() cannot wrap.
            long maskScanSizeLong = (long) scanWidth * (height / 2);
            byte[] maskData = null;
            if (maskScanSizeLong > bIn2.available()) {
                // Only 32-bit images may come without a mask; maskData then stays null and every
                // pixel below gets alpha 255.
                if (bitsPerPixel != 32) {
                    throw new IOException("Not enough data for the icon mask");
                }
            } else {
                int maskScanSize = (int) maskScanSizeLong;
                try {
                    maskData = readBytes(
                        StringDecoder18.decodeString(""), maskScanSize, bIn2, NamedEntries.decodeString(""));
                } catch (IOException e) {
                    // A failed mask read is tolerated the same way, but only for 32-bit images;
                    // other depths propagate the failure.
                    if (bitsPerPixel != 32) {
                        throw e;
                    }
                }
            }
            // The output takes its size from the decoded image, not from the header fields.
            Image image = new Image(data.getWidth(), data.getHeight(), 2);
            // The 1-bit AND mask becomes the alpha channel: a set bit means transparent
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    int alpha = 255;
                    if (maskData != null) {
                        // Mask rows are stored bottom-up, so image row y reads mask row height - y
                        // - 1. Each byte covers eight pixels, and x / 8 selects the byte within
                        // the row.
                        long maskIndex = (long) (data.getHeight() - y - 1) * scanWidth + x / 8;
                        if (maskIndex >= 0 && maskIndex < maskData.length) {
                            // The leftmost pixel is the byte's most significant bit: x = 10 reads
                            // byte 1 of the row and shifts by 7 - 2 = 5. A mask index outside the
                            // data leaves the pixel opaque.
                            alpha = ((maskData[(int) maskIndex] & 255) >> 7 - x % 8 & 1) == 0 ? 255 : 0;
                        }
                    }
                    int color = data.getRGB(x, y);
                    // Only the decoded RGB is kept; whatever alpha ImageEncoder produced is
                    // replaced by the mask value.
                    image.setRGB(x, y, alpha << 24 | 16777215 & color);
                }
            }
            return new BitmapImageEntry(imageInfo, infoAdapter, image);
        } else {
            throw new CodecException(new StringBuilder().insert(0, NamedEntries.decodeString("")).append(planes).toString());
        }
    }

    /**
     * Decodes every entry and returns the header together with one entry object per image. Image
     * bytes come from iof.readRange, not from the stream, so the stream is read only for the
     * header and directory.
     */
    private KeyAndEntries readAllImages(AbstractNamedStream iof) throws CodecException, IOException {
        InputStream in = null;
        try {
            in = iof.openStream();
            IntTriple fileHeader = readFileHeader(in);
            // Both arrays are sized from the header's entry count, so a count of 0 yields empty
            // arrays and no images.
            PrintableHeader[] imageInfo = new PrintableHeader[fileHeader.thirdValue];
            for (int i = 0; i < fileHeader.thirdValue; i++) {
                imageInfo[i] = readImageInfo(in);
            }
            ReportWriter[] imageData = new ReportWriter[fileHeader.thirdValue];
            for (int i = 0; i < fileHeader.thirdValue; i++) {
                // Negative range values from the directory are rejected before readRange is
                // called, and the message shows both values.
                if (imageInfo[i].offsetD < 0 || imageInfo[i].offsetC < 0) {
                    throw new CodecException(new StringBuilder().insert(0, "Invalid icon image range: ").append(imageInfo[i].offsetD).append(", ").append(imageInfo[i].offsetC).toString());
                }
                // Each entry's bytes are fetched by the two range values stored in its own
                // directory entry, independent of where the stream stopped.
                byte[] binaryData = iof.readRange(imageInfo[i].offsetD, imageInfo[i].offsetC);
                imageData[i] = readImage(binaryData, imageInfo[i]);
            }
            KeyAndEntries keyAndEntries = new KeyAndEntries(fileHeader, imageData);
            return keyAndEntries;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    DebugLog.logException(e);
                }
            }
        }
    }

    @Override
    public boolean writeDebugInfo(PrintWriter out, AbstractNamedStream iof) throws CodecException, IOException {
        // The whole file is decoded first, so an invalid entry makes the dump fail before anything
        // is printed. Otherwise the header is written, then each entry's report in directory
        // order.
        KeyAndEntries allImages = readAllImages(iof);
        allImages.key.dump(out);
        for (int i = 0; i < allImages.entries.length; i++) {
            allImages.entries[i].writeReport(out);
        }
        return true;
    }

    @Override
    public byte[] encodeImage(AbstractNamedStream input, Map param) throws CodecException, IOException {
        return null;
    }

    @Override
    public ImageFormat[] getSupportedTypes() {
        ImageFormat[] result = new ImageFormat[1];
        result[0] = ImageFormat.BMP;
        return result;
    }

    @Override
    public String[] getFileExtensions() {
        return FORMAT_NAMES;
    }

    @Override
    public boolean saveFile(File output, File info, byte[] imageData) {
        return false;
    }

    @Override
    public ObjectContainer createOutput(AbstractNamedStream input, Map param) throws CodecException, IOException {
        return null;
    }

    @Override
    public ArrayList getFramePixels(AbstractNamedStream iof) throws CodecException, IOException {
        ArrayList framePixels = new ArrayList();
        // Builds one Image per directory entry, in directory order, once all entries have been
        // decoded.
        KeyAndEntries allData = readAllImages(iof);
        for (int i = 0; i < allData.key.thirdValue; i++) {
            framePixels.add(allData.entries[i].buildEntry());
        }
        return framePixels;
    }

    @Override
    public String getDescription(AbstractNamedStream input, Map param) throws CodecException, IOException {
        return null;
    }

    @Override
    public String getFormatName() {
        return StringDecoder18.decodeString("");
    }

    @Override
    public String getSuffix() {
        return "";
    }

    @Override
    public IntPoint getMetadata(AbstractNamedStream input, Map param) throws CodecException, IOException {
        return null;
    }

    @Override
    public final Image readFirstFrame(AbstractNamedStream iof, Map param) throws CodecException, IOException {
        // All entries are decoded even though only the first is returned, so a bad later entry
        // still makes this fail. A count of 0 or below throws.
        KeyAndEntries allData = readAllImages(iof);
        if (allData.key.thirdValue > 0) {
            return allData.entries[0].buildEntry();
        }
        throw new CodecException(StringDecoder18.decodeString(""));
    }

    /**
     * Writes image as a file holding one entry, all little-endian: a 6-byte header, one 16-byte
     * directory entry and a 40-byte info header. The palette, if any, follows, then the color rows
     * bottom-up and the 1-bit mask rows bottom-up.
     */
    @Override
    public void writeBmp(Image image, OutputStream out, Map param) throws PackageException, IOException {
        int bpp;
        int width;
        int height;
        int totalColors;
        int transDepth;
        // Options are copied, so the caller's map is not modified. One recognised key is dropped,
        // and any key still left is rejected, naming whichever key the HashMap iterates first.
        Map abOptions = param == null ? new HashMap() : new HashMap(param);
        if (abOptions.containsKey("")) {
            abOptions.remove("");
        }
        if (abOptions.size() > 0) {
            Object next = abOptions.keySet().iterator().next();
            throw new PackageException(new StringBuilder().insert(0, NamedEntries.decodeString("")).append(next).toString());
        }
        ImageColorAnalyzer imageAnalyzer = new ImageColorAnalyzer();
        IntArrayAdapter paletteData = imageAnalyzer.extractPalette(image, 256);
        boolean hasTransparency = imageAnalyzer.hasTransparency(image);
        // Depth follows the palette. A null result from extractPalette gives 32 bits if any pixel
        // is transparent and 24 otherwise; up to 2 colors give 1 bit, up to 16 give 4, and more
        // give 8. For paletted and 24-bit output, transparency is carried only by the mask.
        if (paletteData == null) {
            bpp = hasTransparency ? 32 : 24;
        } else if (paletteData.size() <= 2) {
            bpp = 1;
        } else if (paletteData.size() <= 16) {
            bpp = 4;
        } else {
            bpp = 8;
        }
        EndianOutputStream output = new EndianOutputStream(out, 73);
        // Color row length in bytes, padded to a multiple of 4: width 10 at 4 bits is 40 bits,
        // which is 5 bytes, padded to 8.
        int scanBytes = ((image.getWidth() * bpp) + 7) / 8;
        if (scanBytes % 4 != 0) {
            scanBytes += 4 - scanBytes % 4;
        }
        // Mask row length at one bit per pixel, padded to a multiple of 4: width 10 needs 2 bytes,
        // padded to 4.
        int maskScanBytes = (image.getWidth() + 7) / 8;
        if (maskScanBytes % 4 != 0) {
            maskScanBytes += 4 - maskScanBytes % 4;
        }
        // Palette entry count counted into the size: 1 << bpp for paletted depths, none for 24 and
        // 32 bits.
        if (bpp <= 8) {
            transDepth = 1 << bpp;
        } else {
            transDepth = 0;
        }
        // Size of everything after the directory; for example, a 10x10 image at 4 bits gives 40 +
        // 4*16 + 10*8 + 10*4 = 224.
        int totalSize = (40 + (4 * transDepth) + (image.getHeight() * scanBytes)) + (image.getHeight() * maskScanBytes);
        // Icon directory with a single entry
        output.writeInt16(0);
        output.writeInt16(1);
        output.writeInt16(1);
        width = image.getWidth();
        height = image.getHeight();
        // The entry stores width and height in one byte each. If either exceeds 255, both are
        // written as 0 and the real size appears only in the info header.
        if (width > 255 || height > 255) {
            width = 0;
            height = 0;
        }
        output.write(width);
        output.write(height);
        // Color count byte: 2 or 16 for 1- and 4-bit images, and 0 for 8 bits and above.
        if (bpp >= 8) {
            totalColors = 0;
        } else {
            totalColors = 1 << bpp;
        }
        output.write(totalColors);
        output.write(0);
        output.writeInt16(1);
        output.writeInt16(bpp);
        output.writeInt32(totalSize);
        // Image data starts at 22: the 6-byte header plus the single 16-byte entry.
        output.writeInt32(22);
        // Bitmap info header; the height covers both the color bitmap and the mask
        output.writeInt32(40);
        output.writeInt32(image.getWidth());
        output.writeInt32(image.getHeight() * 2);
        output.writeInt16(1);
        output.writeInt16(bpp);
        // Compression 0 and zero image size, resolution and color counts. With colorsUsed 0,
        // decodeBmp derives the palette length from the depth.
        output.writeInt32(0);
        output.writeInt32(0);
        output.writeInt32(0);
        output.writeInt32(0);
        output.writeInt32(0);
        output.writeInt32(0);
        // Colors are written as blue, green, red, zero. The palette is padded with zero entries up
        // to 1 << bpp, so 3 colors at 4 bits add 13 empty entries.
        if (paletteData != null) {
            for (int i = 0; i < (1 << bpp); i++) {
                if (i < paletteData.size()) {
                    int color = paletteData.getColor(i);
                    output.write(color & 255);
                    output.write((color >> 8) & 255);
                    output.write((color >> 16) & 255);
                    output.write(0);
                } else {
                    output.write(0);
                    output.write(0);
                    output.write(0);
                    output.write(0);
                }
            }
        }
        // Padding bytes after each row's pixel bytes; in the 10-pixel, 4-bit example, 8 - 5 = 3.
        int scanPad = scanBytes - (((image.getWidth() * bpp) + 7) / 8);
        int outBits = 0;
        int outBitPos = 0;
        // Rows are written bottom-up, last image row first, the same order decodeBmp assumes when
        // reading.
        for (int y = image.getHeight() - 1; y >= 0; y--) {
            for (int x = 0; x < image.getWidth(); x++) {
                int color = image.getRGB(x, y);
                if (bpp < 8) {
                    // Pixels are packed most significant bits first. Because 8 is a multiple of
                    // both 1 and 4, a byte fills exactly and is then flushed. The palette lookup
                    // ignores alpha and uses only the low 24 bits.
                    outBits = (outBits << bpp) | paletteData.indexOf(16777215 & color);
                    outBitPos += bpp;
                    if (outBitPos >= 8) {
                        output.write(outBits & 255);
                        outBits = 0;
                        outBitPos = 0;
                    }
                } else if (bpp == 8) {
                    output.write(paletteData.indexOf(16777215 & color) & 255);
                } else if (bpp == 24) {
                    output.write(color & 255);
                    output.write((color >> 8) & 255);
                    output.write((color >> 16) & 255);
                } else if (bpp == 32) {
                    output.write(color & 255);
                    output.write((color >> 8) & 255);
                    output.write((color >> 16) & 255);
                    output.write((color >> 24) & 255);
                }
            }
            // A partly filled byte at the end of a row is shifted left so its pixels occupy the
            // high bits; 3 pixels at 4 bits leave the last pixel in the upper nibble.
            if (outBitPos > 0) {
                outBits <<= 8 - outBitPos;
                output.write(outBits & 255);
                outBits = 0;
                outBitPos = 0;
            }
            for (int i = 0; i < scanPad; i++) {
                output.write(0);
            }
        }
        // AND mask: a set bit marks a fully transparent pixel
        int maskScanPad = maskScanBytes - ((image.getWidth() + 7) / 8);
        // outBits and outBitPos are reused from the color loop. Every row there ends with both
        // reset to 0, so each mask row starts empty.
        for (int y2 = image.getHeight() - 1; y2 >= 0; y2--) {
            for (int x = 0; x < image.getWidth(); x++) {
                // Only fully transparent pixels (alpha 0) get a set bit; any nonzero alpha counts
                // as opaque.
                int bit = (image.getRGB(x, y2) >> 24) & 255;
                outBits <<= 1;
                if (bit == 0) {
                    outBits |= 1;
                }
                outBitPos++;
                if (outBitPos >= 8) {
                    output.write(outBits & 255);
                    outBits = 0;
                    outBitPos = 0;
                }
            }
            if (outBitPos > 0) {
                outBits <<= 8 - outBitPos;
                output.write(outBits & 255);
                outBits = 0;
                outBitPos = 0;
            }
            for (int i = 0; i < maskScanPad; i++) {
                output.write(0);
            }
        }
    }

    @Override
    public ThumbnailInfo getThumbnail(AbstractNamedStream input, Map param) throws CodecException, IOException {
        return null;
    }

    /**
     * Reads one byte of the named field; a CodecException with the message where the data ends.
     */
    private static byte readByte(String fieldName, InputStream in, String message) throws CodecException, IOException {
        // The byte is returned signed, from -128 to 127; the wider readers mask it with 0xFF
        // before combining.
        int b = in.read();
        if (b < 0) {
            throw new CodecException(message + fieldName);
        }
        return (byte) b;
    }

    /**
     * Reads the named 16-bit field, low byte first.
     */
    private static int readShort(String fieldName, InputStream in, String message) throws CodecException, IOException {
        int low = readByte(fieldName, in, message) & 0xFF;
        int high = readByte(fieldName, in, message) & 0xFF;
        // The cast sign-extends, so bytes 0xFE 0xFF give -2 rather than 65534.
        return (short) (high << 8 | low);
    }

    /**
     * Reads the named 32-bit field, low byte first.
     */
    private static int readInt(String fieldName, InputStream in, String message) throws CodecException, IOException {
        // Each half is masked to 16 bits before combining, so the sign of the low half cannot
        // spill into the high half; bytes 01 00 00 80 give 0x80000001.
        int low = readShort(fieldName, in, message) & 0xFFFF;
        int high = readShort(fieldName, in, message) & 0xFFFF;
        return high << 16 | low;
    }

    /**
     * Reads the named field of the given number of bytes.
     */
    private static byte[] readBytes(String fieldName, int count, InputStream in, String message)
            throws CodecException, IOException {
        return BlockBase.readBytes(fieldName, count, in, message);
    }
}
