package com.spire.pdf.packages;

/**
 * A dimension along which an image holds several frames: pages, the frames
 * of an animation in time, or one picture at several resolutions. Each is
 * known by the identifier the image formats give it.
 */
public final class ImageKind {

    private static final ImageKind PAGE = new ImageKind(new ByteSource2("7462dc86-6180-4c7e-8e3f-ee7333a7a483"));
    private static final ImageKind TIME = new ImageKind(new ByteSource2("6aedbd6d-3fb5-418a-83a6-7f45229dc872"));
    private static final ImageKind RESOLUTION = new ImageKind(new ByteSource2("84236f7b-3bd3-428f-8dab-4ea1439ca315"));

    private final ByteSource2 id;

    public ImageKind(ByteSource2 id) {
        this.id = id;
    }

    public ByteSource2 getId() {
        return id;
    }

    /** Frames that are pages. */
    public static ImageKind raster() {
        return PAGE;
    }

    /** Frames in time, as in an animation. */
    public static ImageKind vector() {
        return TIME;
    }

    /** One picture at several resolutions. */
    public static ImageKind dimensioned() {
        return RESOLUTION;
    }

    /** The dimension frames are counted and chosen along unless another is named: pages. */
    public static ImageKind getDefault() {
        return PAGE;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ImageKind && id.equals(((ImageKind) obj).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
