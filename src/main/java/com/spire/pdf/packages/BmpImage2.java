/*
 * Converts images to and from BMP byte layouts. The bytes are kept in bmpBytes, along with the
 * decoded Image and a length that counts the bytes after the 14-byte file header. The encoding
 * constructor picks a layout from the color model: packed palette rows, 32-bit bitfields, an
 * embedded compressed stream, or padded 24-bit rows. Each layout is finished by writeFileHeader
 * and writeInfoHeader, which read the size of image, so image must be assigned first. The decoding
 * paths rebuild a full BMP file in bmpBytes, try ImageEncoder and fall back to readImage, which
 * parses the headers itself. A compact row record is written by writeCompactPixels, sized by
 * estimateCompressedSize and read back by parseCompressed.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Mutable holder: each constructor and parse method replaces bmpBytes, image and length as a
 * group, and the methods that read headers back assume bmpBytes is laid out as a BMP file.
 */
public final class BmpImage2
{
    public static final boolean REENCODE_FLAG = false;

    public static final int COLOR_SPACE_SRGB = 1111970419;

    public static final int COLOR_SPACE_WIN = 544106839;

    /**
     * Values of the compression field at file offset 30, as written by writeInfoHeader and read by
     * readImage; 4 and 5 mean the pixel data is an embedded encoded stream.
     */
    public static final int COMPRESSION_BITFIELDS = 3;

    public static final int COMPRESSION_JPEG = 4;

    public static final int COMPRESSION_PNG = 5;

    public static final int COMPRESSION_RGB = 0;

    public static final int COMPRESSION_RLE4 = 2;

    public static final int COMPRESSION_RLE8 = 1;

    /**
     * Size of the 'B','M' file header; length, copyDataInto and getPaletteLength all count from
     * its end.
     */
    public static final int FILE_HEADER_SIZE = 14;

    /**
     * Usually a complete BMP file starting with 'B','M', with every size and offset field pointing
     * into this same array; readRawFrame instead stores the raw record it consumed.
     */
    public byte[] bmpBytes;

    /**
     * Cached result of hashCode, where 0 means not computed yet.
     */
    private int hashCache;

    public Image image;

    /**
     * Number of bytes after the file header that copyDataInto copies and that equals and hashCode
     * scan; getLength and getDataSize report 0 whenever bmpBytes is null.
     */
    public int length;

    public BmpImage2()
    {
        this.hashCache = 0;
    }

