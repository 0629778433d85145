package com.spire.pdf.packages;

/**
 * What the JPEG reader provider declares beyond the format's names: it has no writer paired with
 * it, and reads no stream or image metadata format of its own or extra.
 */
public final class JpegSpiConstants {
    private JpegSpiConstants() {
    }

    public static final String[] WRITER_SPI_NAMES = null;

    public static final String NATIVE_STREAM_METADATA_FORMAT_NAME = null;
    public static final String NATIVE_STREAM_METADATA_FORMAT_CLASS_NAME = null;
    public static final String[] EXTRA_STREAM_METADATA_FORMAT_NAMES = null;
    public static final String[] EXTRA_STREAM_METADATA_FORMAT_CLASS_NAMES = null;

    public static final String NATIVE_IMAGE_METADATA_FORMAT_NAME = null;
    public static final String NATIVE_IMAGE_METADATA_FORMAT_CLASS_NAME = null;
    public static final String[] EXTRA_IMAGE_METADATA_FORMAT_NAMES = null;
    public static final String[] EXTRA_IMAGE_METADATA_FORMAT_CLASS_NAMES = null;
}
