package com.spire.pdf.packages;

/**
 * Accepts the APP13 segments that carry a Photoshop header, where the IPTC data of a JPEG
 * file stands.
 */
public final class AppSegmentFilter implements ContentFilter
{

    @Override
    public boolean accept(JpegAppSegment obj)
    {
        return obj.hasPhotoshopHeader();
    }

}
