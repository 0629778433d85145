package com.spire.pdf.packages;

/**
 * The renderer ObjectProvider hands out for the inline grid: the format and border of the page
 * area that a drawing outside a table gets, from the render settings of the drawing's layout
 * options, as the other renderers it hands out take theirs.
 */
public class EncryptionWriter extends ElementRenderer2 {

    public EncryptionWriter(DrawingContext drawContext) {
        super(drawContext);
        this.setRenderSettings(new RenderSettings(RenderSettingsFactory.createPrimarySettings(drawContext.getOptions()),
                RenderSettingsFactory.createSecondarySettings(drawContext.getOptions(), false),
                RenderSettingsFactory.createTertiarySettings(drawContext.getOptions())));
    }
}
