package com.spire.pdf.packages;

/**
 * Decodes the pixels of a region of an image strip by strip, as the TIFF fax decoders do: the
 * ARGB values of the region's pixels, row after row.
 */
public interface PixelDecoder {

    int[] decode(Rectangle region);
}