    /**
     * When outputCompressionType is non-null, its element 0 receives the compression code that was
     * chosen. needStandardCompression only matters for images without alpha, because only those
     * can take the embedded-stream path.
     */
    public BmpImage2(Image image, boolean needStandardCompression, int[] outputCompressionType) throws PdfException9
    {
        this.hashCache = 0;
        this.image = image;
        ColorModel colorModel = image.getColorModel();
        int compression = 0;
        // Alpha is carried either in the palette entries or in 32-bit pixels that have an alpha
        // mask, so images with alpha never reach the JPEG or other encoded-stream branch.
        if (colorModel.isAlpha())
        {
            if ((colorModel instanceof IndexedImage) && ((IndexedImage) colorModel).getPixelSize() <= 8)
            {
                IndexedImage indexedImage = (IndexedImage) colorModel;
                int pixelSize = indexedImage.getPixelSize();
                // Depths 1 and 2 are kept, 3 and 4 become 4, and 5 to 8 become 8, so that a whole
                // number of pixels fits in each byte.
                if (pixelSize > 2)
                {
                    if (pixelSize <= 4)
                    {
                        pixelSize = 4;
                    }
                    else
                    {
                        pixelSize = 8;
                    }
                }
                int ncol = 1 << pixelSize;
                // Rows are padded to a multiple of 4 bytes: width 10 at 4 bits gives (40 + 31) /
                // 32 * 4 = 8 bytes, of which 5 hold pixels.
                int bytesPerRow = (image.getWidth() * pixelSize + 31) / 32 * 4;
                int rasterSize = bytesPerRow * image.getHeight();
                // The palette starts at 54, right after the 14-byte file header and the 40-byte
                // info header; at 4 bits ncol is 16, so pixels start at 16 * 4 + 54 = 118.
                int dataOffset = ncol * 4 + 54;
                // The array must have its final size before writeFileHeader runs, because that
                // method stores bmpBytes.length as the file size.
                this.bmpBytes = new byte[dataOffset + rasterSize];
                writeFileHeader(dataOffset);
                writeInfoHeader(40, pixelSize, 0, rasterSize, 0, 0);
                int offset = 54;
                // Four bytes are written for each of the ncol possible indices, so the palette
                // area always has exactly ncol * 4 bytes.
                for (int i = 0; i < ncol; i++)
                {
                    this.bmpBytes[offset++] = (byte) indexedImage.getAlpha(i);
                    this.bmpBytes[offset++] = (byte) indexedImage.getBlue(i);
                    this.bmpBytes[offset++] = (byte) indexedImage.getGreen(i);
                    this.bmpBytes[offset++] = (byte) indexedImage.getRed(i);
                }
                KeyParams keyParams = image.getRaster();
                int pixelsPerByte = 8 / pixelSize;
                int width = image.getWidth();
                int height = image.getHeight();
                int rowStart = ncol * 4 + 54;
                // Rows are written from row 0 downwards, which matches the negative height that
                // writeInfoHeader stores, meaning top-down row order in BMP.
                for (int y = 0; y < height; y++)
                {
                    int pos = rowStart + bytesPerRow * y;
                    byte packed = 0;
                    int shift = 0;
                    for (int x = 0; x < width; x++)
                    {
                        // Band 0 of the raster holds the palette index of the pixel.
                        int value = keyParams.getSample(x, y, 0);
                        // A full byte is flushed only when the next pixel needs room, so the last
                        // byte of each row, full or partial, is stored after the inner loop.
                        if (shift >= 8)
                        {
                            this.bmpBytes[pos++] = packed;
                            packed = 0;
                            shift = 0;
                        }
                        // At 4 bits the first pixel goes into the high nibble (shift 4) and the
                        // second into the low nibble (shift 0); at 1 bit the shifts run from 7
                        // down to 0.
                        packed |= value << (8 - pixelSize - shift);
                        shift += pixelSize;
                    }
                    // Padding bytes after pos keep the zeros they got when the array was
                    // allocated.
                    if (shift > 0)
                    {
                        this.bmpBytes[pos] = packed;
                    }
                }
            }
            else
            {
                // Four bytes per pixel is always a multiple of four, so these rows need no
                // padding.
                int rasterSize = image.getWidth() * image.getHeight() * 4;
                compression = 3;
                // 122 is the 14-byte file header plus a 108-byte info header that holds the masks
                // and the color space fields.
                this.bmpBytes = new byte[122 + rasterSize];
                writeFileHeader(122);
                writeInfoHeader(108, 32, 3, rasterSize, 0, 0);
                // The alpha mask covers the top byte, then red, green and blue each take one byte
                // in descending order.
                writeColorMasks(-16777216, 16711680, 65280, 255);
                // Pixels are packed densely in row-major order from offset 122, and each int from
                // getPixel is stored by ByteCodec2.writeInt.
                int offset6 = 122;
                for (int y = 0; y < image.getHeight(); y++)
                {
                    for (int x = 0; x < image.getWidth(); x++)
                    {
                        ByteCodec2.writeInt(this.bmpBytes, offset6, image.getPixel(x, y));
                        offset6 += 4;
                    }
                }
            }
        }
        else
        {
            boolean supportJpeg = false;
            boolean supportPng = false;
            // Writer availability is checked only when asked for; otherwise both flags stay false
            // and the image goes to one of the uncompressed layouts below.
            if (needStandardCompression)
            {
                supportJpeg = ImageEncoder.getWritersByFormatName("JPEG").hasNext();
                supportPng = ImageEncoder.getWritersByFormatName(CertificateSettings.decodeString("")).hasNext();
            }
            byte[] data = null;
            if (supportJpeg || supportPng)
            {
                try
                {
                    ByteArrayOutputStream ostream = new ByteArrayOutputStream();
                    // Code 5, with the decoded format name, is used for indexed models or when no
                    // JPEG writer exists; every other case is encoded as JPEG with code 4.
                    if (supportPng && ((colorModel instanceof IndexedImage) || !supportJpeg))
                    {
                        compression = 5;
                        ImageEncoder.write(image, SettingsTable.decodeString(""), ostream);
                    }
                    else
                    {
                        compression = 4;
                        ImageEncoder.write(image, "JPEG", ostream);
                    }
                    data = ostream.toByteArray();
                    ostream.close();
                }
                catch (IOException ex)
                {
                }
            }
            // data stays null when no writer was available or the write threw IOException, and the
            // image then falls through to the indexed or 24-bit branch.
            if (data != null)
            {
                this.bmpBytes = new byte[data.length + 54];
                writeFileHeader(54);
                // A bit count of 0 and an image size equal to the stream length mark the pixel
                // data as the encoded stream copied to offset 54.
                writeInfoHeader(40, 0, compression, data.length, 0, 0);
                int offset10 = 54;
                for (int i3 = 0; i3 < data.length; i3++)
                {
                    this.bmpBytes[offset10++] = data[i3];
                }
            }
            else if ((colorModel instanceof IndexedImage) && ((IndexedImage) colorModel).getPixelSize() <= 8)
            {
                // Uses the same palette size, row padding and nibble packing as the alpha branch,
                // except that the fourth byte of each palette entry is written as 0.
                IndexedImage indexedImage2 = (IndexedImage) colorModel;
                int pixelSize2 = indexedImage2.getPixelSize();
                if (pixelSize2 > 2)
                {
                    if (pixelSize2 <= 4)
                    {
                        pixelSize2 = 4;
                    }
                    else
                    {
                        pixelSize2 = 8;
                    }
                }
                int ncol2 = 1 << pixelSize2;
                int bytesPerRow2 = (image.getWidth() * pixelSize2 + 31) / 32 * 4;
                int rasterSize2 = bytesPerRow2 * image.getHeight();
                int dataOffset2 = ncol2 * 4 + 54;
                this.bmpBytes = new byte[dataOffset2 + rasterSize2];
                writeFileHeader(dataOffset2);
                writeInfoHeader(40, pixelSize2, compression, rasterSize2, 0, 0);
                int offset13 = 54;
                for (int i6 = 0; i6 < ncol2; i6++)
                {
                    this.bmpBytes[offset13++] = (byte) indexedImage2.getAlpha(i6);
                    this.bmpBytes[offset13++] = (byte) indexedImage2.getBlue(i6);
                    this.bmpBytes[offset13++] = (byte) indexedImage2.getGreen(i6);
                    this.bmpBytes[offset13++] = 0;
                }
                KeyParams keyParams2 = image.getRaster();
                int pixelsPerByte2 = 8 / pixelSize2;
                int width2 = image.getWidth();
                int height2 = image.getHeight();
                int rowStart2 = ncol2 * 4 + 54;
                for (int y = 0; y < height2; y++)
                {
                    int pos = rowStart2 + bytesPerRow2 * y;
                    byte packed = 0;
                    int shift2 = 0;
                    for (int x = 0; x < width2; x++)
                    {
                        int value2 = keyParams2.getSample(x, y, 0);
                        if (shift2 >= 8)
                        {
                            this.bmpBytes[pos++] = packed;
                            packed = 0;
                            shift2 = 0;
                        }
                        packed |= value2 << (8 - pixelSize2 - shift2);
                        shift2 += pixelSize2;
                    }
                    if (shift2 > 0)
                    {
                        this.bmpBytes[pos] = packed;
                    }
                }
            }
            else
            {
                // Rows of three bytes per pixel are padded to 4 bytes: width 5 needs 15 bytes and
                // gets (120 + 31) / 32 * 4 = 16.
                int bytesPerRow = ((image.getWidth() * 24) + 31) / 32 * 4;
                int rasterSize = bytesPerRow * image.getHeight();
                compression = 0;
                this.bmpBytes = new byte[54 + rasterSize];
                writeFileHeader(54);
                writeInfoHeader(40, 24, 0, rasterSize, 0, 0);
                for (int y = 0; y < image.getHeight(); y++)
                {
                    // Each row starts at its own padded offset, so the padding bytes are never
                    // written and stay 0.
                    int offset22 = 54 + y * bytesPerRow;
                    for (int x = 0; x < image.getWidth(); x++)
                    {
                        // The lowest byte of the pixel int is stored first, then bits 8 to 15,
                        // then bits 16 to 23; the top byte is dropped.
                        int pixel = image.getPixel(x, y);
                        this.bmpBytes[offset22++] = (byte) pixel;
                        this.bmpBytes[offset22++] = (byte) (pixel >> 8);
                        this.bmpBytes[offset22++] = (byte) (pixel >> 16);
                    }
                }
            }
        }

        if (outputCompressionType != null)
        {
            outputCompressionType[0] = compression;
        }
        // length leaves out the file header: a 5x2 24-bit image uses 54 + 32 = 86 bytes, so length
        // is 72.
        this.length = this.bmpBytes.length - FILE_HEADER_SIZE;
    }

    /**
     * Keeps the given array as bmpBytes and treats it as a full BMP file. length is not set here
     * and stays 0, so getLength, copyDataInto and equals see no bytes.
     */
    public BmpImage2(byte[] bytes)
    {
        this.hashCache = 0;
        this.bmpBytes = bytes;
        // Reader exceptions are swallowed; if the reader fails or returns null, readImage parses
        // the bytes itself.
        try
        {
            this.image = ImageEncoder.read(new ByteArrayInputStream(this.bmpBytes));
        }
        catch (Exception ex)
        {
        }
        if (this.image == null)
        {
            this.image = fromBytes(this.bmpBytes);
        }
    }

