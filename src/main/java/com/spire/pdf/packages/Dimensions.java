package com.spire.pdf.packages;

import android.util.Size;

/** A whole-number width and height. */
public class Dimensions {
    private final int width;
    private final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static Dimensions createEmpty() {
        return new Dimensions(0, 0);
    }

    /** A size equal to the given one. */
    public static Dimensions copyOf(Dimensions size) {
        return new Dimensions(size.width, size.height);
    }

    /** Whether the two sizes have the same width and height. */
    public static boolean sameSize(Dimensions a, Dimensions b) {
        return a.width == b.width && a.height == b.height;
    }

    public static Dimensions fromSize(Size size) {
        return new Dimensions(size.getWidth(), size.getHeight());
    }

    /** The size as a point whose x is the width and y the height. */
    public static IntPoint toIntPoint(Dimensions size) {
        return new IntPoint(size.width, size.height);
    }

    public static SizeVector toSizeVector(Dimensions size) {
        return new SizeVector(size.width, size.height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Dimensions && ((Dimensions) obj).width == width && ((Dimensions) obj).height == height;
    }

    @Override
    public int hashCode() {
        return width ^ (height << 16 | height >>> 16);
    }
}
