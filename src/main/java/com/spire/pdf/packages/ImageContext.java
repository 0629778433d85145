package com.spire.pdf.packages;

/**
 * What the sample decoders and pixel fillers are told of the image being read: its sizes.
 */
public class ImageContext
{
    public ImageDimensions dimensions;
}
