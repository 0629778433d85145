package com.spire.pdf.packages;

/**
 * The values of a TIFF image's NewSubfileType tag (254), the kind of data that the subfile
 * holds, as TIFF 6.0 numbers them.
 */
public final class SubfileType {
    public static final int DEFAULT = 0;
    public static final int REDUCED_RESOLUTION = 1;
    public static final int PAGE = 2;
    public static final int TRANSPARENCY_MASK = 4;

    private SubfileType() {
    }

    static {
        TypeRegistry4.register(new TypeDescriptor(SubfileType.class, Integer.class));
    }
}
