package com.spire.pdf.packages;

// An orientation: a page's, and an image's as TIFF codes it (1 to 8: where the first row and
// column of the stored image stand); None is no code given.
public enum Orientation {
    None(0),
    DEFAULT(0),
    PORTRAIT(0),
    TOP_LEFT(1),
    TOP_RIGHT(2),
    BOTTOM_RIGHT(3),
    BOTTOM_LEFT(4),
    LEFT_TOP(5),
    RIGHT_TOP(6),
    RIGHT_BOTTOM(7),
    LEFT_BOTTOM(8);

    private final int code;

    Orientation(int code) {
        this.code = code;
    }

    public static Orientation fromCode(int code) {
        for (Orientation orientation : values()) {
            if (orientation.code == code && code != 0) {
                return orientation;
            }
        }
        return None;
    }

    public static String textOf(Orientation orientation) {
        return String.valueOf(orientation);
    }
}
