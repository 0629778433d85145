package com.spire.pdf.packages;

/**
 * A delegate that draws an image's pixels and tells the image's dimensions, which a JPEG image
 * takes its size from when it is set up over it.
 */
public interface ImageDescriptor extends SurfaceDelegate {
    Dimensions getDimensions();
}
