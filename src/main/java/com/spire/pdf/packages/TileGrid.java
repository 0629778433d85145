package com.spire.pdf.packages;

import com.spire.data.table.DataRowCollection;

/**
 * Grid built from several sources, each one used at a single index.
 * Every source must have a single tile and zero offsets.
 */
public class TileGrid implements Context3 {


    private Context3 tiles[];
    private int tileIndices[];

    private int tileCount;

    private int columnCounts[];
    private int rowCounts[];

    private int maxWidth;
    private int maxHeight;

    /**
     * Populate this {@code TileGrid}.
     * @param tiles Sources of the grid.
     * @param tileIndices The index used with each source.
     * @throws RuntimeException If the number of tiles doesn't match the number of tile indices.
     * @throws RuntimeException If any source has more than one tile or a non-zero offset.
     * @throws RuntimeException If a source size is not the largest size divided by a whole factor.
     */
    public TileGrid(Context3 tiles[], int tileIndices[]) {
        this.tiles = tiles;
        this.tileIndices = tileIndices;

        if(this.tiles.length != this.tileIndices.length) {
            throw new RuntimeException(DataRowCollection.decodeString(""));
        }

        tileCount = tiles.length;
        columnCounts = new int[tileCount];
        rowCounts = new int[tileCount];
        for(int i=0; i<tileCount; i++) {
            if(tiles[i].getType() != 1 ||
                    tiles[i].getComponentOriginX(tileIndices[i]) != 0 ||
                    tiles[i].getComponentOriginY(tileIndices[i]) != 0) {
                throw new RuntimeException(AttributeStore.decodeString(""));
            }
        }


        maxWidth = 0;
        maxHeight = 0;
        for(int i=0; i<tileCount; i++) {
            if(tiles[i].getComponentWidth(tileIndices[i]) > maxWidth) {
                maxWidth = tiles[i].getComponentWidth(tileIndices[i]);
            }

            if(tiles[i].getComponentHeight(tileIndices[i]) > maxHeight) {
                maxHeight = tiles[i].getComponentHeight(tileIndices[i]);
            }
        }


        for(int i=0; i<tileCount; i++) {

            columnCounts[i] =
                     (tiles[i].getComponentWidth(tileIndices[i]) +
                             maxWidth -1) / tiles[i].getComponentWidth(tileIndices[i]);
            rowCounts[i] =
                     (tiles[i].getComponentHeight(tileIndices[i]) +
                             maxHeight-1) / tiles[i].getComponentHeight(tileIndices[i]);
            int tileWidth =
                     (columnCounts[i] + maxWidth -1) / columnCounts[i];
            int tileHeight =
                     (rowCounts[i] + maxHeight-1) / rowCounts[i];

            if(tileWidth != tiles[i].getComponentWidth(tileIndices[i]) ||
                    tileHeight != tiles[i].getComponentHeight(tileIndices[i])) {
                throw new RuntimeException(DataRowCollection.decodeString(""));
            }
        }
    }

    /**
     * Always 0 for this grid.
     */
    @Override
    public int getComponentOriginY(int tileX) {
        return 0;
    }

    /**
     * Always 0 for this grid.
     */
    @Override
    public int getOriginX() {
        return 0;
    }

    /**
     * Always 0 for this grid.
     */
    @Override
    public int getImageOriginX() {
        return 0;
    }

    /**
     * Always 0 for this grid.
     */
    @Override
    public int getTileIndex() {
        return 0;
    }

    /**
     * Always 0 for this grid.
     */
    @Override
    public int getOriginY() {
        return 0;
    }

    /**
     * Always 0 for this grid.
     */
    @Override
    public int getImageOriginY() {
        return 0;
    }

    /**
     * Returns the width of the given source at its index.
     */
    @Override
    public int getComponentWidth(int tileX) {
        return tiles[tileX].getComponentWidth(tileIndices[tileX]);
    }

    /**
     * Returns the height of the given source at its index.
     */
    @Override
    public int getComponentHeight(int tileY) {
        return tiles[tileY].getComponentHeight(tileIndices[tileY]);
    }

