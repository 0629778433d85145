package com.spire.pdf.packages;

/**
 * Constants of a TIFF file that its readers and writers share, by implementing
 * this interface: the tag numbers of the GPS entries of an image's metadata
 * that are written.
 */
public interface Writable {
    int GPS_LATITUDE_REF = 1;
    int GPS_LATITUDE = 2;
    int GPS_LONGITUDE_REF = 3;
    int GPS_LONGITUDE = 4;
}