    /**
     * Accepts either a file the registered readers recognise or a raw BMP. compressionType gets a
     * value only when the bytes are wrapped in new BMP headers; IOException is rethrown as
     * PdfException9.
     */
    public BmpImage2(byte[] bytes, int[] compressionType) throws PdfException9
    {
        // 5 is the default code for wrapped streams and is replaced by 4 for JPEG-like names.
        int compression = 5;
        this.hashCache = 0;
        try
        {
            DataInput inputStream = ImageEncoder.createInputStream(new ByteArrayInputStream(bytes));
            // The first reader that matches decodes frame 0, and its format name decides whether
            // the bytes are kept as they are or wrapped.
            Iterator<ImagePageSourceBase> iter = ImageEncoder.getReaders(inputStream);
            if (iter.hasNext())
            {
                ImagePageSourceBase ips = iter.next();
                String name = ips.getFormatName();
                ips.setInput(inputStream);
                this.image = ips.read(0);
                if (name.equalsIgnoreCase(SettingsTable.decodeString("")))
                {
                    // A stream recognised under this name is kept unchanged as bmpBytes, with
                    // length counting everything after the first 14 bytes.
                    this.bmpBytes = bytes;
                    this.length = this.bmpBytes.length - 14;
                }
                else if (name.equalsIgnoreCase(CertificateSettings.decodeString("")) || name.equalsIgnoreCase("JPEG") || name.equalsIgnoreCase(SettingsTable.decodeString("")))
                {
                    if (name.equalsIgnoreCase("JPEG") || name.equalsIgnoreCase(CertificateSettings.decodeString("")))
                    {
                        compression = 4;
                    }
                    if (compressionType != null)
                    {
                        compressionType[0] = compression;
                    }
                    // Wrapping adds the 54 header bytes in front of the untouched stream: the
                    // stream length becomes the image size field and the bit count is 0, the same
                    // layout the encoding constructor uses for code 4 or 5.
                    this.bmpBytes = new byte[bytes.length + 54];
                    writeFileHeader(54);
                    writeInfoHeader(40, 0, compression, bytes.length, 0, 0);
                    int offset2 = 54;
                    for (int index = 0; index < bytes.length; index++)
                    {
                        this.bmpBytes[offset2++] = bytes[index];
                    }
                    this.length = this.bmpBytes.length - 14;
                }
            }
            else
            {
                int[] tmp = new int[1];
                // No reader recognised the bytes, so readImage parses them as BMP; the bytes
                // themselves are kept unchanged either way.
                this.image = readImage(bytes, tmp);
                if (this.image != null && tmp[0] != 4 && tmp[0] != 5)
                {
                }
                this.bmpBytes = bytes;
                this.length = this.bmpBytes.length - 14;
            }
        }
        catch (IOException ioe)
        {
            // If a reader matched a format that none of the names cover, no exception is thrown,
            // but bmpBytes stays null and length stays 0.
            throw new PdfException9(SettingsTable.decodeString(""));
        }
    }

    /**
     * Copies pixel rows from a BMP buffer into a top-down byte array for colorModel. Bottom-up
     * input is turned the right way up, and the bytes of each 16-, 24- or 32-bit pixel are
     * reversed.
     */
    private static Image decodeRows(ColorModel colorModel, int width, int height, byte[] data, int startOffset, int bitsPerPixel, int rowStride)
    {
        int absHeight = Math.abs(height);
        // The output is sized with rows rounded up to 2 bytes: width 10 at 4 bits gives (40 + 15)
        // / 16 * 2 = 6 bytes per row, times absHeight.
        byte[] pixels = new byte[((width * bitsPerPixel + 15) / 16 * 2 * absHeight * 4 + 3) / 4];
        if (height > 0)
        {
            // bottom-up rows: start at the last row and walk backwards
            int lastRow = (absHeight - 1) * rowStride + startOffset;
            // At 8 bits or less, a last row that would run past the data is moved back by the
            // overrun: lastRow 100, rowStride 8 and data.length 104 give a start of 100 - 4 = 96.
            startOffset = bitsPerPixel <= 8 && lastRow + rowStride > data.length ? lastRow - (lastRow + rowStride - data.length) : lastRow;
            // With a negated stride, each pass steps back one row towards the start of the pixel
            // data.
            rowStride = -rowStride;
        }
        int out = 0;
        if (bitsPerPixel <= 8)
        {
            // Packed rows copy only their meaningful bytes: width 10 at 4 bits copies (40 + 7) / 8
            // = 5 bytes and skips the padding.
            int rowBytes = (width * bitsPerPixel + 7) / 8;
            for (int row = 0; row < absHeight; row++)
            {
                int in = startOffset;
                for (int k = 0; k < rowBytes; k++)
                {
                    pixels[out++] = data[in++];
                }
                startOffset += rowStride;
            }
        }
        else if (bitsPerPixel == 16)
        {
            for (int row = 0; row < absHeight; row++)
            {
                int in = startOffset;
                for (int x = 0; x < width; x++)
                {
                    // The two bytes of each 16-bit pixel are swapped.
                    pixels[out++] = data[in + 1];
                    pixels[out++] = data[in];
                    in += 2;
                }
                startOffset += rowStride;
            }
        }
        else if (bitsPerPixel == 24)
        {
            for (int row = 0; row < absHeight; row++)
            {
                int in = startOffset;
                for (int x = 0; x < width; x++)
                {
                    // The three pixel bytes are copied in reverse order.
                    pixels[out++] = data[in + 2];
                    pixels[out++] = data[in + 1];
                    pixels[out++] = data[in];
                    in += 3;
                }
                startOffset += rowStride;
            }
        }
        else if (bitsPerPixel == 32)
        {
            for (int row = 0; row < absHeight; row++)
            {
                int in = startOffset;
                for (int x = 0; x < width; x++)
                {
                    // The four pixel bytes are copied in reverse order.
                    pixels[out++] = data[in + 3];
                    pixels[out++] = data[in + 2];
                    pixels[out++] = data[in + 1];
                    pixels[out++] = data[in];
                    in += 4;
                }
                startOffset += rowStride;
            }
        }
        ChunkedByteBuffer2 buffer = new ChunkedByteBuffer2(pixels, pixels.length);
        // The raster layout comes from colorModel, and its data is the filled byte buffer.
        BlockCallback raster = BlockCallback.createWritableRaster(colorModel.createRaster(width, absHeight), buffer, null);
        return new Image(colorModel, raster, false, null);
    }

    /**
     * Needs bmpBytes already allocated at its final size, because the size field copies
     * bmpBytes.length; dataOffset is where readers start looking for pixels.
     */
    private void writeFileHeader(int dataOffset)
    {
        // The 'B','M' signature.
        this.bmpBytes[0] = 66;
        this.bmpBytes[1] = 77;
        ByteCodec2.writeInt(this.bmpBytes, 2, this.bmpBytes.length);
        ByteCodec2.writeInt(this.bmpBytes, 6, 0);
        ByteCodec2.writeInt(this.bmpBytes, 10, dataOffset);
    }

