package com.spire.pdf.packages;

/**
 * How text is measured and drawn: the transform from text space to the device,
 * whether glyph edges are smoothed, and whether glyph advances keep fractions.
 * Its static methods read the library's hidden strings: they stay hidden, each
 * returns its text as it is.
 */
public class TextContext {
    private final AffineMatrix3 transform;
    private final boolean antiAliased;
    private final boolean fractionalMetrics;

    /** @param transform the text-to-device transform; none for the identity */
    public TextContext(AffineMatrix3 transform, boolean antiAliased, boolean fractionalMetrics) {
        this.transform = transform;
        this.antiAliased = antiAliased;
        this.fractionalMetrics = fractionalMetrics;
    }

    /** A copy of the text-to-device transform. */
    public AffineMatrix3 getFontMatrix() {
        return transform == null ? new AffineMatrix3() : (AffineMatrix3) transform.clone();
    }

    /** Whether the other context measures and draws text the same way. */
    public boolean sameContext(TextContext other) {
        return other != null && antiAliased == other.antiAliased
                && fractionalMetrics == other.fractionalMetrics
                && getFontMatrix().equals(other.getFontMatrix());
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }
}
