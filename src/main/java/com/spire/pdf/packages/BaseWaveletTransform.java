package com.spire.pdf.packages;

/**
 * Base of the JPEG 2000 inverse wavelet stages. It gives out the image at a chosen resolution
 * level: the geometry of the image, its tiles and components is asked of the multi-resolution
 * source at that level, or at the level that the subband tree of a tile-component reaches.
 */
public abstract class BaseWaveletTransform {
    /** The subbands the image is reconstructed from. */
    protected TransformContext resolutionSource;

    /** The decoding specifications of the image. */
    protected GraphicsState7 specs;

    /** The resolution level the image is given out at. */
    protected int resolutionLevel;

    /** The highest resolution level that every tile-component reaches. */
    protected int maxResolution;

    protected BaseWaveletTransform(TransformContext source, GraphicsState7 specs) {
        this.resolutionSource = source;
        this.specs = specs;
        int lowest = Integer.MAX_VALUE;
        for (int t = source.getType() - 1; t >= 0; t--) {
            for (int c = source.getTileCount() - 1; c >= 0; c--) {
                lowest = Math.min(lowest, source.getNodeAt(t, c).level);
            }
        }
        this.maxResolution = lowest;
        this.resolutionLevel = lowest;
    }

    /** Chooses the resolution level the image is given out at. */
    public void setResolutionLevel(int level) {
        if (level < 0) {
            throw new IllegalArgumentException();
        }
        this.resolutionLevel = level;
    }

    /** Whether the tile-component is reconstructed without loss. */
    public abstract boolean isVisible(int tile, int component);

    /** The kind of implementation of the transform of a component. */
    public abstract int getLimit(int component);

    /** The lowest resolution level that the current tile's components reach. */
    private int tileLevel() {
        int tile = getTileIndex();
        int level = Integer.MAX_VALUE;
        for (int c = resolutionSource.getTileCount() - 1; c >= 0; c--) {
            level = Math.min(level, resolutionSource.getNodeAt(tile, c).level);
        }
        return level;
    }

    /** The lowest resolution level that a component reaches in any tile. */
    private int componentLevel(int component) {
        int level = Integer.MAX_VALUE;
        for (int t = resolutionSource.getType() - 1; t >= 0; t--) {
            level = Math.min(level, resolutionSource.getNodeAt(t, component).level);
        }
        return level;
    }

    public int getWidthLimit() {
        return resolutionSource.getWidthLimit(tileLevel());
    }

    public int getHeightLimit() {
        return resolutionSource.getHeightLimit(tileLevel());
    }

    public int getMaxWidth() {
        return resolutionSource.getMaxWidth();
    }

    public int getMaxHeight() {
        return resolutionSource.getMaxHeight();
    }

    public int getImageWidth() {
        return resolutionSource.getImageWidth(resolutionLevel);
    }

    public int getImageHeight() {
        return resolutionSource.getImageHeight(resolutionLevel);
    }

    public int getComponentCount() {
        return resolutionSource.getTileCount();
    }

    public int getSubsamplingX(int component) {
        return resolutionSource.getSubsamplingX(component);
    }

    public int getSubsamplingY(int component) {
        return resolutionSource.getSubsamplingY(component);
    }

    public int getTileComponentWidth(int tile, int component) {
        int level = resolutionSource.getNodeAt(tile, component).level;
        return resolutionSource.getTileComponentWidth(tile, component, level);
    }

    public int getTileComponentHeight(int tile, int component) {
        int level = resolutionSource.getNodeAt(tile, component).level;
        return resolutionSource.getTileComponentHeight(tile, component, level);
    }

    public int getComponentWidth(int component) {
        return resolutionSource.getComponentWidth(component, componentLevel(component));
    }

    public int getComponentHeight(int component) {
        return resolutionSource.getComponentHeight(component, componentLevel(component));
    }

    public void initPass(int x, int y) {
        resolutionSource.initPass(x, y);
    }

    public void resetState() {
        resolutionSource.resetState();
    }

    public Point5 toZeroSize(Point5 tile) {
        return resolutionSource.toZeroSize(tile);
    }

    public Point5 getNumTiles(Point5 tiles) {
        return resolutionSource.getNumTiles(tiles);
    }

    public int getType() {
        return resolutionSource.getType();
    }

    public int getTileIndex() {
        return resolutionSource.getCurrentLevel();
    }

    public int getComponentOriginX(int component) {
        int level = resolutionSource.getNodeAt(getTileIndex(), component).level;
        return resolutionSource.getResolutionOriginX(component, level);
    }

    public int getComponentOriginY(int component) {
        int level = resolutionSource.getNodeAt(getTileIndex(), component).level;
        return resolutionSource.getResolutionOriginY(component, level);
    }

    public int getOriginX() {
        return resolutionSource.getOriginX();
    }

    public int getOriginY() {
        return resolutionSource.getOriginY();
    }

    public int getImageOriginX() {
        return resolutionSource.getImageOriginX(resolutionLevel);
    }

    public int getImageOriginY() {
        return resolutionSource.getImageOriginY(resolutionLevel);
    }
}
