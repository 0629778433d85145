package com.spire.pdf.packages;

/**
 * The stage of a JPEG 2000 decoder that undoes the region-of-interest scaling (ISO/IEC 15444-1,
 * Annex H, the maximum shift method): where an RGN marker segment gives a component of a tile a
 * shift s, a decoded coefficient whose magnitude is at least 2^s belongs to the region and is
 * shifted back down by s bits; the background coefficients stay as they are. Without a shift the
 * code-blocks pass through. The geometry of the image comes from the stage before.
 */
public class ResolutionParser implements TileSource {
    private final TileSource source;
    private final GraphicsState7 specs;

    public ResolutionParser(TileSource source, GraphicsState7 specs) {
        this.source = source;
        this.specs = specs;
    }

    /** The stage for the entropy decoder's code-blocks, with the shifts the decoder's specifications hold. */
    public static ResolutionParser createInstance(TileComponentParser source, SettingsCollection settings,
            GraphicsState7 specs) {
        return new ResolutionParser(source, specs);
    }

    // The maximum shift of the component of the current tile; 0 where it has none.
    private int shiftOf(int component) {
        Object value = this.specs.clipState.getValue(this.source.getCurrentLevel(), component);
        return value instanceof Integer ? ((Integer) value).intValue() : 0;
    }

    @Override
    public Block fetchBlock(int component, int row, int column, SubbandNode band, Block block) {
        Block result = this.source.fetchBlock(component, row, column, band, block);
        int shift = shiftOf(component);
        if (shift <= 0 || !(result instanceof IntBitmap)) {
            return result;
        }
        IntBitmap bitmap = (IntBitmap) result;
        int[] data = bitmap.getData();
        int threshold = 1 << Math.min(shift + this.source.sizeOf(component), 30);
        for (int y = 0; y < bitmap.height; y++) {
            int k = bitmap.offset + y * bitmap.stride;
            for (int x = 0; x < bitmap.width; x++, k++) {
                int v = data[k];
                int magnitude = v < 0 ? -v : v;
                if (magnitude >= threshold) {
                    magnitude >>= shift;
                    data[k] = v < 0 ? -magnitude : magnitude;
                }
            }
        }
        return bitmap;
    }

    @Override
    public int getOffset(int component) {
        return this.source.getOffset(component);
    }

    @Override
    public int sizeOf(int component) {
        return this.source.sizeOf(component);
    }

    @Override
    public int getWidthLimit(int level) {
        return this.source.getWidthLimit(level);
    }

    @Override
    public int getHeightLimit(int level) {
        return this.source.getHeightLimit(level);
    }

    @Override
    public int getMaxWidth() {
        return this.source.getMaxWidth();
    }

    @Override
    public int getMaxHeight() {
        return this.source.getMaxHeight();
    }

    @Override
    public int getImageWidth(int level) {
        return this.source.getImageWidth(level);
    }

    @Override
    public int getImageHeight(int level) {
        return this.source.getImageHeight(level);
    }

    @Override
    public int getTileCount() {
        return this.source.getTileCount();
    }

    @Override
    public int getSubsamplingX(int component) {
        return this.source.getSubsamplingX(component);
    }

    @Override
    public int getSubsamplingY(int component) {
        return this.source.getSubsamplingY(component);
    }

    @Override
    public int getTileComponentWidth(int tile, int component, int level) {
        return this.source.getTileComponentWidth(tile, component, level);
    }

    @Override
    public int getTileComponentHeight(int tile, int component, int level) {
        return this.source.getTileComponentHeight(tile, component, level);
    }

    @Override
    public int getComponentWidth(int component, int level) {
        return this.source.getComponentWidth(component, level);
    }

    @Override
    public int getComponentHeight(int component, int level) {
        return this.source.getComponentHeight(component, level);
    }

    @Override
    public void initPass(int x, int y) {
        this.source.initPass(x, y);
    }

    @Override
    public void resetState() {
        this.source.resetState();
    }

    @Override
    public Point5 toZeroSize(Point5 tile) {
        return this.source.toZeroSize(tile);
    }

    @Override
    public Point5 getNumTiles(Point5 tiles) {
        return this.source.getNumTiles(tiles);
    }

    @Override
    public int getType() {
        return this.source.getType();
    }

    @Override
    public int getCurrentLevel() {
        return this.source.getCurrentLevel();
    }

    @Override
    public int getResolutionOriginX(int component, int level) {
        return this.source.getResolutionOriginX(component, level);
    }

    @Override
    public int getResolutionOriginY(int component, int level) {
        return this.source.getResolutionOriginY(component, level);
    }

    @Override
    public int getOriginX() {
        return this.source.getOriginX();
    }

    @Override
    public int getOriginY() {
        return this.source.getOriginY();
    }

    @Override
    public int getImageOriginX(int level) {
        return this.source.getImageOriginX(level);
    }

    @Override
    public int getImageOriginY(int level) {
        return this.source.getImageOriginY(level);
    }

    @Override
    public SubbandNode getNodeAt(int tile, int component) {
        return this.source.getNodeAt(tile, component);
    }
}
