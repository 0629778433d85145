package com.spire.pdf.packages;

/**
 * Base of the converters that lock an image into bytes pixel by pixel, each pixel writing its
 * own bytes ({@link #encodeInto(int, BlockInfo)}), as the 64-bit premultiplied encoder does
 * (TableEncoder). An image that already has the locked format has its raster samples, four
 * 16-bit ones a pixel, copied as they are: each pixel's bytes are blue, green, red and alpha
 * words, low byte first, and the raster holds them red, green, blue, alpha.
 */
public abstract class PixelEncoderBase extends BitmapCodecBase {

    public PixelEncoderBase(Image2 image, BlockLayout layout) {
        super(image, layout);
    }

    /** Writes the locked bytes of one ARGB pixel. */
    public abstract void encodeInto(int pixel, BlockInfo block);

    @Override
    public void decodeRows(int[] pixelValues, byte[] output) {
        BlockInfo target = new BlockInfo(rowCount - operandCount, operandCount, output);
        for (int pixel : pixelValues) {
            encodeInto(pixel, target);
        }
    }

    @Override
    public void copyRaw(byte[] buffer) {
        Event2 samples = new Event2(getRasterBuffer(), getStartIndex(), getRowPadding());
        BlockInfo source = new BlockInfo(rowCount - operandCount, operandCount, buffer);
        new GridTraverser(getStartIndex(), getRowPadding(), width, height, samples, source)
                .forEachCell(new WordCopier());
    }

    /** Reads one pixel's four words and sets them as the raster's samples. */
    private static final class WordCopier implements Handler4 {
        @Override
        public void handle(Event2 samples, BlockInfo bytes) {
            int blue = readWord(bytes);
            int green = readWord(bytes);
            int red = readWord(bytes);
            int alpha = readWord(bytes);
            samples.writeShort(red);
            samples.writeShort(green);
            samples.writeShort(blue);
            samples.writeShort(alpha);
        }

        private static int readWord(BlockInfo bytes) {
            int low = bytes.readByte() & 0xFF;
            return (bytes.readByte() & 0xFF) << 8 | low;
        }
    }
}
