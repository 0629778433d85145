package com.spire.pdf.packages;

@Deprecated
public class MonoBitmapImage extends BitmapPackerBase {
    private static final int BLACK = PdfColor.fromArgb(255, 0, 0, 0).getArgb();
    private static final int WHITE = PdfColor.fromArgb(255, 255, 255, 255).getArgb();

    /**
     * Instantiates a new mono bitmap image.
     *
     * @param bitmap the bitmap
     * @param layout the block layout
     * @param options the block options
     */
    public MonoBitmapImage(PdfBitmap4 bitmap, BlockLayout layout, BlockOptions options) {
        super(bitmap, layout, options);
    }

    /**
     * Unpacks the bits.
     *
     * @param mapColors whether to map each bit to a black or white ARGB value
     * @return the unpacked values
     */
    private int[] unpackBits(boolean mapColors) {
        byte[] bytes = this.getData();
        int[] pixels = new int[this.nestingDepth * this.height];
        int byteIndex = 0;
        int bit = 7;

        for(int index = 0; index < pixels.length; ++index) {
            int value = bytes[byteIndex] >> bit & 1;
            if (mapColors) {
                value = this.mapBit(value);
            }

            pixels[index] = value;
            --bit;
            if ((index + 1) % this.nestingDepth == 0) {
                byteIndex += this.operandCount + 1;
                bit = 7;
            } else if (bit == -1) {
                ++byteIndex;
                bit = 7;
            }
        }

        return pixels;
    }

    /**
     * Maps a bit to a colour.
     *
     * @param bit the bit
     * @return black for 0, otherwise white
     */
    private int mapBit(int bit) {
        return bit == 0 ? BLACK : WHITE;
    }

    @Override
    public void writeRaster() {
        int[] ints = this.unpackBits(false);
        this.getRaster().setSamples(this.originX, this.originY, this.nestingDepth, this.height, 0, ints);
    }

    @Override
    public void writeImage() {
        int[] ints = this.unpackBits(true);
        this.getImage().setRGB(this.originX, this.originY, this.nestingDepth, this.height, ints, 0, this.nestingDepth);
    }
}
