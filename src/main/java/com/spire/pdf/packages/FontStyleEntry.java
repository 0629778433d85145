package com.spire.pdf.packages;


/**
 * The font-style property of a style node: the slant of the face, kept under the font style
 * kind; the default, as CSS gives it, is normal.
 */
public class FontStyleEntry extends ListBase<FontStyleKind> {
    private FontStyleEntry() {
    }

    public FontStyleEntry(FontStyleKind value) {
        super(ListKind.FontStyle, value);
    }

    public static FontStyleEntry createDefault() {
        return new FontStyleEntry(FontStyleKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<FontStyleKind>> createEmpty() {
        return new FontStyleEntry();
    }
}
