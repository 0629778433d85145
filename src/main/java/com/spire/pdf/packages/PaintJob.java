package com.spire.pdf.packages;

/**
 * Copies the pixels a pixel buffer has gathered into a raster, region by region: the buffer's
 * pixels are ARGB values row after row, in an int array, a byte array (four bytes a pixel, high
 * byte first) or its temporary stream.
 */
public class PaintJob implements PayloadProcessor {

    private final AbstractPixelBuffer source;
    private final ByteIntRaster target;

    public PaintJob(AbstractPixelBuffer source, ByteIntRaster target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public void process(Rectangle region) {
        int width = source.getWidth();
        int[] pixels = new int[region.getWidth() * region.getHeight()];
        int[] ints = source.getIntArray();
        byte[] bytes = source.getByteArray();
        byte[] one = new byte[4];
        int i = 0;
        for (int y = region.getY(); y < region.getY() + region.getHeight(); y++) {
            for (int x = region.getX(); x < region.getX() + region.getWidth(); x++) {
                int index = y * width + x;
                if (ints != null) {
                    pixels[i++] = ints[index];
                } else {
                    byte[] data = bytes;
                    int offset = index * 4;
                    if (data == null) {
                        source.getBuffer().readFrom(offset, 0);
                        source.getBuffer().read(one, 0, 4);
                        data = one;
                        offset = 0;
                    }
                    pixels[i++] = (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16
                            | (data[offset + 2] & 0xFF) << 8 | (data[offset + 3] & 0xFF);
                }
            }
        }
        target.writeRegion(region, pixels);
    }
}
