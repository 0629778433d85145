package com.spire.pdf.packages;

import java.io.IOException;

public class BitmapWriter 
{
    private BitmapWriter() 
    {
        // Utility class - no instances
    }

    private static final int[] emptyIntArray = {};
    
    /**
     * Writes a bitmap to the output stream.
     * 
     * @param image
     *            Image to write
     * @param hPelsPerMeter 
     *            Horizontal resolution in pixels per inch.
     * @param vPelsPerMeter
     *            Vertical resolution in pixels per inch.
     * 
     */
    private static void writeSimpleBitmap(Image image, int hPelsPerMeter, int vPelsPerMeter, BufferedSink output)
            throws IOException 
    {
        writeBitmapCore(image, hPelsPerMeter, vPelsPerMeter, output, false);
    }

    /**
     * Creates a ImageHeader2 structure from the image.
     * 
     * @param image
     *            Must not be null.
     * @param hPelsPerMeter 
     *            Horizontal resolution in pixels per inch.
     * @param vPelsPerMeter
     *            Vertical resolution in pixels per inch.
     * @return ImageHeader2
     */
    public static ImageHeader2 createInfo(Image image, int hPelsPerMeter,
            int vPelsPerMeter) 
    {
        return createInfoFor(image, hPelsPerMeter, vPelsPerMeter, false);
    }

    /**
     * Computes the number of bytes required for the image data.
     * 
     * @param width
     * @param height
     * @param bitCount
     * @return the image size
     */
    public static int computeImageSize(int width, int height, int bitCount) 
    {
        int scanLineWidth = 0;
        switch (bitCount) 
        {
        case 1:
            scanLineWidth = bytesFor1Bit(width);
            break;
        case 4:
            scanLineWidth = bytesFor4Bits(width);
            break;
        case 8:
            scanLineWidth = bytesFor8Bits(width);
            break;
        case 24:
            scanLineWidth = bytesFor24Bits(width);
            break;
        case 32:
            scanLineWidth = width * 4;
            break;
        default:
            break;
        }

        return scanLineWidth * height;
    }

    /**
     * Writes a bitmap to the output stream.
     * 
     * @param image
     *            Image to write
     * @param hPelsPerMeter 
     *            Horizontal resolution in pixels per inch.
     * @param vPelsPerMeter
     *            Vertical resolution in pixels per inch.
     * 
     */
    public static void writeBitmapTopDown(
            LayoutElement<Color5> image, 
            int            hPelsPerMeter, 
            int            vPelsPerMeter,
            BufferedSink   output)
        throws IOException 
    {
        Image image2 = (Image) image;
        writeBitmapCore(image2, hPelsPerMeter, vPelsPerMeter, output, true);
    }

    /**
     * Writes the pixels as a sequence of 3-byte BGR triples,
     * with each scanline padded to a multiple of 4 bytes. This is the native
     * encoding of a 24-bit bitmap.
     * 
     * @param data 
     *            The image graphics buffer.
     * @param output 
     *            Writer instance to receive the data.
     */
    public static void writeRgb24(KeyParams data, BufferedSink output)
            throws IOException 
    {
        int width = data.getWidth();
        int height = data.getHeight();
        int lineStride = bytesFor24Bits(width);
        for (int y = height - 1; y >= 0; y--) 
        {
            for (int x = 0; x < width; x++) 
            {
                int r = data.getSample(x, y, 0);
                int g = data.getSample(x, y, 1);
                int b = data.getSample(x, y, 2);
                output.writeByte(b);
                output.writeByte(g);
                output.writeByte(r);
            }
            for (int i = width * 3; i < lineStride; i++)
                output.writeByte(0);
        }
        output.flush();
    }

