package com.spire.pdf.packages;

/**
 * Locks regions of a {@link RasterImage} for direct access: {@link #prepareRegion} copies the
 * region's pixels into a {@link RasterBlock} in the pixel format asked for, and
 * {@link #attachFrame} takes a block back, writing its pixels into the image where it was
 * locked for writing. Indexed formats carry the image's palette indices; the others its
 * colours, as BGR(A) bytes.
 */
public class RasterRenderer {

    private final RasterImage owner;

    public RasterRenderer(RasterImage owner) {
        this.owner = owner;
    }

    /** Whether the image has no pixels to lock any more. */
    public boolean isDisposed() {
        return owner.getState() == null || owner.getState().getContent() == null;
    }

    /**
     * Copies the region's pixels into a new block.
     *
     * @param region the region of the image
     * @param mode   READ, WRITE or both
     * @param format the pixel format of the block
     * @param packed whether 24-bit pixels are packed without row padding flagged
     */
    public RasterBlock prepareRegion(Rectangle3 region, int mode, int format, boolean packed) {
        if (region.getX() < 0 || region.getY() < 0 || region.getX() + region.getWidth() > owner.getWidth()
                || region.getY() + region.getHeight() > owner.getHeight()) {
            throw new ArgumentException();
        }
        RasterBlock block = new RasterBlock(region, mode, format);
        if (packed) {
            block.setFlags(RasterBlock.PACKED);
        }
        if ((mode & RasterBlock.READ) != 0 || mode == 0) {
            Image image = owner.getImage();
            byte[] data = block.getPixelData().getFirstRow();
            int bits = DecodedImageData.bitsFor(format);
            for (int y = 0; y < region.getHeight(); y++) {
                int row = y * block.getScanlineStride();
                for (int x = 0; x < region.getWidth(); x++) {
                    int sx = region.getX() + x;
                    int sy = region.getY() + y;
                    if (DecodedImageData.isIndexed(format)) {
                        int index = image.getPixelData().getSample(sx, sy, 0);
                        putIndex(data, row, x, bits, index);
                    } else {
                        putColor(data, row + x * (bits / 8), format, bits, image.getRGB(sx, sy));
                    }
                }
            }
        }
        return block;
    }

    /** Hands a block back; a block locked for writing has its pixels written into the image. */
    public void attachFrame(RasterBlock block) {
        if (block == null) {
            return;
        }
        if ((block.getMode() & RasterBlock.WRITE) == 0) {
            return;
        }
        Image image = owner.getImage();
        Rectangle3 region = block.getRegion();
        byte[] data = block.getPixelData().getFirstRow();
        int format = block.getFormat();
        int bits = DecodedImageData.bitsFor(format);
        for (int y = 0; y < region.getHeight(); y++) {
            int row = y * block.getScanlineStride();
            for (int x = 0; x < region.getWidth(); x++) {
                int sx = region.getX() + x;
                int sy = region.getY() + y;
                if (DecodedImageData.isIndexed(format)) {
                    image.getPixelData().setSample(sx, sy, 0, getIndex(data, row, x, bits));
                } else {
                    image.setRGB(sx, sy, getColor(data, row + x * (bits / 8), format, bits));
                }
            }
        }
    }

    private static void putIndex(byte[] data, int row, int x, int bits, int index) {
        if (bits == 8) {
            data[row + x] = (byte) index;
        } else {
            int perByte = 8 / bits;
            int shift = 8 - bits * (x % perByte + 1);
            int at = row + x / perByte;
            int mask = ((1 << bits) - 1) << shift;
            data[at] = (byte) ((data[at] & ~mask) | ((index << shift) & mask));
        }
    }

    private static int getIndex(byte[] data, int row, int x, int bits) {
        if (bits == 8) {
            return data[row + x] & 0xFF;
        }
        int perByte = 8 / bits;
        int shift = 8 - bits * (x % perByte + 1);
        return ((data[row + x / perByte] & 0xFF) >> shift) & ((1 << bits) - 1);
    }

    /** Writes an ARGB colour as the format's bytes: BGR, BGRA (premultiplied for 925707) or 16-bit. */
    private static void putColor(byte[] data, int at, int format, int bits, int argb) {
        int a = argb >>> 24;
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;
        if (bits == 16) {
            int v;
            if (format == 135174) {
                v = ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3);
            } else {
                v = ((r >> 3) << 10) | ((g >> 3) << 5) | (b >> 3);
                if (format == 397319 && a >= 128) {
                    v |= 0x8000;
                }
            }
            data[at] = (byte) v;
            data[at + 1] = (byte) (v >> 8);
            return;
        }
        if (format == 925707) {
            r = r * a / 255;
            g = g * a / 255;
            b = b * a / 255;
        }
        data[at] = (byte) b;
        data[at + 1] = (byte) g;
        data[at + 2] = (byte) r;
        if (bits == 32) {
            data[at + 3] = (byte) (format == 139273 ? 0xFF : a);
        }
    }

    private static int getColor(byte[] data, int at, int format, int bits) {
        if (bits == 16) {
            int v = (data[at] & 0xFF) | ((data[at + 1] & 0xFF) << 8);
            int r;
            int g;
            int b;
            int a = 0xFF;
            if (format == 135174) {
                r = (v >> 11) & 0x1F;
                g = (v >> 5) & 0x3F;
                b = v & 0x1F;
                return 0xFF000000 | ((r << 3 | r >> 2) << 16) | ((g << 2 | g >> 4) << 8) | (b << 3 | b >> 2);
            }
            r = (v >> 10) & 0x1F;
            g = (v >> 5) & 0x1F;
            b = v & 0x1F;
            if (format == 397319 && (v & 0x8000) == 0) {
                a = 0;
            }
            return (a << 24) | ((r << 3 | r >> 2) << 16) | ((g << 3 | g >> 2) << 8) | (b << 3 | b >> 2);
        }
        int b = data[at] & 0xFF;
        int g = data[at + 1] & 0xFF;
        int r = data[at + 2] & 0xFF;
        int a = bits == 32 && format != 139273 ? data[at + 3] & 0xFF : 0xFF;
        if (format == 925707 && a != 0) {
            r = Math.min(255, r * 255 / a);
            g = Math.min(255, g * 255 / a);
            b = Math.min(255, b * 255 / a);
        }
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
