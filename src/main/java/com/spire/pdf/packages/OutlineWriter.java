package com.spire.pdf.packages;

/**
 * The renderer ObjectProvider hands out for data points and their outlines: its render settings
 * come from the drawing's layout options, the flag choosing the secondary (outline) settings.
 */
public class OutlineWriter extends ElementRenderer2 {

    public OutlineWriter(DrawingContext drawContext, boolean outlined) {
        super(drawContext);
        this.setRenderSettings(new RenderSettings(RenderSettingsFactory.createPrimarySettings(drawContext.getOptions()),
                RenderSettingsFactory.createSecondarySettings(drawContext.getOptions(), outlined),
                RenderSettingsFactory.createTertiarySettings(drawContext.getOptions())));
    }
}
