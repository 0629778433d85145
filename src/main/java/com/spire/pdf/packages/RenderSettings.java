package com.spire.pdf.packages;

/**
 * How a chart element is drawn: the settings of its text, of its image (fill) and of its
 * shading, any of which may be left out (null), and the brushes its text and its image cycle
 * through.
 */
public class RenderSettings {

    /** The brushes an element's text or image cycles through. */
    public static final class BrushCycle {
        private final BrushSource[] brushes;

        BrushCycle(BrushSource[] brushes) {
            this.brushes = brushes;
        }

        public BrushSource[] getValue() {
            return brushes;
        }
    }

    private final MarginTrio textSettings;
    private final StyleSpec imageSettings;
    private final StyleSpec shadingSettings;
    private RuleSource source;

    public RenderSettings(MarginTrio textSettings, StyleSpec imageSettings, StyleSpec shadingSettings) {
        this.textSettings = textSettings;
        this.imageSettings = imageSettings;
        this.shadingSettings = shadingSettings;
    }

    public MarginTrio getTextSettings() {
        return textSettings;
    }

    public StyleSpec getImageSettings() {
        return imageSettings;
    }

    public StyleSpec getShadingSettings() {
        return shadingSettings;
    }

    /** The brushes the text cycles through (none without text settings). */
    public BrushCycle getBrushStyle() {
        return new BrushCycle(textSettings == null ? null : textSettings.getBrushes());
    }

    /** The brushes the image cycles through (none without image settings). */
    public BrushCycle getImageStyle() {
        return new BrushCycle(imageSettings == null ? null : imageSettings.getBrushes());
    }

    /** The fill rule source an inheriting element takes its colour and rule from, none where null. */
    public RuleSource getSource() {
        return source;
    }
}
