package com.spire.pdf.packages;

/**
 * Filter based on whether the JpegAppSegment has a Photoshop header or not.
 */
public final class EraFlagFilter
    implements ContentFilter
{
    /**
     * Gets a value indicating whether the specified Photoshop
     * AppSegment is accepted by this filter.
     */
    @Override
    public boolean accepts(JpegAppSegment s)
    {
        return s.hasPhotoshopHeader();
    }
}
