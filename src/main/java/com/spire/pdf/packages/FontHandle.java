package com.spire.pdf.packages;

public class FontHandle {

    private FontCache font;

    private TextState metrics;

    public FontHandle(FontCache font, TextState metrics) {
        if (font == null) {
            throw new NullPointerException("font");
        }

        this.font = font;
        this.metrics = metrics;
    }

    /// <summary>
    /// Releases all resources used by this Font.
    /// </summary>
    public void dispose() {
        if (font != null) {
            font.dispose();
            font = null;
        }

        metrics = null;
    }

    /// <summary>
    /// Gets the negated metric value scaled down by ten.
    /// </summary>
    public float getAscent() {
        return -(metrics.horizontalScale / 10f);
    }

    /// <summary>
    /// Gets the metrics information for this font.
    /// </summary>
    public TextState getMetrics() {
        return metrics;
    }

    /// <summary>
    /// Gets the underlying font.
    /// </summary>
    public FontCache getFont() {
        return font;
    }

}
