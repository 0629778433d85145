package com.spire.pdf.packages;

/**
 * The values of a TIFF image's orientation field: which corner row 0 and column 0 of the
 * stored image stand at, as the image is meant to be seen.
 */
public final class OrientationType extends TypeRegistry4 {

    public static final int TOP_LEFT = 1;
    public static final int TOP_RIGHT = 2;
    public static final int BOTTOM_RIGHT = 3;
    public static final int BOTTOM_LEFT = 4;
    public static final int LEFT_TOP = 5;
    public static final int RIGHT_TOP = 6;
    public static final int RIGHT_BOTTOM = 7;
    public static final int LEFT_BOTTOM = 8;

    static {
        TypeRegistry4.register(new TypeRegistration(OrientationType.class, Integer.class));
    }

    private OrientationType() {
    }
}
