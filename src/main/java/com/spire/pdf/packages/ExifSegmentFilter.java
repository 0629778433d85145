package com.spire.pdf.packages;

/**
 * Stateless filter that accepts segments carrying an Exif header.
 */
public final class ExifSegmentFilter implements ContentFilter {
    @Override
    public boolean accept(JpegAppSegment jaSeg) {
        return jaSeg.hasExifHeader();
    }
}
