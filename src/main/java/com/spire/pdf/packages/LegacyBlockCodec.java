/*
 * Unpacks a block of 8-byte pixels into one of two destinations. writeRaster copies the 16-bit
 * samples unchanged into the raster buffer, while writeImage narrows them into packed 32-bit
 * pixels on the image. Both walk the same layout of height rows of nestingDepth pixels, skip
 * operandCount bytes after every row, and read the inherited data starting at index 0.
 */
package com.spire.pdf.packages;

@Deprecated
public class LegacyBlockCodec extends BitmapPackerBase {
    public LegacyBlockCodec(PdfBitmap4 bitmap, BlockLayout layout, BlockOptions options) {
        super(bitmap, layout, options);
    }

    // Each pixel is four little-endian 16-bit samples.
    @Override
    public void writeRaster() {
        RasterBuffer raster = this.getRasterBuffer();
        byte[] data = this.getData();
        // Raster positions start at getStartIndex and jump by rowPadding after each row, so the
        // raster can hold slots that this method leaves unfilled.
        int target = this.getStartIndex();
        int rowPadding = this.getRowPadding();
        int offset = 0;

        for (int row = 0; row < height; ++row) {
            for (int column = 0; column < nestingDepth; ++column) {
                int value0 = (data[offset + 1] & 255) << 8 | data[offset] & 255;
                int value1 = (data[offset + 3] & 255) << 8 | data[offset + 2] & 255;
                int value2 = (data[offset + 5] & 255) << 8 | data[offset + 4] & 255;
                int value3 = (data[offset + 7] & 255) << 8 | data[offset + 6] & 255;
                // Samples are written in the order third, second, first, fourth, so input A, B, C,
                // D lands as C, B, A, D.
                raster.setSampleAt(target++, value2);
                raster.setSampleAt(target++, value1);
                raster.setSampleAt(target++, value0);
                raster.setSampleAt(target++, value3);
                offset += 8;
            }

            offset += operandCount;
            target += rowPadding;
        }

    }

    @Override
    public void writeImage() {
        Image image = this.getImage();
        byte[] data = this.getData();
        int offset = 0;

        for (int row = 0; row < height; ++row) {
            for (int column = 0; column < nestingDepth; ++column) {
                int value0 = (data[offset + 1] & 255) << 8 | data[offset] & 255;
                int value1 = (data[offset + 3] & 255) << 8 | data[offset + 2] & 255;
                int value2 = (data[offset + 5] & 255) << 8 | data[offset + 4] & 255;
                int alpha = (data[offset + 6] & 255) + (data[offset + 7] & 255) * 255;
                value0 = FeatureFlags.scaleToByte(value0) & 255;
                value1 = FeatureFlags.scaleToByte(value1) & 255;
                value2 = FeatureFlags.scaleToByte(value2) & 255;
                int alphaByte = alpha >> 5 > 255 ? FeatureFlags.scaleToByte(alpha) & 255 : alpha >> 5 & 255;
                // Alpha takes the top byte, followed by the third, second and first samples, each
                // already reduced by scaleToByte and masked to 0–255.
                int pixel = alphaByte << 24 | value2 << 16 | value1 << 8 | value0 << 0;
                // Pixels are placed at originX plus column and originY plus row, so the block can
                // sit anywhere in the image.
                image.setPixel(originX + column, originY + row, pixel);
                offset += 8;
            }

            offset += operandCount;
        }

    }
}
