package com.spire.pdf.packages;

/**
 * The renderer ObjectProvider hands out for the fills of a drawing (the fill a cell range is drawn with): its render settings come from the drawing's
 * layout options, as the other renderers it hands out take theirs.
 */
public class ShadingWriter2 extends ElementRenderer2 {

    public ShadingWriter2(DrawingContext drawContext) {
        super(drawContext);
        this.setRenderSettings(new RenderSettings(RenderSettingsFactory.createPrimarySettings(drawContext.getOptions()),
                RenderSettingsFactory.createSecondarySettings(drawContext.getOptions(), false),
                RenderSettingsFactory.createTertiarySettings(drawContext.getOptions())));
    }
}
