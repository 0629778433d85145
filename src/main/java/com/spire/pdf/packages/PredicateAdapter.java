package com.spire.pdf.packages;

/**
 * Accepts segments that carry an XMP header.
 */
public final class PredicateAdapter implements ContentFilter
{

    @Override
    public boolean accept(JpegAppSegment obj)
    {
        return obj.hasXmpHeader();
    }

}
