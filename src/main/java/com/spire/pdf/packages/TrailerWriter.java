package com.spire.pdf.packages;

/**
 * The renderer ObjectProvider hands out for grid lines: the format and border of the lines a table's rows and columns are drawn with, from the render settings of the drawing's layout
 * options, as the other renderers it hands out take theirs.
 */
public class TrailerWriter extends ElementRenderer2 {

    public TrailerWriter(DrawingContext drawContext) {
        super(drawContext);
        this.setRenderSettings(new RenderSettings(RenderSettingsFactory.createPrimarySettings(drawContext.getOptions()),
                RenderSettingsFactory.createSecondarySettings(drawContext.getOptions(), false),
                RenderSettingsFactory.createTertiarySettings(drawContext.getOptions())));
    }
}
