/*
 * Renderer that builds its RenderSettings from the drawing context's options when constructed. It
 * picks brushes by position, using either the brush style or the image style from those settings.
 */
package com.spire.pdf.packages;

public class ScanTableCoder extends ElementRenderer2 {
    private static int[] scanTable = {};

    public ScanTableCoder(DrawingContext drawContext) {
        super(drawContext);
        // All three settings parts come from the same options; the secondary part is created with
        // the flag false.
        RenderSettings renderSet =
                new RenderSettings(RenderSettingsFactory.createPrimarySettings(drawContext.getOptions()),
                        RenderSettingsFactory.createSecondarySettings(drawContext.getOptions(), false),
                        RenderSettingsFactory.createTertiarySettings(drawContext.getOptions()));
        this.setRenderSettings(renderSet);
    }

    @Override
    public BrushSource getBrushSource(int position) {
        return selectBrush(position, this.getRenderSettings().getBrushStyle().getValue());
    }


    public int lookupScan(int value) {
        // Java's remainder keeps the sign, so a negative value gives an index from -8 to 0.
        int index = value % 9;
        return scanTable[index];
    }

    @Override
    public BrushSource getImageBrush(int position) {
        return selectBrush(position, this.getRenderSettings().getImageStyle().getValue());
    }
}