    /**
     * Always 0 for this grid.
     */
    @Override
    public int getComponentOriginX(int tileIndex) {
        return 0;
    }

    /**
     * Returns the horizontal factor between the largest width and the given source's width.
     */
    @Override
    public int getSubsamplingX(int tileX) {
        return columnCounts[tileX];
    }

    /**
     * Returns the vertical factor between the largest height and the given source's height.
     */
    @Override
    public int getSubsamplingY(int tileY) {
        return rowCounts[tileY];
    }

    /**
     * Returns the largest width among the sources.
     */
    @Override
    public int getWidthLimit() {
        return maxWidth;
    }

    /**
     * Returns the largest height among the sources.
     */
    @Override
    public int getHeightLimit() {
        return maxHeight;
    }

    /**
     * Always throws.
     */
    @Override
    public void resetState() {
        throw new UnsupportedOperation();
    }

    /**
     * Reads a region from the given source at its index.
     * @param targetCanvas Block passed on to the source.
     * @param tileIndex The index of the source.
     * @return The block returned by the source.
     */
    @Override
    public Block decodeTile(Block targetCanvas, int tileIndex) {
        return tiles[tileIndex].decodeTile(targetCanvas,tileIndices[tileIndex]);
    }

    /**
     * Fills a block from the given source at its index.
     * @param targetTile Block passed on to the source.
     * @param tileIndex The index of the source.
     * @return The block returned by the source.
     */
    @Override
    public Block readTile(Block targetTile, int tileIndex) {
        return tiles[tileIndex].readTile(targetTile,tileIndices[tileIndex]);
    }

    /**
     * The grid's origin cannot be moved.
     *
     * @throws RuntimeException If {@code x} or {@code y} is not 0.
     */
    @Override
    public void initPass(int x, int y) {
        if(!(x==0 && y==0)) {
            throw new RuntimeException();
        }

        return;
    }

    /**
     * Stores (1, 1) in the given point, or returns a new point (1, 1) if it is null.
     */
    @Override
    public Point5 getNumTiles(Point5 tileCount) {
        if (tileCount != null) {
            tileCount.x = 1;
            tileCount.y = 1;
        } else {
            tileCount = new Point5(1, 1);
        }
        return tileCount;
    }

    /**
     * Stores (0, 0) in the given point, or returns a new point (0, 0) if it is null.
     */
    @Override
    public Point5 toZeroSize(Point5 tileCount) {
        if (tileCount != null) {
            tileCount.x = 0;
            tileCount.y = 0;
        } else {
            tileCount = new Point5(0, 0);
        }
        return tileCount;
    }

    //+++++++++++++++++++++++++++++++++++
    // Methods passed on to the sources.
    //+++++++++++++++++++++++++++++++++++

    @Override
    public int getTileComponentWidth(int value, int tileIndex) {
        return tiles[tileIndex].getTileComponentWidth(value,tileIndices[tileIndex]);
    }

    @Override
    public int getTileComponentHeight(int sample, int tileIndex) {
        return tiles[tileIndex].getTileComponentHeight(sample,tileIndices[tileIndex]);
    }

    @Override
    public int getBitDepth(int tileIndex) {
        return tiles[tileIndex].getBitDepth(tileIndices[tileIndex]);
    }

    @Override
    public int getLevelCount(int tile) {
        return tiles[tile].getLevelCount(tileIndices[tile]);
    }

    @Override
    public String toString() {
        String desc = AttributeStore.decodeString("") + maxWidth +
                "" + maxHeight;
        for(int i=0; i<tileCount; i++) {
            desc = StringUtils2.concat(desc, DataRowCollection.decodeString("") + i + " " + tiles[i]);
        }

        return desc;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int getImageWidth() {
        return maxWidth;
    }

    @Override
    public int getMaxWidth() {
        return maxWidth;
    }

    @Override
    public int getImageHeight() {
        return maxHeight;
    }

    @Override
    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    public int getComponentCount() {
        return tileCount;
    }

}
