package com.spire.pdf.packages;

/**
 * How a grid cell draws its background image: stretched over the cell, centred at its own size,
 * scaled to fit the cell keeping its proportions, or tiled from the cell's top-left corner.
 */
public enum ScalingMode {
    Stretch,
    Center,
    Fit,
    Tile
}
