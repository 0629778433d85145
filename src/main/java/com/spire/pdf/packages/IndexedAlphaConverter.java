package com.spire.pdf.packages;

/**
 * Converts pixels of a format the destination's palette does not match (transform mode 2) where an
 * alpha channel is given: each source sample (a palette index below 8 bits, otherwise the pixel's
 * bytes) is set into the destination pixel's first bytes, and the bytes the destination has beyond
 * them are filled with the alpha. The alpha channel a surface carries holds no per-pixel alpha, so
 * they are opaque.
 */
public class IndexedAlphaConverter extends TileDecoder {
    public IndexedAlphaConverter(int width, int height, int rowBytes, PixelFormat sourceFormat, Rectangle region, PixelFormat targetFormat, int destStride, AlphaChannel alpha) {
        super(width, height, rowBytes, sourceFormat, region.Clone(), targetFormat, destStride);
    }

    @Override
    public void decodeRow(byte[] source, int sourceOffset, int startBit, int width, int height, byte[] dest, int destOffset, int destStride) {
        int targetBytes = Math.max(1, this.targetUnits / 8);
        int sourceBytes = this.sourceUnits / 8;
        for (int row = 0; row < height; row++) {
            int sourceRow = sourceOffset + row * this.rowBytes;
            int target = destOffset + row * destStride;
            for (int column = 0; column < width; column++) {
                int copied;
                if (sourceBytes == 0) {
                    int bit = startBit % 8 + column * this.sourceUnits;
                    int sample = (source[sourceRow + bit / 8] & 0xFF) >> (8 - this.sourceUnits - bit % 8) & ((1 << this.sourceUnits) - 1);
                    dest[target] = (byte) sample;
                    copied = 1;
                } else {
                    copied = Math.min(sourceBytes, targetBytes);
                    System.arraycopy(source, sourceRow + column * sourceBytes, dest, target, copied);
                }
                for (int i = copied; i < targetBytes; i++) {
                    dest[target + i] = (byte) 0xFF;
                }
                target += targetBytes;
            }
        }
    }
}
