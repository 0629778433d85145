package com.spire.pdf.packages;

/**
 * The JPEG 2000 image data that the inverse wavelet transform reconstructs an image from: its
 * geometry at each resolution level (tiles, components, their sizes, origins and subsampling),
 * the tile being decoded, and the tree of subbands of each tile-component.
 */
public interface TransformContext {
    /** The width of the current tile at the resolution level. */
    int getWidthLimit(int level);

    /** The height of the current tile at the resolution level. */
    int getHeightLimit(int level);

    /** The nominal tile width. */
    int getMaxWidth();

    /** The nominal tile height. */
    int getMaxHeight();

    /** The image width at the resolution level. */
    int getImageWidth(int level);

    /** The image height at the resolution level. */
    int getImageHeight(int level);

    /** The number of components. */
    int getTileCount();

    int getSubsamplingX(int component);

    int getSubsamplingY(int component);

    /** The width of a tile-component at the resolution level. */
    int getTileComponentWidth(int tile, int component, int level);

    int getTileComponentHeight(int tile, int component, int level);

    /** The width of a component in the whole image at the resolution level. */
    int getComponentWidth(int component, int level);

    int getComponentHeight(int component, int level);

    /** Makes the tile at the column and row the current one. */
    void initPass(int x, int y);

    /** Moves on to the next tile. */
    void resetState();

    /** The column and row of the current tile, in the given point where one is given. */
    Point5 toZeroSize(Point5 tile);

    /** The number of tiles across and down, in the given point where one is given. */
    Point5 getNumTiles(Point5 tiles);

    /** The number of tiles. */
    int getType();

    /** The index of the current tile. */
    int getCurrentLevel();

    /** The left of a component of the current tile at the resolution level. */
    int getResolutionOriginX(int component, int level);

    int getResolutionOriginY(int component, int level);

    /** The left of the tile partition. */
    int getOriginX();

    int getOriginY();

    /** The left of the image at the resolution level. */
    int getImageOriginX(int level);

    int getImageOriginY(int level);

    /** The root of the subband tree of a tile-component. */
    SubbandNode getNodeAt(int tile, int component);
}