    /**
     * Fills the fields that follow the 40-byte base header inside a 108-byte info header. The
     * masks go at 54 to 69 in the order red, green, blue, alpha; offset 70 gets the value also
     * held by COLOR_SPACE_WIN, and bytes 74 to 107 are zeroed. The 122-byte header area must
     * exist.
     */
    private void writeColorMasks(int alpha, int red, int green, int blue)
    {
        ByteCodec2.writeInt(this.bmpBytes, 54, red);
        ByteCodec2.writeInt(this.bmpBytes, 58, green);
        ByteCodec2.writeInt(this.bmpBytes, 62, blue);
        ByteCodec2.writeInt(this.bmpBytes, 66, alpha);
        ByteCodec2.writeInt(this.bmpBytes, 70, 544106839);
        Arrays.fill(this.bmpBytes, 74, 108, (byte) 0);
    }

    /**
     * Writes the 40-byte base info header at offset 14, taking width and height from this.image,
     * so image must be set before the call. The height is stored negated, which BMP defines as
     * top-down rows. Planes is fixed at 1, and the fields at 46 and 50 are zeroed.
     */
    private void writeInfoHeader(int headerSize, int pixelSize, int compression, int dataSize, int xResolution, int yResolution)
    {
        ByteCodec2.writeInt(this.bmpBytes, 14, headerSize);
        ByteCodec2.writeInt(this.bmpBytes, 18, this.image.getWidth());
        ByteCodec2.writeInt(this.bmpBytes, 22, -this.image.getHeight());
        ByteCodec2.writeShort(this.bmpBytes, 26, (short) 1);
        ByteCodec2.writeShort(this.bmpBytes, 28, (short) pixelSize);
        ByteCodec2.writeInt(this.bmpBytes, 30, compression);
        ByteCodec2.writeInt(this.bmpBytes, 34, dataSize);
        ByteCodec2.writeInt(this.bmpBytes, 38, xResolution);
        ByteCodec2.writeInt(this.bmpBytes, 42, yResolution);
        ByteCodec2.writeInt(this.bmpBytes, 46, 0);
        ByteCodec2.writeInt(this.bmpBytes, 50, 0);
    }

    /**
     * Parses a BMP file directly, without the registered readers, and returns null for layouts it
     * cannot build or that fail hasValidLayout. When compressionType is non-null, it receives the
     * raw compression field before any check is made; a 12-byte core header always reports 0.
     */
    public static Image readImage(byte[] data, int[] compressionType)
    {
        ColorModel colorModel = null;
        // The pixel data offset sits in the file header; the info header size at 14 decides which
        // header layout is read.
        int dataOffset = ByteCodec2.readInt(data, 10);
        int headerSize = ByteCodec2.readInt(data, 14);
        int redMask = 0;
        int greenMask = 0;
        int blueMask = 0;
        int alphaMask = 0;
        int width;
        int height;
        short bitCount;
        int compression;
        if (headerSize == 12)
        {
            // core header with 16-bit dimensions and no compression field
            width = ByteCodec2.readShort(data, 18);
            height = ByteCodec2.readShort(data, 20);
            bitCount = ByteCodec2.readShort(data, 24);
            compression = 0;
        }
        else
        {
            width = ByteCodec2.readInt(data, 18);
            height = ByteCodec2.readInt(data, 22);
            bitCount = ByteCodec2.readShort(data, 28);
            compression = ByteCodec2.readInt(data, 30);
            ByteCodec2.readInt(data, 46);
            // Masks follow the 40-byte base header when the header is longer than 40 bytes or uses
            // bitfields; alpha is read only for headers longer than 52 bytes.
            if (headerSize > 40 || compression == 3)
            {
                redMask = ByteCodec2.readInt(data, 54);
                greenMask = ByteCodec2.readInt(data, 58);
                blueMask = ByteCodec2.readInt(data, 62);
                if (headerSize > 52)
                {
                    alphaMask = ByteCodec2.readInt(data, 66);
                }
            }
        }
        int absHeight = Math.abs(height);
        if (compressionType != null)
        {
            compressionType[0] = compression;
        }
        // Layout checks apply only to uncompressed and bitfield data; embedded streams are left to
        // ImageEncoder.
        if ((compression == 0 || compression == 3) && !hasValidLayout(data, width, absHeight, bitCount, dataOffset, headerSize))
        {
            return null;
        }
        Image image;
        switch (compression)
        {
            case 0:
            {
                // Source rows are padded to 4 bytes: width 10 at 8 bits gives (80 + 31) / 32 * 4 =
                // 12 bytes per row.
                int rowStride = (width * bitCount + 31) / 32 * 4;
                if (bitCount == 1)
                {
                    // Each palette entry after the info header is stored in BMP order as blue,
                    // green, red and a reserved byte, and is copied out as red, green, blue.
                    byte[] palette = new byte[9];
                    int p = 0;
                    for (int k = 0; k < 3; k++)
                    {
                        int entry = 14 + headerSize + k * 4;
                        palette[p++] = data[entry + 2];
                        palette[p++] = data[entry + 1];
                        palette[p++] = data[entry];
                    }
                    IndexedImage indexed = new IndexedImage(bitCount, 2, palette, 0, false);
                    image = decodeRows(indexed, width, absHeight, data, dataOffset, bitCount, rowStride);
                    colorModel = indexed;
                    break;
                }
                if (bitCount <= 8)
                {
                    // The palette entry count comes from the gap between the headers and the pixel
                    // data: dataOffset 1078 with a 40-byte header gives (1078 - 54) / 4 = 256.
                    int count = (dataOffset - 14 - headerSize) / 4;
                    byte[] palette = new byte[count * 3 + 3];
                    int p = 0;
                    for (int k = 0; k < count; k++)
                    {
                        int entry = 14 + headerSize + k * 4;
                        palette[p++] = data[entry + 2];
                        palette[p++] = data[entry + 1];
                        palette[p++] = data[entry];
                    }
                    IndexedImage indexed = new IndexedImage(bitCount, count, palette, 0, false);
                    image = decodeRows(indexed, width, absHeight, data, dataOffset, bitCount, rowStride);
                    colorModel = indexed;
                    break;
                }
                if (bitCount == 16)
                {
                    // 16-bit pixels use 5-bit masks for each color, and the signed height is
                    // passed so that buildRawImage can reverse bottom-up rows.
                    return normalizeImage(buildRawImage(width, height, data, dataOffset, bitCount, 31744, 992, 31, alphaMask, rowStride));
                }
                if (bitCount == 24)
                {
                    colorModel = new ColorSpaceRgb(PixelArrayFactory.ofType(1000), false, false, 1, 0);
                    image = null;
                    break;
                }
                return normalizeImage(buildRawImage(width, absHeight, data, dataOffset, bitCount, 255, 65280, 16711680, 0, rowStride));
            }
            case 3:
                return normalizeImage(buildRawImage(width, absHeight, data, dataOffset, bitCount, redMask, greenMask, blueMask, alphaMask, (width * bitCount * 4 + 31) / 32));
            case 4:
            case 5:
                // embedded JPEG or PNG stream
                try
                {
                    // For codes 4 and 5 the bytes from dataOffset to the end are handed to
                    // ImageEncoder as a standalone encoded stream; IOException gives null.
                    return ImageEncoder.read(new ByteArrayInputStream(data, dataOffset, data.length - dataOffset));
                }
                catch (IOException ex)
                {
                    return null;
                }
            default:
                image = null;
                break;
        }
        // Only palette images are sent through normalizeImage before being returned.
        if (colorModel instanceof IndexedImage)
        {
            image = normalizeImage(image);
        }
        return image;
    }

