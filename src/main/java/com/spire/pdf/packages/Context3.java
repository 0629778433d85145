package com.spire.pdf.packages;

/**
 * A source of JPEG 2000 image data, tile by tile and component by component: the geometry of
 * the image, its tiles and components on the reference grid, and the samples of a component
 * in a block of the current tile.
 */
public interface Context3 {

    /** Width of the current tile on the reference grid. */
    int getWidthLimit();

    /** Height of the current tile on the reference grid. */
    int getHeightLimit();

    /** Nominal tile width. */
    int getMaxWidth();

    /** Nominal tile height. */
    int getMaxHeight();

    int getImageWidth();

    int getImageHeight();

    int getComponentCount();

    int getSubsamplingX(int component);

    int getSubsamplingY(int component);

    int getTileComponentWidth(int tile, int component);

    int getTileComponentHeight(int tile, int component);

    int getComponentWidth(int component);

    int getComponentHeight(int component);

    /** Nominal number of bits of a component's samples. */
    int getBitDepth(int component);

    /** Number of fractional bits of a component's samples (0 for integer samples). */
    int getLevelCount(int component);

    /** Makes the tile at the given tile column and row the current one. */
    void initPass(int x, int y);

    /** Advances to the next tile, in raster order. */
    void resetState();

    /** The column and row of the current tile, stored in the given point or in a new one. */
    Point5 toZeroSize(Point5 tile);

    /** The numbers of tile columns and rows, stored in the given point or in a new one. */
    Point5 getNumTiles(Point5 tiles);

    /** Total number of tiles. */
    int getType();

    int getTileIndex();

    /** Upper-left corner of a component in the current tile. */
    int getComponentOriginX(int component);

    int getComponentOriginY(int component);

    /** Upper-left corner of the current tile. */
    int getOriginX();

    int getOriginY();

    /** Upper-left corner of the image on the reference grid. */
    int getImageOriginX();

    int getImageOriginY();

    /** Fills the block with a component's samples, in a buffer the caller may change. */
    Block decodeTile(Block block, int component);

    /** Fills the block with a component's samples, possibly in the source's own buffer. */
    Block readTile(Block block, int component);
}
