package com.spire.pdf.packages;

/**
 * The tag numbers of the GPS entries of an image's metadata that are written.
 */
public final class Writable {
    public static final int GPS_LATITUDE_REF = 1;
    public static final int GPS_LATITUDE = 2;
    public static final int GPS_LONGITUDE_REF = 3;
    public static final int GPS_LONGITUDE = 4;

    private Writable() {
    }
}
