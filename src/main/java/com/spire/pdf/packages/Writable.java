package com.spire.pdf.packages;

/**
 * Constants of a TIFF file that its readers and writers share, by implementing
 * this interface: the tag numbers of the GPS entries of an image's metadata
 * that are written, the tags of the entries an image's own directory is
 * written with, the tags that point at the Exif, GPS and interoperability
 * directories, and the field types the values are stored as.
 */
public interface Writable {
    int GPS_LATITUDE_REF = 1;
    int GPS_LATITUDE = 2;
    int GPS_LONGITUDE_REF = 3;
    int GPS_LONGITUDE = 4;

    /** Field types by their TIFF numbers: 2 ASCII, 3 SHORT, 4 LONG, 5 RATIONAL. */
    FixedWidthCodec ASCII = SignatureAttributes2.MESSAGE_DIGEST;
    FixedWidthCodec SHORT = SignatureAttributes2.SIGNING_CERTIFICATE;
    FixedWidthCodec LONG = SignatureAttributes2.CONTENT_TYPE;
    PdfValueEncoder RATIONAL = SignatureAttributes2.SIGNATURE_POLICY;

    CodecBase TIFF_TAG_IMAGE_WIDTH = EntryTable6.record256;
    CodecBase TIFF_TAG_IMAGE_LENGTH = EntryTable6.record257;
    CodecBase TIFF_TAG_BITS_PER_SAMPLE = EntryTable6.record258;
    CodecBase TIFF_TAG_COMPRESSION = EntryTable6.record259;
    CodecBase TIFF_TAG_PHOTOMETRIC_INTERPRETATION = EntryTable6.record262;
    CodecBase TIFF_TAG_IMAGE_DESCRIPTION = EntryTable6.record270;
    CodecBase TIFF_TAG_SAMPLES_PER_PIXEL = EntryTable6.record277;
    CodecBase TIFF_TAG_ROWS_PER_STRIP = EntryTable6.record278;
    CodecBase TIFF_TAG_X_RESOLUTION = EntryTable6.record282;
    CodecBase TIFF_TAG_Y_RESOLUTION = EntryTable6.record283;
    CodecBase TIFF_TAG_RESOLUTION_UNIT = EntryTable6.record296;

    /** The entries of the first directory that hold the offsets of the other directories. */
    CodecBase EXIF_TAG_EXIF_OFFSET = new CodecBase("ExifOffset", 34665, LONG, 1);
    CodecBase GPS_TAG_GPS_INFO = new CodecBase("GPSInfo", 34853, LONG, 1);
    CodecBase EXIF_TAG_INTEROPERABILITY_OFFSET = new CodecBase("InteroperabilityOffset", 40965, LONG, 1);
}
