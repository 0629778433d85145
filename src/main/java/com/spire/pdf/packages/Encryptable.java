package com.spire.pdf.packages;

/**
 * The signatures that open the payload of a JPEG APP1 segment: "Exif" and two zero
 * bytes for Exif data, the XMP namespace URI and a zero byte for XMP metadata.
 */
public interface Encryptable {

    byte[] EXIF_HEADER = {'E', 'x', 'i', 'f', 0, 0};

    byte[] XMP_HEADER = {'h', 't', 't', 'p', ':', '/', '/', 'n', 's', '.', 'a', 'd', 'o', 'b', 'e', '.', 'c', 'o', 'm',
        '/', 'x', 'a', 'p', '/', '1', '.', '0', '/', 0};
}