    /**
     * Rejects headers whose sizes cannot fit the buffer. Dimensions must be positive and the data
     * offset must lie between the end of the headers and the end of the data. The unpadded pixel
     * bits may not exceed the bits in data; a 100x100 image at 24 bits needs at least 30000 bytes.
     */
    private static boolean hasValidLayout(byte[] data, int width, int absHeight, short bitCount, int dataOffset, int headerSize)
    {
        if (width <= 0 || absHeight <= 0 || bitCount < 0 || headerSize < 0)
        {
            return false;
        }
        if (dataOffset < 14 + headerSize || dataOffset > data.length)
        {
            return false;
        }
        // The product is done in long so that large dimensions cannot overflow int; a bit count of
        // 0 is counted as 1 bit per pixel.
        return (long) width * absHeight * Math.max(bitCount, 1) <= (long) data.length * 8;
    }

    /**
     * The argument must be a String, or the cast throws ClassCastException. Characters are
     * processed from the end: the last one is XORed with 0x72, the one before it with 0x67, and so
     * on alternately, so the key used depends on the distance from the end.
     */
    public static String decodeString(Object encoded)
    {
        String s = (String) encoded;
        int size = s.length();
        char[] chars = new char[size];
        int i = size - 1;
        while (i >= 0)
        {
            char c = s.charAt(i);
            int next = i - 1;
            chars[i] = (char) (c ^ 0x72);
            if (next < 0)
            {
                break;
            }
            i = next - 1;
            chars[next] = (char) (s.charAt(next) ^ 0x67);
        }
        return new String(chars);
    }

    // Re-encodes the image through an image writer and reads it back.
    private static Image normalizeImage(Image img)
    {
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        Image result;
        try
        {
            // The image is written in the format named by CertificateSettings.decodeString, and
            // four zero bytes are appended before the result is read back.
            ImageEncoder.write(img, CertificateSettings.decodeString(""), localByteArrayOutputStream);
            localByteArrayOutputStream.write(0);
            localByteArrayOutputStream.write(0);
            localByteArrayOutputStream.write(0);
            localByteArrayOutputStream.write(0);
            result = ImageEncoder.read(new ByteArrayInputStream(localByteArrayOutputStream.toByteArray()));
        }
        catch (IOException | IndexOutOfBoundsException ex)
        {
            // If writing or reading throws IOException or IndexOutOfBoundsException, the input
            // image is returned unchanged.
            return img;
        }
        try
        {
            localByteArrayOutputStream.close();
        }
        catch (IOException | IndexOutOfBoundsException ex)
        {
        }
        return result;
    }

    /**
     * Builds an image whose pixels are extracted with bit masks, using a BitfieldColorModel that
     * carries an alpha mask only when maskA is nonzero. A positive height means bottom-up rows, so
     * reading starts at the last row with a negated stride. Each pixel becomes one array element
     * whose type matches bpp.
     */
    private static Image buildRawImage(int width, int height, byte[] data, int startOffset, int bpp, int maskR, int maskG, int maskB, int maskA, int rowStride)
    {
        boolean hasAlpha = (maskA != 0);
        int absHeight = Math.abs(height);
        if (height > 0)
        {
            // bottom-up rows: start at the last row and walk backwards
            startOffset += (absHeight - 1) * rowStride;
            rowStride = -rowStride;
        }
        ColorModel cm;
        if (hasAlpha)
        {
            cm = new BitfieldColorModel(bpp, maskR, maskG, maskB, maskA);
        }
        else
        {
            cm = new BitfieldColorModel(bpp, maskR, maskG, maskB);
        }
        // This is the source step between pixels: 2 bytes at 16 bits and 4 at 32.
        int bytesPerSample = bpp / 8;
        RasterBuffer buffer;
        if (bpp <= 8)
        {
            byte[] pixels = new byte[width * absHeight];
            int out = 0;
            for (int row = 0; row < absHeight; row++)
            {
                int in = startOffset;
                for (int x = 0; x < width; x++)
                {
                    pixels[out++] = data[in];
                    in += bytesPerSample;
                }
                startOffset += rowStride;
            }
            buffer = new ChunkedByteBuffer2(pixels, pixels.length);
        }
        else if (bpp == 16)
        {
            short[] pixels = new short[width * absHeight];
            int out = 0;
            for (int row = 0; row < absHeight; row++)
            {
                int in = startOffset;
                for (int x = 0; x < width; x++)
                {
                    pixels[out++] = ByteCodec2.readShort(data, in);
                    in += bytesPerSample;
                }
                startOffset += rowStride;
            }
            buffer = new ShortRaster2(pixels, pixels.length);
        }
        else if (bpp == 24)
        {
            int[] pixels = new int[width * absHeight];
            int out = 0;
            for (int row = 0; row < absHeight; row++)
            {
                int in = startOffset;
                for (int x = 0; x < width; x++)
                {
                    // The third byte of the pixel becomes bits 16 to 23 and the first byte bits 0
                    // to 7.
                    pixels[out++] = ((data[in + 2] & 0xFF) << 16) + ((data[in + 1] & 0xFF) << 8) + (data[in] & 0xFF);
                    in += bytesPerSample;
                }
                startOffset += rowStride;
            }
            buffer = new IntBandRaster(pixels, pixels.length);
        }
        else
        {
            // Only 8-or-less, 16, 24 and 32 bits are handled; any other depth gives null.
            if (bpp != 32)
            {
                return null;
            }
            int[] pixels = new int[width * absHeight];
            int out = 0;
            for (int row = 0; row < absHeight; row++)
            {
                int in = startOffset;
                for (int x = 0; x < width; x++)
                {
                    pixels[out++] = ByteCodec2.readInt(data, in);
                    in += bytesPerSample;
                }
                startOffset += rowStride;
            }
            buffer = new IntBandRaster(pixels, pixels.length);
        }
        BlockCallback raster = BlockCallback.createWritableRaster(cm.createRaster(width, absHeight), buffer, null);
        return new Image(cm, raster, false, null);
    }

    /**
     * Parses bmpBytes as BMP without reporting the compression code.
     */
    private static Image fromBytes(byte[] bytes)
    {
        return readImage(bytes, null);
    }

