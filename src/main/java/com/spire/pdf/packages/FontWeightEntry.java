package com.spire.pdf.packages;


/**
 * The font-weight property of a style node: the weight named (normal, bold, bolder, lighter),
 * kept under the font weight kind; the default, as CSS gives it, is normal.
 */
public class FontWeightEntry extends ListBase<RenderMode> {
    private FontWeightEntry() {
    }

    public FontWeightEntry(RenderMode value) {
        super(ListKind.FontWeight, value);
    }

    public static FontWeightEntry createDefault() {
        return new FontWeightEntry(RenderMode.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<RenderMode>> createEmpty() {
        return new FontWeightEntry();
    }
}
