package com.spire.pdf.packages;

/**
 * Walks the segments of a JPEG stream for its reader and reports each
 * segment's marker and length through the reader's value log; it stops at the
 * start of the scan.
 */
public class JpegSecurityHandler implements SecurityHandler {
    private final JpegSegmentReader reader;

    public JpegSecurityHandler(JpegSegmentReader reader) {
        this.reader = reader;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void setKey(int marker, byte[] markerBytes, byte[] imageData) {
        this.reader.logValue(JpegSegmentReader.markerName(marker), imageData.length);
    }

    @Override
    public boolean decryptObject(int marker, byte[] markerBytes, int segmentLength, byte[] lengthBytes, byte[] data) {
        this.reader.logValue(JpegSegmentReader.markerName(marker), segmentLength);
        return true;
    }
}
