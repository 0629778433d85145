package com.spire.pdf.packages;

/**
 * The renderer ObjectProvider hands out for cell borders: the format and border a table cell's border styles are resolved against (NumberFormatHelper.resolveCellBorder), from the render settings of the drawing's layout
 * options, as the other renderers it hands out take theirs.
 */
public class FontDescriptorWriter extends ElementRenderer2 {

    public FontDescriptorWriter(DrawingContext drawContext) {
        super(drawContext);
        this.setRenderSettings(new RenderSettings(RenderSettingsFactory.createPrimarySettings(drawContext.getOptions()),
                RenderSettingsFactory.createSecondarySettings(drawContext.getOptions(), false),
                RenderSettingsFactory.createTertiarySettings(drawContext.getOptions())));
    }
}
