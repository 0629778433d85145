package com.spire.pdf.packages;

/**
 * An image file format, one shared instance each, known by the key that ImageLoader
 * gives its codec. The in-memory bitmap has no codec and the zero key.
 */
public final class PdfVersionProfile {

    private static final PdfVersionProfile PNG = new PdfVersionProfile(0, "Png");
    private static final PdfVersionProfile MEMORY_BMP = new PdfVersionProfile(1, "MemoryBmp");
    private static final PdfVersionProfile GIF = new PdfVersionProfile(2, "Gif");
    private static final PdfVersionProfile JPEG = new PdfVersionProfile(3, "Jpeg");
    private static final PdfVersionProfile BMP = new PdfVersionProfile(4, "Bmp");
    private static final PdfVersionProfile TIFF_ALT = new PdfVersionProfile(5, "Tiff");
    private static final PdfVersionProfile ICON = new PdfVersionProfile(6, "Icon");
    private static final PdfVersionProfile PNM = new PdfVersionProfile(7, "Pnm");
    private static final PdfVersionProfile TIFF = new PdfVersionProfile(8, "Tiff");

    private final int id;

    private final String name;

    private PdfVersionProfile(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /** The codec key of this format; read from ImageLoader when asked, so neither class waits on the other. */
    public ByteSource2 getKey() {
        switch (id) {
            case 0: return ImageLoader.PNG_KEY;
            case 2: return ImageLoader.GIF_KEY;
            case 3: return ImageLoader.JPEG_KEY;
            case 4: return ImageLoader.BMP_KEY;
            case 5: return ImageLoader.TIFF_ALT_KEY;
            case 6: return ImageLoader.ICO_KEY;
            case 7: return ImageLoader.PNM_KEY;
            case 8: return ImageLoader.TIFF_KEY;
            default: return ByteSource2.ZERO;
        }
    }

    /** The same codec key, under the name ImageFormatIndex reads it by. */
    public ByteSource2 resolve() {
        return getKey();
    }

    public static PdfVersionProfile getPrimaryInstance() {
        return PNG;
    }

    public static PdfVersionProfile getSecondaryInstance() {
        return MEMORY_BMP;
    }

    public static PdfVersionProfile getTertiaryInstance() {
        return GIF;
    }

    public static PdfVersionProfile getQuaternaryInstance() {
        return JPEG;
    }

    public static PdfVersionProfile getQuinaryInstance() {
        return BMP;
    }

    public static PdfVersionProfile getQuinaryAltInstance() {
        return TIFF_ALT;
    }

    public static PdfVersionProfile getSenaryInstance() {
        return ICON;
    }

    public static PdfVersionProfile getSeptenaryInstance() {
        return PNM;
    }

    public static PdfVersionProfile getOctonaryInstance() {
        return TIFF;
    }

    /** Decoded grey pixels are kept without loss. */
    public static PdfVersionProfile grayscaleFormat() {
        return PNG;
    }

    /** Decoded one-bit pixels are kept as TIFF, the format that holds bilevel images. */
    public static PdfVersionProfile bilevelFormat() {
        return TIFF;
    }

    /** Decoded colour pixels are kept without loss. */
    public static PdfVersionProfile colorFormat() {
        return PNG;
    }

    @Override
    public String toString() {
        return name;
    }
}
