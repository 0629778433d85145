package com.spire.pdf.packages;

/**
 * The renderer ObjectProvider hands out for the footer text: the format and border of the text a drawing's footer is set in, from the render settings of the drawing's layout
 * options, as the other renderers it hands out take theirs.
 */
public class FormWriter extends ElementRenderer2 {

    public FormWriter(DrawingContext drawContext) {
        super(drawContext);
        this.setRenderSettings(new RenderSettings(RenderSettingsFactory.createPrimarySettings(drawContext.getOptions()),
                RenderSettingsFactory.createSecondarySettings(drawContext.getOptions(), false),
                RenderSettingsFactory.createTertiarySettings(drawContext.getOptions())));
    }
}
