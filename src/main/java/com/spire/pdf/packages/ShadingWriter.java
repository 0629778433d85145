package com.spire.pdf.packages;

/**
 * The renderer ObjectProvider hands out for the lines and borders of a drawing (the border a cell is drawn with): its render settings come from the drawing's
 * layout options, as the other renderers it hands out take theirs.
 */
public class ShadingWriter extends ElementRenderer2 {

    public ShadingWriter(DrawingContext drawContext) {
        super(drawContext);
        this.setRenderSettings(new RenderSettings(RenderSettingsFactory.createPrimarySettings(drawContext.getOptions()),
                RenderSettingsFactory.createSecondarySettings(drawContext.getOptions(), false),
                RenderSettingsFactory.createTertiarySettings(drawContext.getOptions())));
    }
}
