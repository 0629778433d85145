package com.spire.pdf.packages;

/**
 * The renderer ObjectProvider hands out for the images of a drawing and the text laid out beside
 * them: its render settings come from the drawing's layout options, as the other renderers it
 * hands out take theirs.
 */
public class StreamWriter3 extends ElementRenderer2 {

    public StreamWriter3(DrawingContext drawContext) {
        super(drawContext);
        this.setRenderSettings(new RenderSettings(RenderSettingsFactory.createPrimarySettings(drawContext.getOptions()),
                RenderSettingsFactory.createSecondarySettings(drawContext.getOptions(), false),
                RenderSettingsFactory.createTertiarySettings(drawContext.getOptions())));
    }
}
