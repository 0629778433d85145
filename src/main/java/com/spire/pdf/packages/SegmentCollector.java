package com.spire.pdf.packages;

import java.util.List;

/**
 * Collects the pieces of a JPEG file as the segment reader meets them, for the Exif rewriter to
 * write back: each marker segment (an APP1 segment holding Exif data as an ExifSegment, so that
 * the rewriter can put new Exif data in its place) and the image data that follows the start of
 * scan. The segments go to both lists, the image data only to the first.
 */
public class SegmentCollector implements SecurityHandler {
    private static final int APP1_MARKER = 0xFFE1;

    /** "Exif" and two zero bytes: what an APP1 segment of Exif data opens with. */
    private static final byte[] EXIF_IDENTIFIER = {'E', 'x', 'i', 'f', 0, 0};

    public final PdfEncryptionWriter owner;
    public final List segments;
    public final List parts;

    public SegmentCollector(PdfEncryptionWriter owner, List segments, List parts) {
        this.owner = owner;
        this.segments = segments;
        this.parts = parts;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /** The start of scan: its marker bytes and the image data after it. */
    @Override
    public void setKey(int marker, byte[] markerBytes, byte[] imageData) {
        segments.add(new RawContent(markerBytes, imageData));
    }

    @Override
    public boolean decryptObject(int marker, byte[] markerBytes, int segmentLength, byte[] lengthBytes, byte[] data) {
        ThreePartBytes segment = marker == APP1_MARKER && isExif(data)
                ? new ExifSegment(marker, markerBytes, lengthBytes, data)
                : new ThreePartBytes(marker, markerBytes, lengthBytes, data);
        segments.add(segment);
        parts.add(segment);
        return true;
    }

    private static boolean isExif(byte[] data) {
        if (data == null || data.length < EXIF_IDENTIFIER.length) {
            return false;
        }
        for (int i = 0; i < EXIF_IDENTIFIER.length; i++) {
            if (data[i] != EXIF_IDENTIFIER[i]) {
                return false;
            }
        }
        return true;
    }
}
