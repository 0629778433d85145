package com.spire.pdf.packages;

/**
 * The values of a TIFF image's PhotometricInterpretation tag (262), the colour space of its
 * samples, as TIFF 6.0 and its extensions number them.
 */
public final class PhotometricType {
    public static final int WHITE_IS_ZERO = 0;
    public static final int BLACK_IS_ZERO = 1;
    public static final int RGB = 2;
    public static final int PALETTE = 3;
    public static final int TRANSPARENCY_MASK = 4;
    public static final int SEPARATED = 5;
    public static final int YCBCR = 6;
    public static final int CIELAB = 8;
    public static final int ICCLAB = 9;
    public static final int ITULAB = 10;

    private PhotometricType() {
    }

    static {
        TypeRegistry4.register(new TypeDescriptor(PhotometricType.class, Integer.class));
    }
}
