package com.spire.pdf.packages;

/**
 * The APP1 segment of a JPEG file that holds the image's Exif data: its marker bytes, its length
 * bytes and the data. Rewriting the file tells it from the other segments to put new Exif data
 * in its place.
 */
public class ExifSegment extends ThreePartBytes {

    public ExifSegment(int marker, byte[] markerBytes, byte[] lengthBytes, byte[] data) {
        super(marker, markerBytes, lengthBytes, data);
    }
}