    /**
     * Reads a raw record at byteIndex: four unsigned shorts (width, height, planes, bit count)
     * followed by rows padded to 2 bytes. Pixels become gray or RGB ints in a new Image. Returns
     * the number of bytes consumed, or 0 when fewer than 16 bytes are available, in which case
     * image and length are cleared.
     */
    public int readRawFrame(byte[] data, int byteIndex, int endIndex) throws PdfException9
    {
        int result;
        if (endIndex - byteIndex < 0x10)
        {
            result = 0;
            this.image = null;
            this.length = 0;
        }
        else
        {
            int pos = byteIndex;
            int width = ByteCodec2.readUnsignedShort(data, pos);
            pos += 2;
            int height = ByteCodec2.readUnsignedShort(data, pos);
            pos += 2;
            int planes = ByteCodec2.readUnsignedShort(data, pos);
            pos += 2;
            int bitCount = ByteCodec2.readUnsignedShort(data, pos);
            pos += 2;

            // Only single-plane records are accepted; anything else throws PdfException9.
            if (planes != 0x1)
            {
                throw new PdfException9(CertificateSettings.decodeString(""));
            }

            // Rows are padded to 2 bytes: width 10 at 4 bits gives (40 + 15) / 16 * 2 = 6 bytes.
            int pitch = (bitCount * width + 0xf) / 0x10 * 2;
            Image image = new Image(width, height, 0x5);
            switch (bitCount)
            {
                case 1:
                case 2:
                case 4:
                {
                    int pixelsPerByte = 8 / bitCount;
                    int colors = 1 << bitCount;
                    int[] grays = new int[colors];
                    for (int k = 0; k < colors; k++)
                    {
                        // The gray ramp spreads indices evenly over 0 to 255 with rounding: at 2
                        // bits the levels are 0, 64, 128 and 191, and each level is copied into
                        // all three color bytes.
                        int gray = (int) (255.0 * k / colors + 0.5);
                        grays[k] = gray << 8 | gray | gray << 16;
                    }
                    int shift = 8 - bitCount;
                    for (int y = 0; y < height; y++)
                    {
                        int left = 0;
                        byte b = 0;
                        int in = pos;
                        for (int x = 0; x < width; x++)
                        {
                            // Pixels are taken from the most significant bits first; a new byte is
                            // loaded once all pixelsPerByte pixels of the current byte have been
                            // used.
                            if (left == 0)
                            {
                                b = data[in];
                                in++;
                                left = pixelsPerByte;
                            }
                            image.setPixel(x, y, grays[(b & 0xFF) >> shift]);
                            b <<= bitCount;
                            left--;
                        }
                        pos += pitch;
                    }
                    break;
                }
                case 8:
                {
                    for (int y = 0; y < height; y++)
                    {
                        int in = pos;
                        for (int x = 0; x < width; x++)
                        {
                            int gray = data[in] & 0xFF;
                            image.setPixel(x, y, gray << 16 | (gray | gray << 8));
                            in++;
                        }
                        pos += pitch;
                    }
                    break;
                }
                case 16:
                {
                    for (int y = 0; y < height; y++)
                    {
                        int in = pos;
                        for (int x = 0; x < width; x++)
                        {
                            short value = ByteCodec2.readShort(data, in);
                            // 5-5-5 pixel: the low 5 bits become the lowest color byte and the
                            // next two 5-bit groups the higher ones, each scaled to 0 to 255, so
                            // 31 becomes 255 and 16 becomes 132.
                            int rest = value >> 5;
                            image.setPixel(x, y,
                                    (int) ((value & 0x1f) / 31.0 * 255.0 + 0.5)
                                    | (int) ((rest & 0x1f) / 31.0 * 255.0 + 0.5) << 8
                                    | (int) ((rest >> 5 & 0x1f) / 31.0 * 255.0 + 0.5) << 16);
                            in += 2;
                        }
                        pos += pitch;
                    }
                    break;
                }
                case 24:
                case 32:
                {
                    int bytesPerPixel = bitCount / 8;
                    for (int y = 0; y < height; y++)
                    {
                        int in = pos;
                        for (int x = 0; x < width; x++)
                        {
                            // A full int is read even for 24-bit pixels and masked to its low 24
                            // bits, so the byte after each pixel is read but ignored.
                            image.setPixel(x, y, ByteCodec2.readInt(data, in) & 0xffffff);
                            in += bytesPerPixel;
                        }
                        pos += pitch;
                    }
                    break;
                }
                default:
                    throw new PdfException9(SettingsTable.decodeString(""));
            }

            this.image = image;
            // The consumed count is the 8 header bytes plus pitch * height; bmpBytes then holds
            // that raw record, not a BMP file.
            this.length = pos - byteIndex;
            this.bmpBytes = new byte[this.length];
            for (int k = 0; k < this.bmpBytes.length; k++)
            {
                this.bmpBytes[k] = data[byteIndex++];
            }
            result = this.length;
        }
        return result;
    }

    /**
     * Writes the compact record that parseCompressed reads: shorts 0, width, height and row bytes,
     * then an unused byte and a bit-count byte, 10 bytes in all, followed by the rows. bmpBytes
     * must be a BMP with top-down rows, as the encoding constructor produces. Returns the index
     * just past the rows.
     */
    public int writeCompactPixels(byte[] data, int byteIndex)
    {
        byteIndex += 2;
        ByteCodec2.writeShort(data, byteIndex - 2, (short) 0);

        // width (image width)
        ByteCodec2.writeShort(data, byteIndex, (short) image.getWidth());
        byteIndex += 2;

        // height (image height)
        ByteCodec2.writeShort(data, byteIndex, (short) image.getHeight());
        byteIndex += 2;

        // pixel depth
        short pixelDepth = ByteCodec2.readShort(bmpBytes, 28);

        // bytes per row, aligned to 2 bytes
        int byteWidth = (image.getWidth() * pixelDepth + 15) / 16 * 2;

        // The stored row width uses 2-byte padding, so the target rows are narrower than the
        // 4-byte-padded BMP rows they are copied from.
        ByteCodec2.writeShort(data, byteIndex, (short) byteWidth);
        byteIndex += 2;

        // store pixel depth after one skipped byte
        byteIndex++;
        data[byteIndex] = (byte) pixelDepth;
        byteIndex++;

        // source rows are aligned to 4 bytes
        int sourceWidth = (pixelDepth * image.getWidth() + 31) / 32 * 4;
        // getPaletteLength plus 14 is exactly the pixel data offset from the file header.
        int firstRowStart = getPaletteLength() + FILE_HEADER_SIZE;

        for (int y = 0; y < image.getHeight(); y++)
        {
            // Each row copies only byteWidth bytes, dropping the extra BMP padding; width 10 at 4
            // bits copies 6 of the 8 stored bytes.
            System.arraycopy(bmpBytes, firstRowStart + (sourceWidth * y),
                data, byteIndex + (byteWidth * y), byteWidth);
        }

        // The total written matches estimateCompressedSize: 10 header bytes plus byteWidth *
        // height.
        return byteIndex + byteWidth * image.getHeight();
    }

    /**
     * Copies the length bytes that follow the file header into src at srcOffset and returns the
     * offset after them; src must have room for them. With no bmpBytes, nothing is copied and
     * srcOffset comes back unchanged.
     */
    public int copyBytesInto(byte[] src, int srcOffset)
    {
        if (this.bmpBytes != null)
        {
            System.arraycopy(this.bmpBytes, FILE_HEADER_SIZE, src, srcOffset, this.length);
            srcOffset += this.length;
        }

        return srcOffset;
    }

    public int copyDataInto(byte[] src, int srcOffset)
    {
        if (bmpBytes != null)
        {
            // Skip BMP file header (14 bytes)
            System.arraycopy(bmpBytes, FILE_HEADER_SIZE, src, srcOffset, length);
            srcOffset += length;
        }
        return srcOffset;
    }

