package com.spire.pdf.packages;

/**
 * The renderer ObjectProvider hands out for the line options of a drawing (the series lines a pie
 * group is drawn with): its render settings come from the drawing's layout options, as the other
 * renderers it hands out take theirs.
 */
public class ActionWriter extends ElementRenderer2 {
    public ActionWriter(DrawingContext drawContext) {
        super(drawContext);
        this.setRenderSettings(new RenderSettings(RenderSettingsFactory.createPrimarySettings(drawContext.getOptions()),
                RenderSettingsFactory.createSecondarySettings(drawContext.getOptions(), false),
                RenderSettingsFactory.createTertiarySettings(drawContext.getOptions())));
    }
}
