package com.spire.pdf.packages;

/**
 * The renderer ObjectProvider hands out for the header text: the format and border of the text a drawing's header is set in, from the render settings of the drawing's layout
 * options, as the other renderers it hands out take theirs.
 */
public class FontWriter extends ElementRenderer2 {

    public FontWriter(DrawingContext drawContext) {
        super(drawContext);
        this.setRenderSettings(new RenderSettings(RenderSettingsFactory.createPrimarySettings(drawContext.getOptions()),
                RenderSettingsFactory.createSecondarySettings(drawContext.getOptions(), false),
                RenderSettingsFactory.createTertiarySettings(drawContext.getOptions())));
    }
}
