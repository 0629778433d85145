package com.spire.pdf.packages;

/**
 * The renderer ObjectProvider hands out for the table grid: the format and border of the page area that a drawing inside a table gets, from the render settings of the drawing's layout
 * options, as the other renderers it hands out take theirs.
 */
public class XObjectWriter extends ElementRenderer2 {

    public XObjectWriter(DrawingContext drawContext) {
        super(drawContext);
        this.setRenderSettings(new RenderSettings(RenderSettingsFactory.createPrimarySettings(drawContext.getOptions()),
                RenderSettingsFactory.createSecondarySettings(drawContext.getOptions(), false),
                RenderSettingsFactory.createTertiarySettings(drawContext.getOptions())));
    }
}
