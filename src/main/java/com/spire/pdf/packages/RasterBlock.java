package com.spire.pdf.packages;

/**
 * The pixels of a region of a {@link RasterImage} locked for direct access: its size, its
 * pixel format, the bytes of one row (the stride, rounded up to four bytes) and the pixel
 * bytes themselves, row after row. What is written into the bytes goes back into the image
 * when the block is handed back ({@link RasterImage#attachFrame}) where it was locked for writing.
 */
public class RasterBlock {

    /** The pixel bytes, under the names the readers reach them by. */
    public static class PixelData {
        private final byte[] data;

        public PixelData(byte[] data) {
            this.data = data;
        }

        public PixelData getBandRaster() {
            return this;
        }

        /** The bytes of all rows, the first row first. */
        public byte[] getFirstRow() {
            return data;
        }
    }

    /** Lock modes: the block is read, written, or both. */
    public static final int READ = 1;
    public static final int WRITE = 2;
    /** The flag of a block whose 24-bit pixels are packed without padding. */
    public static final int PACKED = 0x800;

    private final Rectangle3 region;
    private final int mode;
    private final int format;
    private final int scanlineStride;
    private final PixelData pixelData;
    private int flags;

    public RasterBlock(Rectangle3 region, int mode, int format) {
        this.region = region;
        this.mode = mode;
        this.format = format;
        int bits = DecodedImageData.bitsFor(format);
        this.scanlineStride = ((region.getWidth() * bits + 31) / 32) * 4;
        this.pixelData = new PixelData(new byte[scanlineStride * region.getHeight()]);
    }

    /** The region of the image that the block holds. */
    public Rectangle3 getRegion() {
        return region;
    }

    public int getWidth() {
        return region.getWidth();
    }

    public int getHeight() {
        return region.getHeight();
    }

    /** READ, WRITE or both. */
    public int getMode() {
        return mode;
    }

    /** The pixel format the bytes are in. */
    public int getFormat() {
        return format;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    /** The bytes of one row. */
    public int getScanlineStride() {
        return scanlineStride;
    }

    public PixelData getPixelData() {
        return pixelData;
    }
}
