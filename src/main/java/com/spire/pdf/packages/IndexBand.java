package com.spire.pdf.packages;

/** A band of a raster given by the indices of the samples it takes, as a platform makes it. */
public interface IndexBand {
}