    /**
     * Returns the data offset minus the file header, which covers the info header as well as the
     * palette: a 4-bit image with offset 118 gives 104, that is 40 + 64.
     */
    public int getPaletteLength()
    {
        if (bmpBytes == null)
        {
            return 0;
        }
        else
        {
            int offset = ByteCodec2.readInt(bmpBytes, 0xa);
            return offset - 0xe;
        }
    }

    /**
     * Predicts how many bytes writeCompactPixels will write. The local named width holds the bit
     * count read from offset 28, and 10 covers the compact header: width 10 at 4 bits with height
     * 3 gives 6 * 3 + 10 = 28.
     */
    public int estimateCompressedSize()
    {
        if (bmpBytes == null)
        {
            return 0;
        }
        else
        {
            int width = ByteCodec2.readShort(bmpBytes, 28);
            int ret = ((width * image.getWidth() + 15) / 16 * 2) * image.getHeight();        // row bytes
            ret += 10;
            return ret;
        }
    }

    public int getLength()
    {
        return bmpBytes == null ? 0 : length;
    }

    /**
     * Rebuilds a BMP file from a header-less DIB that starts with its info header at offset and
     * spans sLength bytes, then decodes it. Inputs shorter than a 40-byte info header clear image
     * and length. When purePalette is true, palette entries count as 2 bytes and depths above 8
     * get no palette.
     */
    public void setFromBytes(byte[] buffBytes, int offset, int sLength, boolean purePalette) throws IOException
    {
        length = sLength;

        if (length < 40)
        {
            image = null;
            length = 0;
        }
        else
        {
            int bmpBytesLength = length + FILE_HEADER_SIZE;

            // An unaligned size is bumped past the next multiple of 4: 51 + 14 = 65 becomes 4 *
            // (16 + 2) = 72.
            if (bmpBytesLength % 4 != 0)
            {
                bmpBytesLength = 4 * (bmpBytesLength / 4 + 2);
            }

            bmpBytes = new byte[bmpBytesLength];

            for (int i = 0; i < length; i++)
            {
                bmpBytes[i + FILE_HEADER_SIZE] = buffBytes[offset + i];
            }

            // fill 0 after the copied data
            for (int byteIndex = length + FILE_HEADER_SIZE; byteIndex < bmpBytesLength; byteIndex++)
            {
                bmpBytes[byteIndex] = 0;
            }

            // update bmp file header
            bmpBytes[0] = 66;
            bmpBytes[1] = 77;

            // The size field is length + 14, not the padded array length.
            ByteCodec2.writeInt(bmpBytes, 0x2, length + FILE_HEADER_SIZE);
            ByteCodec2.writeInt(bmpBytes, 0x6, 0);
            int headerSize = ByteCodec2.readInt(buffBytes, offset);
            // a 12-byte core header holds the bit count at 10, no biClrUsed, and RGBTRIPLE entries
            short bitCount = ByteCodec2.readShort(buffBytes, offset + (headerSize == 12 ? 10 : 0xe));

            // get biClrUsed
            int colorsUsed = headerSize == 12 ? 0 : ByteCodec2.readInt(buffBytes, offset + 0x20);

            // Depths above 16 get no palette; 8 bits with colorsUsed 0 gives 1 << 8 = 256 entries,
            // and otherwise colorsUsed is used. For example, a 40-byte header at 8 bits gets a
            // data offset of 4 * 256 + 54 = 1078.
            int paletteSize = (!purePalette || bitCount <= 8) && bitCount <= 16 ? colorsUsed == 0 && bitCount <= 8 ? 1 << bitCount : colorsUsed : 0;
            // a 40-byte header with BI_BITFIELDS is followed by its three colour masks
            headerSize += FILE_HEADER_SIZE + (headerSize == 40 && ByteCodec2.readInt(buffBytes, offset + 0x10) == COMPRESSION_BITFIELDS ? 12 : 0);

            // pixel data offset: palette entries are 2, 3 or 4 bytes each
            ByteCodec2.writeInt(bmpBytes, 0xa, (purePalette ? 2 : headerSize == 12 + FILE_HEADER_SIZE ? 3 : 4) * paletteSize + headerSize);

            try
            {
                // Reader exceptions are ignored, and a null image falls back to readImage on the
                // same bytes.
                image = ImageEncoder.read(new ByteArrayInputStream(bmpBytes));
            }
            catch (Exception ex)
            {
            }

            if (image == null)
            {
                image = fromBytes(bmpBytes);
            }
        }
    }

    /**
     * Two objects are equal when their lengths match and the first length bytes of bmpBytes,
     * starting at index 0, are identical; two objects with length 0 are always equal.
     */
    @Override
    public boolean equals(Object objectData)
    {
        boolean flag = false;

        if (objectData != null && objectData instanceof BmpImage2)
        {
            BmpImage2 bmpObj = (BmpImage2) objectData;

            if (length == bmpObj.length)
            {
                for (int i = 0; i < length; ++i)
                {
                    if (bmpBytes[i] != bmpObj.bmpBytes[i])
                    {
                        return flag;
                    }
                }

                flag = true;
            }
        }

        return flag;
    }

    /**
     * Uses a 31-multiplier polynomial over the same bytes that equals compares. The result is kept
     * in hashCache; a hash that works out to 0 is not kept and is computed again on every call.
     */
    @Override
    public int hashCode()
    {
        if (hashCache == 0)
        {
            int hashCode = 0;
            for (int i = 0; i < length; i++)
            {
                hashCode = hashCode * 31 + bmpBytes[i];
            }

            hashCache = hashCode;
        }

        return hashCache;
    }

    public int parseCompressed(byte[] inputData, int byteIndex, int endIndex) throws PdfException9
    {
        int tagIndex1 = 0;

        if (endIndex - byteIndex < 16)
        {
            image = null;
            length = 0;
            bmpBytes = null;
        }
        else
        {
            // The layout mirrors writeCompactPixels: the first short is skipped, width and height
            // are read, the row-bytes short and the byte after it are ignored, and the bit count
            // is read at byteIndex + 9. Pixel rows start at byteIndex + 10.
            int pos = byteIndex + 2;
            ByteCodec2.readShort(inputData, byteIndex);
            short width = ByteCodec2.readShort(inputData, pos);
            pos += 2;
            short height = ByteCodec2.readShort(inputData, pos);
            pos += 2;
            ByteCodec2.readShort(inputData, pos);
            pos += 2;
            pos++;
            byte compressionMode = inputData[pos++];
            // Source rows are 2-byte aligned and BMP rows 4-byte aligned: width 10 at 4 bits gives
            // a pitch of 6 and rowBytes of 8.
            int pitch = (compressionMode * width + 15) / 16 * 2;
            int rowBytes = (width * compressionMode + 31) / 32 * 4;
            // The data offset leaves room for 2 << depth four-byte entries after the 54 header
            // bytes, for example 32 * 4 + 54 = 182 at 4 bits. That area is left zero-filled.
            int paletteLength = (compressionMode < 16 ? 2 << compressionMode : 0) * 4 + 54;
            int bitLength = rowBytes * height;

            bmpBytes = new byte[paletteLength + bitLength];
            length = bmpBytes.length - FILE_HEADER_SIZE;
            // the headers and rows below take the bitmap's size from the image
            image = new Image(width, height, 5);
            writeFileHeader(paletteLength);
            writeInfoHeader(40, compressionMode, 0, bitLength, 0, 0);

            // Each pitch-wide source row goes to the start of its padded BMP row; the padding
            // bytes keep their zeros.
            for (int i04 = 0; i04 < image.getHeight(); i04++)
            {
                System.arraycopy(inputData, pitch * i04 + pos,
                                 bmpBytes, paletteLength + (rowBytes * i04), pitch);
            }

            try
            {
                image = ImageEncoder.read(new ByteArrayInputStream(bmpBytes));
            }
            catch (Exception ex)
            {
                image = null;
            }
            if (image == null)
            {
                image = fromBytes(bmpBytes);
            }

            // Returns the bytes consumed: the 10 header bytes plus pitch * height. It returns 0
            // when the input is too short.
            tagIndex1 = pitch * height + pos - byteIndex;
        }

        return tagIndex1;
    }

