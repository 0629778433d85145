package com.spire.pdf.packages;

/**
 * The format of an image's data, as detected from its first bytes or asked for when it is
 * written.
 */
public enum Rect3 {
    Unknown,
    Bmp,
    Bitmap,
    Gif,
    Jpeg,
    Jfif,
    JpegMarker,
    JPEG_CMYK,
    Png,
    Tiff,
    TiffStream,
    Pdf,
    Raw,
    Compressed,
    ALL_CHANNELS,
    OTHER,
    Emf,
    Wmf;

    // The same formats under their upper-case names.
    public static final Rect3 BMP = Bmp;
    public static final Rect3 GIF = Gif;
    public static final Rect3 JPEG = Jpeg;
    public static final Rect3 PNG = Png;
}
