package com.spire.pdf.packages;

/**
 * What an image file's header tells: its size in pixels, its resolution in
 * dots per inch, and for a placeable metafile its bounds in metafile units.
 * It also holds the way back to hidden strings; they stay hidden: each such
 * method hands back the text it is given, as it is.
 */
public class KeyType {
    private final int width;
    private final int height;
    private final double horizontalResolution;
    private final double verticalResolution;
    private int left;
    private int top;
    private int right;
    private int bottom;

    private KeyType(int width, int height, double horizontalResolution, double verticalResolution) {
        this.width = width;
        this.height = height;
        this.horizontalResolution = horizontalResolution;
        this.verticalResolution = verticalResolution;
    }

    public static KeyType create(int width, int height, double horizontalResolution, double verticalResolution) {
        return new KeyType(width, height, horizontalResolution, verticalResolution);
    }

    /** A metafile's bounds and its size once converted to pixels. */
    public static KeyType createWithBounds(int left, int top, int right, int bottom, double width, double height) {
        KeyType info = new KeyType((int) Math.round(width), (int) Math.round(height), 0.0, 0.0);
        info.left = left;
        info.top = top;
        info.right = right;
        info.bottom = bottom;
        return info;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    /** Whether the header gives a resolution. */
    public boolean hasResolution() {
        return this.horizontalResolution > 0.0 && this.verticalResolution > 0.0;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public android.util.Size getSize() {
        return new android.util.Size(this.width, this.height);
    }

    public Dimensions getDimensions() {
        return new Dimensions(this.width, this.height);
    }

    public double getHorizontalResolution() {
        return this.horizontalResolution;
    }

    public double getVerticalResolution() {
        return this.verticalResolution;
    }

    /** How many of its pixels the image has to a pixel at 96 dpi across: 1 where no resolution is given. */
    public double getFactorX() {
        return this.hasResolution() ? this.horizontalResolution / 96.0 : 1.0;
    }

    /** How many of its pixels the image has to a pixel at 96 dpi down: 1 where no resolution is given. */
    public double getFactorY() {
        return this.hasResolution() ? this.verticalResolution / 96.0 : 1.0;
    }

    public int getLeft() {
        return this.left;
    }

    public int getTop() {
        return this.top;
    }

    public int getRight() {
        return this.right;
    }

    public int getBottom() {
        return this.bottom;
    }
}
