package com.spire.pdf.packages;

/**
 * Base of the converters that write the bytes of a locked indexed bitmap into an image: each
 * locked unit is an index that {@link #mapByte(int)} maps to its ARGB colour, or that goes into
 * the raster as it is ({@link #writeRaster()}).
 */
public abstract class BlockWriter extends BitmapPackerBase {

    protected BlockWriter(Image2 bitmap, BlockLayout layout, BlockOptions options) {
        super(bitmap, layout, options);
    }

    /** The ARGB colour of an index. */
    public abstract int mapByte(int index);

    /** The next locked index that the block's reader gives. */
    public int indexOf(BlockInfo block) {
        return block.readBit() & 0xff;
    }

    /** The ARGB colour of an index, as {@link #mapByte(int)} gives it. */
    public int channelOf(int index) {
        return mapByte(index);
    }

    /** A reader of the locked indices, row by row, stepping over each row's padding. */
    public BlockInfo createBlockInfo(byte[] data) {
        return new BlockInfo(nestingDepth, operandCount, data);
    }

    /** Maps each locked index to its colour and sets it in the image. */
    @Override
    public void writeImage() {
        Image image = getImage();
        BlockInfo indices = createBlockInfo(getData());
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < nestingDepth; column++) {
                image.setPixel(originX + column, originY + row, mapByte(indices.readBit() & 0xff));
            }
            indices.alignToByte();
        }
    }
}
