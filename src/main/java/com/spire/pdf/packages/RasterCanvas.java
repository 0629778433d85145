package com.spire.pdf.packages;

/**
 * A raster that a scaler draws a new image into, region by region; flushing it puts the new
 * image in place of the one it was made for.
 */
public interface RasterCanvas extends RegionHandler {

    /** Puts the drawn image in place of the image the canvas was made for. */
    void flush();

    /** Frees the drawn image where it was not put in place. */
    void dispose();
}