    /**
     * Creates a ImageHeader2 structure from the image.
     * 
     * @param image
     *            Must not be null.
     * @param hPelsPerMeter
     *            Horizontal resolution in pixels per inch.
     * @param vPelsPerMeter
     *            Vertical resolution in pixels per inch.
     * @param bottomUp
     *            Selects a bit depth of 64 (true) or the owner's bit
     *            depth (false).
     * @return ImageHeader2
     */
    public static ImageHeader2 createInfoFor(Image image,
            int hPelsPerMeter, int vPelsPerMeter, boolean bottomUp) 
    {
        ImageHeader2 info = new ImageHeader2();
        info.compression = 0;
        info.imageSize = 0;
        info.colorsImportant = 0;
        info.height = image.getHeight();
        info.width = image.getWidth();
        int bitdepth = bottomUp ? 64 : (short) image
                .getOwner().getBitsPerPixel();
        info.bitCount = (short) bitdepth;
        info.colorsUsed = 1 << (bitdepth >= 32 ? 24 : bitdepth);
        info.reserved = 0;

        if (hPelsPerMeter != 0 && vPelsPerMeter != 0) 
        {
            // Convert pixels per inch to pixels per meter.
            float pixelsPerMillimeter = hPelsPerMeter / 25.4f;
            int pixelsPerMeter = Math.round(pixelsPerMillimeter * 1000);
            info.xPelsPerMeter = pixelsPerMeter;
    
            pixelsPerMillimeter = vPelsPerMeter / 25.4f;
            pixelsPerMeter = Math.round(pixelsPerMillimeter * 1000);
            info.yPelsPerMeter = pixelsPerMeter;
        }
        return info;
    }

    public static int bytesFor24Bits(int width)
    {
        return alignedRowBytes(width, 24);
    }

    public static int bytesFor1Bit(int width)
    {
        return alignedRowBytes(width, 1);
    }

    public static int bytesFor4Bits(int width)
    {
        return alignedRowBytes(width, 4);
    }

    public static int bytesFor8Bits(int width)
    {
        return alignedRowBytes(width, 8);
    }

    public static int alignedRowBytes(int width, int bpp)
    {
        int wholeInts = width * bpp / 32;
        return wholeInts * 4 + (width * bpp % 32 > 0 ? 4 : 0);
    }

    public static int lookupUnsigned(byte b)
    {
        return BmpWriter.paletteLookup(b);
    }

    /**
     * Writes the pixels of the image data.
     * <p>
     * The data is written as a sequence of bytes, one byte per pixel,
     * with each scanline padded to a multiple of 4 bytes.
     * This is the native encoding of an 8-bit bitmap.
     * 
     * @param data the image graphics buffer.
     * @param output where the data will be written.
     * @throws IOException if there is a problem writing the data.
     */
    public static void write8BitRows(KeyParams data, BufferedSink output) throws IOException
    {
        int width = data.getWidth();
        int height = data.getHeight();
        int scanLineBytes = bytesFor8Bits(width);
        for (int y = height - 1; y >= 0; y--)
        {
            for (int x = 0; x < width; x++)
            {
                output.writeByte(data.getSample(x, y, 0));
            }
            for (int i = width; i < scanLineBytes; i++)
                output.writeByte(0);
        }
        output.flush();
    }

    /**
     * Writes the colors of an IndexedImage as a palette.
     * Each entry in the palette is 4 bytes, one byte each for blue, green, 
     * and red, followed by a zero pad byte.  
     * This is the native encoding of a bitmap color table.  
     */
    public static void writePaletteRows(IndexedImage data, BufferedSink output) throws IOException
    {
        int count = data.getColorCount();
        for (int index = 0; index < count; index++)
        {
            int rgb = data.getRgb(index);
            output.writeByte(rgb & 0xFF);
            output.writeByte((rgb >> 8) & 0xFF);
            output.writeByte((rgb >> 16) & 0xFF);
            output.writeByte(0);
        }
        output.flush();
    }

    /**
     * Writes the pixels as a sequence of single bits,
     * with each scanline padded to a multiple of 4 bytes.  
     * This is the native encoding of a 1-bit bitmap.
     * A zero sample clears the bit, any other value sets it.
     * 
     * @param data the image graphics buffer.
     * @param output where the data will be written.
     * @throws IOException if there is a problem writing the data.
     */
    public static void write1BitRows(KeyParams data, BufferedSink output) 
            throws IOException
    {
        int width = data.getWidth();
        int height = data.getHeight();
        int scanlineBytes = bytesFor1Bit(width);
        byte[] scanline = new byte[scanlineBytes];
        for (int y = height - 1; y >= 0; y--)
        {
            for (int i = 0; i < scanlineBytes; i++)
                scanline[i] = 0;
            for (int x = 0; x < width; x++)
            {
                int q = x / 8;
                int r = x % 8;
                if (data.getSample(x, y, 0) == 0)
                    scanline[q] = (byte)(scanline[q] & ~(1 << (7 - r)));
                else
                    scanline[q] = (byte)(scanline[q] | (1 << (7 - r)));
            }
            output.write(scanline);
        }

        output.flush();
    }

