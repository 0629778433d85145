package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The text settings of an operator group: whether text layout takes the shifts a style gives
 * glyphs into account, kept under the text settings kind; the default considers them.
 */
public class TextSettingsFactory extends ListBase<ContentMode> {
    private TextSettingsFactory() {
    }

    public TextSettingsFactory(ContentMode value) {
        super(ListKind.TEXT_SETTINGS, value);
    }

    public TextSettingsFactory(Token3 type, IGenericList<Token3> value) {
        super(ListKind.TEXT_SETTINGS, type, value);
    }

    public TextSettingsFactory(Token3 type, Token3[] value) {
        super(ListKind.TEXT_SETTINGS, type, value);
    }

    public static TextSettingsFactory createDefault() {
        return new TextSettingsFactory(ContentMode.ConsiderShifts);
    }

    @Override
    public SegmentContainer<ItemWrapper<ContentMode>> createEmpty() {
        return new TextSettingsFactory();
    }
}
