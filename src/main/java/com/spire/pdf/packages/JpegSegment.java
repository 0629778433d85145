package com.spire.pdf.packages;

/**
 * A marker segment of a JPEG stream: its marker (0xFFxx), the length of its
 * data and where it starts in the stream.
 */
public class JpegSegment {
    public int marker;
    public int length;
    public long offset;

    public JpegSegment(int marker, int length, long offset) {
        this.marker = marker;
        this.length = length;
        this.offset = offset;
    }
}
