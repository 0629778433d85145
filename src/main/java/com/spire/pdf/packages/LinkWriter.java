package com.spire.pdf.packages;

/**
 * The renderer ObjectProvider hands out for label and table text: beside its render settings
 * (from the drawing's layout options) it keeps the attributes and styles that the text laid out
 * with it takes.
 */
public class LinkWriter extends ElementRenderer2 {
    private AttributeSet attributes;
    private StateBag styles;

    public LinkWriter(DrawingContext drawContext) {
        super(drawContext);
        this.setRenderSettings(new RenderSettings(RenderSettingsFactory.createPrimarySettings(drawContext.getOptions()),
                RenderSettingsFactory.createSecondarySettings(drawContext.getOptions(), false),
                RenderSettingsFactory.createTertiarySettings(drawContext.getOptions())));
        this.attributes = AttributeSet.empty();
        this.styles = new StateBag();
    }

    public AttributeSet getAttributes() {
        return this.attributes;
    }

    public StateBag getStyles() {
        return this.styles;
    }
}
