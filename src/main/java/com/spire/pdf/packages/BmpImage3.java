/*
 * Builds an uncompressed 32-bit BMP image in memory. The constructor sizes one byte array to hold
 * a 54-byte header plus four bytes per pixel, and writes the header into its start straight away.
 * setPixel then fills pixel slots after the header. getPixels returns that same array, header
 * included, as the whole image.
 */
package com.spire.pdf.packages;

/*
 * 存储并创建 BMP 映像的类
 *
 */

public class BmpImage3 implements ImageSurface{
    private int width;
    private int height;
    private byte[] pixels;
    private int dataLength;

    public BmpImage3(int width, int height) throws Exception {
        this.width = width;
        this.height = height;

        // 54 is the 14-byte file header plus the 40-byte info header; for example, a 3 by 2 image
        // needs 3*2*4 + 54 = 78 bytes, computed in int arithmetic.
        dataLength = getHeight() * getWidth() * 4 + 54;
        pixels = new byte[dataLength];

        writeHeader();
    }

    private void writeHeader() throws Exception {
    /*
     * 写入 BMP 头
     */

        ByteArrayStream bmpStream = new ByteArrayStream(this.pixels);
        // The stream wraps the pixel array itself, so the header fields land in its first 54
        // bytes; the height is written negated, which in BMP means rows run top-down, matching
        // setPixel's row order of y times width.
        PdfDataWriter writer = new PdfDataWriter(bmpStream);
        try
        {
            //Signature
            writer.writeByte((byte) 0x42);
            writer.writeByte((byte) 0x4D);

            //data length
            writer.writeInt(this.dataLength);

            //reserved fields
            writer.writeInt(0);

            //Pixel data offset
            writer.writeInt(54);

            //Info header size
            writer.writeInt(40);

            //Image width
            writer.writeInt(getWidth());

            //Image Height
            writer.writeInt(-getHeight());

            //Color planes
            writer.writeShortLE((short) 0x01);

            //The depth of the pixel
            writer.writeShortLE((short) 0x20);

            //Compression
            writer.writeInt(0);

            //The size of the picture
            writer.writeInt(0);

            //Resolution (PPM)
            writer.writeInt(0);
            writer.writeInt(0);

            //Colors
            writer.writeInt(0);
            writer.writeInt(0);
        }
        finally {
            if(writer != null)
                writer.close();
        }
    }

    @Override
    public int getWidth() {

        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public byte[] getPixels() {
        // Hands out the field itself, so later setPixel calls are visible to anyone holding the
        // result.
        return pixels;
    }

    public void setPixel(int x, int y, byte B, byte G, byte R) {

        // Example: x=2, y=1 in a width-3 image gives (3*1+2)*4+54 = 74; there is no bounds check,
        // so coordinates outside the image either throw ArrayIndexOutOfBoundsException or
        // overwrite another pixel, and alpha is always set opaque.
        int offset = (this.width * y + x) * 4 + 54;

        pixels[offset] = B;
        pixels[offset + 1] = G;
        pixels[offset + 2] = R;
        //A
        pixels[offset + 3] = (byte) 0xFF;
    }
}
