package com.spire.pdf.packages;

/**
 * The renderer ObjectProvider hands out for the rows of a chart's data table: its render
 * settings come from the drawing's layout options, and a row's fill and border are resolved
 * through it by the row's index.
 */
public class PageTableEntry extends ElementRenderer2 {

    public PageTableEntry(DrawingContext drawContext) {
        super(drawContext);
        this.setRenderSettings(new RenderSettings(RenderSettingsFactory.createPrimarySettings(drawContext.getOptions()),
                RenderSettingsFactory.createSecondarySettings(drawContext.getOptions(), false),
                RenderSettingsFactory.createTertiarySettings(drawContext.getOptions())));
    }
}
