/*
 * Forwards every question about the image, its tiles and its components to a wrapped Context3, so
 * a stage built on it reports the same grid as its source. Its only state of its own is
 * nestingDepth, which initPass and resetState refresh after moving the source to another tile.
 */
package com.spire.pdf.packages;

/**
 * Base of the image-data stages that take their geometry from another stage: every question
 * about the image, its tiles and components is passed on to the source.
 */
public abstract class ContextAdapter {
    /** Index of the current tile. */
    protected int nestingDepth = 0;

    /** The stage the geometry comes from. */
    protected Context3 imageSource;

    /**
     * The source is not copied and is consulted on every call, so answers follow its current tile;
     * imageSource is protected and not final, and reassigning it redirects every forwarder.
     */
    protected ContextAdapter(Context3 source) {
        this.imageSource = source;
    }

    /**
     * Answers for the current tile, so the value can change after initPass or resetState.
     */
    public int getWidthLimit() {
        return imageSource.getWidthLimit();
    }

    public int getHeightLimit() {
        return imageSource.getHeightLimit();
    }

    public int getMaxWidth() {
        return imageSource.getMaxWidth();
    }

    public int getMaxHeight() {
        return imageSource.getMaxHeight();
    }

    public int getImageWidth() {
        return imageSource.getImageWidth();
    }

    public int getImageHeight() {
        return imageSource.getImageHeight();
    }

    public int getComponentCount() {
        return imageSource.getComponentCount();
    }

    public int getSubsamplingX(int component) {
        return imageSource.getSubsamplingX(component);
    }

    public int getSubsamplingY(int component) {
        return imageSource.getSubsamplingY(component);
    }

    /**
     * Takes the tile index first, then the component.
     */
    public int getTileComponentWidth(int tile, int component) {
        return imageSource.getTileComponentWidth(tile, component);
    }

    public int getTileComponentHeight(int tile, int component) {
        return imageSource.getTileComponentHeight(tile, component);
    }

    public int getComponentWidth(int component) {
        return imageSource.getComponentWidth(component);
    }

    public int getComponentHeight(int component) {
        return imageSource.getComponentHeight(component);
    }

    public int getBitDepth(int component) {
        return imageSource.getBitDepth(component);
    }

    /**
     * The source moves first, and the tile index is then read back through getTileIndex, which
     * also forwards, so nestingDepth matches the source's index once this returns.
     */
    public void initPass(int x, int y) {
        imageSource.initPass(x, y);
        nestingDepth = getTileIndex();
    }

    /**
     * Same order as initPass: the source advances to the next tile in raster order, then its index
     * is copied.
     */
    public void resetState() {
        imageSource.resetState();
        nestingDepth = getTileIndex();
    }

    public Point5 toZeroSize(Point5 tile) {
        return imageSource.toZeroSize(tile);
    }

    public Point5 getNumTiles(Point5 tiles) {
        return imageSource.getNumTiles(tiles);
    }

    public int getType() {
        return imageSource.getType();
    }

    public int getTileIndex() {
        return imageSource.getTileIndex();
    }

    public int getComponentOriginX(int component) {
        return imageSource.getComponentOriginX(component);
    }

    public int getComponentOriginY(int component) {
        return imageSource.getComponentOriginY(component);
    }

    public int getOriginX() {
        return imageSource.getOriginX();
    }

    public int getOriginY() {
        return imageSource.getOriginY();
    }

    public int getImageOriginX() {
        return imageSource.getImageOriginX();
    }

    public int getImageOriginY() {
        return imageSource.getImageOriginY();
    }
}
