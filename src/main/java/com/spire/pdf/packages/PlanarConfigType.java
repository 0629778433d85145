package com.spire.pdf.packages;

/**
 * The values of a TIFF image's PlanarConfiguration tag (284): the samples of a pixel stored
 * together (chunky), or each component in a plane of its own.
 */
public final class PlanarConfigType {
    public static final int CHUNKY = 1;
    public static final int PLANAR = 2;

    private PlanarConfigType() {
    }

    static {
        TypeRegistry4.register(new TypeDescriptor(PlanarConfigType.class, Integer.class));
    }
}
