package com.spire.pdf.packages;

public final class Marker4 {
    /**
     * Empty marker with no text.
     */
    public static final Marker4 BLANK = new Marker4(0, MatrixKeySpec.unscramble(""));

    /**
     * Marker with no text.
     */
    public static final Marker4 SEPARATOR = new Marker4(1, Separators.unscramble(""));

    /** The marker a page's settings start with: the blank one. */
    public static final Marker4 DEFAULT = BLANK;

    /** Text content of this marker. */
    private final String text;

    private Marker4() {
        this(0, Separators.unscramble(""));
    }

    /**
     * Creates a new Marker4 with the specified text.
     *
     * @param kind numeric tag of the marker; it is not kept
     * @param text the text content
     */
    private Marker4(final int kind, final String text) {
        this.text = text;
    }

    /**
     * Returns the text content of this marker.
     *
     * @return the text
     */
    public static String unscramble(final Marker4 marker) {
        return marker.text;
    }

    /** The text of a marker, as a page's settings describe it. */
    public static String textOf(final Marker4 marker) {
        return unscramble(marker);
    }
}