    /**
     * Writes the pixels as a sequence of 4-bit nibbles,
     * with each scanline padded to a multiple of 4 bytes.  
     * This is the native encoding of a 16-color bitmap.
     * 
     * @param data the image graphics buffer.
     * @param output where the data will be written.
     * @throws IOException if there is a problem writing the data.
     */
    public static void write4BitRows(KeyParams data, BufferedSink output) 
            throws IOException
    {
        int width = data.getWidth();
        int height = data.getHeight();
        int scanlineBytes = bytesFor4Bits(width);
        byte[] scanline = new byte[scanlineBytes];
        for (int y = height - 1; y >= 0; y--)
        {
            for (int i = 0; i < scanlineBytes; i++)
                scanline[i] = 0;
            for (int x = 0; x < width; x++)
            {
                int q = x / 2;
                int r = x % 2;
                int sample = data.getSample(x, y, 0);
                scanline[q] = (byte)(scanline[q] | (sample << (4 * (1 - r))));
            }
            output.write(scanline);
        }
        output.flush();
    }

    /**
     * Writes a bitmap to the output stream.
     * 
     * @param image
     *            Image to write
     * @param hPelsPerMeter 
     *            Horizontal resolution in pixels per inch.
     * @param vPelsPerMeter
     *            Vertical resolution in pixels per inch.
     * 
     */
    public static void writeBitmap(
            LayoutElement<Color5> image, 
            int            hPelsPerMeter, 
            int            vPelsPerMeter,
            BufferedSink   output)
        throws IOException 
    {
        writeBitmapCore((Image) image, hPelsPerMeter, vPelsPerMeter, output, false);
    }
    
    private static void writeBitmapCore(Image image, int hPelsPerMeter,
            int vPelsPerMeter, BufferedSink output, boolean bottomUp)
            throws IOException 
    {
        // Obtain image information header
        ImageHeader2 info = createInfoFor(image, hPelsPerMeter, vPelsPerMeter,
                bottomUp);
        // The rows are written as 32-bit pixels, whatever the depth of the image's colour model
        if (!bottomUp)
            info.bitCount = 32;

        int offBits = (int) info.infoHeaderSize + 14;
        int fileSize = offBits + (info.width * 4 * info.height);

        // Write bitmap header
        writeFileHeader(fileSize, offBits, output);

        // Write image information header
        info.writeInfoHeader(output);

        if (!bottomUp)
            writeIntRows(image, output);
        else
            write32BitRows(image.getPixelData(), output);
    }

    public static void writeFileHeader(int fileSize, int offBits,
            BufferedSink output) throws IOException 
    {
        output.writeByte('B');
        output.writeByte('M');
        output.writeInt(fileSize); // bfSize
        output.writeInt(0); // bfReserved1,bfReserved2
        output.writeInt(offBits); // bfOffBits
    }

    public static void writeIntRows(Image image, BufferedSink output) 
            throws IOException 
    {
        int width = image.getWidth();
        for (int y = image.getHeight() - 1; y >= 0; y--) 
        {
            for (int x = 0; x < width; x++) 
            {
                int pixel = image.getPixel(x, y);
                output.writeByte((pixel >> 0) & 0xFF);
                output.writeByte((pixel >> 8) & 0xFF);
                output.writeByte((pixel >> 16) & 0xFF);
                output.writeByte((pixel >> 24) & 0xFF);
            }
        }
    }

    /**
     * Writes the pixels as four 16-bit little-endian samples each,
     * in blue, green, red, alpha order.
     * 
     * @param data the image graphics buffer.
     * @param output where the data will be written.
     * @throws IOException if there is a problem writing the data.
     */
    public static void write32BitRows(KeyParams data, BufferedSink output)
            throws IOException 
    {
        int width = data.getWidth();
        int height = data.getHeight();
        for (int y = height - 1; y >= 0; y--) 
        {
            for (int x = 0; x < width; x++) 
            {
                int r = data.getSample(x, y, 0);
                int g = data.getSample(x, y, 1);
                int b = data.getSample(x, y, 2);
                int a = data.getSample(x, y, 3);
                output.writeByte((b >> 0) & 0xFF);
                output.writeByte((b >> 8) & 0xFF);
                output.writeByte((g >> 0) & 0xFF);
                output.writeByte((g >> 8) & 0xFF);
                output.writeByte((r >> 0) & 0xFF);
                output.writeByte((r >> 8) & 0xFF);
                output.writeByte((a >> 0) & 0xFF);
                output.writeByte((a >> 8) & 0xFF);
            }
        }
    }
}
