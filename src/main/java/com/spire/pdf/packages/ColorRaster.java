/*
 * Image tile with four bytes per pixel. writePixel turns a packed RGB int into four components
 * through the converter from CmykColorSpace.getInstance() and writes them as bytes. copyPixels
 * copies the tile's region out of the source buffer's first chunk into a destination array.
 * createColorModel always throws and mapSample returns its input unchanged.
 */
package com.spire.pdf.packages;

public class ColorRaster extends ImageTileBase {
    private final static int CHANNELS = 4;
    private PixelArrayFactory colorConverter = CmykColorSpace.getInstance();

    public ColorRaster(PdfBitmap4 paintMgr, BlockLayout crop) {
        super(paintMgr, crop);
    }

    @Override
    public Handler4 createColorModel() {
        throw new InvalidStateException(Strings6.decode(""));
    }

    @Override
    public int mapSample(int aa) {
        return aa;
    }

    @Override
    public void writePixel(int color, BlockInfo windingSrc) {
        // Unpacks bits 16-23, 8-15 and 0-7 into the range 0 to 1; for 0xFF8000 that gives 1.0,
        // about 0.502 and 0.0.
        float[] rgb = new float[]{
                (((color >> 16) & 0xFF) / 255f),
                (((color >> 8) & 0xFF) / 255f),
                (((color) & 0xFF) / 255f)
        };

        float[] cmyk = colorConverter.convertToXyz(rgb);

        // Each component is scaled by 255 and narrowed to a byte, so 255 is stored as the bit
        // pattern 0xFF.
        windingSrc.writeByte((byte) (cmyk[0] * 255));
        windingSrc.writeByte((byte) (cmyk[1] * 255));
        windingSrc.writeByte((byte) (cmyk[2] * 255));
        windingSrc.writeByte((byte) (cmyk[3] * 255));
    }

    @Override
    public void copyPixels(byte[] dest) {
        byte[] src = ((ChunkedByteBuffer2) getBuffer()).getFirstChunk();
        Image bitmap = getSourceImage();
        // The whole buffer is copied in one call only when the tile starts at 0,0, matches the
        // image size and has no row padding; otherwise rows are copied one at a time.
        if (xOffset != 0 || yOffset != 0 || width != bitmap.getWidth() || height != bitmap.getHeight() || rowPadding != 0) {
            // Source rows lie a full image width apart; for xOffset 2, yOffset 1 and image width
            // 10 the copy starts at 2*4 + 1*4*10 = 48.
            int srcOffset = xOffset * CHANNELS + yOffset * CHANNELS * bitmap.getWidth();
            int dstOffset = 0;
            int lineLen = CHANNELS * width;

            for (int i = 0; i < height; i++) {
                System.arraycopy(src, srcOffset, dest, dstOffset, lineLen);
                srcOffset += CHANNELS * bitmap.getWidth();
                dstOffset += lineLen + rowPadding;
            }
        } else {
            System.arraycopy(src, 0, dest, 0, src.length);
        }
    }
}