    public int getDataSize()
    {
        return bmpBytes == null ? 0 : length;
    }

    /**
     * Returns the bytes from the pixel data offset to the end of the file. When length is
     * bmpBytes.length - 14, a 24-bit 5x2 image of 86 bytes with offset 54 gives 32.
     */
    public int getExtraBytes()
    {
        if (bmpBytes == null)
        {
            return 0;
        }
        else
        {
            int dataOffset = ByteCodec2.readInt(bmpBytes, 10);
            return length - dataOffset + 0xe;
        }
    }

    /**
     * Builds a BMP file from a DIB header and palette at offset (sInternalSize bytes of them) and
     * sEndBmp pixel bytes at sStartBmp in the same array, then decodes it. Returns offset +
     * length, or offset unchanged when the span is shorter than 40 bytes.
     */
    public int parseWithHeader(byte[] callOverLapChGrp, int offset,
            int sInternalSize, int sStartBmp, int sEndBmp) throws IOException
    {
        // length runs from the start of the header to the end of the pixel bytes.
        length = sStartBmp + sEndBmp - offset;

        if (length < 40)
        {
            image = null;
            length = 0;
        }
        else
        {
            int headerSize = ByteCodec2.readInt(callOverLapChGrp, offset);
            // a 12-byte core header holds the bit count at 10, no biClrUsed, and RGBTRIPLE entries
            int biBitCount = ByteCodec2.readUnsignedShort(callOverLapChGrp, offset + (headerSize == 12 ? 10 : 14));
            int compression = ByteCodec2.readInt(callOverLapChGrp, offset + 16);
            int palSizeForImage;

            // get palette size
            if (biBitCount < 15)
            {
                int colorsUsed = headerSize == 12 ? 0 : ByteCodec2.readInt(callOverLapChGrp, offset + 0x20);
                // A zero or too-large colorsUsed is replaced by the full 1 << bits: 8 bits with
                // colorsUsed 300 gives 256 entries, 4 bytes each for an info header and 3 for a
                // 12-byte core header.
                int addValue = (colorsUsed == 0 || colorsUsed > 1 << biBitCount ? 1 << biBitCount : colorsUsed);
                palSizeForImage = (headerSize == 12 ? 3 : 4) * addValue;
            }
            else
            {
                // At 15 bits and above, only a 40-byte header with bitfields reserves 12 bytes,
                // for its three masks.
                if (headerSize == 40 && compression == 0x3)
                {
                    palSizeForImage = 0xc;
                }
                else
                {
                    palSizeForImage = 0;
                }
            }

            // If the gap between the header and the pixels cannot hold the palette, length is
            // grown so that the rebuilt file includes the whole palette.
            if (length - headerSize - sEndBmp < palSizeForImage)
            {
                length = headerSize + sEndBmp + palSizeForImage;
            }

            // realign to 4 bytes
            int bmpUToInternalSize = length + FILE_HEADER_SIZE;
            // Rounds up to the next multiple of 4: 61 becomes 64.
            if (bmpUToInternalSize % 4 != 0)
            {
                bmpUToInternalSize = 4 * (bmpUToInternalSize / 4 + 1);
            }
            bmpBytes = new byte[bmpUToInternalSize];

            // copies header information
            for (int i = 0; i < headerSize; ++i)
            {
                bmpBytes[FILE_HEADER_SIZE + i] = callOverLapChGrp[offset + i];
            }

            // The colors-used field at file offset 46 is set to the number of 4-byte entries,
            // except for bitfield data.
            if (compression != 3)
            {
                // update palette number
                ByteCodec2.writeInt(bmpBytes, 0x2e, palSizeForImage / 4);
            }

            // missing palette entries are filled with a gray ramp
            int paletteBytes = sInternalSize - headerSize;
            if (paletteBytes < palSizeForImage)
            {
                for (int j = 0; j < palSizeForImage; j += 4)
                {
                    // Each gray level is spread by its byte position in the palette: with 64
                    // palette bytes, j = 0, 4 and 60 give 0, 17 and 255, and every level is
                    // repeated in blue, green and red.
                    byte bRGB = (byte) (j * 0xff / (palSizeForImage - 4));
                    int pos = sInternalSize + FILE_HEADER_SIZE + j;
                    bmpBytes[pos] = bRGB;
                    bmpBytes[pos + 1] = bRGB;
                    bmpBytes[pos + 2] = bRGB;
                    bmpBytes[pos + 3] = 0;
                }
            }
            else
            {
                paletteBytes = palSizeForImage;
            }

            // copies palette
            for (int j = 0; j < paletteBytes; ++j)
            {
                bmpBytes[FILE_HEADER_SIZE + headerSize + j] = callOverLapChGrp[headerSize + offset + j];
            }

            // copies pixels
            int pixelIndex = headerSize + FILE_HEADER_SIZE + palSizeForImage;
            // Pixel bytes go right after the full palette area, whatever gap the source had
            // between its palette and pixels.
            for (int j = 0; j < sEndBmp; ++j)
            {
                bmpBytes[pixelIndex + j] = callOverLapChGrp[sStartBmp + j];
            }

            // fill 0 after the copied data
            for (int j = length + FILE_HEADER_SIZE; j < bmpUToInternalSize; ++j)
            {
                bmpBytes[j] = 0;
            }

            // update bmp file header
            bmpBytes[0] = 66;
            bmpBytes[1] = 77;

            // Unlike setFromBytes, the size field here is the padded array length.
            ByteCodec2.writeInt(bmpBytes, 0x2, bmpBytes.length);
            ByteCodec2.writeInt(bmpBytes, 0x6, 0);
            ByteCodec2.writeInt(bmpBytes, 0xa, pixelIndex);

            try
            {
                image = ImageEncoder.read(new ByteArrayInputStream(bmpBytes));
            }
            catch (Exception ex)
            {
            }

            // if failed to decode, handle manually
            if (image == null)
            {
                image = fromBytes(bmpBytes);
            }

            // The returned offset advances by length, which includes any palette growth added
            // above.
            offset += length;
        }

        return offset;
    }
}
