package com.spire.pdf.packages;

/**
 * The render settings the renderers of a drawing start from: those of the renderer whose colours
 * the drawing's layout options name (its colour context). Without a colour context a renderer
 * has no settings of that part, and draws no element of it.
 */
public final class RenderSettingsFactory {

    private RenderSettingsFactory() {
    }

    private static RenderSettings contextSettings(LayoutOptions options) {
        ElementRenderer2 context = options == null ? null : options.getColorContext();
        return context == null ? null : context.getRenderSettings();
    }

    /** The text settings of the colour context. */
    public static MarginTrio createPrimarySettings(LayoutOptions options) {
        RenderSettings settings = contextSettings(options);
        return settings == null ? null : settings.getTextSettings();
    }

    /** The image settings of the colour context, or its outline (shading) settings where outlined. */
    public static StyleSpec createSecondarySettings(LayoutOptions options, boolean outlined) {
        RenderSettings settings = contextSettings(options);
        if (settings == null) {
            return null;
        }
        return outlined ? settings.getShadingSettings() : settings.getImageSettings();
    }

    /** The shading settings of the colour context. */
    public static StyleSpec createTertiarySettings(LayoutOptions options) {
        RenderSettings settings = contextSettings(options);
        return settings == null ? null : settings.getShadingSettings();
    }
}
